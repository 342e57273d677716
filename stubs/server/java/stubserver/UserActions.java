package stubserver;

import com.google.gson.JsonObject;

/** User and account: login and the signed-in user's data. */
final class UserActions {
    static void register(StubServer s) {
        // School + student number + password; the reply is the app's LoginModel.
        s.on("login/login", r -> {
            JsonObject user = null;
            for (JsonObject u : s.store.where("users", "loginName", r.p("student_no"))) {
                if (Store.text(u, "schoolId").equals(r.p("school_id"))) {
                    user = u;
                }
            }
            if (user == null) {
                return Reply.fail("1003", "学号不存在，请检查学校和学号");
            }
            if (!Store.text(user, "password").equals(r.p("student_pwd"))) {
                return Reply.fail("1003", "密码错误");
            }
            return Reply.ok(user);
        });
    }
}
