package cg.com.jumax.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Accounts (server-endpoints.md 3.1 and 3.2, E01-E19): login and sessions, SMS codes,
 * registration, passwords, third-party login and binding, QR-code login, profile, head images,
 * uploads, push registration, daily check-in. Also the WeChat OAuth code exchange (X1) that the
 * app's WeChat login calls when its base URL points here.
 */
final class AccountEndpoints {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final List<String> GENDERS = List.of("MALE", "FEMALE", "UNKNOWN");
    private static final List<String> PROFILE_FIELDS = List.of("nickname", "fullName", "idCardNo", "email",
            "gender", "birthday", "locationProvince", "locationCity", "photo");

    private final State st;

    private AccountEndpoints(State st) {
        this.st = st;
    }

    static void register(Router r, State st) {
        AccountEndpoints a = new AccountEndpoints(st);
        r.post("app/auth/login", a::login);                                  // E01
        r.post("app/auth/logout", a::logout);                                // E02
        r.post("app/sms4app/vcode", a::sendSms);                             // E03
        r.post("app/sms/vcode/check", a::checkSms);                          // E04
        r.post("app/auth/register", a::register);                            // E05
        r.put("app/auth/password", a::resetPassword);                        // E06
        r.put("app/member/password", a::changePassword);                     // E07
        r.put("app/member/payPassword", a::setPayPassword);                  // E08
        r.post("app/auth4App/login/third", a::thirdLogin);                   // E09
        r.post("app/auth4App/bind/third", a::thirdBind);                     // E10
        r.post("app/auth4App/register/bind/third", a::thirdRegisterBind);    // E11
        r.put("app/auth4App/scavengding", a::qrLogin);                       // E12
        r.get("app/member/profile", a::profile);                             // E13
        r.put("app/member/profile", a::updateProfile);                       // E14
        r.get("app/syshead", a::sysheads);                                   // E15
        r.post("app/oss/aliyun/uploadApp", a::upload);                       // E16
        r.post("tool/siteMessageSetting", a::pushSetting);                   // E17
        r.get("app/sign/getIsSign", a::signStatus);                          // E18
        r.post("app/sign", a::sign);                                         // E19
        r.get("/sns/oauth2/access_token", a::wechatAccessToken);            // X1
    }

    // ---- E01, E02: login and logout

    private Object login(Req req) {
        String name = req.need("userName", "请输入手机号");
        String password = req.need("password", "请输入密码");
        User u = st.userByPhone(name);
        if (u == null) {
            throw ApiError.bad("该手机号未注册");
        }
        if (!u.password.equals(password)) {
            throw ApiError.bad("密码错误");
        }
        return session(req, u);
    }

    /** Opens a session: token in the body (LoginBean) and as the SESSION cookie. */
    private Object session(Req req, User u) {
        String token = st.openSession(u);
        req.addHeader("Set-Cookie", Req.SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
        return Json.obj("token", token, "storeUserId", u.storeUserId);
    }

    private Object logout(Req req) {
        User u = req.requireUser();
        st.closeSession(req.token());
        req.addHeader("Set-Cookie", Req.SESSION_COOKIE + "=; Path=/; Max-Age=0");
        return Json.obj("storeUserId", u.storeUserId);
    }

    // ---- E03, E04: SMS codes

    private Object sendSms(Req req) {
        String phone = phone(req);
        Long type = req.lng("validateType");
        if (type == null || type < 1 || type > 3) {
            throw ApiError.bad("验证类型错误");
        }
        if (type == 1 && st.userByPhone(phone) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        if (type == 3 && st.userByPhone(phone) == null) {
            throw ApiError.bad("该手机号未注册");
        }
        st.sendSms(phone, type.intValue());
        return Json.obj("cellphone", phone, "validateType", type);
    }

    private Object checkSms(Req req) {
        String phone = phone(req);
        st.checkSms(phone, req.need("smscode", "请输入验证码"), false);
        return Json.obj("cellphone", phone, "valid", true);
    }

    // ---- E05, E06, E07, E08: registration and passwords

    private Object register(Req req) {
        String phone = phone(req);
        String password = password(req, "password");
        String code = req.need("smscode", "请输入验证码");
        if (st.userByPhone(phone) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        st.checkSms(phone, code, true);
        User u = st.createUser(phone, password, req.str("registSource"));
        return u.profile(st);
    }

    private Object resetPassword(Req req) {
        String phone = phone(req);
        String password = password(req, "password");
        String code = req.need("smscode", "请输入验证码");
        User u = st.userByPhone(phone);
        if (u == null) {
            throw ApiError.bad("该手机号未注册");
        }
        st.checkSms(phone, code, true);
        u.password = password;
        return Json.obj("cellphone", phone);
    }

    private Object changePassword(Req req) {
        User u = req.requireUser();
        String type = req.need("passwordType", "密码类型不能为空");
        String old = req.need("password", "请输入原密码");
        if ("LOGIN".equals(type)) {
            String fresh = password(req, "newPassword");
            if (!u.password.equals(old)) {
                throw ApiError.bad("原登录密码错误");
            }
            u.password = fresh;
        } else if ("PAY".equals(type)) {
            String fresh = req.need("newPassword", "请输入新支付密码");
            if (u.payPassword == null) {
                throw ApiError.bad("尚未设置支付密码");
            }
            if (!State.payPasswordMatches(u.payPassword, old)) {
                throw ApiError.bad("原支付密码错误");
            }
            u.payPassword = fresh;
        } else {
            throw ApiError.bad("密码类型错误");
        }
        return Json.obj("passwordType", type, "securityLevel", u.securityLevel());
    }

    private Object setPayPassword(Req req) {
        User u = req.requireUser();
        String password = req.need("password", "密码不能为空");
        st.checkSms(u.cellphone, req.need("smscode", "请输入验证码"), true);
        u.payPassword = password;
        return Json.obj("securityLevel", u.securityLevel());
    }

    // ---- E09, E10, E11: third-party login and binding

    private Object thirdLogin(Req req) {
        String type = externalType(req);
        String openId = req.need("openId", "openId不能为空");
        User u = st.userByBinding(type, openId);
        if (u == null) {
            throw ApiError.forbidden("该账号未绑定手机号");
        }
        return session(req, u);
    }

    private Object thirdBind(Req req) {
        String type = externalType(req);
        String openId = req.need("openId", "openId不能为空");
        String phone = phone(req);
        String code = req.need("smscode", "请输入验证码");
        User u = st.userByPhone(phone);
        if (u == null) {
            st.checkSms(phone, code, false);
            throw ApiError.forbidden("该手机号未注册");
        }
        st.checkSms(phone, code, true);
        bind(u, type, openId, req.str("accessToken"));
        return u.profile(st);
    }

    private Object thirdRegisterBind(Req req) {
        String type = externalType(req);
        String openId = req.need("openId", "openId不能为空");
        String phone = phone(req);
        String password = password(req, "password");
        String code = req.need("smscode", "请输入验证码");
        if (st.userByPhone(phone) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        st.checkSms(phone, code, true);
        User u = st.createUser(phone, password, type);
        bind(u, type, openId, req.str("accessToken"));
        return u.profile(st);
    }

    private void bind(User u, String type, String openId, String accessToken) {
        User other = st.userByBinding(type, openId);
        if (other != null && other != u) {
            throw ApiError.bad("该第三方账号已绑定其他手机号");
        }
        u.bindings.removeIf(b -> b.externalType.equals(type));
        User.Binding b = new User.Binding();
        b.externalType = type;
        b.openId = openId;
        b.accessToken = accessToken;
        u.bindings.add(b);
    }

    /** X1: the WeChat OAuth code exchange, played plainly: code C is the WeChat user "openid-C". */
    private Object wechatAccessToken(Req req) {
        // Only code and grant_type are read. WeChat's own endpoint also checks appid and secret
        // and takes each code only once, whereas here the same non-empty code keeps getting the
        // same answer.
        String code = req.query.get("code");
        if (code == null || code.isEmpty() || !"authorization_code".equals(req.query.get("grant_type"))) {
            return Json.obj("errcode", 40029, "errmsg", "invalid code");
        }
        return Json.obj("access_token", "at-" + code, "expires_in", 7200, "refresh_token", "rt-" + code,
                "openid", "openid-" + code, "scope", "snsapi_userinfo", "unionid", "union-" + code);
    }

    // ---- E12: approve a QR-code login shown elsewhere

    private Object qrLogin(Req req) {
        User u = req.requireUser();
        State.QrTicket t = st.qrTickets.get(req.str("memberScavengingLoginId"));
        String secret = req.str("secret");
        // Refusals come as 200 with a "code" key: that is how the scanner screen tells them apart.
        if (t == null || !t.secret.equals(secret)) {
            return Json.obj("code", 404, "message", "二维码不存在或已失效");
        }
        if (!"PENDING".equals(t.status)) {
            return Json.obj("code", 400, "message", "二维码已使用");
        }
        Long userId = req.lng("userId");
        if (userId == null || userId != u.storeUserId || !State.md5(u.password).equals(req.str("password"))) {
            return Json.obj("code", 403, "message", "账号信息不符");
        }
        t.status = "APPROVED";
        t.userId = u.storeUserId;
        return Json.obj("memberScavengingLoginId", t.id, "status", t.status, "userId", u.storeUserId);
    }

    // ---- E13, E14, E15, E16: profile, head images, upload

    private Object profile(Req req) {
        return req.requireUser().profile(st);
    }

    private Object updateProfile(Req req) {
        User u = req.requireUser();
        JsonObject body = req.obj();
        boolean any = false;
        for (String key : PROFILE_FIELDS) {
            if (body.has(key)) {
                any = true;
            }
        }
        if (!any) {
            throw ApiError.bad("没有要修改的内容");
        }
        String gender = req.str("gender");
        if (gender != null && !GENDERS.contains(gender)) {
            throw ApiError.bad("性别取值错误");
        }
        String birthday = req.str("birthday");
        if (birthday != null) {
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.parse(st.today()))) {
                    throw ApiError.bad("生日不能晚于今天");
                }
            } catch (DateTimeParseException e) {
                throw ApiError.bad("生日格式错误");
            }
        }
        String email = req.str("email");
        if (email != null && !email.isEmpty() && !EMAIL.matcher(email).matches()) {
            throw ApiError.bad("邮箱格式有误");
        }
        String nickname = req.str("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw ApiError.bad("昵称不能为空");
        }
        if (nickname != null) {
            u.nickname = nickname;
        }
        if (req.str("fullName") != null) {
            u.fullName = req.str("fullName");
        }
        if (req.str("idCardNo") != null) {
            u.idCardNo = req.str("idCardNo");
        }
        if (email != null) {
            u.email = email;
        }
        if (gender != null) {
            u.gender = gender;
        }
        if (birthday != null) {
            u.birthday = birthday;
        }
        if (req.str("locationProvince") != null) {
            u.locationProvince = req.str("locationProvince");
        }
        if (req.str("locationCity") != null) {
            u.locationCity = req.str("locationCity");
        }
        if (req.str("photo") != null) {
            u.photo = req.str("photo");
        }
        return u.profile(st);
    }

    private Object sysheads(Req req) {
        Long limit = req.lng("limit");
        List<Object> items = new ArrayList<>();
        for (JsonElement e : st.seed("sysheads")) {
            if (limit != null && items.size() >= limit) {
                break;
            }
            JsonObject o = e.getAsJsonObject();
            items.add(Json.obj("sysheadId", o.get("sysheadId").getAsLong(),
                    "sysheadImg", st.absoluteUrl("files/" + o.get("file").getAsString())));
        }
        return Json.obj("items", items, "total", items.size());
    }

    /** E16: multipart POST with one part "file"; stored and served back at the returned url. */
    private Object upload(Req req) {
        String contentType = req.header("Content-Type");
        Multipart.Part part = Multipart.find(req.body, contentType == null ? "" : contentType, "file");
        if (part == null || part.bytes.length == 0) {
            throw ApiError.bad("请选择要上传的文件");
        }
        String original = part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = st.nextId() + "-" + original;
        st.files.put(name, new State.Blob(part.bytes, part.contentType));
        return Json.obj("url", st.absoluteUrl("files/" + name), "fileName", name, "size", part.bytes.length);
    }

    // ---- E17, E18, E19: push registration, check-in

    /**
     * E17. The user is the session's; without a session the body's userId (storeUserId) names
     * a known member, because login waits on this call.
     */
    private Object pushSetting(Req req) {
        User u = userOrId(req, "userId");
        JsonElement types = req.obj().get("pushSiteMessageTypeList");
        List<String> list = new ArrayList<>();
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : (JsonArray) types) {
                list.add(Json.str(t));
            }
        }
        u.pushSetting = Json.obj("userId", u.storeUserId, "pushPlatformType", req.str("pushPlatformType"),
                "registrationid", req.str("registrationid"), "pushSiteMessageTypes", list);
        return u.pushSetting;
    }

    /** E18: {isSign: 1 when checked in today}; like E17 it also takes the signUserId alone. */
    private Object signStatus(Req req) {
        User u = userOrId(req, "signUserId");
        return Json.obj("isSign", u.signDays.contains(st.today()) ? 1 : 0);
    }

    /** E19: adds the configured points once a day; a second check-in the same day scores 0. */
    private Object sign(Req req) {
        User u = req.requireUser();
        Long id = req.lng("signUserId");
        if (id != null && id != u.storeUserId) {
            throw ApiError.forbidden("只能为自己签到");
        }
        String today = st.today();
        if (u.signDays.contains(today)) {
            return Json.obj("score", 0, "isSign", 1, "pointAccount", u.pointAccount);
        }
        int score = st.configInt("signScore", 10);
        u.signDays.add(today);
        u.pointAccount += score;
        st.log(u, "POINT", "ADD", score, "SIGN", "每日签到");
        return Json.obj("score", score, "isSign", 1, "pointAccount", u.pointAccount);
    }

    // ---- input helpers

    private User userOrId(Req req, String idKey) {
        User u = req.user();
        if (u != null) {
            return u;
        }
        Long id = req.lng(idKey);
        u = id == null ? null : st.users.get(id);
        if (u == null) {
            throw ApiError.unauthorized();
        }
        return u;
    }

    private static String phone(Req req) {
        String phone = req.need("cellphone", "请输入手机号");
        if (!PHONE.matcher(phone).matches()) {
            throw ApiError.bad("请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Req req, String key) {
        String p = req.need(key, "请输入密码");
        if (p.length() < 6 || p.length() > 20) {
            throw ApiError.bad("密码长度为6-20位");
        }
        return p;
    }

    private static String externalType(Req req) {
        String t = req.need("externalType", "第三方类型不能为空");
        if (!t.equals("WECHAT") && !t.equals("QQ")) {
            throw ApiError.bad("不支持的第三方类型");
        }
        return t;
    }
}
