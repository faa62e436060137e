package cg.com.jumax.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A member's favourites and store follows, browsing history (3.4, E38-E46), cart (3.5, E47-E51,
 * and the points store's add-to-cart E87) and coupons (3.9, E74-E77, and app/couponDist/totalNum,
 * the unused count the card package's header asks for). The cart lists regular
 * goods only; points goods added through either add-to-cart wait in the same cart, unlisted, until
 * ordered.
 */
final class ShopperEndpoints {
    private static final List<String> TYPES = List.of("DIRECT_REDUCTION", "FULL_AMOUNT_DISCOUNT", "FULL_AMOUNT_SUB");
    private final State st;

    private ShopperEndpoints(State st) {
        this.st = st;
    }

    static void register(Router r, State st) {
        ShopperEndpoints s = new ShopperEndpoints(st);
        r.get("app/member/favorite", Shop.ticking(st, s::favorites));                    // E38
        r.post("app/member/favorite/item", Shop.ticking(st, s::addFavorite));            // E39
        r.delete("app/member/favorite/item", Shop.ticking(st, s::removeFavorite));       // E40
        r.put("app/member/favorite/up/{id}", Shop.ticking(st, s::favoriteUp));           // E41
        r.get("app/member/favorite/goodsCount", Shop.ticking(st, s::goodsCount));        // E42
        r.get("app/member/favorite/favoriteCount", Shop.ticking(st, s::favoriteCount));  // E43
        r.post("app/member/viewHistory/goods", Shop.ticking(st, s::view));               // E44
        r.get("app/member/viewHistory/group", Shop.ticking(st, s::history));             // E45
        r.delete("app/member/viewHistory/{id}", Shop.ticking(st, s::removeView));        // E46
        r.get("app/shoppingCart", Shop.ticking(st, s::cart));                            // E47
        r.post("app/shoppingCart", Shop.ticking(st, s::addToCart));                      // E48
        r.post("club-app/shoppingCart", Shop.ticking(st, s::addToCart));                 // E87
        r.put("app/shoppingCart/{id}/quantity", Shop.ticking(st, s::quantity));          // E49
        r.delete("app/shoppingCart/{id}", Shop.ticking(st, s::removeLine));              // E50
        r.delete("app/shoppingCart", Shop.ticking(st, s::removeLines));                  // E51
        r.post("/stub/stock", s::stubStock);
        r.get("app/couponDist/myCoupon", Shop.ticking(st, s::myCoupons));                // E74
        r.get("app/couponDist/typeTotalNum", Shop.ticking(st, s::couponCounts));         // E75
        r.get("app/couponDist/totalNum", Shop.ticking(st, s::couponTotal));              // couponTotalNum (card package header)
        r.get("app/coupon/center", Shop.ticking(st, s::couponCenter));                   // E76
        r.get("app/coupon/{couponId}/gain", Shop.ticking(st, s::gain));                  // E77
        r.post("app/coupon/{couponId}/gain", Shop.ticking(st, s::gain));                 // E77 (POST too)
    }

    private Shop shop() {
        return st.shop();
    }

    private Shop.Shopper me(Req req) {
        return shop().of(req.requireUser());
    }

    // ---- E38-E43: favourites

    private static String type(Req req) {
        String t = req.str("favoriteType");
        if (!"GOODS".equals(t) && !"BRAND".equals(t)) {
            throw ApiError.bad("收藏类型错误");
        }
        return t;
    }

    /** E38: GOODS -> CollectGoodResp, BRAND -> CollectStoreResp; newest or moved-up first, offset/limit. */
    private Object favorites(Req req) {
        Shop.Shopper s = me(req);
        String type = type(req);
        List<Shop.Favorite> list = new ArrayList<>();
        s.favorites.stream().filter(f -> f.type.equals(type)).sorted(Comparator.comparingLong((Shop.Favorite f) -> f.sort)
                .reversed()).forEach(list::add);
        Long offset = req.lng("offset");
        Long limit = req.lng("limit");
        int from = offset == null ? 0 : (int) Math.max(0, Math.min(offset, list.size()));
        int to = limit == null || limit <= 0 ? list.size() : (int) Math.min(list.size(), from + limit);
        List<Object> items = new ArrayList<>();
        Catalog cat = shop().cat;
        for (Shop.Favorite f : list.subList(from, to)) {
            if (type.equals("GOODS")) {
                Catalog.Goods g = cat.goods.get(f.itemId);
                items.add(Json.obj("userFavoriteId", f.id, "itemId", g.id, "favoriteType", f.type, "goodsName", g.name,
                        "goodsImage", st.absoluteUrl(g.media.get(0)), "sellPrice", g.sellPrice(), "tagPrice", g.tagPrice,
                        "storeId", g.brand.id, "categoryId", g.category.id, "categoryName", g.category.name,
                        "partionId", g.partionId, "createTime", f.createTime, "userId", req.requireUser().storeUserId));
            } else {
                Catalog.Brand b = cat.brand(f.itemId);
                items.add(Json.obj("userFavoriteId", f.id, "itemId", b.id, "storeId", b.id, "favoriteType", f.type,
                        "goodsName", b.storeName, "goodsImage", st.absoluteUrl(b.logo), "goodsCount", goodsIn(b.id),
                        "favoriteCount", shop().followers(b.id), "createTime", f.createTime,
                        "userId", req.requireUser().storeUserId));
            }
        }
        return Json.obj("items", items, "total", list.size(), "offset", from, "limit", limit == null ? list.size() : limit);
    }

    private Object addFavorite(Req req) {
        Long itemId = req.lng("itemId");
        if (itemId == null) {
            throw ApiError.bad("itemId不能为空");
        }
        Shop.Favorite f = shop().addFavorite(me(req), type(req), itemId);
        return Json.obj("userFavoriteId", f.id, "itemId", f.itemId, "favoriteType", f.type);
    }

    private Object removeFavorite(Req req) {
        Shop.Shopper s = me(req);
        String type = type(req);
        Long itemId = req.lng("itemId");
        Shop.Favorite f = itemId == null ? null : shop().favorite(s, type, itemId);
        if (f == null) {
            throw ApiError.bad(type.equals("GOODS") ? "未收藏该商品" : "未关注该店铺");
        }
        s.favorites.remove(f);
        return Json.obj("userFavoriteId", f.id, "itemId", f.itemId, "favoriteType", f.type);
    }

    /** E41: moves a favourite (by userFavoriteId; an item id also finds it) to the top. */
    private Object favoriteUp(Req req) {
        Shop.Shopper s = me(req);
        long id = req.var("id");
        Shop.Favorite f = s.favorites.stream().filter(x -> x.id == id).findFirst()
                .orElse(s.favorites.stream().filter(x -> x.itemId == id).findFirst().orElse(null));
        if (f == null) {
            throw ApiError.notFound("收藏不存在");
        }
        f.sort = shop().nextId();
        return Json.obj("userFavoriteId", f.id, "itemId", f.itemId, "favoriteType", f.type);
    }

    private int goodsIn(long brandId) {
        return (int) shop().cat.goods.values().stream().filter(g -> g.brand.id == brandId && !g.club).count();
    }

    private Object goodsCount(Req req) {
        Catalog.Brand b = shop().cat.brand(brandId(req));
        return Json.obj("itemId", b.id, "goodsCount", goodsIn(b.id));
    }

    private Object favoriteCount(Req req) {
        Catalog.Brand b = shop().cat.brand(brandId(req));
        return Json.obj("itemId", b.id, "favoriteCount", shop().followers(b.id));
    }

    private static long brandId(Req req) {
        Long id = req.lng("itemId");
        if (id == null) {
            throw ApiError.bad("itemId不能为空");
        }
        return id;
    }

    // ---- E44-E46: browsing history

    private Object view(Req req) {
        Long itemId = req.lng("itemId");
        if (itemId == null) {
            throw ApiError.bad("itemId不能为空");
        }
        Shop.View v = shop().view(me(req), itemId);
        return Json.obj("userViewHistoryId", v.id, "itemId", v.goodsId, "viewType", "GOODS", "createTime", v.time);
    }

    /** E45: [{time:"yyyy-MM-dd", list:[ViewHistoryItem]}], newest day and view first. */
    private Object history(Req req) {
        User u = req.requireUser();
        Map<String, List<Object>> days = new LinkedHashMap<>();
        List<Shop.View> views = new ArrayList<>(shop().of(u).history);
        views.sort(Comparator.comparingLong((Shop.View v) -> v.time).reversed());
        for (Shop.View v : views) {
            Catalog.Goods g = shop().cat.goods.get(v.goodsId);
            days.computeIfAbsent(Shop.day(v.time), k -> new ArrayList<>()).add(Json.obj("userViewHistoryId", v.id,
                    "itemId", g.id, "goodsName", g.name, "goodsImage", st.absoluteUrl(g.media.get(0)),
                    "sellPrice", g.sellPrice(), "tagPrice", g.tagPrice, "viewType", "GOODS", "createTime", v.time,
                    "userId", u.storeUserId));
        }
        List<Object> out = new ArrayList<>();
        days.forEach((day, list) -> out.add(Json.obj("time", day, "list", list)));
        return out;
    }

    private Object removeView(Req req) {
        Shop.Shopper s = me(req);
        long id = req.var("id");
        if (!s.history.removeIf(v -> v.id == id)) {
            throw ApiError.notFound("浏览记录不存在");
        }
        return Json.obj("userViewHistoryId", id);
    }

    // ---- E47-E51, E87: cart

    /** E47: ShopCarResponse; lines grouped by store, newest first; sold-out lines go to invalidList. */
    private Object cart(Req req) {
        Shop.Shopper s = me(req);
        long now = st.now();
        Map<Long, List<Object>> byStore = new LinkedHashMap<>();
        List<Object> invalid = new ArrayList<>();
        int quantity = 0;
        int amount = 0;
        List<Shop.CartLine> lines = new ArrayList<>(s.cart);
        lines.sort(Comparator.comparingLong((Shop.CartLine l) -> l.createTime).thenComparingLong(l -> l.id).reversed());
        for (Shop.CartLine l : lines) {
            Catalog.Sku k = l.sku;
            Catalog.Goods g = k.goods;
            if (g.club) {
                continue;
            }
            if (k.stock <= 0) {
                invalid.add(Json.obj("shoppingCartId", l.id, "goodsId", g.id, "goodsSkuId", k.id, "goodsName", g.name,
                        "mediaUrl", st.absoluteUrl(k.image), "sellPrice", k.price, "tagPrice", k.tagPrice,
                        "quantity", l.quantity));
                continue;
            }
            List<Object> activities = new ArrayList<>();
            for (Catalog.Activity a : shop().cat.activitiesOf(g, null, now)) {
                activities.add(Json.obj("activityId", a.id, "activityName", a.name));
            }
            quantity += l.quantity;
            amount += k.price * l.quantity;
            byStore.computeIfAbsent(g.brand.id, x -> new ArrayList<>()).add(Json.obj("shoppingCartId", l.id,
                    "goodsId", g.id, "goodsName", g.name, "goodsSkuId", k.id, "mediaUrl", st.absoluteUrl(k.image),
                    "quantity", l.quantity, "sellPrice", k.price, "tagPrice", k.tagPrice, "stock", k.stock,
                    "storeId", g.brand.id, "storeName", g.brand.storeName, "merchantId", g.brand.id,
                    "merchantName", g.brand.storeName, "partionId", g.partionId, "activityInfos", activities,
                    "goodsSkuAttrList", Catalog.attrs(k)));
        }
        List<Object> stores = new ArrayList<>();
        int sort = 0;
        for (Map.Entry<Long, List<Object>> e : byStore.entrySet()) {
            Catalog.Brand b = shop().cat.brand(e.getKey());
            stores.add(Json.obj("id", b.id, "title", b.storeName, "quantity", e.getValue().size(), "sort", sort++,
                    "generalItems", e.getValue()));
        }
        return Json.obj("normalGoods", stores.isEmpty() ? null : Json.obj("quantity", quantity, "totalAmount", amount,
                "structureItems", stores), "invalidList", invalid);
    }

    /** E48/E87: {goodsId, skuId, quantity, activityId?}; the same SKU again adds to its line, within stock. */
    private Object addToCart(Req req) {
        Shop.Shopper s = me(req);
        Long skuId = req.lng("skuId");
        if (skuId == null) {
            skuId = req.lng("goodsSkuId");
        }
        if (skuId == null) {
            throw ApiError.bad("请选择颜色尺码");
        }
        Catalog.Sku k = shop().cat.sku(skuId);
        Long goodsId = req.lng("goodsId");
        if (goodsId != null && goodsId != k.goods.id) {
            throw ApiError.bad("商品与规格不符");
        }
        Long q = req.lng("quantity");
        int quantity = q == null ? 1 : q.intValue();
        Long activityId = req.lng("activityId");
        if (activityId != null && activityId > 0 && (!shop().cat.activities.containsKey(activityId)
                || !shop().cat.activities.get(activityId).goods.containsKey(k.goods.id))) {
            throw ApiError.bad("活动不包含该商品");
        }
        Shop.CartLine line = s.cart.stream().filter(l -> l.sku == k).findFirst().orElse(null);
        int already = line == null ? 0 : line.quantity;
        if (quantity < 1) {
            throw ApiError.bad("购买数量不能小于1");
        }
        if (k.stock <= 0) {
            throw ApiError.bad("该商品已售罄");
        }
        if (already + quantity > k.stock) {
            throw ApiError.bad(already == 0 ? "库存不足，仅剩" + k.stock + "件"
                    : "库存不足，购物车已有" + already + "件，最多还能加入" + Math.max(0, k.stock - already) + "件");
        }
        if (line == null) {
            line = new Shop.CartLine();
            line.id = shop().nextId();
            line.sku = k;
            line.createTime = st.now();
            s.cart.add(line);
        }
        line.quantity = already + quantity;
        if (activityId != null && activityId > 0) {
            line.activityId = activityId;
        }
        return Json.obj("shoppingCartId", line.id, "goodsSkuId", k.id, "quantity", line.quantity,
                "cartQuantity", s.cart.stream().filter(l -> !l.sku.goods.club).mapToInt(l -> l.quantity).sum());
    }

    private Object quantity(Req req) {
        Shop.Shopper s = me(req);
        Shop.CartLine l = shop().cartLine(s, req.var("id"));
        Long q = req.lng("quantity");
        if (q == null) {
            throw ApiError.bad("数量不能为空");
        }
        Shop.checkStock(l.sku, q.intValue());
        l.quantity = q.intValue();
        return Json.obj("shoppingCartId", l.id, "quantity", l.quantity);
    }

    private Object removeLine(Req req) {
        Shop.Shopper s = me(req);
        Shop.CartLine l = shop().cartLine(s, req.var("id"));
        s.cart.remove(l);
        return Json.obj("shoppingCartId", l.id);
    }

    /** E51: body [cartId, ...] (duplicates allowed); ids not in the caller's cart are skipped. */
    private Object removeLines(Req req) {
        Shop.Shopper s = me(req);
        JsonElement body = req.json();
        if (!body.isJsonArray()) {
            throw ApiError.bad("请选择要删除的商品");
        }
        List<Long> removed = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            Long id = Json.lng(e);
            if (id != null && s.cart.removeIf(l -> l.id == id)) {
                removed.add(id);
            }
        }
        return Json.obj("removed", removed);
    }

    /** /stub/stock?skuId=S&stock=N: sets a SKU's stock, as the shop's back office would (0 = sold out). */
    private Object stubStock(Req req) {
        Long skuId = req.lng("skuId");
        Long stock = req.lng("stock");
        if (skuId == null || stock == null || stock < 0) {
            throw ApiError.bad("skuId? stock?");
        }
        Catalog.Sku k = shop().cat.sku(skuId);
        k.stock = stock.intValue();
        return Json.obj("skuId", k.id, "stock", k.stock);
    }

    // ---- E74-E77: coupons

    /** E74: {items:[CouponBean]} filtered by couponDistStatus and couponName, newest claim first. */
    private Object myCoupons(Req req) {
        Shop.Shopper s = me(req);
        String status = req.str("couponDistStatus");
        String name = req.str("couponName");
        long now = st.now();
        List<Object> items = new ArrayList<>();
        List<Shop.CouponDist> list = new ArrayList<>(s.coupons);
        list.sort(Comparator.comparingLong((Shop.CouponDist d) -> d.claimTime).reversed());
        for (Shop.CouponDist d : list) {
            if ((status == null || status.isEmpty() || status.equals(d.status(now)))
                    && (name == null || name.isEmpty() || d.coupon.name.contains(name))) {
                items.add(shop().couponJson(d));
            }
        }
        Long offset = req.lng("offset");
        Long limit = req.lng("limit");
        int from = offset == null ? 0 : (int) Math.max(0, Math.min(offset, items.size()));
        int to = limit == null || limit <= 0 ? items.size() : (int) Math.min(items.size(), from + limit);
        return Json.obj("items", items.subList(from, to), "total", items.size());
    }

    /** E75: counts of unused coupons, in all and per type. */
    private Object couponCounts(Req req) {
        Shop.Shopper s = me(req);
        long now = st.now();
        Map<String, Object> types = new LinkedHashMap<>();
        TYPES.forEach(t -> types.put(t, 0));
        int total = 0;
        for (Shop.CouponDist d : s.coupons) {
            if (d.status(now).equals("UNUSED")) {
                total++;
                types.merge(d.coupon.ruleType, 1, (a, b) -> (Integer) a + (Integer) b);
            }
        }
        return Json.obj("totalQuantity", total, "typeQuantity", types);
    }

    /** couponTotalNum (CouponNumPresenter, the card package's header): {quantity} of unused coupons. */
    private Object couponTotal(Req req) {
        return Json.obj("quantity", ((Map<?, ?>) couponCounts(req)).get("totalQuantity"));
    }

    /** E76: the coupons on offer (not terminated), collected = the caller already holds one. */
    private Object couponCenter(Req req) {
        User u = req.user();
        long now = st.now();
        List<Object> items = new ArrayList<>();
        for (Catalog.Coupon k : shop().cat.coupons.values()) {
            if (k.status(now).equals("TERMINATED")) {
                continue;
            }
            boolean collected = u != null && shop().of(u).coupons.stream().anyMatch(d -> d.coupon == k);
            items.add(Json.obj("couponId", k.id, "couponName", k.name, "couponStatus", k.status(now),
                    "ruleName", k.ruleName, "ruleType", k.ruleType, "grantTotalNum", k.grantTotal,
                    "generatedNum", k.generated, "grantStarttime", k.grantStart, "grantEndtime", k.grantEnd,
                    "couponRuleScope", k.scope(), "couponLevel", "PLATFORM", "grantType", "RECEIVE",
                    "useScope", "ALL", "ruleScope", "ALL", "validDays", k.validDays, "collected", collected));
        }
        Long offset = req.lng("offset");
        Long limit = req.lng("limit");
        int from = offset == null ? 0 : (int) Math.max(0, Math.min(offset, items.size()));
        int to = limit == null || limit <= 0 ? items.size() : (int) Math.min(items.size(), from + limit);
        return Json.obj("items", items.subList(from, to), "total", items.size());
    }

    /** E77: claims a coupon once per member; answers [CouponBean] of the new coupon. */
    private Object gain(Req req) {
        User u = req.requireUser();
        Shop.CouponDist d = shop().claim(u, req.var("couponId"), st.now(), false);
        List<Object> list = new ArrayList<>();
        list.add(shop().couponJson(d));
        return list;
    }
}
