/*
 * Robolectric tests that drive the signed-in account screens against a fake server whose store
 * holds users as JSON records, pairing student number 20230001 with record 1001, 20230002 with
 * 1002 and 20230003 with 1003. Each test signs in or logs in, starts the main activity, taps views
 * found by id or by shown text, and waits for the asynchronous replies before asserting on toasts,
 * on values read through MySPUtilsName, or on the stored user record. Robolectric does not launch
 * the activities a tap starts, so each next screen is built from the Intent that next returns for
 * the expected class. Tests change a user record before a screen starts to set up a case, and read
 * it afterwards to check what the server saved.
 */
package com.lemon.sxkt.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.activity.mine.setting.SettingNewActivity;
import com.lemon.sxkt.activity.mine.userinfo.ResetPWActivity;
import com.lemon.sxkt.activity.mine.userinfo.UserProfileActivity;
import com.lemon.sxkt.activity.user.LoginModifyActivity;
import com.lemon.sxkt.activity.user.ProvinceActivity;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.view.modify.ViewEditLogin;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in user: Me tab, password, logout, mobile, profile, settings, notice, province. */
public class AccountTest extends UserScreens {

    /**
     * Looks up the store's users entry whose userId matches; tests add fields to it before screens
     * start and read fields from it afterwards.
     */
    private JsonObject user(String userId) {
        return server.store.find("users", "userId", userId);
    }

    @Test
    public void changePassword() {
        signIn("20230001");
        MainActivity main = startMain();
        UserProfileActivity profile = openProfile(main);
        tap(profile.findViewById(R.id.rey_pw));
        // The password screen is built from the Intent the profile tap produced, so it runs
        // exactly as the profile started it.
        ResetPWActivity change = Robolectric.buildActivity(ResetPWActivity.class, next(profile, ResetPWActivity.class)).setup().get();
        changePassword(change, "123456", "654321", "654321");
        // A successful change logs the user out: both screens finish and the Me tab shows the
        // login entry again, and waiting for all three keeps the assertions below after the
        // server's reply.
        waitFor("the logout", () -> change.isFinishing() && profile.isFinishing() && find(main, "点击登录") != null);
        assertTrue(ShadowToast.showedToast("密码修改成功，请重新登录"));
        // The new password must reach the stored record of the signed-in account, not just the
        // form.
        assertEquals("654321", user("1001").get("password").getAsString());
    }

    @Test
    public void forcedPasswordChange() {
        // Setting the flag before sign-in makes starting main open the password screen by itself,
        // which is why no tap comes before the next build.
        user("1001").addProperty("needUpdatePwd", true);
        signIn("20230001");
        MainActivity main = startMain();
        ResetPWActivity change = Robolectric.buildActivity(ResetPWActivity.class, next(main, ResetPWActivity.class)).setup().get();
        // While the change is forced the back key is refused: a toast appears and the screen stays
        // open.
        change.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowToast.showedToast("请先修改密码"));
        assertFalse(change.isFinishing());
        changePassword(change, "123456", "888888", "888888");
        // Here the logout is checked through the islogin preference rather than the Me tab.
        waitFor("the logout", () -> change.isFinishing() && !(boolean) MySPUtilsName.getSP("islogin", false));
        // Completing the change clears the server-side flag.
        assertFalse(user("1001").get("needUpdatePwd").getAsBoolean());
    }

    @Test
    public void passwordChangeChecksTheEntriesAndTheOldPassword() {
        signIn("20230001");
        // Built without an Intent, straight from sign-in.
        ResetPWActivity change = Robolectric.buildActivity(ResetPWActivity.class).setup().get();
        // Mismatched confirmations are rejected before any request, so the toast is checked at
        // once without waiting.
        changePassword(change, "123456", "654321", "654322");
        assertTrue(ShadowToast.showedToast("两次输入的新密码不一致"));
        // A wrong old password only fails on the server, so its toast needs a wait, and the stored
        // password must stay unchanged.
        changePassword(change, "000000", "654321", "654321");
        waitFor("the server's answer", () -> ShadowToast.showedToast("原密码错误"));
        assertFalse(change.isFinishing());
        assertEquals("123456", user("1001").get("password").getAsString());
    }

    @Test
    public void logOutFromMe() {
        signIn("20230001");
        MainActivity main = startMain();
        tap(find(main, "退出登录"));
        // The confirm button is searched for only inside the confirmation dialog's own view tree.
        tap(find(dialogWith("确定要退出登录吗？").getWindow().getDecorView(), "退出"));
        waitFor("the logged-out Me tab", () -> find(main, "点击登录") != null && texts(main).contains("辅导"));
        assertFalse((boolean) MySPUtilsName.getSP("islogin", false));
        // Logout empties the stored ids rather than leaving stale ones.
        assertEquals("", MySPUtilsName.getSP("user_id", ""));
        assertEquals("", MySPUtilsName.getSP("learningUserId", ""));
    }

    @Test
    public void forcedLogoutWhenTheUserInfoFails() {
        signIn("20230001");
        // Changed after sign-in so the session holds an id the record no longer matches, making
        // the user-info request fail when main starts; the app then logs out and clears the cached
        // name.
        user("1001").addProperty("learningUserId", "gone");
        MainActivity main = startMain();
        waitFor("the forced logout", () -> find(main, "点击登录") != null);
        assertEquals("", MySPUtilsName.getSP("user_name", ""));
    }

    @Test
    public void meTabAfterLogin() {
        signIn("20230001");
        MainActivity main = startMain();
        // The energy value arrives with the user info, so its appearance marks the Me tab as
        // filled.
        waitFor("the energy summary", () -> find(main, "160") != null);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("张三") && shown.contains("签到") && shown.contains("0")
                && shown.contains("能量福利") && shown.contains("成绩查询") && shown.contains("能量"));
        // The same value is cached as an int preference, alongside the bound mobile.
        assertEquals(160, MySPUtilsName.getSP("my_power", 0));
        assertEquals("13800000001", MySPUtilsName.getSP("bind_mobile", ""));
        // The unread-push request must carry the learning user id 5001, not the school number.
        assertEquals("5001", server.last("user/getUnReadPush").param("learning_user_id"));
    }

    @Test
    public void bindAMobileBySmsCode() {
        // Record 1003 starts with no bound mobile, which makes main show the bind dialog.
        signIn("20230003");
        startMain();
        waitFor("the bind dialog", () -> dialogWith("为了您的账号安全，请绑定手机号") != null);
        Dialog bind = dialogWith("为了您的账号安全，请绑定手机号");
        ((EditText) bind.findViewById(R.id.edit_phone)).setText("13900000003");
        tap(bind.findViewById(R.id.btn_send));
        // The fake server keeps issued codes under smsCodes keyed by user id, so the test can read
        // the real one.
        waitFor("the code", () -> server.store.obj("smsCodes").has("1003"));
        String code = server.store.obj("smsCodes").getAsJsonObject("1003").get("code").getAsString();
        ((EditText) bind.findViewById(R.id.edit_captcha)).setText(code.equals("000000") ? "111111" : "000000");
        tap(bind.findViewById(R.id.btn_next));
        waitFor("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        // A wrong code keeps the dialog open for another try.
        assertTrue(bind.isShowing());
        ((EditText) bind.findViewById(R.id.edit_captcha)).setText(code);
        tap(bind.findViewById(R.id.btn_next));
        waitFor("the bind", () -> !bind.isShowing());
        assertEquals("13900000003", user("1003").get("bindMobile").getAsString());
    }

    @Test
    public void profileEditAndSaveMyQr() {
        signIn("20230001");
        // Storage permissions are granted up front so saving the QR image can write to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startMain();
        UserProfileActivity profile = openProfile(main);
        List<String> shown = texts(profile);
        assertTrue(shown.toString(), shown.contains("计算机科学与技术") && shown.contains("20230001") && shown.contains("13800000001"));
        tap(profile.findViewById(R.id.tv_scan));
        assertTrue(ShadowToast.showedToast("已保存到相册"));
        // Exactly one image must land in DCIM/Screenshots; listFiles returns null if that folder
        // was never made, which fails the test.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Screenshots").listFiles();
        assertEquals(1, saved.length);
        ((EditText) profile.findViewById(R.id.etUserAddress)).setText("湖南省长沙市开福区");
        // The top-left view saves the edited address and closes the profile.
        tap(profile.findViewById(R.id.lineLeft));
        waitFor("the save", profile::isFinishing);
        assertTrue(ShadowToast.showedToast("保存成功"));
        assertEquals("湖南省长沙市开福区", user("1001").get("address").getAsString());
    }

    @Test
    public void settingsAndClearCache() throws Exception {
        signIn("20230002");
        MainActivity main = startMain();
        tap(main.findViewById(R.id.rey_set));
        SettingNewActivity settings = Robolectric.buildActivity(SettingNewActivity.class, next(main, SettingNewActivity.class)).setup().get();
        // This account's settings offer no province switch.
        assertNull(find(settings, "切换省份"));
        // Reading the current value first lets the test pass with either default: tapping flips
        // it, and the label shows the new state, for example off before gives the enabled label
        // after.
        boolean onlyWifi = (boolean) MySPUtilsName.getSP("netPlayOnlyWift", false);
        tap(find(settings, "仅在Wi-Fi下播放视频"));
        assertEquals(!onlyWifi, MySPUtilsName.getSP("netPlayOnlyWift", false));
        assertTrue(texts(settings).contains(onlyWifi ? "已关闭" : "已开启"));
        tap(find(settings, "解除QQ/微信绑定"));
        tap(find(dialogWith("确定解除QQ/微信绑定吗？").getWindow().getDecorView(), "确定"));
        waitFor("the unbinding", () -> ShadowToast.showedToast("已解除QQ/微信绑定"));
        // Unbinding empties the stored QQ id on the server record.
        assertEquals("", user("1002").get("qqOpenId").getAsString());
        // Me: 清除缓存
        File cached = new File(main.getCacheDir(), "image.tmp");
        // A file placed in the cache dir must be gone after clearing, proving the cache folder is
        // really emptied.
        assertTrue(cached.createNewFile());
        tap(find(main, "清除缓存"));
        tap(find(dialogWith("清理").getWindow().getDecorView(), "清理"));
        assertFalse(cached.exists());
    }

    @Test
    public void noticeAfterLogin() {
        // No signIn here: the notice only shows after a login made through the form.
        MainActivity main = startMain();
        LoginModifyActivity login = openLogin(main);
        logIn(login, "示例开放大学", "20230001", "123456");
        waitFor("the notice", () -> dialogWith("本学期期末考试将于1月10日开始，请按时完成课程学习。") != null);
    }

    @Test
    public void noNoticeWhenTheSchoolHasNone() {
        // A bound mobile stops the bind dialog, so only the notice question is tested.
        user("1003").addProperty("bindMobile", "13900000003");
        MainActivity main = startMain();
        LoginModifyActivity login = openLogin(main);
        logIn(login, "示范职业学院", "20230003", "111111");
        // Waits until the tips request was answered and the user is shown, so the missing notice
        // dialog means there was none rather than not yet.
        waitFor("the tips answer", () -> server.last("user/getDocumentTips") != null && find(main, "王五") != null);
        assertNull(dialogWith("通知"));
    }

    @Test
    public void chooseAProvince() {
        // Cleared so the province screen starts with no choice saved.
        MySPUtilsName.saveSP("province_id", "");
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class).setup().get();
        SwipeRecyclerView list = province.findViewById(R.id.swipeRecyclerView);
        // the list server can't be reached: after three tries the bundled list shows
        for (int i = 0; i < 2; i++) {
            // An always-true condition only lets the pending try run once before the next refresh
            // starts another; two rounds plus the first load make three tries.
            waitFor("a try", () -> true);
            list.setRefreshing(true);
        }
        waitFor("the provinces", () -> find(province, "湖南") != null);
        tap(find(province, "湖南"));
        // The tap saves both the id and the name given in the bundled list.
        assertEquals("1883", MySPUtilsName.getSP("province_id", ""));
        assertEquals("湖南", MySPUtilsName.getSP("province_name", ""));
        Intent main = next(province, MainActivity.class);
        // Main is restarted with FLAG_ACTIVITY_CLEAR_TASK set, checked by masking the flags, and
        // the province screen finishes.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(province.isFinishing());
    }

    /**
     * Waits for the user info to load and the name to show before tapping the avatar, since the
     * profile opens from that loaded state; returns the profile built from the started Intent.
     */
    private UserProfileActivity openProfile(MainActivity main) {
        waitFor("the user info", () -> server.last("user/getUserInfoNew") != null && find(main, "张三") != null);
        tap(main.findViewById(R.id.imvUser));
        return Robolectric.buildActivity(UserProfileActivity.class, next(main, UserProfileActivity.class)).setup().get();
    }

    /**
     * Fills the old password and both new entries, then taps submit; it does not wait, so callers
     * wait for any server reply themselves.
     */
    private void changePassword(ResetPWActivity change, String old, String new1, String new2) {
        ((ViewEditLogin) change.findViewById(R.id.viewLoginPwd)).setEditText(old);
        ((ViewEditLogin) change.findViewById(R.id.viewLoginPwdNew1)).setEditText(new1);
        ((ViewEditLogin) change.findViewById(R.id.viewLoginPwdNew2)).setEditText(new2);
        tap(change.findViewById(R.id.btnTo));
    }
}
