package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * User and account: schools, login (password, QQ, WeChat, binding those to an account), passwords,
 * the signed-in user's info, switches and energy summary, mobile binding by SMS code, profile.
 * Users are kept in the app's LoginModel shape plus their password and profile fields; user info
 * replies are built in the app's UserInfos shape from them.
 */
final class UserActions {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        Store st = s.store;

        // The schools of a province to log in to (OrgBean: orgId, orgName).
        s.on("school_info/getOrgList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject school : st.where("schools", "provinceId", r.param("province_id"))) {
                JsonObject org = new JsonObject();
                org.add("orgId", school.get("orgId"));
                org.add("orgName", school.get("orgName"));
                out.add(org);
            }
            return out.size() == 0 ? Reply.fail(Reply.NO_DATA, "该省份暂无学校") : Reply.ok(out);
        });

        // School + student number + password; the reply is the app's LoginModel.
        s.on("login/login", r -> {
            JsonObject user = student(st, r);
            if (user == null) {
                return Reply.fail("1003", "学号不存在，请检查学校和学号");
            }
            if (!Store.text(user, "password").equals(r.param("student_pwd"))) {
                return Reply.fail("1003", "密码错误");
            }
            return Reply.ok(user);
        });

        // QQ sign-in: the account the QQ identity is bound to, or isBind=false with the openid.
        s.on("login/qqLogin", r -> {
            if (!r.has("openid")) {
                return Reply.fail("1003", "QQ授权失败");
            }
            return Reply.ok(thirdPartyLogin(st.find("users", "qqOpenId", r.param("openid")), r.param("openid")));
        });

        // WeChat sign-in: the authorization code WeChat issued is exchanged (once) for the openid.
        s.on("login/weixinLogin", r -> {
            JsonObject codes = st.obj("wxAuthCodes");
            if (!codes.has(r.param("code"))) {
                return Reply.fail("1003", "微信授权已失效，请重新登录");
            }
            String openid = codes.remove(r.param("code")).getAsString();
            JsonObject user = st.find("users", "wxOpenId", openid);
            if (user != null && r.has("school_code") && !Store.text(user, "schoolCode").equals(r.param("school_code"))) {
                user = null;
            }
            return Reply.ok(thirdPartyLogin(user, openid));
        });

        // Binds a QQ/WeChat identity to a school account checked by its password; the reply is
        // the account's LoginModel.
        s.on("login/qqOrWeixinBind", r -> {
            String field = "QQ".equals(r.param("third_type")) ? "qqOpenId" : "WX".equals(r.param("third_type")) ? "wxOpenId" : null;
            if (field == null || !r.has("openid")) {
                return Reply.fail("1003", "绑定信息有误，请重新授权登录");
            }
            JsonObject user = student(st, r);
            if (user == null) {
                return Reply.fail("1003", "学号不存在，请检查学校和学号");
            }
            if (!Store.text(user, "password").equals(r.param("student_pwd"))) {
                return Reply.fail("1003", "密码错误");
            }
            for (JsonObject other : st.where("users", field, r.param("openid"))) {
                other.addProperty(field, "");
            }
            user.addProperty(field, r.param("openid"));
            return Reply.ok(user, "绑定成功");
        });

        // Forgotten password: reset to the initial one (the student number's last six digits),
        // to be changed at the next login.
        s.on("user/resetPassword", r -> {
            JsonObject user = student(st, r);
            if (user == null) {
                return Reply.fail("1003", "学号不存在，请检查学校和学号");
            }
            String no = Store.text(user, "loginName");
            user.addProperty("password", no.substring(Math.max(0, no.length() - 6)));
            user.addProperty("needUpdatePwd", true);
            return Reply.ok("", "密码已重置为学号后六位，登录后请修改密码");
        });

        s.on("user/changePassword", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            if (!Store.text(user, "password").equals(r.param("old_password"))) {
                return Reply.fail("1003", "原密码错误");
            }
            if (!r.has("new_password")) {
                return Reply.fail("1003", "请输入新密码");
            }
            user.addProperty("password", r.param("new_password"));
            user.addProperty("needUpdatePwd", false);
            return Reply.ok("", "密码修改成功，请重新登录");
        });

        s.on("user/getUserInfoNew", r -> {
            JsonObject user = r.user();
            return user == null ? Reply.fail(Reply.NO_DATA, "用户信息不存在，请重新登录") : Reply.ok(userInfo(st, user));
        });

        // The school's switches (UserPowerTypeBean).
        s.on("user/getOnOff", r -> {
            JsonObject school = st.find("schools", "schoolCode", r.param("school_code"));
            return school == null ? Reply.fail(Reply.NO_DATA, "学校不存在") : Reply.ok(school.get("onOff"));
        });

        s.on("user/getUnReadPush", r -> {
            JsonObject user = r.user();
            return user == null ? Reply.fail(Reply.NO_DATA, "用户不存在") : Reply.ok(Store.text(user, "unreadPush"));
        });

        // The school's notice shown once after login.
        s.on("user/getDocumentTips", r -> {
            String tips = Store.text(st.find("schools", "schoolCode", r.param("school_code")), "documentTips");
            return tips.isEmpty() ? Reply.fail(Reply.NO_DATA, "暂无数据") : Reply.ok(tips);
        });

        s.on("user/submitUserInfo", r -> {
            JsonObject user = st.find("users", "userId", r.param("user_id"));
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            if (r.has("mobile") && !r.param("mobile").matches("1[3-9]\\d{9}")) {
                return Reply.fail("1003", "请输入正确格式的手机号");
            }
            user.addProperty("address", r.param("address"));
            user.addProperty("bindMobile", r.param("mobile"));
            user.addProperty("isBind", r.has("mobile"));
            return Reply.ok("", "保存成功");
        });

        s.on("user/qqCancelBind", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            user.addProperty("qqOpenId", "");
            user.addProperty("wxOpenId", "");
            return Reply.ok("", "已解除QQ/微信绑定");
        });

        // Me tab's mobile binding: without send_code an SMS code goes to the number, with it the
        // number is bound.
        s.on("mobile_bind/SendOrBindMobile", r -> bindMobile(st, r, r.param("mobile_number"), r.param("send_code")));
    }

    /** The student of a school (school_id) by student number; single_version=1 leaves the school open. */
    private static JsonObject student(Store st, Req r) {
        JsonObject any = null;
        for (JsonObject u : st.where("users", "loginName", r.param("student_no"))) {
            if (Store.text(u, "schoolId").equals(r.param("school_id"))) {
                return u;
            }
            any = u;
        }
        return "1".equals(r.param("single_version")) ? any : null;
    }

    /** The bound account's LoginModel (isBind true), or isBind false with the identity to bind. */
    private static JsonObject thirdPartyLogin(JsonObject user, String openid) {
        JsonObject model = user == null ? new JsonObject() : user.deepCopy();
        model.addProperty("isBind", user != null);
        model.addProperty("openId", openid);
        return model;
    }

    private static Reply bindMobile(Store st, Req r, String mobile, String code) {
        JsonObject user = r.user();
        if (user == null) {
            return Reply.fail("1003", "用户不存在");
        }
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return Reply.fail("1003", "请输入正确格式的手机号");
        }
        JsonObject other = st.find("users", "bindMobile", mobile);
        if (other != null && other != user) {
            return Reply.fail("1003", "该手机号已绑定其他账号");
        }
        JsonObject codes = st.obj("smsCodes");
        String userId = Store.text(user, "userId");
        if (code.isEmpty()) {
            JsonObject sent = new JsonObject();
            sent.addProperty("mobile", mobile);
            sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            codes.add(userId, sent);
            return Reply.ok("", "验证码已发送至" + mobile);
        }
        JsonObject sent = codes.has(userId) ? codes.getAsJsonObject(userId) : null;
        if (sent == null || !Store.text(sent, "mobile").equals(mobile) || !Store.text(sent, "code").equals(code)) {
            return Reply.fail("1003", "验证码错误");
        }
        codes.remove(userId);
        user.addProperty("bindMobile", mobile);
        user.addProperty("isBind", true);
        return Reply.ok("", "手机号绑定成功");
    }

    /** The app's UserInfos for a user. */
    private static JsonObject userInfo(Store st, JsonObject u) {
        JsonObject school = st.find("schools", "schoolCode", Store.text(u, "schoolCode"));
        JsonObject info = new JsonObject();
        info.add("userId", u.get("userId"));
        info.add("_cid", u.get("cid"));
        info.add("loginName", u.get("loginName"));
        info.add("userName", u.get("userName"));
        info.add("schoolCode", u.get("schoolCode"));
        info.add("organizationId", u.get("schoolId"));
        info.add("mobilePhone", u.get("bindMobile"));
        info.add("sex", u.get("sex"));
        info.add("gradeCode", u.get("gradeCode"));
        info.add("_businessName", u.get("businessName"));
        info.add("_address", u.get("address"));
        info.add("_learningUserId", u.get("learningUserId"));
        info.add("_gradeName", u.get("gradeName"));
        info.add("_isBind", u.get("isBind"));
        // the personal QR code: the account's login code (ScanBean), encrypted as the app expects
        JsonObject qr = new JsonObject();
        qr.add("student_no", u.get("loginName"));
        qr.add("org_name", u.get("schoolName"));
        qr.addProperty("org_id", Integer.parseInt(Store.text(u, "schoolId")));
        qr.add("password", u.get("password"));
        info.addProperty("_qrcodeVo", Crypto.encrypt(qr.toString()));
        info.addProperty("_isRegister", MineActions.registered(st, u));
        info.add("_unreadPush", u.get("unreadPush"));
        info.add("_isGraduation", u.get("_isGraduation"));
        String uid = Store.text(u, "userId");
        info.addProperty("_signInContinuityDays", EnergyActions.streak(st, uid));
        info.addProperty("_isVip", Store.text(EnergyActions.account(st, uid), "vipType").equals("1"));
        info.addProperty("_energyNum", EnergyActions.balance(st, uid));
        info.add("_isShowEnergyInfo", u.get("_isShowEnergyInfo"));
        info.add("_needUpdatePwd", u.get("needUpdatePwd"));
        info.addProperty("_isNeedBindMobile", Store.text(u, "bindMobile").isEmpty());
        info.addProperty("_bindMes", "为了您的账号安全，请绑定手机号");
        info.add("_studentType", u.get("studentType"));
        info.add("_customerServiceInfoList", school == null ? new JsonArray() : school.get("customerServices"));
        info.addProperty("useGuideUrl", "http://learning.example/openlearning/mobile/guide.html");
        return info;
    }
}
