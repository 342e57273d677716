package com.lemon.sxkt.user;

import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.activity.user.LoginModifyActivity;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Signing in: password, QR, QQ, WeChat, binding QQ/WeChat, resetting a forgotten password. */
public class LoginTest extends UserScreens {

    @Test
    public void u1_logInWithSchoolNumberAndPassword() {
        MainActivity main = startMain();
        LoginModifyActivity login = openLogin(main);
        logIn(login, "示例开放大学", "20230001", "123456");
        waitFor("the login", login::isFinishing);
        assertEquals("5001", MySPUtilsName.getSP("learningUserId", ""));
        waitFor("the logged-in tabs and Me", () -> texts(main).contains("学习") && texts(main).contains("张三"));
    }
}
