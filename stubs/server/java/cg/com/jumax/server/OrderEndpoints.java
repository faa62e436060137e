package cg.com.jumax.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Checkout, payment, orders, logistics, evaluation and after-sale (server-endpoints.md 3.6 and
 * 3.7, E52-E67) and the points store's twins (E88-E96: club-app preOrder, orderConfirm, goToPay,
 * payment, order list, detail, cancel, deliveryCancel, receipt). Lists are per kind (regular
 * app/order, points club-app/order); detail, goToPay, cancel and receipt take either kind on
 * either path; payment is per kind: BALANCE for regular orders, INTEGRAL for points orders.
 */
final class OrderEndpoints {
    private final State st;

    private OrderEndpoints(State st) {
        this.st = st;
    }

    static void register(Router r, State st) {
        OrderEndpoints o = new OrderEndpoints(st);
        for (String p : new String[]{"app/", "club-app/"}) {
            boolean club = p.startsWith("club");
            r.post(p + "preOrder", Shop.ticking(st, req -> o.preOrder(req, club)));                 // E52 E88
            r.post(p + "orderConfirm", Shop.ticking(st, req -> o.confirm(req, club)));              // E55 E89
            r.get(p + "order/{id}/goToPay", Shop.ticking(st, o::detail));                          // E56 E90
            r.put(p + "orderPayment/{id}/payment", Shop.ticking(st, o::pay));                       // E57 E91
            r.get(p + "order", Shop.ticking(st, req -> o.list(req, club)));                         // E58 E92
            r.get(p + "order/{id}", Shop.ticking(st, o::detail));                                   // E59 E93
            r.put(p + "order/{id}/cancel", Shop.ticking(st, req -> o.cancel(req, "PRE_PAY")));      // E60 E94
            r.put(p + "order/{id}/deliveryCancel", Shop.ticking(st, req -> o.cancel(req, "PRE_DELIVER"))); // E61 E95
            r.put(p + "order/{id}/receipt", Shop.ticking(st, o::receipt));                          // E62 E96
        }
        r.get("app/member/pointRule", Shop.ticking(st, req -> st.shop().pointRule()));               // E53
        r.get("app/selfPickupSite", Shop.ticking(st, o::sites));                                     // E54
        r.get("app/kuaidi", Shop.ticking(st, o::logistics));                                         // E63
        r.get("app/order/evaluate/query", Shop.ticking(st, o::toEvaluate));                          // E64
        r.put("app/order/{itemId}/evaluate", Shop.ticking(st, o::evaluate));                         // E65
        r.get("app/refundOrder/query/refundPage", Shop.ticking(st, o::refunds));                     // E66
        r.put("app/refundOrder/{itemId}/applyAfterSale", Shop.ticking(st, o::applyAfterSale));       // E67
    }

    private Shop shop() {
        return st.shop();
    }

    // ---- E52-E55: quote, pickup sites, confirm

    /** E52/E88: {source, items:[{goodsSkuId, quantity, shoppingCartId?, activityId?}]} -> preOrderResponse. */
    private Object preOrder(Req req, boolean club) {
        User u = req.requireUser();
        JsonObject body = req.obj();
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : null;
        List<Shop.Line> lines = shop().price(u, items, club ? Boolean.TRUE : null, st.now());
        return Json.obj("code", 200, "message", "success", "data", shop().quote(u, lines));
    }

    /** E54: {items:[SelfPickupSite]} of the partition (all when none is named). */
    private Object sites(Req req) {
        Long partion = req.lng("partionId");
        List<Object> items = new ArrayList<>();
        for (JsonObject s : shop().cat.sites.values()) {
            if (partion == null || partion == 0 || s.get("partionId").getAsLong() == partion) {
                items.add(shop().cat.siteJson(s, st.now()));
            }
        }
        return Json.obj("items", items, "total", items.size());
    }

    /** E55/E89: OrderConfirmBean -> {code:200, message, data:{orderId, flag:false}}. */
    private Object confirm(Req req, boolean club) {
        User u = req.requireUser();
        Shop.Order o = shop().confirm(u, req.obj(), club ? Boolean.TRUE : null, st.now(), 0);
        return Json.obj("code", 200, "message", "下单成功", "data", Json.obj("orderId", o.id, "flag", false,
                "saleOrderNo", o.no, "finalTotalAmount", o.total));
    }

    // ---- E56, E57, E59: detail and payment

    private Shop.Order order(Req req) {
        return shop().order(req.requireUser(), req.var("id"));
    }

    /** E56/E59 (and twins): OrderBean, surplusTime = ms left to pay. */
    private Object detail(Req req) {
        return shop().orderJson(order(req));
    }

    /**
     * E57/E91: {platformType, passwordPay}. BALANCE / INTEGRAL pay at once -> {code:200}; WX (or
     * WECHAT) answers a WXPayResp whose payment never arrives here (the WeChat SDK is a stand-in).
     */
    private Object pay(Req req) {
        User u = req.requireUser();
        Shop.Order o = order(req);
        String platform = req.need("platformType", "请选择支付方式");
        if (platform.equals("WX") || platform.equals("WECHAT")) {
            if (!o.status.equals("PRE_PAY") || o.club) {
                throw ApiError.bad("该订单不能使用微信支付");
            }
            return Json.obj("code", 200, "data", Json.obj("credential", Json.obj("wx", st.wxCredential("wx" + o.no))));
        }
        if (!platform.equals("BALANCE") && !platform.equals("INTEGRAL")) {
            throw ApiError.bad("不支持的支付方式");
        }
        shop().pay(u, o, platform, req.need("passwordPay", "请输入支付密码"));
        return Json.obj("code", 200, "message", "支付成功", "saleOrderId", o.id, "showStatus", o.status,
                "cashAccount", u.cashAccount, "presentAccount", u.presentAccount, "pointAccount", u.pointAccount);
    }

    // ---- E58, E60-E63: lists, cancel, receipt, logistics

    /** E58/E92: {items:[OrderBean], total, offset, limit}, newest first, filter s (see Shop.matches). */
    private Object list(Req req, boolean club) {
        User u = req.requireUser();
        String s = req.str("s");
        List<Shop.Order> list = new ArrayList<>();
        for (Shop.Order o : shop().orders.values()) {
            if (o.userId == u.storeUserId && o.club == club && Shop.matches(o, s)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((Shop.Order o) -> o.createTime).reversed());
        Long offset = req.lng("offset");
        Long limit = req.lng("limit");
        int from = offset == null ? 0 : (int) Math.max(0, Math.min(offset, list.size()));
        int to = limit == null || limit <= 0 ? list.size() : (int) Math.min(list.size(), from + limit);
        List<Object> items = new ArrayList<>();
        list.subList(from, to).forEach(o -> items.add(shop().orderJson(o)));
        return Json.obj("items", items, "total", list.size(), "offset", from, "limit", limit == null ? list.size() : limit);
    }

    /** E60 (PRE_PAY) / E61 (PRE_DELIVER, refunded) and twins: {remark} -> the cancelled OrderBean. */
    private Object cancel(Req req, String from) {
        Shop.Order o = order(req);
        if (!o.status.equals(from)) {
            throw ApiError.bad(from.equals("PRE_PAY") ? "只有待付款订单可以取消" : "只有待发货订单可以取消");
        }
        shop().cancel(o, req.str("remark"), st.now());
        return shop().orderJson(o);
    }

    private Object receipt(Req req) {
        Shop.Order o = order(req);
        shop().receipt(o, st.now());
        return shop().orderJson(o);
    }

    /** E63: the order's logistics lines up to now, newest first ([] before shipping). */
    private Object logistics(Req req) {
        Long id = req.lng("saleOrderId");
        if (id == null) {
            throw ApiError.bad("saleOrderId不能为空");
        }
        return shop().tracesJson(shop().order(req.requireUser(), id));
    }

    // ---- E64, E65: evaluation

    /** E64: [EvaluateListBean], one per item of received orders, by evaluateStatus (all when absent). */
    private Object toEvaluate(Req req) {
        User u = req.requireUser();
        String status = req.str("evaluateStatus");
        List<Shop.Order> orders = new ArrayList<>(shop().orders.values());
        orders.sort(Comparator.comparingLong((Shop.Order o) -> o.createTime).reversed());
        List<Object> list = new ArrayList<>();
        for (Shop.Order o : orders) {
            if (o.userId != u.storeUserId || !o.received()) {
                continue;
            }
            for (Shop.Item it : o.items) {
                if (status == null || status.isEmpty() || status.equals(it.evaluateStatus)) {
                    list.add(shop().evaluateItemJson(it));
                }
            }
        }
        return list;
    }

    /** E65: {star:"1".."5", description}; the review joins the goods' reviews. */
    private Object evaluate(Req req) {
        User u = req.requireUser();
        Shop.Item it = shop().item(u, req.var("itemId"));
        Long star = req.lng("star");
        shop().evaluate(u, it, star == null ? 0 : star.intValue(), req.str("description"), st.now());
        return Json.obj("saleOrderItemId", it.id, "evaluateStatus", it.evaluateStatus, "showStatus", it.order.status);
    }

    // ---- E66, E67: after-sale

    private Object refunds(Req req) {
        User u = req.requireUser();
        List<Shop.Refund> list = new ArrayList<>(shop().of(u).refunds);
        list.sort(Comparator.comparingLong((Shop.Refund r) -> r.createTime).reversed());
        List<Object> items = new ArrayList<>();
        list.forEach(r -> items.add(shop().refundJson(r)));
        return Json.obj("items", items, "total", items.size());
    }

    private Object applyAfterSale(Req req) {
        User u = req.requireUser();
        Shop.Item it = shop().item(u, req.var("itemId"));
        Shop.Refund r = shop().afterSale(u, it, req.obj(), st.now());
        Map<String, Object> m = shop().refundJson(r);
        return m;
    }
}
