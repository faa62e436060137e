package cg.com.jumax.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Try-on appointments (server-endpoints.md 3.13, E100-E101), per member (User.fittings). E100 takes
 * the TryCommitBean the goods detail's try-on dialog sends, for a SKU of the catalogue (State.shop)
 * whose goods offer a try-on ("experience" in data/goods.json: experienceId, fittingAddress, days
 * experienceStartDays..experienceEndDays after today, hours experienceStartTime..experienceEndTime).
 * fittingTimeStr is "<date> <time>" as the dialog's pickers write them ("2024-5-7 10:00:00";
 * "2024-05-07 10:00" also taken). Refusals (ErrorBean): missing contact, bad phone, unknown SKU,
 * goods without try-on, other fitting point, day or hour outside the goods' window, the same SKU
 * and time booked twice.
 */
final class FittingEndpoints {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("uuuu-M-d H:mm[:ss]")
            .withResolverStyle(ResolverStyle.STRICT);

    private final State st;

    private FittingEndpoints(State st) {
        this.st = st;
    }

    static void register(Router r, State st) {
        FittingEndpoints f = new FittingEndpoints(st);
        r.post("app/fitting", f::book);                                     // E100
        r.get("app/fitting", f::list);                                      // E101
    }

    private Object book(Req req) {
        User u = req.requireUser();
        String name = req.need("userName", "请输入联系人");
        String phone = req.need("cellphone", "请输入联系方式");
        if (!PHONE.matcher(phone).matches()) {
            throw ApiError.bad("请输入正确的手机号");
        }
        req.need("fittingAddress", "请选择试衣点");
        String timeText = req.need("fittingTimeStr", "请选择试衣时间");
        Long skuId = req.lng("goodsSkuId");
        Catalog.Sku sku = skuId == null ? null : st.shop().cat.skus.get(skuId);
        if (sku == null || sku.goods.club) {
            throw ApiError.bad("商品规格不存在");
        }
        JsonObject exp = sku.goods.experience;
        if (exp == null) {
            throw ApiError.bad("该商品不支持预约试衣");
        }
        Long center = req.lng("experienceCenterId");
        if (center == null || center != exp.get("experienceId").getAsLong()) {
            throw ApiError.bad("试衣点不存在");
        }
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(timeText, TIME);
        } catch (DateTimeParseException e) {
            throw ApiError.bad("试衣时间格式错误");
        }
        long days = ChronoUnit.DAYS.between(LocalDate.parse(st.today()), at.toLocalDate());
        long fromDay = exp.get("experienceStartDays").getAsLong();
        long toDay = exp.get("experienceEndDays").getAsLong();
        if (days < fromDay || days > toDay) {
            throw ApiError.bad("试衣日期须在" + fromDay + "至" + toDay + "天后");
        }
        int fromHour = exp.get("experienceStartTime").getAsInt();
        int toHour = exp.get("experienceEndTime").getAsInt();
        int minutes = at.getHour() * 60 + at.getMinute();
        if (minutes < fromHour * 60 || minutes > toHour * 60) {
            throw ApiError.bad(String.format("试衣时间须在%02d:00-%02d:00之间", fromHour, toHour));
        }
        long time = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (time <= st.now()) {
            throw ApiError.bad("试衣时间已过，请重新选择");
        }
        for (User.Fitting x : u.fittings) {
            if (x.goodsSkuId == sku.id && x.fittingTime == time && "APPOINTED".equals(x.fittingStatus)) {
                throw ApiError.bad("该时段已预约");
            }
        }
        Catalog.Goods g = sku.goods;
        User.Fitting f = new User.Fitting();
        f.fittingId = st.nextId();
        f.fittingNo = "FT" + st.today().replace("-", "") + f.fittingId;
        f.fittingStatus = "APPOINTED";
        f.fittingTime = time;
        f.fittingAddress = exp.get("fittingAddress").getAsString();
        f.experienceCenterId = center;
        f.userId = u.storeUserId;
        f.memberUserName = u.cellphone;
        f.userName = name;
        f.cellphone = phone;
        f.goodsSkuId = sku.id;
        f.goodsName = g.name;
        f.goodsSpec = g.labels[0] + ":" + sku.colour + " " + g.labels[1] + ":" + sku.size;
        f.storeId = g.brand.id;
        f.storeName = g.brand.storeName;
        f.partionId = g.partionId;
        f.partionName = st.shop().cat.partion(g.partionId).get("partionName").getAsString();
        f.remark = WalletEndpoints.s(req.str("remark"));
        f.serviceTel = st.config.has("serviceTel") ? st.config.get("serviceTel").getAsString() : "";
        f.createTime = st.now();
        f.goodsSkuExtResp = Json.obj("goodsId", g.id, "goodsSkuId", sku.id, "goodsName", g.name,
                "mediaUrl", st.absoluteUrl(sku.image != null ? sku.image : g.media.get(0)), "sellPrice", sku.price,
                "tagPrice", sku.tagPrice, "stock", sku.stock, "brandId", g.brand.id, "brandName", g.brand.name,
                "storeId", g.brand.id, "storeName", g.brand.storeName, "goodsSkuAttrList", Catalog.attrs(sku));
        u.fittings.add(f);
        return f;
    }

    /** E101: ?offset&limit, newest booking first (S:MyAppointResp). */
    private Object list(Req req) {
        User u = req.requireUser();
        List<User.Fitting> all = new ArrayList<>(u.fittings);
        all.sort(Comparator.comparingLong((User.Fitting f) -> -f.createTime).thenComparingLong(f -> -f.fittingId));
        return WalletEndpoints.pageOf(req, new ArrayList<>(WalletEndpoints.page(req, all)), all.size());
    }
}
