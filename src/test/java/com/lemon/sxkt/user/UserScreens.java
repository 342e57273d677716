package com.lemon.sxkt.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lemon.sxkt.AppTestBase;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.activity.user.LoginModifyActivity;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the user area's tests: the screens a user goes through, taps, texts. A phone-sized
 * screen, so that the Me tab's rows are all laid out.
 */
@Config(qualifiers = "w360dp-h1600dp")
abstract class UserScreens extends AppTestBase {
    /** MainActivity as the app shows it after the start (agreement accepted, the sxkt settings). */
    MainActivity startMain() {
        allowLocationAndStorage();
        MySPUtilsName.saveSP("User_Fx", true);
        MyApplication.SetSXKT();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the Me tab", () -> find(main, (boolean) MySPUtilsName.getSP("islogin", false) ? "退出登录" : "点击登录") != null);
        return main;
    }

    /** Me tab → "点击登录" → the login screen. */
    LoginModifyActivity openLogin(MainActivity main) {
        tap(find(main, "点击登录"));
        // the window gains focus as on a device (the screen makes its school list then)
        return Robolectric.buildActivity(LoginModifyActivity.class, next(main, LoginModifyActivity.class)).setup().windowFocusChanged(true).get();
    }

    /** Fills the login form (school from the list) and taps 登录. */
    void logIn(LoginModifyActivity login, String school, String number, String password) {
        tap(login.findViewById(R.id.rey_school_arrow));
        waitFor("the school list", () -> dialogWith(school) != null);
        tap(find(dialogWith(school).getWindow().getDecorView(), school));
        ((EditText) login.findViewById(R.id.et_code)).setText(number);
        ((EditText) login.findViewById(R.id.et_pw)).setText(password);
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
    }

    /** The started activity's intent, checked to be of that class. */
    static Intent next(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A showing dialog holding that text, or null. */
    static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    /** Taps a view as a finger would (its clickable ancestor); past the app's repeated-tap guard (resetAntiShake). */
    void tap(View v) {
        assertNotNull(v);
        resetAntiShake();
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
        waitFor("the tap", () -> true);
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }
}
