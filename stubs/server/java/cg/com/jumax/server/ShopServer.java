package cg.com.jumax.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

/**
 * The stand-in for the jumax shop server: the REST server the app reaches at ApiUrls.baseUrl,
 * which can't be had here. It binds 127.0.0.1 on a free port, holds its state in memory, seeded
 * afresh from stubs/server/data/*.json at each start, and does the real work; every answer comes
 * from that state. Endpoints and JSON shapes follow shared/server-endpoints.md.
 *
 * Serves so far (under /api/, the app's base URL): E01-E19 (login, logout, SMS codes,
 * registration, login/pay passwords, third-party login and binding, QR-code login, profile, head
 * images, upload, push registration, check-in) and E73 (region tree).
 * Wallet, messages, try-on, forum: E78-E83 (account log, recharge records, points recharge orders
 * paid through WeChat, which pays nothing here, E-home points exchange: WalletEndpoints),
 * E97-E99 (site messages per type, unread counts, push settings read back: MessageEndpoints),
 * E100-E101 (try-on appointments: FittingEndpoints), E102-E104 (forum boards, posts, comments)
 * and the forum web pages' lists app-forum/post/list, app-forum/post/search and
 * app-forum/post/{postId} (ForumEndpoints; paths and shapes in its top comment).
 * Commerce: E20-E37 (suggestions, category tree, hot categories, brands, adverts, stores, goods
 * search with filters and sorts, detail, SKUs, group-buy and spell-order activities) and E84-E86
 * (points store: categories, search, detail): CatalogEndpoints; E38-E51, E74-E77, E87
 * (favourites, store follows, history, cart, coupons, claimed once per member; also
 * app/couponDist/totalNum, the unused-coupon count): ShopperEndpoints;
 * E52-E67, E88-E96 (preOrder quotes, pickup sites, point rule, orderConfirm, payment by balance or
 * points, orders, cancel, logistics, receipt, evaluation, after-sale): OrderEndpoints; E68-E72
 * (receiver addresses, one default): AddressEndpoints. State lives in Shop (per member) and
 * Catalog, rules in their top comments.
 * Shipping: nobody ships in the app, so the stand-in ships a paid order by itself one minute
 * (data/shop.json shipAfterMinutes) after its payment, on the server's clock: PRE_DELIVER ->
 * PRE_ACCEPT with a carrier, a waybill number, logistics lines for E63 (collected at once, on the
 * way after 6 h, out for delivery after 20 h; each shown once its time has come) and a LOGISTICS
 * site message. An unpaid order closes when its 15 minutes to pay (payMinutes) run out. Both
 * steps run before each commerce request; POST /stub/clock?minutes=2 brings them on at once.
 * Also, outside /api/:
 *   GET  /sns/oauth2/access_token?code=C&grant_type=authorization_code   WeChat OAuth played
 *        plainly (openid "openid-C"); wechatBaseUrl() is its base URL
 *   GET  /files/{name}               uploaded files, the seeded head images and the catalogue's pictures
 *   GET  /pages/goods/{goodsId}      a goods' detail page (HTML; the same markup as its goodsWebDetail)
 *   GET  /stub/sms?phone=P           the last SMS sent to P: {phone, code, validateType, time, used, text}
 *   POST /stub/qr                    a new QR-code login ticket: {memberScavengingLoginId, secret, qrText, status}
 *   GET  /stub/qr?id=ID              that ticket's status (PENDING / APPROVED, userId)
 *   POST /stub/clock?minutes=N       moves the server's clock forward N minutes (e.g. 1440 = next day)
 *   POST /stub/recharge?phone=P&amount=CENTS[&present=CENTS][&remark=R]   a balance recharge, as a
 *        cashier would credit it (the app's recharge screens send nothing): record + ledger line
 *   POST /stub/stock?skuId=S&stock=N   sets a SKU's stock (0: its cart lines become invalid)
 *   POST /stub/message?phone=P&type=T&title=X&message=Y   a site message of type T (REMIND, DISCOUNTS,
 *        LOGISTICS) for P, as the shop's back office would send it
 *
 * Rules (server-endpoints.md 1): only 200 is success; every refusal is a non-200 status with an
 * ErrorBean body {"code":status,"message":"..."} (401 = not logged in, 403 = third party not
 * bound / phone without account). Login (E01, E09) answers {token} and sets the cookie
 * SESSION=token; a request's user is the non-empty user_token header's, else the SESSION
 * cookie's; logout ends that session. Numbers sent as strings are accepted.
 *
 * Seed users (data/users.json): 13800000000 / 123456 (pay password 888888, points and balance),
 * 13900000000 / 654321 (no pay password). Their recharge and ledger history and E-home points
 * (data/wallet.json), site messages (messages.json), forum boards and posts (boards.json,
 * posts.json): see the endpoint classes' top comments. Catalogue: data/categories.json,
 * brands.json (stores: storeId == brandId), goods.json (goods 101-110 with SKUs goodsId*100+n),
 * club.json (points goods 501-506), activities.json, adverts.json, pickup-sites.json,
 * coupons.json (1-6), shop.json (point rule, suggestions, shipping and payment times). Members'
 * addresses, favourites, history, carts, coupons, orders (13800000000: 90001 PRE_PAY, 90002
 * PRE_DELIVER for its first minute, 90003 PRE_ACCEPT, 90004 PRE_EVALUATE self-pickup, 90005 and
 * 90008 COMPLETE, 90006 CANCEL, 90007 CLOSE; points orders 90101 PRE_PAY, 90102 COMPLETE) and
 * after-sale requests: data/shoppers.json. Seeded orders leave the seeded balances as they are.
 *
 * Run alone: mvn -q test-compile, then
 *   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar \
 *        cg.com.jumax.server.ShopServer [dataDir]
 * (prints its base URL; stop with Ctrl-C). From a test:
 *   ShopServer server = ShopServer.start(); String base = server.baseUrl(); ... server.stop();
 * The data folder is the argument, else the property jumax.server.data, else stubs/server/data
 * found from the working directory upwards. -Djumax.server.log=true prints each request.
 */
public final class ShopServer {
    private final HttpServer http;
    private final State state;
    private final Router router = new Router();
    private final boolean log = Boolean.getBoolean("jumax.server.log");

    private ShopServer(Path dataDir) throws IOException {
        state = new State(dataDir);
        AccountEndpoints.register(router, state);
        AddressEndpoints.register(router, state);
        CatalogEndpoints.register(router, state);
        ShopperEndpoints.register(router, state);
        OrderEndpoints.register(router, state);
        WalletEndpoints.register(router, state);
        MessageEndpoints.register(router, state);
        FittingEndpoints.register(router, state);
        ForumEndpoints.register(router, state);
        router.get("/files/{name}", this::file);
        router.get("/stub/sms", this::stubSms);
        router.post("/stub/qr", req -> state.newQrTicket());
        router.get("/stub/qr", this::stubQr);
        router.post("/stub/clock", this::stubClock);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::exchange);
        state.rootUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server seeded from the default data folder. */
    public static ShopServer start() {
        return start(null);
    }

    /** Starts a server seeded from dataDir (null: the default folder). */
    public static ShopServer start(Path dataDir) {
        try {
            ShopServer s = new ShopServer(dataDir != null ? dataDir : defaultDataDir());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("shop server did not start: " + e, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** http://127.0.0.1:PORT/api/ , the value for ApiUrls.baseUrl (system property jumax.baseUrl). */
    public String baseUrl() {
        return state.rootUrl + "api/";
    }

    /** http://127.0.0.1:PORT/sns/oauth2/ , the stand-in for https://api.weixin.qq.com/sns/oauth2/. */
    public String wechatBaseUrl() {
        return state.rootUrl + "sns/oauth2/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** The code of the last SMS sent to phone, or null. */
    public String lastSms(String phone) {
        return state.lastSms(phone);
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Paths.get(args[0]) : null);
        System.out.println(s.baseUrl());
    }

    private static Path defaultDataDir() {
        String prop = System.getProperty("jumax.server.data");
        if (prop != null) {
            return Paths.get(prop);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/data");
            if (Files.isDirectory(p)) {
                return p;
            }
        }
        throw new IllegalStateException("stubs/server/data not found from " + Paths.get("").toAbsolutePath());
    }

    // ---- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        Req req = null;
        try (InputStream in = ex.getRequestBody()) {
            req = new Req(state, ex.getRequestMethod().toUpperCase(), Router.normalise(ex.getRequestURI().getRawPath()),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), in.readAllBytes());
            Object result;
            synchronized (state) {
                result = router.find(req).handle(req);
            }
            if (result instanceof Router.Raw) {
                out = ((Router.Raw) result).bytes;
                type = ((Router.Raw) result).contentType;
            } else {
                out = Json.toJson(result == null ? Json.obj() : result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = Json.toJson(Json.obj("code", e.code, "message", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Json.toJson(Json.obj("code", 500, "message", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        if (req != null) {
            for (String[] h : req.outHeaders) {
                ex.getResponseHeaders().add(h[0], h[1]);
            }
        }
        if (log) {
            System.err.println("[shop] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- helpers outside the app's API

    private Object file(Req req) {
        State.Blob b = state.files.get(req.vars.get("name"));
        if (b == null) {
            throw ApiError.notFound("文件不存在");
        }
        return new Router.Raw(b.bytes, b.contentType);
    }

    private Object stubSms(Req req) {
        State.Sms s = state.lastSmsOf(req.need("phone", "phone?"));
        if (s == null) {
            throw ApiError.notFound("没有发给该号码的短信");
        }
        return s.json();
    }

    private Object stubQr(Req req) {
        Map<String, Object> t = state.qrTicket(req.need("id", "id?"));
        if (t == null) {
            throw ApiError.notFound("二维码不存在");
        }
        return t;
    }

    private Object stubClock(Req req) {
        Long minutes = req.lng("minutes");
        if (minutes == null || minutes < 0) {
            throw ApiError.bad("minutes?");
        }
        state.advanceClock(Duration.ofMinutes(minutes));
        return Json.obj("now", state.now(), "today", state.today());
    }
}
