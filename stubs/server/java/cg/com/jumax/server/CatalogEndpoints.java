package cg.com.jumax.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The catalogue (server-endpoints.md 3.3 and the points store 3.11): suggestions, category tree,
 * hot categories, brands, adverts, stores, goods search and detail, group-buy and spell-order
 * activities (E20-E37), points-store categories, search and detail (E84-E86); also GET
 * /pages/goods/{goodsId}, a goods' detail page as HTML (its goodsDescResp.detailUrl).
 */
final class CatalogEndpoints {
    private final State st;

    private CatalogEndpoints(State st) {
        this.st = st;
    }

    static void register(Router r, State st) {
        CatalogEndpoints c = new CatalogEndpoints(st);
        st.shop();
        r.get("app/homepage/suggest", Shop.ticking(st, c::suggest));                      // E20
        r.get("app/homepage/treeCategory/{pid}", Shop.ticking(st, c::tree));              // E21
        r.get("app/category/findCategory", Shop.ticking(st, c::hotCategories));           // E22
        r.get("app/category/{categoryId}", Shop.ticking(st, c::category));                // E23
        r.get("app/brand/list", Shop.ticking(st, c::brands));                             // E24
        r.get("app/brand/list/alphabetical", Shop.ticking(st, c::brandsByLetter));        // E25
        r.get("app/brand/group", Shop.ticking(st, c::brandsByLetter));                    // E25 (alias)
        r.get("app/channel/appRecommendedBrand", Shop.ticking(st, c::recommendedBrands)); // E26
        r.get("app/advertPlace", Shop.ticking(st, c::advertPlace));                       // E27
        r.get("app/advertPlace/advert/item", Shop.ticking(st, c::advertGoods));           // E28
        r.get("app/brand/{brandId}/defaultStore", Shop.ticking(st, c::store));            // E29
        r.post("app/goods/search", Shop.ticking(st, req -> c.search(req, false)));        // E30
        r.post("app/goods/search/suggest", Shop.ticking(st, c::searchSuggest));           // E31
        r.get("app/goods/{goodsId}", Shop.ticking(st, req -> c.detail(req, null)));       // E32
        r.get("app/goods/{goodsId}/goodsSkuList", Shop.ticking(st, c::skuList));          // E33
        r.get("app/activity/groupOn/list", Shop.ticking(st, req -> c.activities("GROUP_ON")));          // E34
        r.get("app/activity/spellOrder/list", Shop.ticking(st, req -> c.activities("SPELL_ORDER")));    // E35
        r.get("app/activity/groupOn/{goodsId}/info", Shop.ticking(st, req -> c.activityInfo(req, "GROUP_ON")));       // E36
        r.get("app/activity/spellOrder/{goodsId}/info", Shop.ticking(st, req -> c.activityInfo(req, "SPELL_ORDER"))); // E37
        r.get("club-app/homepage/treeCategory", Shop.ticking(st, c::clubTree));           // E84
        r.post("club-app/goods/search", Shop.ticking(st, req -> c.search(req, true)));    // E85
        r.get("club-app/goods/{goodsId}", Shop.ticking(st, req -> c.detail(req, true)));  // E86
        r.get("/pages/goods/{goodsId}", c::page);
    }

    private Catalog cat() {
        return st.shop().cat;
    }

    // ---- E20, E28: suggestions and advert goods

    /** E20: the suggested goods of shop.json, those of the partition when one is named and has any. */
    private Object suggest(Req req) {
        Long partion = req.lng("partionId");
        List<Object> all = new ArrayList<>();
        List<Object> inPartion = new ArrayList<>();
        for (JsonElement e : cat().conf.getAsJsonArray("suggest")) {
            Catalog.Goods g = cat().goods.get(e.getAsLong());
            if (g != null && g.stock() > 0) {
                all.add(cat().goodsItem(g));
                if (partion != null && g.partionId == partion) {
                    inPartion.add(cat().goodsItem(g));
                }
            }
        }
        return inPartion.isEmpty() ? all : inPartion;
    }

    /** E28: {data:[SuggestBean]}, the goods an advert shows. */
    private Object advertGoods(Req req) {
        JsonObject ad = advert(req.lng("advertId"));
        List<Object> list = new ArrayList<>();
        for (JsonElement e : ad.getAsJsonArray("goods")) {
            Catalog.Goods g = cat().goods.get(e.getAsLong());
            if (g != null) {
                list.add(cat().goodsItem(g));
            }
        }
        return Json.obj("advertId", ad.get("advertId").getAsLong(), "advertName", ad.get("advertName").getAsString(),
                "data", list);
    }

    private JsonObject advert(Long id) {
        for (JsonElement p : cat().advertPlaces) {
            for (JsonElement a : p.getAsJsonObject().getAsJsonArray("adverts")) {
                if (id != null && a.getAsJsonObject().get("advertId").getAsLong() == id) {
                    return a.getAsJsonObject();
                }
            }
        }
        throw ApiError.notFound("广告不存在");
    }

    /** E27: BrandAdvResp of the named place (advertPlace). */
    private Object advertPlace(Req req) {
        String name = req.str("advertPlaceName");
        for (JsonElement e : cat().advertPlaces) {
            JsonObject p = e.getAsJsonObject();
            if (name != null && !name.equals(p.get("advertPlaceName").getAsString())) {
                continue;
            }
            List<Object> ads = new ArrayList<>();
            int order = 0;
            for (JsonElement a : p.getAsJsonArray("adverts")) {
                JsonObject o = a.getAsJsonObject();
                ads.add(Json.obj("advertId", o.get("advertId").getAsLong(), "advertName", o.get("advertName").getAsString(),
                        "advertPlaceId", p.get("advertPlaceId").getAsLong(), "url", st.absoluteUrl(o.get("file").getAsString()),
                        "urlHref", o.get("urlHref").getAsString(), "jumpTarget", o.get("jumpTarget").getAsString(),
                        "advertStatus", "ENABLE", "terminalType", "APP", "displayOrder", order++));
            }
            return Json.obj("advertPlaceId", p.get("advertPlaceId").getAsLong(), "advertPlaceName",
                    p.get("advertPlaceName").getAsString(), "advertNum", ads.size(), "advertRespList", ads);
        }
        throw ApiError.notFound("广告位不存在");
    }

    // ---- E21-E26: categories and brands

    /** E21: ClassifyResp {data:[...]}: the top categories (pid 0) or the children of pid, each with its subtree. */
    private Object tree(Req req) {
        long pid = req.var("pid");
        List<Catalog.Category> list;
        if (pid == 0) {
            list = cat().roots;
        } else {
            Catalog.Category c = cat().categories.get(pid);
            if (c == null || c.club) {
                throw ApiError.notFound("类目不存在");
            }
            list = c.children;
        }
        List<Object> data = new ArrayList<>();
        for (Catalog.Category c : list) {
            data.add(cat().categoryJson(c, true));
        }
        return Json.obj("data", data);
    }

    /** E22: the hot categories (flag "hot" in categories.json). */
    private Object hotCategories(Req req) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Category c : cat().categories.values()) {
            if (c.hot && !c.club) {
                list.add(cat().categoryJson(c, false));
            }
        }
        return list;
    }

    private Object category(Req req) {
        Catalog.Category c = cat().categories.get(req.var("categoryId"));
        if (c == null || c.club) {
            throw ApiError.notFound("类目不存在");
        }
        return cat().categoryJson(c, false);
    }

    private Object brands(Req req) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Brand b : cat().brands.values()) {
            list.add(cat().brandJson(b));
        }
        return list;
    }

    /** E25: [{letter, BrandArray:[{brandId, name, icon}]}] by initial letter. */
    private Object brandsByLetter(Req req) {
        Map<String, List<Object>> groups = new TreeMap<>();
        for (Catalog.Brand b : cat().brands.values()) {
            groups.computeIfAbsent(b.letter.toUpperCase(), k -> new ArrayList<>()).add(cat().brandJson(b));
        }
        List<Object> list = new ArrayList<>();
        groups.forEach((letter, brands) -> list.add(Json.obj("letter", letter, "BrandArray", brands)));
        return list;
    }

    private Object recommendedBrands(Req req) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Brand b : cat().brands.values()) {
            if (b.recommended) {
                list.add(cat().brandJson(b));
            }
        }
        return list;
    }

    /** E29: StoreBean; favoriteStatus YES when the caller follows the brand. */
    private Object store(Req req) {
        Catalog.Brand b = cat().brand(req.var("brandId"));
        User u = req.user();
        boolean followed = u != null && st.shop().favorite(st.shop().of(u), "BRAND", b.id) != null;
        return cat().storeJson(b, followed);
    }

    // ---- E30, E31, E85: search

    /**
     * E30 / E85: filters by keywords (every word in the name, keywords, brand or category),
     * categorySearchId (the category or below), brandIds, activityType and (points store)
     * minPrice/maxPrice; sorts by sortBy (together, salesVolume, price, updateTime, discount)
     * and sortOrder; pages by offset/limit. A missing body means all goods.
     */
    private Object search(Req req, boolean club) {
        JsonObject q = req.obj();
        String keywords = Catalog.lower(Json.str(q.get("keywords")));
        Long categoryId = Json.lng(q.get("categorySearchId"));
        Set<Long> brandIds = new HashSet<>();
        JsonElement b = q.get("brandIds");
        if (b != null && b.isJsonArray()) {
            for (JsonElement e : (JsonArray) b) {
                if (Json.lng(e) != null) {
                    brandIds.add(Json.lng(e));
                }
            }
        } else if (Json.lng(b) != null) {
            brandIds.add(Json.lng(b));
        }
        String activityType = Json.str(q.get("activityType"));
        Long min = Json.lng(q.get("minPrice"));
        Long max = Json.lng(q.get("maxPrice"));
        long now = st.now();
        List<Catalog.Goods> hits = new ArrayList<>();
        for (Catalog.Goods g : cat().goods.values()) {
            if (g.club != club
                    || (!keywords.isEmpty() && !matches(g, keywords))
                    || (categoryId != null && categoryId != 0 && !cat().within(g.category, categoryId))
                    || (!brandIds.isEmpty() && !brandIds.contains(g.brand.id))
                    || (activityType != null && !activityType.isEmpty() && cat().activitiesOf(g, activityType, now).isEmpty())
                    || (min != null && g.sellPrice() < min) || (max != null && max > 0 && g.sellPrice() > max)) {
                continue;
            }
            hits.add(g);
        }
        String sortBy = Json.str(q.get("sortBy"));
        String order = Json.str(q.get("sortOrder"));
        Comparator<Catalog.Goods> by;
        switch (sortBy == null ? "together" : sortBy) {
            case "salesVolume":
                by = Comparator.comparingInt(g -> g.sales);
                break;
            case "price":
                by = Comparator.comparingInt(Catalog.Goods::sellPrice);
                break;
            case "updateTime":
                by = Comparator.comparingLong(g -> g.updateTime);
                break;
            case "discount":
                by = Comparator.comparingDouble(g -> (double) g.sellPrice() / g.tagPrice);
                break;
            default:
                by = null;
        }
        if (by != null) {
            hits.sort("DESC".equalsIgnoreCase(order) ? by.reversed() : by);
        }
        Long offset = Json.lng(q.get("offset"));
        Long limit = Json.lng(q.get("limit"));
        int from = offset == null ? 0 : (int) Math.max(0, Math.min(offset, hits.size()));
        int to = limit == null || limit <= 0 ? hits.size() : (int) Math.min(hits.size(), from + limit);
        List<Object> items = new ArrayList<>();
        for (Catalog.Goods g : hits.subList(from, to)) {
            items.add(cat().goodsItem(g));
        }
        return Json.obj("items", items, "total", hits.size(), "offset", from, "limit", limit == null ? hits.size() : limit);
    }

    private static boolean matches(Catalog.Goods g, String keywords) {
        String text = Catalog.lower(g.name + " " + g.keywords + " " + g.brand.name + " " + g.category.name);
        for (String w : keywords.trim().split("\\s+")) {
            if (!text.contains(w)) {
                return false;
            }
        }
        return true;
    }

    /** E31: goods whose name or keywords hold the typed text, as SearchGoodsBean. */
    private Object searchSuggest(Req req) {
        String text = Catalog.lower(req.str("searchSuggest")).trim();
        List<Object> items = new ArrayList<>();
        if (!text.isEmpty()) {
            for (Catalog.Goods g : cat().goods.values()) {
                if (!g.club && matches(g, text)) {
                    items.add(cat().goodsItem(g));
                }
            }
        }
        return Json.obj("items", items, "total", items.size(), "offset", 0, "limit", items.size());
    }

    // ---- E32, E33, E86: goods detail

    /** GoodDetailBean; club null serves any goods (the points store's detail screen may use this path too). */
    private Object detail(Req req, Boolean club) {
        long id = req.var("goodsId");
        Catalog.Goods g = cat().goods.get(id);
        if (g == null || (club != null && g.club != club)) {
            throw ApiError.notFound("商品不存在");
        }
        User u = req.user();
        boolean collected = u != null && st.shop().favorite(st.shop().of(u), "GOODS", g.id) != null;
        JsonObject p = cat().partion(g.partionId);
        List<Object> media = new ArrayList<>();
        g.media.forEach(m -> media.add(Json.obj("mediaUrl", st.absoluteUrl(m))));
        List<Object> skus = new ArrayList<>();
        for (Catalog.Sku s : g.skus) {
            skus.add(Json.obj("goodsSkuId", s.id, "sellPrice", s.price, "tagPrice", s.tagPrice, "stock", s.stock,
                    "mediaUrl", st.absoluteUrl(s.image), "goodsSkuAttrList", Catalog.attrs(s)));
        }
        List<Object> params = new ArrayList<>();
        for (String[] a : g.params) {
            params.add(Json.obj("attrLabel", a[0], "attrValue", a[1]));
        }
        List<Object> activities = new ArrayList<>();
        cat().activitiesOf(g, null, st.now()).forEach(a -> activities.add(cat().activityBrief(a)));
        List<Object> reviews = new ArrayList<>();
        g.reviews.stream().sorted(Comparator.comparingLong((Catalog.Review r) -> r.createTime)
                .thenComparingLong(r -> r.id).reversed())
                .forEach(r -> reviews.add(cat().reviewJson(r)));
        List<Object> path = new ArrayList<>();
        for (Catalog.Category c = g.category; c != null; c = cat().categories.get(c.parentId)) {
            path.add(0, Json.obj("categoryId", c.id, "name", c.name));
        }
        Map<String, Object> m = new LinkedHashMap<>(Json.obj("goodsId", g.id, "goodsName", g.name,
                "description", g.description, "mediaUrl", st.absoluteUrl(g.media.get(0)), "sellPrice", g.sellPrice(),
                "tagPrice", g.tagPrice, "stock", g.stock(), "goodsWeight", g.weight, "salesVolume", g.sales,
                "sellGoodsCount", String.valueOf(g.sales), "commentCount", String.valueOf(g.reviews.size()),
                "goodsSkuId", g.skus.get(0).id, "brandId", g.brand.id, "storeId", g.brand.id,
                "storeName", g.brand.storeName, "storeLogo", st.absoluteUrl(g.brand.logo), "merchantId", g.brand.id,
                "merchantName", g.brand.storeName, "partionId", g.partionId,
                "partionName", p.get("partionName").getAsString(), "collection", collected, "club", g.club,
                "selfPickup", g.selfPickup, "experience", "NO", "experienceId", 0, "experienceStartDays", 0,
                "experienceEndDays", 0, "experienceStartTime", "0", "experienceEndTime", "0", "fittingAddress", "",
                "goodsMediaList", media, "activityList", activities, "categoryList", path,
                "skuList", Catalog.skuGroups(g), "goodsSkuList", skus, "goodsSkuAttrList", params,
                "goodsDescResp", Json.obj("goodsWebDetail", cat().detailHtml(g),
                        "detailUrl", st.absoluteUrl("pages/goods/" + g.id)),
                "reviewList", Json.obj("total", reviews.size(), "offset", 0, "limit", reviews.size(),
                        "startPage", 1, "sortOrder", "DESC", "items", reviews)));
        if (g.experience != null) {
            m.put("experience", "YES");
            for (Map.Entry<String, JsonElement> e : g.experience.entrySet()) {
                m.put(e.getKey(), e.getValue().getAsJsonPrimitive().isNumber() ? (Object) e.getValue().getAsLong()
                        : e.getValue().getAsString());
            }
        }
        return m;
    }

    /** E33: AfterSaleSkuBean, the goods' SKUs in stock (exchange choices). */
    private Object skuList(Req req) {
        Catalog.Goods g = cat().goods.get(req.var("goodsId"));
        if (g == null) {
            throw ApiError.notFound("商品不存在");
        }
        List<Object> skus = new ArrayList<>();
        for (Catalog.Sku s : g.skus) {
            if (s.stock > 0) {
                skus.add(Json.obj("goodsSkuId", s.id, "title", s.colour + " " + s.size, "sellPrice", s.price,
                        "stock", s.stock, "goodsSkuAttrList", Catalog.attrs(s)));
            }
        }
        return Json.obj("goodsId", g.id, "skuList", Catalog.skuGroups(g), "goodsSkuList", skus);
    }

    private Object page(Req req) {
        Catalog.Goods g = cat().goods.get(req.var("goodsId"));
        if (g == null) {
            throw ApiError.notFound("商品不存在");
        }
        return new Router.Raw(cat().detailHtml(g).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // ---- E34-E37: activities

    private Object activities(String type) {
        List<Object> list = new ArrayList<>();
        long now = st.now();
        for (Catalog.Activity a : cat().activities.values()) {
            if (a.type.equals(type) && a.current(now)) {
                list.add(cat().activityJson(a, st.shop().boughtIn(a)));
            }
        }
        return list;
    }

    /** E36/E37: the goods' current activities of the type (the app only logs this). */
    private Object activityInfo(Req req, String type) {
        Catalog.Goods g = cat().goods(req.var("goodsId"), false);
        List<Object> list = new ArrayList<>();
        for (Catalog.Activity a : cat().activitiesOf(g, type, st.now())) {
            list.add(cat().activityJson(a, st.shop().boughtIn(a)));
        }
        return Json.obj("goodsId", g.id, "activityType", type, "activities", list);
    }

    // ---- E84: points-store categories

    private Object clubTree(Req req) {
        List<Object> data = new ArrayList<>();
        for (Catalog.Category c : cat().clubRoots) {
            data.add(cat().categoryJson(c, true));
        }
        return Json.obj("data", data);
    }
}
