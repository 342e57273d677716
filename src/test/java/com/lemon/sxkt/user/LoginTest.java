/*
 * Robolectric tests for every way into an account: the school-number form, scanning an account QR,
 * QQ, WeChat, binding a new QQ login to an existing account, and resetting a forgotten password.
 * Stubbed platform services read their inputs from system properties (the camera image path, the
 * QQ openid and token), which each test sets before opening the login screen. For WeChat the test
 * installs a fake WeChat package carrying the signature the SDK expects, then plays WeChat's part
 * by sending a SendAuth response through the SDK's message channel and building the entry activity
 * the app is handed. Results are checked through preferences, toasts, the requests the fake server
 * recorded and its stored records.
 */
package com.lemon.sxkt.user;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.activity.mine.BindQQWXActivity;
import com.lemon.sxkt.activity.mine.NewScanActivity;
import com.lemon.sxkt.activity.mine.userinfo.LoginResetPWActivity;
import com.lemon.sxkt.activity.user.LoginModifyActivity;
import com.lemon.sxkt.app.AppUtils;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.view.modify.ViewEditLogin;
import com.lemon.sxkt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in: password, QR, QQ, WeChat, binding QQ/WeChat, resetting a forgotten password. */
public class LoginTest extends UserScreens {

    /**
     * System properties are JVM-wide and outlive a test's Robolectric environment, so the stub
     * settings are removed after every test.
     */
    @After
    public void clearSettings() {
        System.clearProperty("stubs.camera.image");
        System.clearProperty("stubs.qq.openid");
        System.clearProperty("stubs.qq.token");
    }

    @Test
    public void logInWithSchoolNumberAndPassword() {
        MainActivity main = startMain();
        LoginModifyActivity login = openLogin(main);
        logIn(login, "示例开放大学", "20230001", "123456");
        waitFor("the login", login::isFinishing);
        // The learning user id comes from the login reply and is stored for later requests.
        assertEquals("5001", MySPUtilsName.getSP("learningUserId", ""));
        waitFor("the logged-in tabs and Me", () -> texts(main).contains("学习") && texts(main).contains("张三"));
        // the form is filled from the remembered login next time
        LoginModifyActivity again = Robolectric.buildActivity(LoginModifyActivity.class).setup().get();
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_pw)).getText().toString());
    }

    @Test
    public void loginChecksTheFormAndThePassword() {
        LoginModifyActivity login = openLogin(startMain());
        // The form checks in order school, number, password, agreement; each empty or unchecked
        // field gives its own toast before any request is sent, so each is read at once.
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
        logIn(login, "示例开放大学", "", "123456");
        assertEquals("请输入学号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_code)).setText("20230001");
        ((EditText) login.findViewById(R.id.et_pw)).setText("");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_pw)).setText("000000");
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(false);
        tap(login.findViewById(R.id.btn_login));
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        // Only the server can reject a wrong password, so this needs a wait, and the user stays
        // logged out.
        waitFor("the server's answer", () -> ShadowToast.showedToast("密码错误"));
        assertFalse(login.isFinishing());
        assertFalse((boolean) MySPUtilsName.getSP("islogin", false));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logInByScanningAnAccountQr() throws Exception {
        // The QR holds the same account fields a user would type, as JSON.
        Bitmap qr = CodeUtils.createImage("{\"student_no\":\"20230001\",\"org_name\":\"示例开放大学\",\"org_id\":1,\"password\":\"123456\"}", 400, 400, null);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        File image = File.createTempFile("account-qr", ".png");
        Files.write(image.toPath(), png.toByteArray());
        // The camera stub reads this path to get the image the scanner will see.
        System.setProperty("stubs.camera.image", image.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoginModifyActivity login = openLogin(startMain());
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        tap(login.findViewById(R.id.lineRight));
        // Building the scan screen decodes the image and logs in with its contents.
        Robolectric.buildActivity(NewScanActivity.class, next(login, NewScanActivity.class)).setup();
        waitFor("the login", login::isFinishing);
        assertEquals("张三", MySPUtilsName.getSP("user_name", ""));
    }

    @Test
    public void qqSignIn() {
        // The QQ stub returns this openid, which record 1002 is bound to.
        System.setProperty("stubs.qq.openid", "qq-openid-1002");
        System.setProperty("stubs.qq.token", "qq-token");
        LoginModifyActivity login = openLogin(startMain());
        tap(login.findViewById(R.id.imbQuickQQ));
        waitFor("the login", login::isFinishing);
        assertEquals("20230002", MySPUtilsName.getSP("login_name", ""));
        // The QQ login request must send the openid from QQ.
        assertEquals("qq-openid-1002", server.last("login/qqLogin").param("openid"));
    }

    @Test
    public void weChatSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installWeChat(app);
        LoginModifyActivity login = openLogin(startMain());
        tap(login.findViewById(R.id.imbQuickWX));
        // Tapping WeChat login starts an activity in WeChat's package, which Robolectric only
        // records.
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // WeChat: the user agrees; its server issues a code for the identity, the app gets the answer
        server.store.obj("wxAuthCodes").addProperty("wx-code-1", "wx-openid-1001");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        // The state echoes the app's package name, as the login request would send it.
        resp.state = app.getPackageName();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // send delivers the response to the app as WeChat would, and must report success.
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        waitFor("the login", login::isFinishing);
        assertEquals("1001", MySPUtilsName.getSP("user_id", ""));
        // A code is consumed on first use, so it cannot log in twice.
        assertFalse(server.store.obj("wxAuthCodes").has("wx-code-1"));
    }

    @Test
    public void bindQqToTheSchoolAccount() {
        // 张三 has used the app on this phone before; now he signs in with a QQ not yet bound
        signIn("20230001");
        // The login state is cleared after signing in, so the login screen opens with no active
        // session.
        AppUtils.clearUserLoginInfo();
        System.setProperty("stubs.qq.openid", "qq-openid-new");
        LoginModifyActivity login = openLogin(startMain());
        tap(login.findViewById(R.id.imbQuickQQ));
        // The new openid matches no account, so QQ login opens the bind screen instead of
        // finishing.
        waitFor("the bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        BindQQWXActivity bind = Robolectric.buildActivity(BindQQWXActivity.class, next(login, BindQQWXActivity.class)).setup().get();
        ((ViewEditLogin) bind.findViewById(R.id.viewLoginName)).setEditText("20230001");
        ((ViewEditLogin) bind.findViewById(R.id.viewLoginPwd)).setEditText("123456");
        tap(bind.findViewById(R.id.btnToLogin));
        waitFor("the login", () -> bind.isFinishing() && login.isFinishing());
        assertEquals("1001", MySPUtilsName.getSP("user_id", ""));
        JsonObject zhang = server.store.find("users", "userId", "1001");
        // Binding stores the new openid on the school account.
        assertEquals("qq-openid-new", zhang.get("qqOpenId").getAsString());
    }

    @Test
    public void resetAForgottenPassword() {
        LoginModifyActivity login = openLogin(startMain());
        tap(login.findViewById(R.id.resetPw));
        LoginResetPWActivity reset = Robolectric.buildActivity(LoginResetPWActivity.class, next(login, LoginResetPWActivity.class))
                .setup().windowFocusChanged(true).get();
        // Tapping the school field opens the school list as a dialog.
        tap(((ViewEditLogin) reset.findViewById(R.id.viewLoginSchoolName)).getEtViewLogin());
        waitFor("the school list", () -> dialogWith("示例开放大学") != null);
        tap(find(dialogWith("示例开放大学").getWindow().getDecorView(), "示例开放大学"));
        ((ViewEditLogin) reset.findViewById(R.id.viewLoginCode)).setEditText("20230001");
        tap(reset.findViewById(R.id.btnTo));
        waitFor("the answer", () -> dialogWith("密码已重置为学号后六位，登录后请修改密码") != null);
        tap(dialogWith("我知道了").findViewById(R.id.line_btm));
        assertTrue(reset.isFinishing());
        JsonObject zhang = server.store.find("users", "userId", "1001");
        // The reset password is the student number's last six digits, 20230001 giving 230001, and
        // a change is forced on next login.
        assertEquals("230001", zhang.get("password").getAsString());
        assertTrue(zhang.get("needUpdatePwd").getAsBoolean());
    }

    /** A device with WeChat installed (its package, WeChat's signature, its SDK level). */
    private static void installWeChat(Application app) throws Exception {
        // The SDK's own expected signature is read by reflection, so the fake package passes its
        // signature check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The SDK reads this metadata entry to decide whether installed WeChat supports its calls.
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 638058496);
        // Registers the package so lookups by the SDK and the app find WeChat installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }
}
