package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Me tab: term scores, term registration (records, registering by the school's QR), admissions
 * rules and shares, FAQ, feedback and the newest app version.
 */
final class MineActions {
    static void register(StubServer s) {
        Store st = s.store;
        // The scores of one term of the user ("scores": learningUserId, term value, termScore rows).
        s.on("course_score", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonObject t : st.where("scores", "learningUserId", Store.text(user, "learningUserId"))) {
                if (Store.text(t, "termValue").equals(r.param("term"))) {
                    out.add(t);
                }
            }
            return out.size() == 0 ? Reply.fail(Reply.NO_DATA, "本学期暂无成绩") : Reply.ok(out);
        });
        s.on("user/getTermRegisterRecordNew", r -> {
            JsonArray records = regs(st, r);
            return records == null || records.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无注册记录") : Reply.ok(records);
        });
        // Registering for the current term: the QR posted by the school names its year.
        s.on("user/termRegisterNew", r -> {
            JsonArray records = regs(st, r);
            JsonObject current = null;
            for (JsonElement e : records == null ? new JsonArray() : records) {
                if (e.getAsJsonObject().get("isCurrentTerm").getAsBoolean()) {
                    current = e.getAsJsonObject();
                }
            }
            if (current == null) {
                return Reply.fail("1003", "当前不在注册时间内");
            }
            if (!Store.text(current, "currentYear").equals(r.param("current_year"))) {
                return Reply.fail("1003", "该二维码不是本学期的注册码");
            }
            if (current.get("status").getAsBoolean()) {
                return Reply.fail("1003", "本学期已注册，无需重复注册");
            }
            current.addProperty("status", true);
            current.addProperty("registerStatus", "已注册");
            current.addProperty("registerDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return Reply.ok("", "注册成功");
        });
        // The school's admissions page.
        s.on("user/getRules", r -> {
            JsonElement rule = st.obj("admissionRules").get(r.param("school_code"));
            return rule == null ? Reply.fail(Reply.NO_DATA, "暂无招生信息") : Reply.ok(rule);
        });
        s.on("user/submitShare", r -> {
            if (r.user() == null) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonObject share = new JsonObject();
            share.addProperty("userId", Store.text(r.user(), "userId"));
            share.addProperty("ruleId", r.param("rule_id"));
            share.addProperty("shareType", r.intParam("share_type", -1));
            st.list("shareRecords").add(share);
            return Reply.ok("", "分享成功");
        });
        s.on("user/getBaseQuestionList", r -> {
            JsonArray faqs = st.list("faqs");
            return faqs.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无常见问题") : Reply.ok(faqs);
        });
        s.on("user/userOptionFeedback", r -> {
            if (r.user() == null) {
                return Reply.fail("1003", "请先登录");
            }
            String content = r.param("content").trim();
            if (content.isEmpty() || content.length() > 500) {
                return Reply.fail("1003", "反馈内容应为1至500字");
            }
            // type comes encrypted like the other values, though the server takes it as plain.
            String type = Crypto.decrypt(r.param("type"));
            JsonObject f = new JsonObject();
            f.addProperty("learningUserId", Store.text(r.user(), "learningUserId"));
            f.addProperty("type", type != null ? type : r.param("type"));
            f.addProperty("content", content);
            f.addProperty("phone", r.param("phone_num"));
            st.list("feedbacks").add(f);
            return Reply.ok("", "提交成功，感谢您的反馈");
        });
        // The newest published version; the app compares its code with its own.
        s.on("version_rule/getNewestVersion", r -> {
            JsonObject v = st.obj("appVersion");
            return v.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无版本信息") : Reply.ok(v);
        });
    }

    /** Registered for the current term: its record's status; the account's own flag when it has no records. */
    static boolean registered(Store st, JsonObject user) {
        JsonElement records = st.obj("termRegs").get(Store.text(user, "userId"));
        for (JsonElement e : records == null ? new JsonArray() : records.getAsJsonArray()) {
            if (e.getAsJsonObject().get("isCurrentTerm").getAsBoolean()) {
                return e.getAsJsonObject().get("status").getAsBoolean();
            }
        }
        return user.has("isRegister") && user.get("isRegister").getAsBoolean();
    }

    /** The term registration records of the student the request names, or null. */
    private static JsonArray regs(Store st, Req r) {
        JsonObject user = r.user();
        JsonElement records = user == null ? null : st.obj("termRegs").get(Store.text(user, "userId"));
        return records == null ? null : records.getAsJsonArray();
    }
}
