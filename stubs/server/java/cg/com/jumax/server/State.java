package cg.com.jumax.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Everything the server knows, in memory, seeded from data/*.json at each start. Requests run one
 * at a time under this object's lock (see ShopServer), so handlers need no locking of their own;
 * methods called from tests synchronise on it.
 */
public class State {
    /** How long an SMS code stays valid. */
    static final Duration SMS_VALID = Duration.ofMinutes(10);

    /** Every seed file by name without ".json" (e.g. "geo"), as read. */
    final Map<String, JsonElement> data = new HashMap<>();
    final JsonObject config;
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** Session token (also the SESSION cookie value) -> storeUserId. */
    final Map<String, Long> sessions = new HashMap<>();
    /** Phone -> SMS sent to it, oldest first. */
    final Map<String, List<Sms>> smsOutbox = new HashMap<>();
    /** memberScavengingLoginId -> QR-code login ticket. */
    final Map<String, QrTicket> qrTickets = new LinkedHashMap<>();
    /** File name -> stored file, served at {root}files/{name}. */
    final Map<String, Blob> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Clock clock = Clock.systemDefaultZone();
    private long nextId = 100000;
    /** "http://127.0.0.1:PORT/", set once the server is bound. */
    String rootUrl = "";
    /** Forum boards (data/boards.json) and posts with their comments, oldest first (ForumEndpoints). */
    public final List<ForumBoard> forumBoards = new ArrayList<>();
    public final List<ForumPost> forumPosts = new ArrayList<>();

    static final class Sms {
        final String phone;
        final String code;
        final int validateType;
        final long time;
        boolean used;

        Sms(String phone, String code, int validateType, long time) {
            this.phone = phone;
            this.code = code;
            this.validateType = validateType;
            this.time = time;
        }

        Map<String, Object> json() {
            return Json.obj("phone", phone, "code", code, "validateType", validateType, "time", time,
                    "used", used, "text", "【钜MAX】您的验证码是" + code + "，" + SMS_VALID.toMinutes() + "分钟内有效。");
        }
    }

    static final class QrTicket {
        final String id;
        final String secret;
        String status = "PENDING";
        Long userId;

        QrTicket(String id, String secret) {
            this.id = id;
            this.secret = secret;
        }

        Map<String, Object> json() {
            return Json.obj("memberScavengingLoginId", id, "secret", secret, "status", status, "userId", userId,
                    "qrText", "secret=" + secret + "&memberScavengingLoginId=" + id);
        }
    }

    static final class Blob {
        final byte[] bytes;
        final String contentType;

        Blob(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public static class ForumBoard {
        public long boardId;
        public String boardName;
    }

    public static class ForumPost {
        public long postId;
        public long boardId;
        public long createUserId;
        public String type = "2";
        public String status = "0";
        public String title;
        /** Html as written in the app's rich editor. */
        public String content;
        /** Cover image URL, "" for none; avatar: the author's photo when posted. */
        public String img = "";
        public String avatar = "";
        public long createTime;
        public final List<ForumComment> comments = new ArrayList<>();
    }

    public static class ForumComment {
        public long commentId;
        public long postId;
        /** The comment this one answers, 0 for none. */
        public long parentCommentId;
        public long createUserId;
        public String comment;
        public final List<String> mediaUrls = new ArrayList<>();
        public long createTime;
    }

    State(Path dataDir) throws IOException {
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path p : dir) {
                String name = p.getFileName().toString().replaceFirst("\\.json$", "");
                data.put(name, new JsonParser().parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)));
            }
        }
        config = data.containsKey("config") ? data.get("config").getAsJsonObject() : new JsonObject();
        List<User> seeded = Json.GSON.fromJson(seed("users"), new TypeToken<List<User>>() { }.getType());
        for (User u : seeded) {
            if (u.createTime == 0) {
                u.createTime = now();
            }
            users.put(u.storeUserId, u);
        }
        for (JsonElement e : seed("sysheads")) {
            JsonObject o = e.getAsJsonObject();
            files.put(o.get("file").getAsString(), new Blob(png(Color.decode(o.get("color").getAsString())), "image/png"));
        }
    }

    /** A seed file's array (an empty one when the file is absent). */
    JsonArray seed(String name) {
        JsonElement e = data.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    int configInt(String key, int fallback) {
        return config.has(key) ? config.get(key).getAsInt() : fallback;
    }

    // ---- commerce (catalogue, carts, orders...: Shop, made on first use)

    private Shop shop;

    /** The commerce state, seeded from the catalogue files and data/shoppers.json on first use. */
    public synchronized Shop shop() {
        if (shop == null) {
            shop = new Shop(this);
        }
        return shop;
    }

    // ---- time and ids

    public synchronized long now() {
        return clock.millis();
    }

    /** Today as "yyyy-MM-dd" in the server's zone. */
    public synchronized String today() {
        return LocalDate.now(clock).toString();
    }

    /** Moves the server's clock forward (tests: "the next day"). */
    public synchronized void advanceClock(Duration d) {
        clock = Clock.offset(clock, d);
    }

    long nextId() {
        return ++nextId;
    }

    // ---- users and sessions

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.cellphone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        Long id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    User userByBinding(String externalType, String openId) {
        for (User u : users.values()) {
            for (User.Binding b : u.bindings) {
                if (b.externalType.equals(externalType) && b.openId.equals(openId)) {
                    return u;
                }
            }
        }
        return null;
    }

    User createUser(String phone, String password, String source) {
        long id = 1001;
        for (long k : users.keySet()) {
            id = Math.max(id, k + 1);
        }
        User u = new User();
        u.storeUserId = id;
        u.cellphone = phone;
        u.password = password;
        u.registSource = source == null ? "APP" : source;
        u.createTime = now();
        users.put(id, u);
        return u;
    }

    String openSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.storeUserId);
        u.lastLoginTime = now();
        return token;
    }

    void closeSession(String token) {
        sessions.remove(token);
    }

    User.LogLine log(User u, String accountType, String adjustType, long amount, String bizType, String remark) {
        User.LogLine l = new User.LogLine();
        l.userAccountLogId = nextId();
        l.userId = u.storeUserId;
        l.accountType = accountType;
        l.adjustType = adjustType;
        l.amount = amount;
        l.bizType = bizType;
        l.remark = remark;
        l.createTime = now();
        l.cashAccount = u.cashAccount;
        l.presentAccount = u.presentAccount;
        l.pointAccount = u.pointAccount;
        u.accountLog.add(l);
        return l;
    }

    // ---- balance recharges, site messages, WeChat prepay (WalletEndpoints, MessageEndpoints)

    /** Credits a balance recharge: cash and present money, its record (E79) and its ledger line (E78). */
    public synchronized User.Recharge recharge(User u, long amount, long present, String remark) {
        u.cashAccount += amount;
        u.presentAccount += present;
        User.LogLine l = log(u, "CASHANDPRESENT", "ADD", amount, "RECHARGE", remark);
        l.presentAmount = present;
        User.Recharge r = new User.Recharge();
        r.rechargeRecordId = nextId();
        r.userId = u.storeUserId;
        r.rechargeDate = l.createTime;
        r.rechargeAmount = amount;
        r.presentAmount = present;
        r.changeBalance = u.cashAccount + u.presentAccount;
        r.remark = remark;
        r.userAccountLogId = l.userAccountLogId;
        u.recharges.add(r);
        return r;
    }

    /**
     * Adds an UNREAD site message (type REMIND, INTERACTION, DISCOUNTS or LOGISTICS) for u. extras
     * (may be null) go out as a JSON text; INTERACTION needs {userName, photo}, a stored "photo"
     * path is made absolute.
     */
    public synchronized User.SiteMessage message(User u, String type, String title, String text, Map<String, Object> extras) {
        User.SiteMessage m = new User.SiteMessage();
        m.siteMessageId = nextId();
        m.siteMessageType = type;
        m.title = title;
        m.message = text;
        m.extras = extras;
        m.createTime = now();
        u.messages.add(m);
        return m;
    }

    /** The "wx" credential of S:WXPayResp for a prepay id (the WeChat SDK stand-in pays nothing). */
    Map<String, Object> wxCredential(String prepayId) {
        String appId = config.has("wxAppId") ? config.get("wxAppId").getAsString() : "";
        String partnerId = config.has("wxPartnerId") ? config.get("wxPartnerId").getAsString() : "";
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(now() / 1000);
        String sign = md5("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp).toUpperCase();
        return Json.obj("appid", appId, "partnerid", partnerId, "prepayid", prepayId, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", timestamp, "sign", sign);
    }

    // ---- SMS outbox

    String sendSms(String phone, int validateType) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsOutbox.computeIfAbsent(phone, k -> new ArrayList<>()).add(new Sms(phone, code, validateType, now()));
        return code;
    }

    /** The last SMS to the phone, or null. */
    Sms lastSmsOf(String phone) {
        List<Sms> list = smsOutbox.get(phone);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The code of the last SMS sent to the phone, or null when none was sent. */
    public synchronized String lastSms(String phone) {
        Sms s = lastSmsOf(phone);
        return s == null ? null : s.code;
    }

    /**
     * Refuses unless code is the phone's latest SMS code, unused and younger than SMS_VALID. With
     * consume the code is spent (final steps: register, reset, bind, pay password); the check step
     * (E04) leaves it, because the app sends the same code again in the final step.
     */
    void checkSms(String phone, String code, boolean consume) {
        Sms s = lastSmsOf(phone);
        if (s == null || s.used || code == null || !s.code.equals(code.trim())
                || now() - s.time > SMS_VALID.toMillis()) {
            throw ApiError.bad("验证码错误或已失效");
        }
        if (consume) {
            s.used = true;
        }
    }

    // ---- QR-code login tickets (the web page that shows the code is not part of the app)

    /** A new pending ticket; its "qrText" is what the app's scanner expects to read. */
    public synchronized Map<String, Object> newQrTicket() {
        QrTicket t = new QrTicket(String.valueOf(nextId()), UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        qrTickets.put(t.id, t);
        return t.json();
    }

    public synchronized Map<String, Object> qrTicket(String id) {
        QrTicket t = qrTickets.get(id);
        return t == null ? null : t.json();
    }

    // ---- files

    /** A stored path like "files/x.png" made absolute on this server; absolute URLs pass through. */
    String absoluteUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url == null ? "" : url;
        }
        return rootUrl + url;
    }

    static String md5(String s) {
        if (s == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether a pay password the app sends matches the stored one. Setting and changing send it
     * plain, paying sends md5(plain) hex (server-endpoints.md E08/E57), so either form matches.
     */
    static boolean payPasswordMatches(String stored, String sent) {
        if (stored == null || stored.isEmpty() || sent == null) {
            return false;
        }
        return sent.equals(stored) || sent.equalsIgnoreCase(md5(stored)) || stored.equalsIgnoreCase(md5(sent));
    }

    private static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
