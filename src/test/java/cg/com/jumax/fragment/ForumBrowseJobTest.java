/*
 * Robolectric tests of the forum tab (`BBSFragment`). Its `TabLayout` holds two fixed tabs
 * followed by one per board from the server, each showing a `WebView` page from the app's assets.
 * The helpers fetch the same post and board lists from `TestServer` that the pages read. From
 * these the test builds the links a page would carry, hands them to `ForumUi.tap`, and checks the
 * `WebViewActivity` that opens and its title. Other tests cover a failing board request, a board
 * answer arriving after every activity is closed, and the avatar and publish icons both logged out
 * and logged in.
 */
package cg.com.jumax.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cg.com.jumax.AppUi;
import cg.com.jumax.R;
import cg.com.jumax.TestServer;
import cg.com.jumax.activity.ForumUi;
import cg.com.jumax.activity.MainActivity;
import cg.com.jumax.activity.WebViewActivity;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.utils.UserManager;

/** The forum tab, its board tabs of web pages, and the pages its links open. */
@RunWith(RobolectricTestRunner.class)
public class ForumBrowseJobTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() throws Exception {
        AppUi.closeAll();
    }

    /** The first post the stand-in lists for the query (as the pages' script reads it). */
    static JsonObject firstPost(String query) throws Exception {
        // The query is appended to the list path as given, so it must start with "?". An empty
        // data array makes `get(0)` throw.
        JsonArray data = new JsonParser().parse(TestServer.call("GET", "api/app-forum/post/list" + query, null, null))
                .getAsJsonObject().getAsJsonArray("data");
        return data.get(0).getAsJsonObject();
    }

    static Map<String, Object> fields(JsonObject post) {
        // Builds an immutable map of the fields a post link fills in. A field missing from the
        // post makes `get` return null and the conversion throw.
        return Map.of("postId", post.get("postId").getAsLong(), "commentCount", post.get("commentCount").getAsInt(),
                "createUserId", post.get("createUserId").getAsLong(), "createUserName", post.get("createUserName").getAsString());
    }

    @Test
    public void browseTheForum() throws Exception {
        MainActivity main = ForumUi.start();
        BBSFragment bbs = ForumUi.forumTab(main);
        TabLayout tabs = bbs.getView().findViewById(R.id.tab_layout);
        // The expected titles are the two fixed tabs first, then every board name in the order the
        // server lists them.
        List<String> expected = new ArrayList<>(Arrays.asList("关注", "推荐"));
        JsonArray boards = new JsonParser().parse(TestServer.call("GET", "api/app-forum/post/board", null, null))
                .getAsJsonObject().getAsJsonArray("data");
        boards.forEach(b -> expected.add(b.getAsJsonObject().get("boardName").getAsString()));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(expected, shown);
        // The first tab is selected at start and shows forum.html.
        assertEquals("forum.html", ForumUi.page(ForumUi.shownList(bbs)));
        tabs.getTabAt(1).select();
        // Selecting a tab switches pages on the main looper, and `idle` runs that switch before
        // the page is read.
        AppUi.idle();
        assertEquals("recommend.html", ForumUi.page(ForumUi.shownList(bbs)));

        // the last board's tab: its posts page, then the first post's title link
        long boardId = boards.get(boards.size() - 1).getAsJsonObject().get("boardId").getAsLong();
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AppUi.idle();
        WebView list = ForumUi.shownList(bbs);
        assertEquals("posts.html", ForumUi.page(list));
        // The board's page is loaded with its board id as the last query parameter.
        assertTrue(shadowOf(list).getLastLoadedUrl().endsWith("&boardId=" + boardId));
        JsonObject post = firstPost("?boardId=" + boardId);
        // `ForumUi.link` builds the detail link that posts.html carries, filled with this post's
        // fields. Tapping it goes through the `WebView`'s link handling.
        ForumUi.tap(list, ForumUi.link("posts.html", "jumax://forum/detail", fields(post)));
        WebViewActivity detail = ForumUi.next(main, WebViewActivity.class);
        assertEquals("MAX社区", ForumUi.title(detail));
        WebView web = detail.findViewById(R.id.jumax_webview);
        assertEquals("detail.html", ForumUi.page(web));
        // The detail page is loaded with the post's id as the last query parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&postId=" + post.get("postId").getAsLong()));
    }

    /** The board list refused: its message shows, and so do the two fixed tabs. */
    @Test
    public void aFailedBoardListStillShowsTheFixedTabs() throws Exception {
        // The original path is saved so that `finally` restores this shared static field even if
        // an assert fails.
        String boards = ApiUrls.forumPostBoard;
        // Pointing the board request at a path the server does not serve makes it fail with 接口不存在.
        ApiUrls.forumPostBoard = "app-forum/board";
        try {
            MainActivity main = ForumUi.start();
            AppUi.clickTab(main, 2);
            // `String.valueOf` turns a missing toast into "null", so the lambda never throws while
            // polling.
            TestServer.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("接口不存在"));
            BBSFragment bbs = AppUi.fragment(main, BBSFragment.class);
            TabLayout tabs = bbs.getView().findViewById(R.id.tab_layout);
            // With the board list failed, only the two fixed tabs remain.
            assertEquals(2, tabs.getTabCount());
            assertEquals("forum.html", ForumUi.page(ForumUi.shownList(bbs)));
        } finally {
            ApiUrls.forumPostBoard = boards;
        }
    }

    /** The app closed before the board list answers: the answer finds the forum tab's view gone and is dropped. */
    @Test
    public void boardsAnsweringAfterTheAppClosedAreDropped() throws Exception {
        MainActivity main = AppUi.start().get();
        // Not AppUi.clickTab: it runs the main looper, which could take the answer in before the close.
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        // Commits the tab switch now without running the main looper.
        main.getSupportFragmentManager().executePendingTransactions();
        // Every activity closes while the board answer is still pending.
        AppUi.closeAll();
        long end = System.currentTimeMillis() + 2000;
        // Polls for two seconds so the late answer gets delivered. The test passes as long as
        // handling it throws nothing.
        TestServer.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The comment-count link titles the post page with the count; a comment's link titles its page with the author. */
    @Test
    public void forumLinksTitleTheirPages() throws Exception {
        MainActivity main = ForumUi.start();
        WebView list = ForumUi.shownList(ForumUi.forumTab(main));
        JsonObject post = firstPost("?boardId=1");
        // The marker after the post id switches the title to the comment count, so a post with 5
        // comments is titled 5条评论.
        ForumUi.tap(list, ForumUi.link("forum.html", "jumax://forum/detail?postId={postId}&amp;jumaxCmetCnt", fields(post)));
        WebViewActivity detail = ForumUi.next(main, WebViewActivity.class);
        assertEquals(post.get("commentCount").getAsInt() + "条评论", ForumUi.title(detail));

        WebView page = detail.findViewById(R.id.jumax_webview);
        // A comment link naming the author 李四 titles the comment page 李四的评论.
        ForumUi.tap(page, ForumUi.link("detail.html", "jumax://forum/comment", Map.of("postId", 1, "commentId", 1,
                "createUserName", "李四")));
        WebViewActivity comment = ForumUi.next(detail, WebViewActivity.class);
        assertEquals("李四的评论", ForumUi.title(comment));
        assertEquals("comment.html", ForumUi.page(comment.findViewById(R.id.jumax_webview)));
    }

    @Test
    public void loggedOutTheAvatarAndThePublishIconOnlySayNotLoggedIn() throws Exception {
        MainActivity main = ForumUi.start();
        BBSFragment bbs = ForumUi.forumTab(main);
        bbs.getView().findViewById(R.id.iv_topbar_left).performClick();
        AppUi.waitToast("未登录");
        // The toast record is cleared so the second wait can only be satisfied by the publish
        // icon's own toast.
        ShadowToast.reset();
        bbs.getView().findViewById(R.id.iv_topbar_right).performClick();
        AppUi.waitToast("未登录");
        // Neither icon started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The avatar opens the member's own community page; a post's author link is titled 我的社区 for the own posts only. */
    @Test
    public void loggedInTheAvatarOpensMyCommunity() throws Exception {
        String phone = AppUi.newMember(ForumUi.PASSWORD);
        MainActivity main = ForumUi.start();
        BBSFragment bbs = ForumUi.forumTab(main);
        WebView list = ForumUi.shownList(bbs);
        // The publish link is tapped while logged out, and `ForumUi.login` then logs the member
        // in.
        ForumUi.tap(list, ForumUi.link("forum.html", "jumax://publish", Map.of()));
        ForumUi.login(main, phone);
        // The community pages key on the store user id, not the phone.
        long me = UserManager.getInstance().getUserDetail().getStoreUserId();

        bbs.getView().findViewById(R.id.iv_topbar_left).performClick();
        WebViewActivity mine = ForumUi.next(main, WebViewActivity.class);
        assertEquals("我的社区", ForumUi.title(mine));
        WebView web = mine.findViewById(R.id.jumax_webview);
        assertEquals("index.html", ForumUi.page(web));
        // The member's page loads with the member's own store user id as the last parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&userId=" + me));

        // An author link carrying the member's own id is titled 我的社区. Another author's link,
        // below, is titled with that author's name.
        ForumUi.tap(list, ForumUi.link("forum.html", "jumax://ucenter/index", Map.of("createUserId", me, "createUserName", phone)));
        assertEquals("我的社区", ForumUi.title(ForumUi.next(main, WebViewActivity.class)));
        ForumUi.tap(list, ForumUi.link("forum.html", "jumax://ucenter/index", Map.of("createUserId", 1001, "createUserName", "张三")));
        assertEquals("张三", ForumUi.title(ForumUi.next(main, WebViewActivity.class)));
    }
}
