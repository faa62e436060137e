package cg.com.jumax.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The commerce state: the catalogue, and per member the addresses, cart, favourites, browsing
 * history, coupons, orders and after-sale requests, with the rules that change them. Seeded from
 * data/shoppers.json after the catalogue (see Catalog). Seeded orders are history: they hold stock
 * and use coupons like new ones, but leave the seeded balances and points of users.json as they
 * are (their payments count as paid outside the balance).
 *
 * Order life: PRE_PAY --pay--> PRE_DELIVER --ship--> PRE_ACCEPT --receipt--> PRE_EVALUATE
 * --all items evaluated--> COMPLETE; PRE_PAY --cancel--> CANCEL, PRE_PAY --unpaid past
 * lastPaymentTime--> CLOSE; PRE_DELIVER --deliveryCancel--> CANCEL (refunded). Nobody ships in
 * the app, so the server ships a paid order shipAfterMinutes (shop.json, 1) after payment on its
 * own clock (State.now, moved by POST /stub/clock); tick() applies both timed steps and runs
 * before every commerce request.
 */
final class Shop {
    static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter NO = DateTimeFormatter.ofPattern("yyyyMMdd");

    static final class Shopper {
        final List<Address> addresses = new ArrayList<>();
        final List<CartLine> cart = new ArrayList<>();
        final List<Favorite> favorites = new ArrayList<>();
        final List<View> history = new ArrayList<>();
        final List<CouponDist> coupons = new ArrayList<>();
        final List<Refund> refunds = new ArrayList<>();
    }

    static final class Address {
        long id;
        String receiverName;
        String receiverCellphone;
        String receiverAddress;
        boolean isDefault;
        int provinceCode;
        int cityCode;
        String provinceName;
        String cityName;
    }

    static final class CartLine {
        long id;
        Catalog.Sku sku;
        int quantity;
        long activityId;
        long createTime;
    }

    static final class Favorite {
        long id;
        String type;
        long itemId;
        long createTime;
        long sort;
    }

    static final class View {
        long id;
        long goodsId;
        long time;
    }

    static final class CouponDist {
        long id;
        Catalog.Coupon coupon;
        long userId;
        boolean used;
        long orderId;
        long claimTime;
        long useStart;
        long useEnd;

        String status(long now) {
            return used ? "USED" : now > useEnd ? "EXPIRED" : "UNUSED";
        }
    }

    static final class Order {
        long id;
        String no;
        long userId;
        boolean club;
        boolean seed;
        String status;
        long createTime;
        long lastPaymentTime;
        long paidTime;
        long shipTime;
        long receiveTime;
        long finishTime;
        long cancelTime;
        final List<Item> items = new ArrayList<>();
        int origin;
        int activityDiscount;
        int couponDiscount;
        int integral;
        int total;
        int weight;
        long points;
        CouponDist coupon;
        String payPlatform = "";
        long paidCash;
        long paidPresent;
        long paidPoints;
        JsonObject info = new JsonObject();
        String receiver = "";
        String cellphone = "";
        int provinceCode;
        int cityCode;
        String provinceName = "";
        String cityName = "";
        String address = "";
        int selfPickUp;
        long selfShopId;
        String selfShopAddress = "";
        String selfTelephone = "";
        long pickUpTime;
        String logisticsName = "";
        String logisticsNo = "";
        String cancelRemark = "";
        final List<String[]> traces = new ArrayList<>();   // {status, info, time}, oldest first

        boolean received() {
            return status.equals("PRE_EVALUATE") || status.equals("COMPLETE");
        }
    }

    static final class Item {
        long id;
        Order order;
        Catalog.Sku sku;
        int count;
        int price;
        long activityId;
        int activityDiscount;
        String evaluateStatus;
        int afterService;
    }

    static final class Refund {
        long id;
        String no;
        Item item;
        String refundType;
        String status;
        int count;
        String desc;
        String receiveUser;
        String receiveTelephone;
        String receiveAddress;
        int provinceCode;
        int cityCode;
        long exchangeSkuId;
        long createTime;
    }

    /** One priced line of a quote (preOrder) or order. */
    static final class Line {
        Catalog.Sku sku;
        int quantity;
        long cartId;
        Catalog.Activity activity;
        int activityDiscount;
    }

    final State st;
    final Catalog cat;
    final Map<Long, Shopper> shoppers = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    private long seq = 700000;

    Shop(State st) {
        this.st = st;
        this.cat = new Catalog(st);
        for (JsonElement e : st.seed("shoppers")) {
            seedShopper(e.getAsJsonObject());
        }
        for (Order o : orders.values()) {
            seq = Math.max(seq, o.id);
        }
        tick();
    }

    long nextId() {
        return ++seq;
    }

    Shopper of(User u) {
        return shoppers.computeIfAbsent(u.storeUserId, k -> new Shopper());
    }

    long now() {
        return st.now();
    }

    // ---- timed steps

    /** Closes unpaid orders past their payment time and ships paid ones whose shipping time came. */
    void tick() {
        long now = now();
        long shipAfter = Duration.ofMinutes(cat.confInt("shipAfterMinutes", 1)).toMillis();
        for (Order o : orders.values()) {
            if (o.status.equals("PRE_PAY") && now > o.lastPaymentTime) {
                close(o);
            } else if (o.status.equals("PRE_DELIVER") && now >= o.paidTime + shipAfter) {
                ship(o, o.paidTime + shipAfter);
            }
        }
        shoppers.keySet().forEach(this::countCoupons);
    }

    /** Keeps the profile's couponNum (E13) at the member's number of unused coupons. */
    void countCoupons(long userId) {
        User u = st.users.get(userId);
        Shopper s = shoppers.get(userId);
        if (u != null && s != null) {
            long now = now();
            u.couponNum = (int) s.coupons.stream().filter(d -> d.status(now).equals("UNUSED")).count();
        }
    }

    private void close(Order o) {
        o.status = "CLOSE";
        o.cancelTime = o.lastPaymentTime;
        o.cancelRemark = "超时未支付，订单已关闭";
        release(o);
    }

    /** Runs the handler after tick(), so timed steps are applied before any commerce request. */
    static Router.Handler ticking(State st, Router.Handler h) {
        return req -> {
            st.shop().tick();
            return h.handle(req);
        };
    }

    private void ship(Order o, long t) {
        o.status = "PRE_ACCEPT";
        o.shipTime = t;
        o.logisticsName = cat.conf.has("logisticsName") ? cat.conf.get("logisticsName").getAsString() : "钜马物流";
        o.logisticsNo = "JM" + String.format("%012d", o.id * 7919 % 1_000_000_000_000L);
        String from = o.items.get(0).sku.goods.brand.storeName;
        if (o.selfPickUp == 1) {
            o.traces.add(new String[]{"COLLECTED", "【" + from + "】商家已发货", String.valueOf(t)});
            o.traces.add(new String[]{"DISPATCH", "商品已到达自提点【" + o.selfShopAddress + "】，请凭手机号取货",
                    String.valueOf(t + Duration.ofHours(2).toMillis())});
        } else {
            o.traces.add(new String[]{"COLLECTED", "【" + from + "】商家已发货，" + o.logisticsName + "已揽收", String.valueOf(t)});
            o.traces.add(new String[]{"ON_THE_WAY", "快件已到达【" + o.cityName + "转运中心】",
                    String.valueOf(t + Duration.ofHours(6).toMillis())});
            o.traces.add(new String[]{"DISPATCH", "快件正在派送中，派送员电话 13700000000",
                    String.valueOf(t + Duration.ofHours(20).toMillis())});
        }
        if (!o.seed && st.users.containsKey(o.userId)) {
            st.message(st.users.get(o.userId), "LOGISTICS", "您的订单已发货", "订单" + o.no + "已由" + o.logisticsName
                    + "发出，运单号" + o.logisticsNo + "。", Json.obj("saleOrderId", o.id, "logisticsNo", o.logisticsNo));
        }
    }

    // ---- seed

    private void seedShopper(JsonObject o) {
        User u = st.userByPhone(o.get("cellphone").getAsString());
        if (u == null) {
            throw new IllegalStateException("shoppers.json: no user " + o.get("cellphone"));
        }
        Shopper s = of(u);
        long now = now();
        for (JsonElement e : arr(o, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            Address ad = new Address();
            ad.id = a.get("id").getAsLong();
            seq = Math.max(seq, ad.id);
            fillAddress(ad, a.get("receiverName").getAsString(), a.get("receiverCellphone").getAsString(),
                    a.get("receiverAddress").getAsString(), a.get("provinceCode").getAsInt(), a.get("cityCode").getAsInt());
            ad.isDefault = "YES".equals(a.get("isDefault").getAsString());
            s.addresses.add(ad);
        }
        for (JsonElement e : arr(o, "favorites")) {
            JsonObject f = e.getAsJsonObject();
            addFavorite(s, f.get("favoriteType").getAsString(), f.get("itemId").getAsLong());
        }
        for (JsonElement e : arr(o, "history")) {
            JsonObject h = e.getAsJsonObject();
            View v = view(s, h.get("goodsId").getAsLong());
            v.time = now - Duration.ofDays(h.get("daysAgo").getAsLong()).toMillis() - Duration.ofMinutes(s.history.size()).toMillis();
        }
        for (JsonElement e : arr(o, "cart")) {
            JsonObject c = e.getAsJsonObject();
            CartLine l = new CartLine();
            l.id = nextId();
            l.sku = cat.sku(c.get("skuId").getAsLong());
            l.quantity = c.get("quantity").getAsInt();
            l.createTime = now - Duration.ofMinutes(10 - s.cart.size()).toMillis();
            s.cart.add(0, l);
        }
        for (JsonElement e : arr(o, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            claim(u, c.get("couponId").getAsLong(), now - Duration.ofDays(c.get("daysAgo").getAsLong()).toMillis(), true);
        }
        for (JsonElement e : arr(o, "orders")) {
            seedOrder(u, e.getAsJsonObject(), now);
        }
    }

    private void seedOrder(User u, JsonObject o, long now) {
        long created = now - Duration.ofMinutes(o.get("minutesAgo").getAsLong()).toMillis();
        JsonObject base = new JsonObject();
        for (String k : new String[]{"addressId", "selfShopId", "couponId", "memberPoint", "receiver", "cellphone"}) {
            if (o.has(k)) {
                base.add(k.equals("addressId") ? "receiverAddressId" : k, o.get(k));
            }
        }
        base.addProperty("selfPickUp", o.has("selfShopId") ? 1 : 0);
        base.addProperty("pickUpTime", DAY.format(Instant.ofEpochMilli(created + Duration.ofDays(2).toMillis())
                .atZone(ZoneId.systemDefault())));
        base.addProperty("timePoint", "10:00-12:00");
        JsonArray items = new JsonArray();
        for (JsonElement l : o.getAsJsonArray("lines")) {
            JsonObject it = new JsonObject();
            it.add("goodsSkuId", l.getAsJsonArray().get(0));
            it.add("quantity", l.getAsJsonArray().get(1));
            items.add(it);
        }
        JsonObject body = new JsonObject();
        body.add("baseInfo", base);
        body.add("orderGoodsSkuResps", items);
        Order order = confirm(u, body, null, created, o.get("saleOrderId").getAsLong());
        String status = o.get("status").getAsString();
        if (status.equals("CANCEL")) {
            cancel(order, o.has("remark") ? o.get("remark").getAsString() : "", Math.min(now, created + 300_000));
        } else if (status.equals("CLOSE")) {
            if (order.lastPaymentTime >= now) {
                throw new IllegalStateException("shoppers.json: order " + order.id + " too young to be closed");
            }
            close(order);
        } else if (!status.equals("PRE_PAY")) {
            markPaid(order, status.equals("PRE_DELIVER") ? now : Math.min(now, created + 60_000), "WX");
            if (!status.equals("PRE_DELIVER")) {
                ship(order, order.paidTime + Duration.ofMinutes(cat.confInt("shipAfterMinutes", 1)).toMillis());
                if (!status.equals("PRE_ACCEPT")) {
                    receipt(order, Math.min(now, order.shipTime + Duration.ofDays(1).toMillis()));
                    if (o.has("reviews")) {
                        JsonArray r = o.getAsJsonArray("reviews");
                        for (int i = 0; i < r.size() && i < order.items.size(); i++) {
                            evaluate(u, order.items.get(i), r.get(i).getAsJsonArray().get(0).getAsInt(),
                                    r.get(i).getAsJsonArray().get(1).getAsString(),
                                    Math.min(now, order.receiveTime + Duration.ofHours(2).toMillis()));
                        }
                    }
                    if (o.has("afterSale")) {
                        afterSale(u, order.items.get(0), o.getAsJsonObject("afterSale"), Math.min(now, order.receiveTime
                                + Duration.ofHours(3).toMillis()));
                    }
                }
            }
        }
        if (!order.status.equals(status)) {
            throw new IllegalStateException("shoppers.json: order " + order.id + " is " + order.status + ", not " + status);
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    // ---- addresses

    /** Fills the address; the region must be a city of the province in the region tree (E73). */
    void fillAddress(Address a, String name, String phone, String detail, int provinceCode, int cityCode) {
        String[] names = region(provinceCode, cityCode);
        if (names == null) {
            throw ApiError.bad("请选择正确的省市");
        }
        a.receiverName = name;
        a.receiverCellphone = phone;
        a.receiverAddress = detail;
        a.provinceCode = provinceCode;
        a.cityCode = cityCode;
        a.provinceName = names[0];
        a.cityName = names[1];
    }

    /** {province name, city name} for a valid pair, else null. */
    String[] region(int provinceCode, int cityCode) {
        for (JsonElement p : st.seed("geo")) {
            JsonObject po = p.getAsJsonObject();
            if (po.get("code").getAsInt() != provinceCode) {
                continue;
            }
            for (JsonElement c : po.getAsJsonArray("geoRespList")) {
                if (c.getAsJsonObject().get("code").getAsInt() == cityCode) {
                    return new String[]{po.get("name").getAsString(), c.getAsJsonObject().get("name").getAsString()};
                }
            }
        }
        return null;
    }

    Address address(User u, long id) {
        for (Address a : of(u).addresses) {
            if (a.id == id) {
                return a;
            }
        }
        throw ApiError.notFound("收货地址不存在");
    }

    /** Makes a the only default (or takes its flag away). */
    void setDefault(Shopper s, Address a, boolean isDefault) {
        if (isDefault) {
            s.addresses.forEach(x -> x.isDefault = false);
        }
        a.isDefault = isDefault;
    }

    Map<String, Object> addressJson(Address a) {
        return Json.obj("id", a.id, "receiverName", a.receiverName, "receiverCellphone", a.receiverCellphone,
                "receiverAddress", a.receiverAddress, "isDefault", a.isDefault ? "YES" : "NO",
                "provinceCode", a.provinceCode, "provinceName", a.provinceName, "cityCode", a.cityCode,
                "cityName", a.cityName);
    }

    // ---- favourites and history

    Favorite addFavorite(Shopper s, String type, long itemId) {
        if (type.equals("GOODS")) {
            cat.goods(itemId, cat.goods.containsKey(itemId) && cat.goods.get(itemId).club);
        } else if (type.equals("BRAND")) {
            cat.brand(itemId);
        } else {
            throw ApiError.bad("收藏类型错误");
        }
        for (Favorite f : s.favorites) {
            if (f.type.equals(type) && f.itemId == itemId) {
                throw new ApiError(400, 403102, type.equals("GOODS") ? "已收藏该商品" : "已关注该店铺");
            }
        }
        Favorite f = new Favorite();
        f.id = nextId();
        f.type = type;
        f.itemId = itemId;
        f.createTime = now();
        f.sort = f.id;
        s.favorites.add(f);
        return f;
    }

    Favorite favorite(Shopper s, String type, long itemId) {
        return s.favorites.stream().filter(f -> f.type.equals(type) && f.itemId == itemId).findFirst().orElse(null);
    }

    int followers(long brandId) {
        int n = 0;
        for (Shopper s : shoppers.values()) {
            n += favorite(s, "BRAND", brandId) != null ? 1 : 0;
        }
        return n;
    }

    /** Records a view; an earlier view of the same goods gives way to this one. */
    View view(Shopper s, long goodsId) {
        Catalog.Goods g = cat.goods.get(goodsId);
        if (g == null) {
            throw ApiError.notFound("商品不存在");
        }
        s.history.removeIf(v -> v.goodsId == goodsId);
        View v = new View();
        v.id = nextId();
        v.goodsId = goodsId;
        v.time = now();
        s.history.add(v);
        return v;
    }

    static String day(long t) {
        return DAY.format(Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()));
    }

    // ---- coupons

    CouponDist claim(User u, long couponId, long at, boolean seed) {
        Catalog.Coupon k = cat.coupons.get(couponId);
        if (k == null) {
            throw ApiError.notFound("优惠券不存在");
        }
        Shopper s = of(u);
        if (!seed && !k.status(at).equals("RELEASED")) {
            throw ApiError.bad(k.status(at).equals("TO_BE_RELEASED") ? "优惠券尚未开始发放" : "优惠券已停止发放");
        }
        if (s.coupons.stream().anyMatch(d -> d.coupon == k)) {
            throw ApiError.bad("您已领取过该优惠券");
        }
        if (!seed && k.generated >= k.grantTotal) {
            throw ApiError.bad("优惠券已领完");
        }
        CouponDist d = new CouponDist();
        d.id = nextId();
        d.coupon = k;
        d.userId = u.storeUserId;
        d.claimTime = at;
        d.useStart = at;
        d.useEnd = at + Duration.ofDays(k.validDays).toMillis();
        s.coupons.add(d);
        if (!seed) {
            k.generated++;
        }
        countCoupons(u.storeUserId);
        return d;
    }

    /** CouponBean. */
    Map<String, Object> couponJson(CouponDist d) {
        Catalog.Coupon k = d.coupon;
        return Json.obj("couponDistId", d.id, "couponDistStatus", d.status(now()), "couponId", k.id,
                "couponName", k.name, "ruleType", k.ruleType, "useStartTime", d.useStart, "useEndTime", d.useEnd,
                "userId", d.userId, "availableTerminal", "ALL", "orderId", d.orderId == 0 ? null : d.orderId,
                "couponResp", Json.obj("couponId", k.id, "couponName", k.name, "ruleName", k.ruleName,
                        "ruleType", k.ruleType, "couponRuleScope", k.scope(), "couponStatus", k.status(now()),
                        "couponLevel", "PLATFORM", "grantType", "RECEIVE", "useScope", "ALL", "ruleScope", "ALL",
                        "grantStarttime", k.grantStart, "grantEndtime", k.grantEnd));
    }

    // ---- cart

    CartLine cartLine(Shopper s, long id) {
        for (CartLine l : s.cart) {
            if (l.id == id) {
                return l;
            }
        }
        throw ApiError.notFound("购物车中没有该商品");
    }

    static void checkStock(Catalog.Sku s, int quantity) {
        if (quantity < 1) {
            throw ApiError.bad("购买数量不能小于1");
        }
        if (s.stock <= 0) {
            throw ApiError.bad(s.goods.name + "（" + s.colour + " " + s.size + "）已售罄");
        }
        if (quantity > s.stock) {
            throw ApiError.bad(s.goods.name + "（" + s.colour + " " + s.size + "）库存不足，仅剩" + s.stock + "件");
        }
    }

    // ---- quotes and orders

    /**
     * Prices the requested lines from the catalogue. club: true = points goods only, false =
     * regular goods only, null = either (the app also sends points goods to the regular
     * endpoints), but never both in one order.
     */
    List<Line> price(User u, JsonArray items, Boolean club, long at) {
        if (items == null || items.size() == 0) {
            throw ApiError.bad("请选择要购买的商品");
        }
        Shopper s = of(u);
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            Line l = new Line();
            Long skuId = Json.lng(it.get("goodsSkuId"));
            Long cartId = Json.lng(it.get("shoppingCartId"));
            if (cartId != null && cartId > 0) {
                CartLine c = cartLine(s, cartId);
                l.cartId = c.id;
                if (skuId == null || skuId == 0) {
                    skuId = c.sku.id;
                } else if (skuId != c.sku.id) {
                    throw ApiError.bad("购物车商品与规格不符");
                }
            }
            if (skuId == null) {
                throw ApiError.bad("请选择商品规格");
            }
            l.sku = cat.sku(skuId);
            Long q = Json.lng(it.get("quantity"));
            l.quantity = q == null ? 0 : q.intValue();
            checkStock(l.sku, l.quantity);
            Long activityId = Json.lng(it.get("activityId"));
            if (activityId != null && activityId > 0) {
                Catalog.Activity a = cat.activities.get(activityId);
                if (a == null || !a.current(at) || !a.goods.containsKey(l.sku.goods.id)) {
                    throw ApiError.bad("活动已结束或不包含该商品");
                }
                int[] v = a.goods.get(l.sku.goods.id);
                if (l.quantity > v[2]) {
                    throw ApiError.bad(a.name + "每单限购" + v[2] + "件");
                }
                l.activity = a;
                l.activityDiscount = Math.max(0, l.sku.goods.sellPrice() - v[0]) * l.quantity;
            }
            if (club != null && l.sku.goods.club != club) {
                throw ApiError.bad(club ? "非积分商品不能在积分商城兑换" : "积分商品请在积分商城兑换");
            }
            if (!lines.isEmpty() && lines.get(0).sku.goods.club != l.sku.goods.club) {
                throw ApiError.bad("积分商品与普通商品请分开下单");
            }
            lines.add(l);
        }
        return lines;
    }

    static int origin(List<Line> lines) {
        return lines.stream().mapToInt(l -> l.sku.price * l.quantity).sum();
    }

    static int activityDiscount(List<Line> lines) {
        return lines.stream().mapToInt(l -> l.activityDiscount).sum();
    }

    /** The user's unused coupons valid at the time, with what each takes off the amount. */
    List<Object[]> usableCoupons(User u, int amount, long at) {
        List<Object[]> list = new ArrayList<>();
        for (CouponDist d : of(u).coupons) {
            int off = d.coupon.discountOn(amount);
            if (d.status(at).equals("UNUSED") && d.useStart <= at && off > 0) {
                list.add(new Object[]{d, off});
            }
        }
        return list;
    }

    /** The preOrderResponse's data: priced lines, applicable coupons, pickup terms. */
    Map<String, Object> quote(User u, List<Line> lines) {
        long now = now();
        List<Object> out = new ArrayList<>();
        for (Line l : lines) {
            Catalog.Goods g = l.sku.goods;
            JsonObject p = cat.partion(g.partionId);
            out.add(Json.obj("goodsId", g.id, "goodsSkuId", l.sku.id, "goodsName", g.name,
                    "mediaUrl", st.absoluteUrl(l.sku.image), "quantity", l.quantity, "sellPrice", l.sku.price,
                    "tagPrice", l.sku.tagPrice, "shoppingCartId", l.cartId, "storeId", g.brand.id,
                    "storeName", g.brand.storeName, "partionId", g.partionId,
                    "partionName", p.get("partionName").getAsString(), "merchantId", g.brand.id,
                    "merchantName", g.brand.storeName, "goodsWeight", g.weight,
                    "activityInfo", l.activity == null ? null : Json.obj("activityId", l.activity.id,
                            "activityName", l.activity.name),
                    "goodsSkuAttrList", Catalog.attrs(l.sku)));
        }
        int amount = origin(lines) - activityDiscount(lines);
        List<Object> coupons = new ArrayList<>();
        if (!lines.get(0).sku.goods.club) {
            for (Object[] c : usableCoupons(u, amount, now)) {
                CouponDist d = (CouponDist) c[0];
                coupons.add(Json.obj("couponId", d.coupon.id, "myCouponId", d.id, "couponName", d.coupon.name,
                        "couponDiscountAmount", c[1], "ruleType", d.coupon.ruleType, "ruleName", d.coupon.ruleName,
                        "useStartTime", d.useStart, "useEndTime", d.useEnd));
            }
        }
        String pickup = pickup(lines);
        Map<String, Object> take = null;
        if (pickup != null) {
            JsonObject p = cat.partion(lines.get(0).sku.goods.partionId);
            take = Json.obj("partionId", p.get("partionId").getAsInt(), "selfPickup", pickup,
                    "selfStartTime", p.has("selfStartTime") ? p.get("selfStartTime").getAsString() : "09:00",
                    "selfEndTime", p.has("selfEndTime") ? p.get("selfEndTime").getAsString() : "21:00");
        }
        boolean club = lines.get(0).sku.goods.club;
        return Json.obj("activityDiscountAmount", activityDiscount(lines), "originTotalAmount", origin(lines),
                "orderGoodsSkuResps", out, "myCouponInfos", coupons, "takeTheirInfo", take,
                "pointRule", club ? null : pointRule(), "pointAccount", u.pointAccount);
    }

    /** null: no pickup (some goods only ship); "ONLY_SELF": pickup only; "BOTH": either. */
    static String pickup(List<Line> lines) {
        String r = "BOTH";
        for (Line l : lines) {
            String p = l.sku.goods.selfPickup;
            if (p.equals("NONE")) {
                return null;
            }
            if (p.equals("ONLY_SELF")) {
                r = "ONLY_SELF";
            }
        }
        return r;
    }

    /**
     * orderConfirm (E55/E89): creates a PRE_PAY order from the lines; its total is the lines less
     * the activity, coupon and points discounts. Takes stock, removes the ordered cart lines, uses
     * the coupon and the points. fixedId: the seed's order id (seeds also keep balances as they are).
     */
    Order confirm(User u, JsonObject body, Boolean club, long at, long fixedId) {
        boolean seed = fixedId > 0;
        JsonObject base = body.has("baseInfo") && body.get("baseInfo").isJsonObject() ? body.getAsJsonObject("baseInfo")
                : new JsonObject();
        JsonArray items = body.has("orderGoodsSkuResps") && body.get("orderGoodsSkuResps").isJsonArray()
                ? body.getAsJsonArray("orderGoodsSkuResps") : null;
        List<Line> lines = price(u, items, club, at);
        Shopper s = of(u);
        Order o = new Order();
        o.club = lines.get(0).sku.goods.club;
        o.seed = seed;
        o.userId = u.storeUserId;
        o.info = base;
        String pickup = pickup(lines);
        Long self = Json.lng(base.get("selfPickUp"));
        o.selfPickUp = self != null && self == 1 ? 1 : 0;
        if (o.selfPickUp == 1) {
            if (pickup == null) {
                throw ApiError.bad("该订单中有商品不支持自提");
            }
            Long siteId = Json.lng(base.get("selfShopId"));
            JsonObject site = siteId == null ? null : cat.sites.get(siteId);
            if (site == null || site.get("partionId").getAsInt() != lines.get(0).sku.goods.partionId) {
                throw ApiError.bad("请选择自提地点");
            }
            o.selfShopId = siteId;
            o.selfShopAddress = site.get("selfPickupSiteName").getAsString() + " " + site.get("address").getAsString();
            o.selfTelephone = site.get("telephone").getAsString();
            o.receiver = text(base, "receiver", u.nickname);
            o.cellphone = text(base, "cellphone", u.cellphone);
            if (!PHONE.matcher(o.cellphone).matches()) {
                throw ApiError.bad("手机号输入不正确");
            }
            o.pickUpTime = pickUpTime(text(base, "pickUpTime", ""));
            o.address = o.selfShopAddress;
        } else {
            if ("ONLY_SELF".equals(pickup)) {
                throw ApiError.bad("该订单中有商品仅支持自提");
            }
            Long addressId = Json.lng(base.get("receiverAddressId"));
            if (addressId == null || addressId == 0) {
                throw ApiError.bad("请选择收货地址");
            }
            Address a = address(u, addressId);
            o.receiver = a.receiverName;
            o.cellphone = a.receiverCellphone;
            o.provinceCode = a.provinceCode;
            o.provinceName = a.provinceName;
            o.cityCode = a.cityCode;
            o.cityName = a.cityName;
            o.address = a.receiverAddress;
        }
        o.origin = origin(lines);
        o.activityDiscount = activityDiscount(lines);
        int amount = o.origin - o.activityDiscount;
        Long couponId = Json.lng(base.get("couponId"));
        if (couponId != null && couponId > 0) {
            if (o.club) {
                throw ApiError.bad("积分商品不能使用优惠券");
            }
            Object[] hit = null;
            for (Object[] c : usableCoupons(u, amount, at)) {
                CouponDist d = (CouponDist) c[0];
                if (d.coupon.id == couponId || d.id == couponId) {
                    hit = c;
                    break;
                }
            }
            if (hit == null) {
                throw ApiError.bad("优惠券不可用");
            }
            o.coupon = (CouponDist) hit[0];
            o.couponDiscount = (Integer) hit[1];
        }
        String pointsText = Json.str(base.get("memberPoint"));
        long points = pointsText == null || pointsText.isEmpty() ? 0 : (long) Math.floor(Double.parseDouble(pointsText));
        if (points < 0) {
            throw ApiError.bad("积分数量错误");
        }
        if (points > 0) {
            JsonObject rule = pointRule();
            if (o.club || !rule.get("pointInstead").getAsBoolean()) {
                throw ApiError.bad("该订单不能使用积分抵扣");
            }
            if (!seed && points > u.pointAccount) {
                throw ApiError.bad("积分不足，最多可用" + u.pointAccount);
            }
            o.points = points;
            o.integral = (int) (points * rule.get("oneCashInsteadPoint").getAsLong() * 100
                    / rule.get("sigleInsteadCash").getAsLong());
            if (o.integral > amount - o.couponDiscount) {
                throw ApiError.bad("积分抵扣不能超过订单金额");
            }
        }
        o.total = amount - o.couponDiscount - o.integral;
        o.id = seed ? fixedId : nextId();
        if (orders.containsKey(o.id)) {
            throw new IllegalStateException("order id " + o.id + " taken");
        }
        o.no = "JM" + NO.format(Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault())) + o.id;
        o.status = "PRE_PAY";
        o.createTime = at;
        o.lastPaymentTime = at + Duration.ofMinutes(cat.confInt("payMinutes", 15)).toMillis();
        for (Line l : lines) {
            Item it = new Item();
            it.id = nextId();
            it.order = o;
            it.sku = l.sku;
            it.count = l.quantity;
            it.price = l.sku.price;
            it.activityId = l.activity == null ? 0 : l.activity.id;
            it.activityDiscount = l.activityDiscount;
            o.items.add(it);
            o.weight += l.sku.goods.weight * l.quantity;
            l.sku.stock -= l.quantity;
            if (l.cartId > 0) {
                s.cart.removeIf(c -> c.id == l.cartId);
            }
        }
        if (o.coupon != null) {
            o.coupon.used = true;
            o.coupon.orderId = o.id;
            countCoupons(u.storeUserId);
        }
        if (o.points > 0 && !seed) {
            u.pointAccount -= o.points;
            st.log(u, "POINT", "REDUCE", o.points, "ORDER_DEDUCT", "订单" + o.no + "积分抵扣");
        }
        orders.put(o.id, o);
        return o;
    }

    JsonObject pointRule() {
        JsonObject r = cat.conf.has("pointRule") ? cat.conf.getAsJsonObject("pointRule") : new JsonObject();
        if (!r.has("oneCashInsteadPoint")) {
            r.addProperty("oneCashInsteadPoint", 1);
            r.addProperty("sigleInsteadCash", 100);
            r.addProperty("pointInstead", true);
        }
        return r;
    }

    private static long pickUpTime(String text) {
        if (text.matches("\\d{10,}")) {
            return Long.parseLong(text);
        }
        try {
            // the app's pickup date is y-M-d, unpadded (2026-1-5)
            return java.time.LocalDate.parse(text.trim().split(" ")[0], DateTimeFormatter.ofPattern("y-M-d"))
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(JsonObject o, String key, String fallback) {
        String v = o.has(key) ? Json.str(o.get(key)) : null;
        return v == null || v.trim().isEmpty() ? (fallback == null ? "" : fallback) : v.trim();
    }

    Order order(User u, long id) {
        Order o = orders.get(id);
        if (o == null || o.userId != u.storeUserId) {
            throw ApiError.notFound("订单不存在");
        }
        return o;
    }

    Item item(User u, long itemId) {
        for (Order o : orders.values()) {
            if (o.userId != u.storeUserId) {
                continue;
            }
            for (Item it : o.items) {
                if (it.id == itemId) {
                    return it;
                }
            }
        }
        throw ApiError.notFound("订单商品不存在");
    }

    /**
     * Pays a PRE_PAY order. BALANCE (regular orders): checks the pay password and the balance,
     * takes cash first, then present money. INTEGRAL (points orders): takes total/100 points.
     */
    void pay(User u, Order o, String platform, String password) {
        if (!o.status.equals("PRE_PAY")) {
            throw ApiError.bad("订单当前状态不能支付");
        }
        boolean points = platform.equals("INTEGRAL");
        if (points != o.club) {
            throw ApiError.bad(o.club ? "积分订单请使用积分支付" : "该订单不能使用积分支付");
        }
        if (u.payPassword == null || u.payPassword.isEmpty()) {
            throw ApiError.bad("请先设置支付密码");
        }
        if (!State.payPasswordMatches(u.payPassword, password)) {
            throw ApiError.bad("支付密码错误");
        }
        if (points) {
            long need = o.total / 100;
            if (u.pointAccount < need) {
                throw ApiError.bad("积分不足");
            }
            u.pointAccount -= need;
            o.paidPoints = need;
            st.log(u, "POINT", "REDUCE", need, "EXCHANGE", "积分兑换 订单" + o.no);
        } else {
            if (u.cashAccount + u.presentAccount < o.total) {
                throw ApiError.bad("余额不足");
            }
            o.paidCash = Math.min(u.cashAccount, o.total);
            o.paidPresent = o.total - o.paidCash;
            u.cashAccount -= o.paidCash;
            u.presentAccount -= o.paidPresent;
            st.log(u, "CASHANDPRESENT", "REDUCE", o.total, "ORDER_PAY", "订单支付 " + o.no);
        }
        markPaid(o, now(), platform);
    }

    private void markPaid(Order o, long at, String platform) {
        o.status = "PRE_DELIVER";
        o.paidTime = at;
        o.payPlatform = platform;
        for (Item it : o.items) {
            it.sku.goods.sales += it.count;
        }
    }

    /** Units bought per goods in an activity by paid orders. */
    Map<Long, Integer> boughtIn(Catalog.Activity a) {
        Map<Long, Integer> m = new HashMap<>();
        for (Order o : orders.values()) {
            if (o.paidTime > 0 && !o.status.equals("CANCEL")) {
                for (Item it : o.items) {
                    if (it.activityId == a.id) {
                        m.merge(it.sku.goods.id, it.count, Integer::sum);
                    }
                }
            }
        }
        return m;
    }

    /** PRE_PAY -> CANCEL, or (deliveryCancel) PRE_DELIVER -> CANCEL with the payment refunded. */
    void cancel(Order o, String remark, long at) {
        if (o.status.equals("PRE_DELIVER")) {
            User u = st.users.get(o.userId);
            if (o.paidCash + o.paidPresent > 0) {
                u.cashAccount += o.paidCash;
                u.presentAccount += o.paidPresent;
                st.log(u, "CASHANDPRESENT", "ADD", o.paidCash + o.paidPresent, "ORDER_REFUND", "订单取消退款 " + o.no);
            }
            if (o.paidPoints > 0) {
                u.pointAccount += o.paidPoints;
                st.log(u, "POINT", "ADD", o.paidPoints, "ORDER_REFUND", "订单取消退还积分 " + o.no);
            }
            for (Item it : o.items) {
                it.sku.goods.sales -= it.count;
            }
        } else if (!o.status.equals("PRE_PAY")) {
            throw ApiError.bad("订单当前状态不能取消");
        }
        o.status = "CANCEL";
        o.cancelTime = at;
        o.cancelRemark = remark == null ? "" : remark;
        release(o);
    }

    /** Gives back what an order held: stock, its coupon (unused again) and the points it used. */
    private void release(Order o) {
        for (Item it : o.items) {
            it.sku.stock += it.count;
        }
        if (o.coupon != null) {
            o.coupon.used = false;
            o.coupon.orderId = 0;
            countCoupons(o.userId);
        }
        if (o.points > 0 && !o.seed) {
            User u = st.users.get(o.userId);
            u.pointAccount += o.points;
            st.log(u, "POINT", "ADD", o.points, "ORDER_CANCEL", "订单" + o.no + "取消，退还抵扣积分");
        }
    }

    void receipt(Order o, long at) {
        if (!o.status.equals("PRE_ACCEPT")) {
            throw ApiError.bad(o.status.equals("PRE_DELIVER") ? "商品尚未发货" : "订单当前状态不能确认收货");
        }
        o.status = "PRE_EVALUATE";
        o.receiveTime = at;
        o.traces.add(new String[]{"SIGNED", o.selfPickUp == 1 ? "已在自提点取货" : "已签收，签收人：" + o.receiver,
                String.valueOf(at)});
        o.items.forEach(it -> it.evaluateStatus = "WAIT_EVALUATE");
    }

    void evaluate(User u, Item it, int star, String description, long at) {
        if (!it.order.received()) {
            throw ApiError.bad("确认收货后才能评价");
        }
        if ("EVALUATED".equals(it.evaluateStatus)) {
            throw ApiError.bad("该商品已评价");
        }
        if (star < 1 || star > 5) {
            throw ApiError.bad("请选择评价星级");
        }
        it.evaluateStatus = "EVALUATED";
        String name = u.nickname == null || u.nickname.isEmpty()
                ? u.cellphone.substring(0, 3) + "****" + u.cellphone.substring(7) : u.nickname;
        cat.addReview(it.sku, u.storeUserId, it.order.id, name, star, description == null ? "" : description, at);
        if (it.order.items.stream().allMatch(x -> "EVALUATED".equals(x.evaluateStatus))) {
            it.order.status = "COMPLETE";
            it.order.finishTime = at;
        }
    }

    Refund afterSale(User u, Item it, JsonObject body, long at) {
        if (!it.order.received()) {
            throw ApiError.bad("确认收货后才能申请售后");
        }
        if (it.afterService != 0) {
            throw ApiError.bad("该商品已申请售后");
        }
        String type = text(body, "refundType", "");
        if (!type.equals("RETURN_GOODS") && !type.equals("EXCHANGE_GOODS")) {
            throw ApiError.bad("请选择售后类型");
        }
        Long count = Json.lng(body.get("goodsCount"));
        int n = count == null ? it.count : count.intValue();
        if (n < 1 || n > it.count) {
            throw ApiError.bad("申请数量应为1到" + it.count + "件");
        }
        Refund r = new Refund();
        Long exchange = Json.lng(body.get("exchangeSkuId"));
        if (exchange != null && exchange > 0 && type.equals("EXCHANGE_GOODS")) {   // a return sends the bought SKU: ignored
            Catalog.Sku s = cat.sku(exchange);
            if (s.goods != it.sku.goods) {
                throw ApiError.bad("只能换同一商品的其他规格");
            }
            r.exchangeSkuId = exchange;
        }
        r.id = nextId();
        r.no = "RF" + NO.format(Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault())) + r.id;
        r.item = it;
        r.refundType = type;
        r.status = type.equals("RETURN_GOODS") ? "REFUNDING" : "PRE_PAY";
        r.count = n;
        r.desc = text(body, "returnDesc", "");
        r.receiveUser = text(body, "receiveUser", it.order.receiver);
        r.receiveTelephone = text(body, "receiveTelephone", it.order.cellphone);
        r.receiveAddress = text(body, "receiveAddress", it.order.address);
        Long p = Json.lng(body.get("provinceCode"));
        Long c = Json.lng(body.get("cityCode"));
        r.provinceCode = p == null ? it.order.provinceCode : p.intValue();
        r.cityCode = c == null ? it.order.cityCode : c.intValue();
        r.createTime = at;
        it.afterService = 1;
        of(u).refunds.add(r);
        return r;
    }

    // ---- order views

    /** Order lists: s "" or "1" all, "2" PRE_PAY, "3" PRE_DELIVER, "4" PRE_DELIVER+PRE_ACCEPT,
     * "5" PRE_EVALUATE, "6" CANCEL+CLOSE, "7" REFUNDING+REFUNDED, "8" PRE_EVALUATE+COMPLETE, or a status name. */
    static boolean matches(Order o, String s) {
        switch (s == null ? "" : s.trim()) {
            case "":
            case "1":
                return true;
            case "2":
                return o.status.equals("PRE_PAY");
            case "3":
                return o.status.equals("PRE_DELIVER");
            case "4":
                return o.status.equals("PRE_DELIVER") || o.status.equals("PRE_ACCEPT");
            case "5":
                return o.status.equals("PRE_EVALUATE");
            case "6":
                return o.status.equals("CANCEL") || o.status.equals("CLOSE");
            case "7":
                return o.status.equals("REFUNDING") || o.status.equals("REFUNDED");
            case "8":
                return o.received();
            default:
                return o.status.equals(s.trim());
        }
    }

    /** OrderBean. */
    Map<String, Object> orderJson(Order o) {
        long now = now();
        List<Object> items = new ArrayList<>();
        for (Item it : o.items) {
            items.add(itemJson(it));
        }
        Map<String, Object> m = Json.obj("saleOrderId", o.id, "saleOrderNo", o.no, "showStatus", o.status,
                "saleOrderStatus", o.status, "orderType", o.club ? "CLUB" : "NORMAL", "userId", o.userId,
                "createTime", o.createTime, "lastPaymentTime", o.lastPaymentTime,
                "surplusTime", o.status.equals("PRE_PAY") ? Math.max(0, o.lastPaymentTime - now) : 0,
                "payTime", o.paidTime, "deliveryTime", o.shipTime, "receiveTime", o.receiveTime,
                "finishTime", o.finishTime, "cancelTime", o.cancelTime, "cancelRemark", o.cancelRemark,
                "finalTotalAmount", o.total, "originTotalAmount", o.origin, "baseFreight", 0,
                "couponDiscountAmount", o.couponDiscount, "activityDiscountAmount", o.activityDiscount,
                "integralRemissionAmount", o.integral, "useIntegral", o.points, "selfDiscountAmount", 0,
                "levelDiscountAmount", 0, "paidAmount", o.paidTime > 0 ? o.total : 0,
                "availableBalanceAmount", o.paidCash + o.paidPresent, "payPlatform", o.payPlatform,
                "weight", o.weight, "couponId", o.coupon == null ? null : o.coupon.coupon.id,
                "paymentMethod", text(o.info, "paymentMethod", "ONLINE_PAYMENT"),
                "distribution", text(o.info, "distribution", "UNLIMITED"),
                "invoiceInformation", text(o.info, "invoiceInformation", "WITHOUT_DRAW_BILL"),
                "invoiceTitle", text(o.info, "invoiceTitle", ""), "invoiceContent", text(o.info, "invoiceContent", ""),
                "invoiceTaxpayer", text(o.info, "invoiceTaxpayer", ""), "companyName", text(o.info, "companyName", ""),
                "buyerRemark", text(o.info, "buyerRemark", ""), "receiver", o.receiver, "cellphone", o.cellphone,
                "provinceCode", o.provinceCode, "provinceName", o.provinceName, "cityCode", o.cityCode,
                "cityName", o.cityName, "address", o.address, "selfPickUp", o.selfPickUp, "selfShopId", o.selfShopId,
                "pickUpTime", o.pickUpTime, "timePoint", text(o.info, "timePoint", ""),
                "selfShopAddress", o.selfShopAddress, "selfTelephone", o.selfTelephone,
                "logisticsName", o.logisticsName, "logisticsNo", o.logisticsNo, "logisticsId", o.shipTime > 0 ? 1 : 0,
                "hiddenAfterService", !o.received(), "orderItemList", items);
        return m;
    }

    Map<String, Object> itemJson(Item it) {
        Catalog.Goods g = it.sku.goods;
        return Json.obj("saleOrderItemId", it.id, "saleOrderId", it.order.id, "goodsId", g.id, "skuId", it.sku.id,
                "goodsName", g.name, "title", it.sku.title(), "mediaUrl", st.absoluteUrl(it.sku.image),
                "goodsCount", it.count, "goodsPrice", it.price, "originGoodsPrice", it.sku.tagPrice,
                "originAmount", it.price * it.count, "finalAmount", it.price * it.count - it.activityDiscount,
                "activityDiscountAmount", it.activityDiscount, "couponDiscountAmount", 0, "integralRemissionAmount", 0,
                "selfDiscountAmount", 0, "levelDiscountAmount", 0, "storeId", g.brand.id, "storeName", g.brand.storeName,
                "afterService", it.afterService, "evaluateStatus", it.evaluateStatus,
                "activityId", it.activityId == 0 ? null : it.activityId);
    }

    /** EvaluateListBean (saleOrderNo is an int there, so it is left out). */
    Map<String, Object> evaluateItemJson(Item it) {
        Map<String, Object> m = itemJson(it);
        m.remove("activityId");
        m.put("saleOrderStatus", it.order.status);
        m.put("createTime", it.order.createTime);
        m.put("partionId", it.sku.goods.partionId);
        return m;
    }

    List<Object> tracesJson(Order o) {
        long now = now();
        List<Object> list = new ArrayList<>();
        for (String[] t : o.traces) {
            long time = Long.parseLong(t[2]);
            if (time <= now) {
                list.add(0, Json.obj("logisticStatus", t[0], "processInfo", t[1], "uploadTime",
                        TIME.format(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault())),
                        "otherInfo", o.logisticsName + " " + o.logisticsNo));
            }
        }
        return list;
    }

    /** AfterSaleBean. */
    Map<String, Object> refundJson(Refund r) {
        Item it = r.item;
        Order o = it.order;
        int amount = r.refundType.equals("RETURN_GOODS") ? it.price * r.count : 0;
        return Json.obj("refundOrderId", r.id, "refundNo", r.no, "refundType", r.refundType, "showStatus", r.status,
                "returnStatus", r.status, "refundStatus", r.status, "refundShowStatus", r.status,
                "goodsName", it.sku.goods.name, "goodsImage", st.absoluteUrl(it.sku.image), "goodsPrice", it.price,
                "goodsCount", r.count, "goodsAmount", it.price * r.count, "refundAmount", amount,
                "returnDesc", r.desc, "receiveUser", r.receiveUser, "receiveTelephone", r.receiveTelephone,
                "receiveAddress", r.receiveAddress, "provinceCode", r.provinceCode, "cityCode", r.cityCode,
                "exchangeSkuId", r.exchangeSkuId == 0 ? null : r.exchangeSkuId, "createTime", r.createTime,
                "originalSubmitTime", o.createTime, "originalOrderNo", o.no, "orderId", o.id,
                "saleOrderItemId", it.id, "userId", o.userId, "storeId", it.sku.goods.brand.id,
                "storeName", it.sku.goods.brand.storeName, "orderType", o.club ? "CLUB" : "NORMAL");
    }
}
