package cg.com.jumax.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Wallet and points (server-endpoints.md 3.10, E78-E83): the member's ledger (User.accountLog,
 * which check-in and payments also write), balance recharge records, points recharge orders paid
 * through WeChat (which pays nothing here: an order stays unpaid), and the exchange between the
 * shop's points and E-home (北辰) points (User.ejiaScore).
 *
 * Ledger items (E78): amount is the cash part of a CASHANDPRESENT change (all of a POINT change),
 * presentAccount the present part (LogLine.presentAmount), as BalanceDetailAdapter reads them; the
 * balances after the change go out as cashBalance, presentBalance, pointBalance.
 *
 * The app's own balance recharge (RechargeActivity, RechargePayActivity) sends nothing to the
 * server, so recharge records come from data/wallet.json and from the helper
 *   POST /stub/recharge?phone=P&amount=CENTS[&present=CENTS][&remark=R]   credits a recharge as
 *        the cashier would: balances, a record (E79) and a CASHANDPRESENT ADD ledger line (E78).
 * data/wallet.json, per member: ejiaScore, and a history of recharges and ledger lines
 * ("daysAgo") replayed at start so that it ends at the balances of users.json.
 */
final class WalletEndpoints {
    private static final List<String> ACCOUNT_TYPES = List.of("CASHANDPRESENT", "POINT");
    private static final List<String> ADJUST_TYPES = List.of("ADD", "REDUCE");
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final State st;

    private WalletEndpoints(State st) {
        this.st = st;
    }

    static void register(Router r, State st) {
        WalletEndpoints w = new WalletEndpoints(st);
        w.seed();
        r.get("app/member/accountLog", w::accountLog);                      // E78
        r.get("app/member/accountLog/rechargeRecord", w::rechargeRecords);  // E79
        r.post("app/member/point/order", w::pointOrder);                    // E80
        r.put("app/member/point/{id}/payment", w::pointPayment);            // E81
        r.get("app/member/ejiaPoints", w::ejiaPoints);                      // E82
        r.post("app/member/ejiaPoints", w::ejiaExchange);                   // E83
        r.post("/stub/recharge", w::stubRecharge);
    }

    /** Replays each member's seeded history, oldest first, from the opening balances it implies. */
    private void seed() {
        for (JsonElement e : st.seed("wallet")) {
            JsonObject o = e.getAsJsonObject();
            User u = st.users.get(o.get("storeUserId").getAsLong());
            if (u == null) {
                continue;
            }
            u.ejiaScore = o.has("ejiaScore") ? o.get("ejiaScore").getAsLong() : 0;
            List<JsonObject> events = new ArrayList<>();
            for (String key : List.of("recharges", "log")) {
                if (o.has(key)) {
                    o.getAsJsonArray(key).forEach(x -> events.add(x.getAsJsonObject()));
                }
            }
            events.sort(Comparator.comparingLong((JsonObject x) -> -x.get("daysAgo").getAsLong()));
            for (JsonObject x : events) {           // opening balances = seeded ones minus the history
                long sign = "REDUCE".equals(str(x, "adjustType")) ? -1 : 1;
                if ("POINT".equals(str(x, "accountType"))) {
                    u.pointAccount -= sign * num(x, "amount");
                } else {
                    u.cashAccount -= sign * (num(x, "amount") + num(x, "rechargeAmount"));
                    u.presentAccount -= sign * num(x, "presentAmount");
                }
            }
            for (JsonObject x : events) {
                long time = st.now() - x.get("daysAgo").getAsLong() * DAY;
                if (x.has("rechargeAmount")) {
                    User.Recharge rc = st.recharge(u, num(x, "rechargeAmount"), num(x, "presentAmount"), str(x, "remark"));
                    rc.rechargeDate = time;
                    lineOf(u, rc.userAccountLogId).createTime = time;
                    continue;
                }
                String type = str(x, "accountType");
                long sign = "REDUCE".equals(str(x, "adjustType")) ? -1 : 1;
                if ("POINT".equals(type)) {
                    u.pointAccount += sign * num(x, "amount");
                } else {
                    u.cashAccount += sign * num(x, "amount");
                    u.presentAccount += sign * num(x, "presentAmount");
                }
                User.LogLine l = st.log(u, type, str(x, "adjustType"), num(x, "amount"), str(x, "bizType"), str(x, "remark"));
                l.presentAmount = num(x, "presentAmount");
                l.createTime = time;
            }
        }
    }

    // ---- E78, E79: ledger and recharge records

    private Object accountLog(Req req) {
        User u = req.requireUser();
        String type = req.str("accountType");
        String adjust = req.str("adjustType");
        if (type != null && !type.isEmpty() && !ACCOUNT_TYPES.contains(type)) {
            throw ApiError.bad("账户类型错误");
        }
        if (adjust != null && !adjust.isEmpty() && !ADJUST_TYPES.contains(adjust)) {
            throw ApiError.bad("变动类型错误");
        }
        List<User.LogLine> lines = new ArrayList<>();
        for (User.LogLine l : u.accountLog) {
            if ((type == null || type.isEmpty() || type.equals(l.accountType))
                    && (adjust == null || adjust.isEmpty() || adjust.equals(l.adjustType))) {
                lines.add(l);
            }
        }
        lines.sort(Comparator.comparingLong((User.LogLine l) -> -l.createTime).thenComparingLong(l -> -l.userAccountLogId));
        List<Object> items = new ArrayList<>();
        for (User.LogLine l : page(req, lines)) {
            items.add(Json.obj("userAccountLogId", l.userAccountLogId, "userId", l.userId, "accountType", l.accountType,
                    "adjustType", l.adjustType, "amount", l.amount, "presentAccount", l.presentAmount,
                    "bizType", s(l.bizType), "remark", s(l.remark), "createTime", l.createTime,
                    "cashBalance", l.cashAccount, "presentBalance", l.presentAccount, "pointBalance", l.pointAccount));
        }
        return pageOf(req, items, lines.size());
    }

    private Object rechargeRecords(Req req) {
        User u = req.requireUser();
        List<User.Recharge> all = new ArrayList<>(u.recharges);
        all.sort(Comparator.comparingLong((User.Recharge x) -> -x.rechargeDate).thenComparingLong(x -> -x.rechargeRecordId));
        return pageOf(req, new ArrayList<>(page(req, all)), all.size());
    }

    // ---- E80, E81: points recharge orders

    private Object pointOrder(Req req) {
        User u = req.requireUser();
        String platform = req.need("platformType", "请选择支付方式");
        if (!platform.equals("WECHAT")) {
            throw ApiError.bad("不支持的支付方式");
        }
        Long money = req.lng("money");
        if (money == null || money <= 0) {
            throw ApiError.bad("请输入充值金额");
        }
        User.PointOrder o = new User.PointOrder();
        o.memberPointPayLogId = st.nextId();
        o.userId = u.storeUserId;
        o.platformType = platform;
        o.money = money;
        o.status = "WAIT_PAY";
        o.createTime = st.now();
        u.pointOrders.add(o);
        return o;
    }

    /** E81: the WeChat prepay credential (S:WXPayResp); the order waits for a payment that never comes. */
    private Object pointPayment(Req req) {
        User u = req.requireUser();
        long id = req.var("id");
        User.PointOrder o = null;
        for (User.PointOrder x : u.pointOrders) {
            if (x.memberPointPayLogId == id) {
                o = x;
            }
        }
        if (o == null) {
            throw ApiError.notFound("充值订单不存在");
        }
        if (!"WX".equals(req.str("platformType"))) {
            throw ApiError.bad("不支持的支付方式");
        }
        Long money = req.lng("money");
        if (money != null && money != o.money) {
            throw ApiError.bad("金额与订单不符");
        }
        if (o.prepayId == null) {
            o.prepayId = "wx" + o.memberPointPayLogId + Long.toHexString(st.now());
        }
        o.status = "PAYING";
        return Json.obj("memberPointPayLogId", o.memberPointPayLogId, "status", o.status, "money", o.money,
                "data", Json.obj("credential", Json.obj("wx", st.wxCredential(o.prepayId))));
    }

    // ---- E82, E83: E-home points

    private Object ejiaPoints(Req req) {
        User u = req.requireUser();
        String all = String.valueOf(u.ejiaScore);
        return Json.obj("data", Json.obj("scoreInfo", Json.obj("allScore", all, "availableScore", all, "frozenScore", "0")),
                "success", "true", "responseCode", "0000", "responseMessage", "成功",
                "requestNo", String.valueOf(st.nextId()), "tradeTime", String.valueOf(st.now()),
                "signature", State.md5(u.storeUserId + ":" + all));
    }

    /** E83: ADD moves shop points to E-home points, REDUCE moves them back; never more than held. */
    private Object ejiaExchange(Req req) {
        User u = req.requireUser();
        String direction = req.need("direction", "兑换方向不能为空");
        req.need("score", "请输入积分");
        Long score = req.lng("score");
        if (score == null) {
            throw ApiError.bad("积分须为整数");
        }
        if (score <= 0) {
            throw ApiError.bad("请输入积分");
        }
        if ("ADD".equals(direction)) {
            if (score > u.pointAccount) {
                throw ApiError.bad("积分不足");
            }
            u.pointAccount -= score;
            u.ejiaScore += score;
            st.log(u, "POINT", "REDUCE", score, "EJIA_EXCHANGE", "兑换成北辰积分");
        } else if ("REDUCE".equals(direction)) {
            if (score > u.ejiaScore) {
                throw ApiError.bad("北辰积分不足");
            }
            u.ejiaScore -= score;
            u.pointAccount += score;
            st.log(u, "POINT", "ADD", score, "EJIA_EXCHANGE", "北辰积分兑入");
        } else {
            throw ApiError.bad("兑换方向错误");
        }
        return Json.obj("direction", direction, "score", score, "pointAccount", u.pointAccount, "ejiaScore", u.ejiaScore);
    }

    private Object stubRecharge(Req req) {
        String phone = req.need("phone", "phone?");
        User u = st.userByPhone(phone);
        if (u == null) {
            throw ApiError.notFound("该手机号未注册");
        }
        Long amount = req.lng("amount");
        Long present = req.lng("present");
        if (amount == null || amount <= 0 || (present != null && present < 0)) {
            throw ApiError.bad("amount?");
        }
        String remark = req.str("remark");
        return st.recharge(u, amount, present == null ? 0 : present,
                remark == null || remark.isEmpty() ? "余额充值" : remark);
    }

    // ---- helpers (the other endpoint classes page their lists the same way)

    /** The offset/limit window of a list (both optional: no limit = to the end); bad values are refused. */
    static <T> List<T> page(Req req, List<T> all) {
        Long offset = req.lng("offset");
        Long limit = req.lng("limit");
        if ((offset != null && offset < 0) || (limit != null && limit < 0)) {
            throw ApiError.bad("分页参数错误");
        }
        int from = (int) Math.min(all.size(), offset == null ? 0 : offset);
        int to = limit == null ? all.size() : (int) Math.min(all.size(), from + limit);
        return all.subList(from, to);
    }

    /** {items, total, offset, limit} for a page of a list of total entries. */
    static Map<String, Object> pageOf(Req req, List<?> items, int total) {
        Long offset = req.lng("offset");
        Long limit = req.lng("limit");
        return Json.obj("items", items, "total", total, "offset", offset == null ? 0 : offset,
                "limit", limit == null ? total : limit, "sortOrder", "DESC");
    }

    private User.LogLine lineOf(User u, long id) {
        for (User.LogLine l : u.accountLog) {
            if (l.userAccountLogId == id) {
                return l;
            }
        }
        throw new IllegalStateException("ledger line " + id);
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    static String s(String v) {
        return v == null ? "" : v;
    }
}
