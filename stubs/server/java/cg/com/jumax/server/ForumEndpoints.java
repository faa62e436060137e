package cg.com.jumax.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The forum (server-endpoints.md 3.14, E102-E104) and the plain lists its web pages fetch.
 * Boards come from data/boards.json; posts and their comments from data/posts.json ("minutesAgo";
 * a comment's "replyTo" is the commentId it answers), then from E103/E104; all are kept in
 * State.forumBoards / State.forumPosts. A comment tells the author of the post (or of the comment
 * it answers) with an INTERACTION site message.
 *
 * For the author of the web pages (assets/pages: forum.html, recommend.html, posts.html?boardId=,
 * index.html?userId=, search.html?title=, and the post pages they open). All under the app's base
 * URL (ApiUrls.baseUrl, here http://127.0.0.1:PORT/api/), GET, no login needed, JSON, with
 * Access-Control-Allow-Origin: *. A success is HTTP 200 {resultCode:200, data:...}; a refusal is
 * a non-200 status with {code, message}.
 *   app-forum/post/board                               E102: {resultCode, data:[{boardId, boardName, postCount}]}
 *   app-forum/post/list?boardId=&userId=&offset=&limit=
 *        posts newest first; boardId and userId (the author's storeUserId, the pages' _USER_ID /
 *        userId) are optional filters; offset 0 and no limit by default
 *        -> {resultCode, total, offset, limit, data:[Post]}
 *   app-forum/post/search?title=KW (or keyword=KW)&offset=&limit=
 *        posts whose title or text contains KW, case ignored, newest first; blank KW -> 400
 *        -> as list
 *   app-forum/post/{postId}                            -> {resultCode, data:Post with comments:[Comment] oldest first}; 404 when unknown
 * Post    {postId, boardId, boardName, type, status, title, content (html as written), summary
 *          (its plain text, at most 80 chars), img (cover URL or ""), avatar, createUserId,
 *          createUserName, createTime (ms), commentCount}
 * Comment {commentId, postId, parentCommentId (the commentId answered, 0 for none), replyToUserId,
 *          replyToUserName, comment, jumaxForumMediaList:[{mediaUrl}], avatar, createUserId,
 *          createUserName, createTime}
 * The pages open the app's screens through jumax:// links (utils/WebViewHelper.routeUrl), e.g.
 * jumax://cmt?postId=P&commentId=C (comment, or reply when commentId is set: E104 from the app) and
 * jumax://publish (E103 from the app).
 */
final class ForumEndpoints {
    private final State st;

    private ForumEndpoints(State st) {
        this.st = st;
    }

    static void register(Router r, State st) {
        ForumEndpoints f = new ForumEndpoints(st);
        f.seed();
        r.get("app-forum/post/board", cors(f::boards));                     // E102
        r.post("app-forum/post", f::publish);                                // E103
        r.post("app-forum/comment", f::comment);                             // E104
        r.get("app-forum/post/list", cors(f::list));
        r.get("app-forum/post/search", cors(f::search));
        r.get("app-forum/post/{postId}", cors(f::detail));
    }

    private void seed() {
        for (JsonElement e : st.seed("boards")) {
            st.forumBoards.add(Json.GSON.fromJson(e, State.ForumBoard.class));
        }
        for (JsonElement e : st.seed("posts")) {
            JsonObject o = e.getAsJsonObject();
            State.ForumPost p = new State.ForumPost();
            p.postId = o.get("postId").getAsLong();
            p.boardId = o.get("boardId").getAsLong();
            p.createUserId = o.get("storeUserId").getAsLong();
            p.title = o.get("title").getAsString();
            p.content = o.get("content").getAsString();
            p.img = o.has("img") ? o.get("img").getAsString() : "";
            p.avatar = st.users.containsKey(p.createUserId) ? st.users.get(p.createUserId).photo : "";
            p.createTime = st.now() - o.get("minutesAgo").getAsLong() * 60_000;
            for (JsonElement ce : o.has("comments") ? o.getAsJsonArray("comments") : new JsonArray()) {
                JsonObject co = ce.getAsJsonObject();
                State.ForumComment c = new State.ForumComment();
                c.commentId = co.get("commentId").getAsLong();
                c.postId = p.postId;
                c.parentCommentId = co.has("replyTo") ? co.get("replyTo").getAsLong() : 0;
                c.createUserId = co.get("storeUserId").getAsLong();
                c.comment = co.get("comment").getAsString();
                c.createTime = st.now() - co.get("minutesAgo").getAsLong() * 60_000;
                p.comments.add(c);
            }
            st.forumPosts.add(p);
        }
    }

    // ---- E102, E103, E104

    private Object boards(Req req) {
        List<Object> data = new ArrayList<>();
        for (State.ForumBoard b : st.forumBoards) {
            long n = st.forumPosts.stream().filter(p -> p.boardId == b.boardId).count();
            data.add(Json.obj("boardId", b.boardId, "boardName", b.boardName, "postCount", n));
        }
        return ok(req, data);
    }

    private Object publish(Req req) {
        User u = req.requireUser();
        Long author = req.lng("createUserId");
        if (author != null && author != u.storeUserId) {
            throw ApiError.forbidden("只能以自己的身份发帖");
        }
        String title = req.need("title", "标题不能为空");
        Long boardId = req.lng("boardId");
        if (boardId == null || boardId == 0) {
            throw ApiError.bad("请选择版块");
        }
        if (board(boardId) == null) {
            throw ApiError.bad("版块不存在");
        }
        String content = req.str("content");
        if (content == null || (text(content).isEmpty() && !content.contains("<img"))) {
            throw ApiError.bad("内容不能为空");
        }
        State.ForumPost p = new State.ForumPost();
        p.postId = st.nextId();
        p.boardId = boardId;
        p.createUserId = u.storeUserId;
        p.type = or(req.str("type"), "2");
        p.status = or(req.str("status"), "0");
        p.title = title;
        p.content = content;
        p.img = WalletEndpoints.s(req.str("img"));
        p.avatar = or(req.str("avatar"), u.photo);
        p.createTime = st.now();
        st.forumPosts.add(p);
        return ok(req, post(p));
    }

    private Object comment(Req req) {
        User u = req.requireUser();
        Long postId = req.lng("postId");
        State.ForumPost p = postId == null ? null : post(postId);
        if (p == null) {
            throw ApiError.notFound("帖子不存在");
        }
        Long author = req.lng("createUserId");
        if (author != null && author != u.storeUserId) {
            throw ApiError.forbidden("只能以自己的身份评论");
        }
        String text = req.need("comment", "内容不能为空");
        State.ForumComment parent = null;
        String answered = req.str("commentId");
        if (answered != null && !answered.trim().isEmpty()) {
            for (State.ForumComment c : p.comments) {
                if (String.valueOf(c.commentId).equals(answered.trim())) {
                    parent = c;
                }
            }
            if (parent == null) {
                throw ApiError.notFound("评论不存在");
            }
        }
        State.ForumComment c = new State.ForumComment();
        c.commentId = st.nextId();
        c.postId = p.postId;
        c.parentCommentId = parent == null ? 0 : parent.commentId;
        c.createUserId = u.storeUserId;
        c.comment = text;
        c.createTime = st.now();
        JsonElement media = req.obj().get("jumaxForumMediaList");
        if (media != null && media.isJsonArray()) {
            for (JsonElement m : media.getAsJsonArray()) {
                String url = m.isJsonObject() ? Json.str(m.getAsJsonObject().get("mediaUrl")) : null;
                if (url != null && !url.isEmpty()) {
                    c.mediaUrls.add(url);
                }
            }
        }
        p.comments.add(c);
        User told = st.users.get(parent != null ? parent.createUserId : p.createUserId);
        if (told != null && told != u) {
            st.message(told, "INTERACTION", p.title, text, Json.obj("userName", name(u), "photo", u.photo,
                    "postId", p.postId, "commentId", c.commentId));
        }
        return ok(req, comment(p, c));
    }

    // ---- lists for the web pages

    private Object list(Req req) {
        Long boardId = req.lng("boardId");
        Long userId = req.lng("userId");
        List<State.ForumPost> found = new ArrayList<>();
        for (State.ForumPost p : st.forumPosts) {
            if ((boardId == null || p.boardId == boardId) && (userId == null || p.createUserId == userId)) {
                found.add(p);
            }
        }
        return posts(req, found);
    }

    private Object search(Req req) {
        String kw = or(req.str("title"), req.str("keyword"));
        if (kw == null || kw.trim().isEmpty()) {
            throw ApiError.bad("关键词不能为空");
        }
        String k = kw.trim().toLowerCase(Locale.ROOT);
        List<State.ForumPost> found = new ArrayList<>();
        for (State.ForumPost p : st.forumPosts) {
            if (p.title.toLowerCase(Locale.ROOT).contains(k) || text(p.content).toLowerCase(Locale.ROOT).contains(k)) {
                found.add(p);
            }
        }
        return posts(req, found);
    }

    private Object detail(Req req) {
        State.ForumPost p = post(req.var("postId"));
        if (p == null) {
            throw ApiError.notFound("帖子不存在");
        }
        Map<String, Object> m = post(p);
        List<Object> comments = new ArrayList<>();
        for (State.ForumComment c : p.comments) {
            comments.add(comment(p, c));
        }
        m.put("comments", comments);
        return ok(req, m);
    }

    // ---- shapes

    private Object posts(Req req, List<State.ForumPost> found) {
        found.sort(Comparator.comparingLong((State.ForumPost p) -> -p.createTime).thenComparingLong(p -> -p.postId));
        List<Object> data = new ArrayList<>();
        for (State.ForumPost p : WalletEndpoints.page(req, found)) {
            data.add(post(p));
        }
        Map<String, Object> page = WalletEndpoints.pageOf(req, data, found.size());
        page.remove("items");
        page.remove("sortOrder");
        Map<String, Object> out = ok(req, data);
        out.putAll(page);
        return out;
    }

    private Map<String, Object> post(State.ForumPost p) {
        String text = text(p.content);
        State.ForumBoard b = board(p.boardId);
        return Json.obj("postId", p.postId, "boardId", p.boardId, "boardName", b == null ? "" : b.boardName,
                "type", p.type, "status", p.status, "title", p.title, "content", p.content,
                "summary", text.length() > 80 ? text.substring(0, 80) : text, "img", st.absoluteUrl(p.img),
                "avatar", st.absoluteUrl(p.avatar), "createUserId", p.createUserId,
                "createUserName", name(st.users.get(p.createUserId)), "createTime", p.createTime,
                "commentCount", p.comments.size());
    }

    private Map<String, Object> comment(State.ForumPost p, State.ForumComment c) {
        User author = st.users.get(c.createUserId);
        long replyTo = 0;
        for (State.ForumComment x : p.comments) {
            replyTo = x.commentId == c.parentCommentId ? x.createUserId : replyTo;
        }
        List<Object> media = new ArrayList<>();
        for (String url : c.mediaUrls) {
            media.add(Json.obj("mediaUrl", st.absoluteUrl(url)));
        }
        return Json.obj("commentId", c.commentId, "postId", c.postId, "parentCommentId", c.parentCommentId,
                "replyToUserId", replyTo, "replyToUserName", replyTo == 0 ? "" : name(st.users.get(replyTo)),
                "comment", c.comment, "jumaxForumMediaList", media,
                "avatar", st.absoluteUrl(author == null ? "" : author.photo), "createUserId", c.createUserId,
                "createUserName", name(author), "createTime", c.createTime);
    }

    /** {resultCode:200, data}. */
    private static Map<String, Object> ok(Req req, Object data) {
        return Json.obj("resultCode", 200, "data", data);
    }

    /** The pages run from file:// URLs: any origin may read these answers, refusals included. */
    private static Router.Handler cors(Router.Handler h) {
        return req -> {
            req.addHeader("Access-Control-Allow-Origin", "*");
            return h.handle(req);
        };
    }

    private State.ForumBoard board(long id) {
        for (State.ForumBoard b : st.forumBoards) {
            if (b.boardId == id) {
                return b;
            }
        }
        return null;
    }

    private State.ForumPost post(long id) {
        for (State.ForumPost p : st.forumPosts) {
            if (p.postId == id) {
                return p;
            }
        }
        return null;
    }

    /** The nickname, else the phone with its middle hidden. */
    private static String name(User u) {
        if (u == null) {
            return "";
        }
        if (u.nickname != null && !u.nickname.trim().isEmpty()) {
            return u.nickname;
        }
        return u.cellphone.length() == 11 ? u.cellphone.substring(0, 3) + "****" + u.cellphone.substring(7) : u.cellphone;
    }

    /** The plain text of an html fragment. */
    private static String text(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    private static String or(String v, String fallback) {
        return v == null || v.trim().isEmpty() ? fallback : v.trim();
    }
}
