package cg.com.jumax.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The catalogue, read from data/categories.json, brands.json, goods.json, club.json (the points
 * store), activities.json, adverts.json, pickup-sites.json, coupons.json and shop.json. Relative
 * seed times ("daysAgo") count from the server's start. Pictures are plain PNGs made at start and
 * served at files/... (one per goods colour, category, brand, advert, activity). Stock, sales and
 * reviews change as orders are placed, paid, cancelled and evaluated. Brands and stores are one
 * to one: storeId == brandId.
 */
final class Catalog {
    static final class Category {
        long id;
        long parentId;
        String name;
        String icon;
        boolean hot;
        boolean club;
        final List<Category> children = new ArrayList<>();
    }

    static final class Brand {
        long id;
        String name;
        String letter;
        String storeName;
        String freightRuleType;
        String address;
        String tel;
        String logo;
        String banner;
        boolean recommended;
    }

    static final class Goods {
        long id;
        String name;
        Brand brand;
        Category category;
        int partionId;
        boolean club;
        int tagPrice;
        int weight;
        int sales;
        long updateTime;
        String keywords;
        String description;
        String[] labels;
        String selfPickup;
        JsonObject experience;
        final List<Sku> skus = new ArrayList<>();
        final List<String[]> params = new ArrayList<>();
        final List<String> media = new ArrayList<>();
        final List<Review> reviews = new ArrayList<>();

        int sellPrice() {
            return skus.stream().mapToInt(s -> s.price).min().orElse(0);
        }

        int stock() {
            return skus.stream().mapToInt(s -> s.stock).sum();
        }
    }

    static final class Sku {
        long id;
        Goods goods;
        String colour;
        String size;
        int price;
        int tagPrice;
        int stock;
        String image;

        /** "颜色 : 黑色;尺码 : L", the order item's title. */
        String title() {
            return goods.labels[0] + " : " + colour + ";" + goods.labels[1] + " : " + size;
        }
    }

    static final class Review {
        long id;
        long goodsId;
        long skuId;
        long userId;
        long saleOrderId;
        String userName;
        int star;
        String description;
        String skuTitle;
        String mediaUrl;
        long createTime;
    }

    static final class Activity {
        long id;
        String type;
        String name;
        String image;
        long start;
        long end;
        final List<Object[]> discounts = new ArrayList<>();   // {fullValue int, discountValue float}
        final Map<Long, int[]> goods = new LinkedHashMap<>();  // goodsId -> {price, existingQuantity, goodsLimitNum}

        boolean current(long now) {
            return start <= now && now <= end;
        }
    }

    static final class Coupon {
        long id;
        String name;
        String ruleType;
        String ruleName;
        int fullAmount;
        int subAmount;
        float discount;
        int grantTotal;
        int generated;
        int validDays;
        long grantStart;
        long grantEnd;

        String status(long now) {
            return now < grantStart ? "TO_BE_RELEASED" : now > grantEnd ? "TERMINATED" : "RELEASED";
        }

        /** What this coupon takes off an amount (cents), 0 when its threshold is not met. */
        int discountOn(int amount) {
            if (amount < fullAmount) {
                return 0;
            }
            switch (ruleType) {
                case "DIRECT_REDUCTION":
                case "FULL_AMOUNT_SUB":
                    return Math.min(subAmount, amount);
                case "FULL_AMOUNT_DISCOUNT":
                    return Math.round(amount * (1 - discount));
                default:
                    return 0;
            }
        }

        Map<String, Object> scope() {
            return Json.obj("discount", discount, "fullAmount", fullAmount, "fullNum", 0, "subAmount", subAmount);
        }
    }

    private final State st;
    final JsonObject conf;
    final Map<Long, Category> categories = new LinkedHashMap<>();
    final List<Category> roots = new ArrayList<>();
    final List<Category> clubRoots = new ArrayList<>();
    final Map<Long, Brand> brands = new LinkedHashMap<>();
    final Map<Long, Goods> goods = new LinkedHashMap<>();
    final Map<Long, Sku> skus = new LinkedHashMap<>();
    final Map<Long, Activity> activities = new LinkedHashMap<>();
    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    final Map<Long, JsonObject> sites = new LinkedHashMap<>();
    final JsonArray advertPlaces;
    private long reviewId = 800000;

    Catalog(State st) {
        this.st = st;
        JsonElement c = st.data.get("shop");
        conf = c == null ? new JsonObject() : c.getAsJsonObject();
        long now = st.now();
        for (JsonElement e : st.seed("categories")) {
            roots.add(category(e.getAsJsonObject(), 0, false));
        }
        for (JsonElement e : st.seed("brands")) {
            JsonObject o = e.getAsJsonObject();
            Brand b = new Brand();
            b.id = o.get("brandId").getAsLong();
            b.name = o.get("name").getAsString();
            b.letter = o.get("letter").getAsString();
            b.storeName = str(o, "storeName", b.name);
            b.freightRuleType = str(o, "freightRuleType", "MERCHANT");
            b.address = str(o, "address", "");
            b.tel = str(o, "tel", "");
            b.recommended = o.has("recommended") && o.get("recommended").getAsBoolean();
            Color colour = colour(str(o, "colour", null), b.id);
            b.logo = image("brand-" + b.id + ".png", colour, 96, 96);
            b.banner = image("store-" + b.id + ".png", colour.darker(), 360, 160);
            brands.put(b.id, b);
        }
        for (JsonElement e : st.seed("goods")) {
            goods(e.getAsJsonObject(), false, now);
        }
        JsonElement club = st.data.get("club");
        if (club != null) {
            for (JsonElement e : club.getAsJsonObject().getAsJsonArray("categories")) {
                clubRoots.add(category(e.getAsJsonObject(), 0, true));
            }
            for (JsonElement e : club.getAsJsonObject().getAsJsonArray("goods")) {
                goods(e.getAsJsonObject(), true, now);
            }
        }
        for (JsonElement e : st.seed("activities")) {
            JsonObject o = e.getAsJsonObject();
            Activity a = new Activity();
            a.id = o.get("activityId").getAsLong();
            a.type = o.get("activityType").getAsString();
            a.name = o.get("activityName").getAsString();
            a.start = now - Duration.ofDays(o.get("startDaysAgo").getAsLong()).toMillis();
            a.end = now + Duration.ofDays(o.get("endDaysAhead").getAsLong()).toMillis();
            a.image = image("activity-" + a.id + ".png", colour(str(o, "colour", null), a.id), 360, 160);
            for (JsonElement d : o.getAsJsonArray("discounts")) {
                a.discounts.add(new Object[]{d.getAsJsonObject().get("fullValue").getAsInt(),
                        d.getAsJsonObject().get("discountValue").getAsFloat()});
            }
            a.discounts.sort(Comparator.comparingInt(d -> (Integer) d[0]));
            for (JsonElement g : o.getAsJsonArray("goods")) {
                JsonObject go = g.getAsJsonObject();
                a.goods.put(go.get("goodsId").getAsLong(), new int[]{go.get("price").getAsInt(),
                        go.get("existingQuantity").getAsInt(), go.get("goodsLimitNum").getAsInt()});
            }
            activities.put(a.id, a);
        }
        for (JsonElement e : st.seed("coupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon k = new Coupon();
            k.id = o.get("couponId").getAsLong();
            k.name = o.get("couponName").getAsString();
            k.ruleType = o.get("ruleType").getAsString();
            k.ruleName = o.get("ruleName").getAsString();
            k.fullAmount = o.has("fullAmount") ? o.get("fullAmount").getAsInt() : 0;
            k.subAmount = o.has("subAmount") ? o.get("subAmount").getAsInt() : 0;
            k.discount = o.has("discount") ? o.get("discount").getAsFloat() : 1f;
            k.grantTotal = o.get("grantTotalNum").getAsInt();
            k.generated = o.get("generatedNum").getAsInt();
            k.validDays = o.get("validDays").getAsInt();
            long startsIn = o.has("grantStartsInDays") ? o.get("grantStartsInDays").getAsLong() : -30;
            k.grantStart = now + Duration.ofDays(startsIn).toMillis();
            k.grantEnd = k.grantStart + Duration.ofDays(210).toMillis();
            coupons.put(k.id, k);
        }
        for (JsonElement e : st.seed("pickup-sites")) {
            sites.put(e.getAsJsonObject().get("selfPickupSiteId").getAsLong(), e.getAsJsonObject());
        }
        advertPlaces = st.seed("adverts");
        for (JsonElement p : advertPlaces) {
            for (JsonElement a : p.getAsJsonObject().getAsJsonArray("adverts")) {
                JsonObject o = a.getAsJsonObject();
                long id = o.get("advertId").getAsLong();
                o.addProperty("file", image("advert-" + id + ".png", colour(str(o, "colour", null), id), 360, 160));
            }
        }
    }

    private Category category(JsonObject o, long parentId, boolean club) {
        Category c = new Category();
        c.id = o.get("categoryId").getAsLong();
        c.parentId = parentId;
        c.name = o.get("name").getAsString();
        c.hot = o.has("hot") && o.get("hot").getAsBoolean();
        c.club = club;
        c.icon = image("category-" + c.id + ".png", colour(str(o, "colour", null), c.id), 96, 96);
        categories.put(c.id, c);
        if (o.has("children")) {
            for (JsonElement e : o.getAsJsonArray("children")) {
                c.children.add(category(e.getAsJsonObject(), c.id, club));
            }
        }
        return c;
    }

    private void goods(JsonObject o, boolean club, long now) {
        Goods g = new Goods();
        g.id = o.get("goodsId").getAsLong();
        g.name = o.get("goodsName").getAsString();
        g.brand = brands.get(o.get("brandId").getAsLong());
        g.category = categories.get(o.get("categoryId").getAsLong());
        if (g.brand == null || g.category == null) {
            throw new IllegalStateException("goods " + g.id + ": unknown brand or category");
        }
        g.partionId = o.has("partionId") ? o.get("partionId").getAsInt() : 1;
        g.club = club;
        g.tagPrice = o.get("tagPrice").getAsInt();
        int listPrice = o.get("sellPrice").getAsInt();
        g.weight = o.get("weight").getAsInt();
        g.sales = o.get("salesVolume").getAsInt();
        g.updateTime = now - Duration.ofDays(o.get("updatedDaysAgo").getAsLong()).toMillis();
        g.keywords = str(o, "keywords", "");
        g.description = str(o, "description", "");
        JsonArray labels = o.getAsJsonArray("attrLabels");
        g.labels = new String[]{labels.get(0).getAsString(), labels.get(1).getAsString()};
        g.selfPickup = str(o, "selfPickup", "BOTH");
        g.experience = o.has("experience") ? o.getAsJsonObject("experience") : null;
        Map<String, String> pictureByColour = new LinkedHashMap<>();
        for (JsonElement e : o.getAsJsonArray("skus")) {
            JsonArray a = e.getAsJsonArray();
            Sku s = new Sku();
            s.id = a.get(0).getAsLong();
            s.goods = g;
            s.colour = a.get(1).getAsString();
            s.size = a.get(2).getAsString();
            s.price = a.get(3).getAsInt();
            s.tagPrice = g.tagPrice + (s.price - listPrice);
            s.stock = a.get(4).getAsInt();
            s.image = pictureByColour.computeIfAbsent(s.colour, k -> image("goods-" + g.id + "-"
                    + (pictureByColour.size() + 1) + ".png", colour(colourHex(k), g.id), 240, 240));
            g.skus.add(s);
            skus.put(s.id, s);
        }
        g.media.addAll(pictureByColour.values());
        if (o.has("params")) {
            for (JsonElement e : o.getAsJsonArray("params")) {
                g.params.add(new String[]{e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()});
            }
        }
        if (o.has("reviews")) {
            for (JsonElement e : o.getAsJsonArray("reviews")) {
                JsonObject r = e.getAsJsonObject();
                String[] sku = r.get("sku").getAsString().split("/");
                Sku s = g.skus.stream().filter(k -> k.colour.equals(sku[0]) && k.size.equals(sku[1])).findFirst()
                        .orElse(g.skus.get(0));
                addReview(s, 0, 0, r.get("userName").getAsString(), r.get("star").getAsInt(),
                        r.get("description").getAsString(), now - Duration.ofDays(r.get("daysAgo").getAsLong()).toMillis());
            }
        }
        goods.put(g.id, g);
    }

    /** goodsDescResp.goodsWebDetail: the detail page's HTML (the app loads it as markup). */
    String detailHtml(Goods g) {
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body style=\"margin:0\"><h3>")
                .append(g.name).append("</h3><p>").append(g.description).append("</p><table>");
        for (String[] p : g.params) {
            sb.append("<tr><td>").append(p[0]).append("</td><td>").append(p[1]).append("</td></tr>");
        }
        sb.append("</table>");
        for (String m : g.media) {
            sb.append("<img width=\"100%\" src=\"").append(st.absoluteUrl(m)).append("\"/>");
        }
        return sb.append("</body></html>").toString();
    }

    Review addReview(Sku s, long userId, long saleOrderId, String userName, int star, String description, long time) {
        Review r = new Review();
        r.id = ++reviewId;
        r.goodsId = s.goods.id;
        r.skuId = s.id;
        r.userId = userId;
        r.saleOrderId = saleOrderId;
        r.userName = userName;
        r.star = star;
        r.description = description;
        r.skuTitle = s.colour + " " + s.size;
        r.mediaUrl = s.image;
        r.createTime = time;
        s.goods.reviews.add(0, r);
        return r;
    }

    // ---- look-ups

    Goods goods(long id, boolean club) {
        Goods g = goods.get(id);
        if (g == null || g.club != club) {
            throw ApiError.notFound("商品不存在");
        }
        return g;
    }

    Sku sku(long id) {
        Sku s = skus.get(id);
        if (s == null) {
            throw ApiError.bad("商品规格不存在: " + id);
        }
        return s;
    }

    Brand brand(long id) {
        Brand b = brands.get(id);
        if (b == null) {
            throw ApiError.notFound("品牌不存在");
        }
        return b;
    }

    /** Whether the category is c or lies below it. */
    boolean within(Category c, long ancestorId) {
        for (Category k = c; k != null; k = categories.get(k.parentId)) {
            if (k.id == ancestorId) {
                return true;
            }
        }
        return false;
    }

    /** The current activities of a type (null: any) that hold the goods. */
    List<Activity> activitiesOf(Goods g, String type, long now) {
        List<Activity> list = new ArrayList<>();
        for (Activity a : activities.values()) {
            if (a.current(now) && a.goods.containsKey(g.id) && (type == null || type.equals(a.type))) {
                list.add(a);
            }
        }
        return list;
    }

    JsonObject partion(int id) {
        if (conf.has("partions")) {
            for (JsonElement e : conf.getAsJsonArray("partions")) {
                if (e.getAsJsonObject().get("partionId").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("partionId", id);
        o.addProperty("partionName", "");
        return o;
    }

    int confInt(String key, int fallback) {
        return conf.has(key) ? conf.get(key).getAsInt() : fallback;
    }

    // ---- JSON views

    Map<String, Object> categoryJson(Category c, boolean children) {
        Map<String, Object> m = Json.obj("categoryId", c.id, "name", c.name, "icon", st.absoluteUrl(c.icon),
                "parentId", c.parentId, "code", String.valueOf(c.id), "categoryStatus", "ENABLE", "partionId", 1,
                "displayOrder", 0, "deleted", "NO");
        if (children) {
            List<Object> list = new ArrayList<>();
            for (Category k : c.children) {
                list.add(categoryJson(k, true));
            }
            m.put("children", list);
        }
        return m;
    }

    Map<String, Object> brandJson(Brand b) {
        return Json.obj("brandId", b.id, "name", b.name, "icon", st.absoluteUrl(b.logo), "code", b.letter,
                "brandStatus", "ENABLE", "parentId", 0, "deleted", "NO");
    }

    /** StoreBean. */
    Map<String, Object> storeJson(Brand b, boolean followed) {
        JsonObject p = partion(1);
        return Json.obj("storeId", b.id, "brandId", b.id, "brandName", b.name, "storeName", b.storeName,
                "storeNo", "S" + b.id, "storeLogo", st.absoluteUrl(b.logo), "storeImg", st.absoluteUrl(b.banner),
                "coverImage", st.absoluteUrl(b.banner), "brandDisplayImage", st.absoluteUrl(b.banner),
                "pcBanner", st.absoluteUrl(b.banner), "freightRuleType", b.freightRuleType,
                "favoriteStatus", followed ? "YES" : "NO", "address", b.address, "tel", b.tel,
                "storeStatus", "NORMAL", "onlined", "YES", "auditStatus", "PASS", "merchantId", b.id,
                "merchantName", b.storeName, "partionId", p.get("partionId").getAsInt(),
                "partionName", p.get("partionName").getAsString(), "saleVolume",
                goods.values().stream().filter(g -> g.brand == b && !g.club).mapToInt(g -> g.sales).sum());
    }

    /** SuggestBean / SearchGoodsBean item / PointGoodResp item. */
    Map<String, Object> goodsItem(Goods g) {
        return Json.obj("goodsId", g.id, "goodsName", g.name, "url", st.absoluteUrl(g.media.get(0)),
                "sellPrice", g.sellPrice(), "tagPrice", g.tagPrice, "categoryId", g.category.id,
                "categoryName", g.category.name, "brandId", g.brand.id, "brandName", g.brand.name,
                "storeId", g.brand.id, "storeName", g.brand.storeName, "salesVolume", g.sales, "stock", g.stock(),
                "partionId", g.partionId);
    }

    static List<Map<String, Object>> attrs(Sku s) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(Json.obj("attrLabel", s.goods.labels[0], "attrValue", s.colour, "goodsSkuId", s.id, "goodsId", s.goods.id));
        list.add(Json.obj("attrLabel", s.goods.labels[1], "attrValue", s.size, "goodsSkuId", s.id, "goodsId", s.goods.id));
        return list;
    }

    /** skuList: the two attribute groups (colour first, then size) with their values. */
    static List<Object> skuGroups(Goods g) {
        List<Object> groups = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            List<Object> values = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Sku s : g.skus) {
                String v = i == 0 ? s.colour : s.size;
                if (!seen.contains(v)) {
                    seen.add(v);
                    values.add(Json.obj("attrValue", v));
                }
            }
            groups.add(Json.obj("attrLabel", g.labels[i], "skuAttrList", values));
        }
        return groups;
    }

    Map<String, Object> reviewJson(Review r) {
        return Json.obj("id", r.id, "goodsId", r.goodsId, "goodsName", goods.get(r.goodsId).name, "goodsSkuId", r.skuId, "userId", r.userId,
                "createUserId", r.userId, "createUserName", r.userName, "star", r.star, "description", r.description,
                "mediaUrl", st.absoluteUrl(r.mediaUrl), "skuTitle", r.skuTitle, "createTime", r.createTime,
                "saleOrderId", r.saleOrderId, "status", "ENABLE");
    }

    Map<String, Object> activityBrief(Activity a) {
        return Json.obj("activityId", a.id, "activityName", a.name, "activityType", a.type,
                "activityStarttime", a.start, "activityEndtime", a.end, "activityStatus", "PROCESSING",
                "activityLevel", "GOODS", "activityScope", "GOODS", "isUseCoupons", true, "activityLimitNum",
                a.goods.values().iterator().next()[2]);
    }

    /** GroupGoodListBean; existingQuantity counts the seed plus what paid orders bought in it. */
    Map<String, Object> activityJson(Activity a, Map<Long, Integer> boughtByGoods) {
        List<Object> discounts = new ArrayList<>();
        for (Object[] d : a.discounts) {
            discounts.add(Json.obj("activityId", a.id, "fullValue", d[0], "discountValue", d[1]));
        }
        List<Object> infos = new ArrayList<>();
        for (Map.Entry<Long, int[]> e : a.goods.entrySet()) {
            Goods g = goods.get(e.getKey());
            int[] v = e.getValue();
            infos.add(Json.obj("activityId", a.id, "activityGoodsId", a.id * 1000 + g.id, "goodsId", g.id,
                    "goodsName", g.name, "coverImage", st.absoluteUrl(g.media.get(0)), "price", v[0],
                    "originPrice", g.sellPrice(), "existingQuantity", v[1] + boughtByGoods.getOrDefault(g.id, 0),
                    "goodsLimitNum", v[2], "stock", g.stock(), "brandId", g.brand.id, "partionId", g.partionId,
                    "partionName", partion(g.partionId).get("partionName").getAsString(), "merchantId", g.brand.id,
                    "merchantName", g.brand.storeName, "goodsStatus", "ON_SHELF", "status", "ENABLE"));
        }
        Map<String, Object> m = activityBrief(a);
        m.put("activityImg", st.absoluteUrl(a.image));
        m.put("activityDiscountResps", discounts);
        m.put("activityGoodsInfos", infos);
        m.put("limitRuleType", "GOODS");
        return m;
    }

    /** SelfPickupSite. */
    Map<String, Object> siteJson(JsonObject o, long now) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            m.put(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber() ? (Object) e.getValue().getAsLong()
                    : e.getValue().getAsString());
        }
        m.put("currentTime", now);
        m.put("selfPickupSiteStatus", "ENABLE");
        return m;
    }

    // ---- pictures

    /** Makes a PNG, stores it among the served files and returns its relative URL "files/name". */
    private String image(String name, Color colour, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, w, h);
        g.setColor(colour.brighter());
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        st.files.put(name, new State.Blob(out.toByteArray(), "image/png"));
        return "files/" + name;
    }

    private String colourHex(String colourName) {
        JsonObject c = conf.has("colours") ? conf.getAsJsonObject("colours") : new JsonObject();
        return c.has(colourName) ? c.get(colourName).getAsString() : null;
    }

    private static Color colour(String hex, long seed) {
        if (hex != null) {
            return Color.decode(hex);
        }
        return Color.getHSBColor((seed * 0.137f) % 1f, 0.45f, 0.85f);
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
