package cg.com.jumax.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Site messages and push settings (server-endpoints.md 3.12, E97-E99). Each member has messages
 * (User.messages) of the types REMIND, INTERACTION, DISCOUNTS, LOGISTICS, seeded from
 * data/messages.json ("minutesAgo", optional "readStatus" and "extras") and added while the server
 * runs through State.message (a forum comment tells the post's or comment's author). Listing
 * messages (E97) marks the listed ones READ; the list shows them as they were before. E99 reads
 * back the push settings that E17 (AccountEndpoints, tool/siteMessageSetting) stores.
 * The shop's back office sends the other messages (offers, reminders); nothing in the app does, so
 *   POST /stub/message?phone=P&type=T&title=X&message=Y   adds an UNREAD message of type T for P
 *        (not INTERACTION: those come from forum comments, with the extras the app needs).
 */
final class MessageEndpoints {
    static final List<String> TYPES = List.of("REMIND", "INTERACTION", "DISCOUNTS", "LOGISTICS");

    private final State st;

    private MessageEndpoints(State st) {
        this.st = st;
    }

    static void register(Router r, State st) {
        MessageEndpoints m = new MessageEndpoints(st);
        m.seed();
        r.get("app/siteMessage/myMessage", m::myMessages);                  // E97
        r.post("app/siteMessage/countGroup", m::countGroup);                // E98
        r.get("app/siteMessageSetting/profile", m::settings);               // E99
        r.post("/stub/message", m::stubMessage);
    }

    private void seed() {
        for (JsonElement e : st.seed("messages")) {
            JsonObject o = e.getAsJsonObject();
            User u = st.users.get(o.get("storeUserId").getAsLong());
            if (u == null) {
                continue;
            }
            Map<String, Object> extras = null;
            if (o.has("extras")) {
                extras = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> x : o.getAsJsonObject("extras").entrySet()) {
                    Long n = x.getValue().getAsJsonPrimitive().isNumber() ? Json.lng(x.getValue()) : null;
                    extras.put(x.getKey(), n != null ? (Object) n : Json.str(x.getValue()));
                }
            }
            User.SiteMessage m = st.message(u, o.get("siteMessageType").getAsString(), o.get("title").getAsString(),
                    o.get("message").getAsString(), extras);
            m.createTime = st.now() - o.get("minutesAgo").getAsLong() * 60_000;
            if (o.has("readStatus")) {
                m.readStatus = o.get("readStatus").getAsString();
            }
        }
    }

    /** E97: ?siteMessageType= (all types when absent) [&readStatus=] [&offset&limit], newest first. */
    private Object myMessages(Req req) {
        User u = req.requireUser();
        String type = type(req.str("siteMessageType"));
        String read = readStatus(req.str("readStatus"));
        List<User.SiteMessage> list = new ArrayList<>();
        for (User.SiteMessage m : u.messages) {
            if ((type == null || type.equals(m.siteMessageType)) && (read == null || read.equals(m.readStatus))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingLong((User.SiteMessage m) -> -m.createTime).thenComparingLong(m -> -m.siteMessageId));
        List<Object> items = new ArrayList<>();
        for (User.SiteMessage m : WalletEndpoints.page(req, list)) {
            items.add(item(u, m));
            m.readStatus = "READ";
        }
        return WalletEndpoints.pageOf(req, items, list.size());
    }

    /** E98: JSON {readStatus?, siteMessageTypes?:[...]} -> counts per type (types not asked for count 0). */
    private Object countGroup(Req req) {
        User u = req.requireUser();
        String read = readStatus(req.str("readStatus"));
        JsonElement asked = req.obj().get("siteMessageTypes");
        List<String> types = new ArrayList<>();
        if (asked != null && asked.isJsonArray() && ((JsonArray) asked).size() > 0) {
            for (JsonElement t : (JsonArray) asked) {
                types.add(type(Json.str(t)));
            }
        } else {
            types.addAll(TYPES);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        int total = 0;
        for (String t : TYPES) {
            int n = 0;
            for (User.SiteMessage m : u.messages) {
                if (types.contains(t) && t.equals(m.siteMessageType) && (read == null || read.equals(m.readStatus))) {
                    n++;
                }
            }
            group.put(t, n);
            total += n;
        }
        return Json.obj("messageTypeGroup", group, "total", total);
    }

    /** E99: the push settings E17 stored, pushSiteMessageTypes as a comma list; none stored = no items. */
    private Object settings(Req req) {
        User u = req.requireUser();
        List<Object> items = new ArrayList<>();
        Map<String, Object> p = u.pushSetting;
        if (p != null) {
            List<String> on = new ArrayList<>();
            if (p.get("pushSiteMessageTypes") instanceof List) {
                for (Object t : (List<?>) p.get("pushSiteMessageTypes")) {
                    on.add(String.valueOf(t));
                }
            }
            items.add(Json.obj("siteMessageSettingId", u.storeUserId, "userId", u.storeUserId,
                    "pushPlatformType", WalletEndpoints.s((String) p.get("pushPlatformType")),
                    "registrationid", WalletEndpoints.s((String) p.get("registrationid")),
                    "pushSiteMessageTypes", String.join(",", on)));
        }
        return Json.obj("items", items, "total", items.size());
    }

    private Object stubMessage(Req req) {
        User u = st.userByPhone(req.need("phone", "phone?"));
        if (u == null) {
            throw ApiError.notFound("该手机号未注册");
        }
        String type = type(req.need("type", "type?"));
        if (type.equals("INTERACTION")) {
            throw ApiError.bad("互动消息来自社区评论");
        }
        return item(u, st.message(u, type, req.need("title", "title?"), req.need("message", "message?"), null));
    }

    /** MessageResp item; extras go out as the JSON text the app parses, a stored photo made absolute. */
    private Map<String, Object> item(User u, User.SiteMessage m) {
        Map<String, Object> extras = new LinkedHashMap<>(m.extras == null ? Map.of() : m.extras);
        if (extras.get("photo") instanceof String) {
            extras.put("photo", st.absoluteUrl((String) extras.get("photo")));
        }
        return Json.obj("siteMessageId", m.siteMessageId, "acceptUserId", u.storeUserId,
                "siteMessageType", m.siteMessageType, "title", m.title, "message", m.message,
                "extras", Json.toJson(extras), "readStatus", m.readStatus, "createTime", m.createTime,
                "createUserName", "钜MAX");
    }

    private static String type(String t) {
        if (t == null || t.isEmpty()) {
            return null;
        }
        if (!TYPES.contains(t)) {
            throw ApiError.bad("消息类型错误");
        }
        return t;
    }

    private static String readStatus(String r) {
        if (r == null || r.isEmpty()) {
            return null;
        }
        if (!r.equals("READ") && !r.equals("UNREAD")) {
            throw ApiError.bad("阅读状态错误");
        }
        return r;
    }
}
