package cg.com.jumax.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A member, as seeded from data/users.json (same field names) and changed by the endpoints.
 * Money is in cents; points are whole points.
 */
public class User {
    public long storeUserId;
    public String cellphone;
    /** Login password as the app sends it (plain). */
    public String password;
    /** Pay password exactly as the app sent it when setting it (plain as coded); null = not set. */
    public String payPassword;
    public String nickname = "";
    public String fullName = "";
    public String photo = "";
    public String gender = "UNKNOWN";
    /** "yyyy-MM-dd" or null. */
    public String birthday;
    public String email = "";
    public String idCardNo = "";
    public String locationProvince = "";
    public String locationCity = "";
    public String leverName = "普通会员";
    public long cashAccount;
    public long presentAccount;
    public long pointAccount;
    public long growthValue;
    public int couponNum;
    public String registSource = "APP";
    public long createTime;
    public long lastLoginTime;
    /** Third-party accounts bound to this member. */
    public List<Binding> bindings = new ArrayList<>();
    /** Days ("yyyy-MM-dd") on which the member checked in. */
    public Set<String> signDays = new LinkedHashSet<>();
    /** Cash and points ledger, oldest first. */
    public List<LogLine> accountLog = new ArrayList<>();
    /** Last push registration (E17), or null. */
    public Map<String, Object> pushSetting;
    /** E-home (北辰) points, exchanged with pointAccount (E82, E83; WalletEndpoints). */
    public long ejiaScore;
    /** Balance recharges, oldest first (E79); each has its CASHANDPRESENT ADD ledger line. */
    public List<Recharge> recharges = new ArrayList<>();
    /** Points recharge orders, oldest first (E80, E81). */
    public List<PointOrder> pointOrders = new ArrayList<>();
    /** Site messages, oldest first (E97, E98; MessageEndpoints, State.message). */
    public List<SiteMessage> messages = new ArrayList<>();
    /** Try-on appointments, oldest first (E100, E101; FittingEndpoints). */
    public List<Fitting> fittings = new ArrayList<>();

    public static class Binding {
        public String externalType;
        public String openId;
        public String accessToken;
    }

    /** An AccountLogItem line; the three balances are the ones after the change. */
    public static class LogLine {
        public long userAccountLogId;
        public long userId;
        public String accountType;
        public String adjustType;
        public long amount;
        public String bizType;
        public String remark;
        public long createTime;
        public long cashAccount;
        public long presentAccount;
        public long pointAccount;
        /**
         * The present-money part of a CASHANDPRESENT change (amount is then the cash part), as
         * the app's balance screen reads it (AccountLogItem.presentAccount); 0 for points.
         */
        public long presentAmount;
    }

    /** A balance recharge (E79 item). changeBalance = cash + present after it. */
    public static class Recharge {
        public long rechargeRecordId;
        public long userId;
        public long rechargeDate;
        public long rechargeAmount;
        public long presentAmount;
        public long changeBalance;
        public String remark;
        public long userAccountLogId;
    }

    /** A points recharge order (E80); status WAIT_PAY, then PAYING once E81 gave a WeChat prepay. */
    public static class PointOrder {
        public long memberPointPayLogId;
        public long userId;
        public String platformType;
        public long money;
        public String status;
        public String prepayId;
        public long createTime;
    }

    /** A site message; readStatus UNREAD or READ; extras become the JSON text the app parses. */
    public static class SiteMessage {
        public long siteMessageId;
        public String siteMessageType;
        public String title;
        public String message;
        public Map<String, Object> extras;
        public String readStatus = "UNREAD";
        public long createTime;
    }

    /** A try-on appointment, in the shape of MyAppointResp's items. */
    public static class Fitting {
        public long fittingId;
        public String fittingNo;
        public String fittingStatus;
        public long fittingTime;
        public String fittingAddress;
        public long experienceCenterId;
        public long userId;
        public String memberUserName;
        public String userName;
        public String cellphone;
        public long goodsSkuId;
        public String goodsName;
        public String goodsSpec;
        public long storeId;
        public String storeName;
        public long partionId;
        public String partionName;
        public String remark;
        public String serviceTel;
        public long createTime;
        public Map<String, Object> goodsSkuExtResp;
    }

    public String securityLevel() {
        return payPassword == null || payPassword.isEmpty() ? "LOW" : "HIGH";
    }

    /** The UserDetailBean the app parses (String-typed ids go out as strings, strings never null). */
    Map<String, Object> profile(State state) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", String.valueOf(storeUserId));
        m.put("storeUserId", storeUserId);
        m.put("storeId", 0);
        m.put("createUserId", storeUserId);
        m.put("userName", cellphone);
        m.put("cellphone", cellphone);
        m.put("vipcode", "JM" + storeUserId);
        m.put("nickname", s(nickname));
        m.put("fullName", s(fullName));
        m.put("photo", state.absoluteUrl(photo));
        m.put("gender", gender == null ? "UNKNOWN" : gender);
        m.put("birthday", birthday == null ? 0L
                : LocalDate.parse(birthday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        m.put("email", s(email));
        m.put("idCardNo", s(idCardNo));
        m.put("locationProvince", s(locationProvince));
        m.put("locationCity", s(locationCity));
        m.put("leverName", s(leverName));
        m.put("cashAccount", cashAccount);
        m.put("presentAccount", presentAccount);
        m.put("pointAccount", pointAccount);
        m.put("couponNum", couponNum);
        m.put("growthValue", growthValue);
        m.put("isSign", signDays.contains(state.today()) ? 1 : 0);
        m.put("securityLevel", securityLevel());
        // Not the password itself: a digest the QR-code login (E12) sends back.
        m.put("password", State.md5(password));
        m.put("registSource", s(registSource));
        m.put("userStatus", "NORMAL");
        m.put("createTime", createTime);
        m.put("lastLoginTime", lastLoginTime);
        return m;
    }

    private static String s(String v) {
        return v == null ? "" : v;
    }
}
