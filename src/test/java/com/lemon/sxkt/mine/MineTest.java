/*
 * Tests screens reached from the Me tab against a stubbed server; each test signs in when needed
 * and starts its screen directly or by following the start from the screen before. Camera flows
 * use scanning, which turns a text into a QR picture and points the camera at it through a system
 * property. clearSettings removes that property after each test, along with the share result.
 * examFaceQr builds the encrypted QR texts for PC exams, and dialogShows reads the newest dialog
 * for a verdict. Results are checked on screen, in toasts and intents, and in the server's
 * requests and store.
 */
package com.lemon.sxkt.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.FAQActivity;
import com.lemon.sxkt.activity.mine.FAQDetailsActivity;
import com.lemon.sxkt.activity.mine.NewAboutActivity;
import com.lemon.sxkt.activity.mine.NewScanActivity;
import com.lemon.sxkt.activity.mine.ScoreQueryActivity;
import com.lemon.sxkt.activity.mine.SuggestionModifyActivity;
import com.lemon.sxkt.activity.mine.TermRegRecordActivity;
import com.lemon.sxkt.activity.mine.UserFxActivity;
import com.lemon.sxkt.activity.mine.ZXingQRcodeActivity;
import com.lemon.sxkt.activity.mine.ZhaoShengActivity;
import com.lemon.sxkt.camera.CameraActivity;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.activity.user.LoginModifyActivity;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.home.HomeTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's scores, registration, admissions, FAQ, feedback, about, PC-exam scan and update. */
@Config(qualifiers = "w360dp-h1000dp")
public class MineTest extends HomeTestBase {

    @Test
    public void scoresOfATermWithRemarks() {
        signIn("20230001");
        Activity scores = start(ScoreQueryActivity.class, new Intent());
        ViewPager pager = scores.findViewById(R.id.viewPager);
        waitFor("the report card", () -> texts(scores).contains("第二学期成绩单"));
        // The score screen opens on its second page, the current term, and asks for term 2;
        // swiping to page 0 asks for term 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", server.last("course_score").param("term"));
        assertTrue(texts(scores).containsAll(Arrays.asList("高等数学", "86")));
        pager.setCurrentItem(0);
        waitFor("the other term's card", () -> texts(scores).contains("第一学期成绩单"));
        assertEquals("1", server.last("course_score").param("term"));
        assertTrue(texts(scores).contains("中国近现代史纲要"));
        pager.setCurrentItem(1);
        // Back on the current term, tapping a course with remarks opens a dialog whose WebView
        // holds them.
        click(scores.findViewById(R.id.viewPager), "大学英语");
        WebView remarks = ShadowDialog.getLatestDialog().findViewById(R.id.tvdialogContent);
        // The dialog loads the remarks as base64 HTML.
        String html = new String(android.util.Base64.decode(shadowOf(remarks).getLastLoadData().data, 0));
        assertTrue(html.contains("请参加下学期补考"));
    }

    @Test
    public void aScoreNotYetPublishedShowsANotice() {
        signIn("20230001");
        Activity scores = start(ScoreQueryActivity.class, new Intent());
        waitFor("the report card", () -> texts(scores).contains("计算机应用基础"));
        click(scores.findViewById(R.id.viewPager), "计算机应用基础");
        // A course whose score is not yet published opens a dialog with the str_fragment7 text
        // instead.
        assertTrue(dialogShows(scores.getString(R.string.str_fragment7)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registeringForTheTermByTheSchoolsQr() throws Exception {
        signIn("20230001");
        Activity main = tapMeRow("注册记录");
        // The 注册记录 row first opens a dialog, and its 查看记录 button starts the records screen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看记录");
        Activity records = follow(main, TermRegRecordActivity.class);
        waitFor("the records", () -> texts(records).contains("2023春"));
        assertTrue(texts(records).contains("未注册"));
        // Camera access is granted before the unregistered term is tapped, so the scanner can
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(records.findViewById(R.id.swipeRecyclerView), "2023秋");
        // The QR names term 2023-2, which the server accepts for the 2023秋 row.
        scanning("{\"current_year\":\"2023-2\"}");
        Activity scan = follow(records, NewScanActivity.class);
        waitFor("the registration", () -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(scan.isFinishing());
        // The list reloads after the success toast; it then shows two 已注册 rows, one of them the
        // term just registered.
        waitFor("the list reloaded", () -> texts(records).stream().filter("已注册"::equals).count() == 2);
        // The first store record of user 1001 is the one the scan switched to registered.
        JsonObject current = server.store.obj("termRegs").getAsJsonArray("1001").get(0).getAsJsonObject();
        assertTrue(current.get("status").getAsBoolean());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQrOfAnotherTermIsRefusedAndPastTermsCannotRegister() throws Exception {
        signIn("20230001");
        Activity main = tapMeRow("注册记录");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看记录");
        Activity records = follow(main, TermRegRecordActivity.class);
        waitFor("the records", () -> texts(records).contains("2022秋"));
        click(records.findViewById(R.id.swipeRecyclerView), "2022秋");
        // A past term cannot be registered: tapping 2022秋 only shows the str_meAbout5 dialog.
        assertTrue(dialogShows(records.getString(R.string.str_meAbout5)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(records.findViewById(R.id.swipeRecyclerView), "2023秋");
        scanning("{\"current_year\":\"2022-2\"}");
        follow(records, NewScanActivity.class);
        // The QR of term 2022-2 reaches the server, whose refusal shows as a toast, and the record
        // stays unregistered.
        waitFor("the server's refusal", () -> "该二维码不是本学期的注册码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store.obj("termRegs").getAsJsonArray("1001").get(0).getAsJsonObject().get("status").getAsBoolean());
    }

    @Test
    public void admissionsPageAndShareForPoints() {
        signIn("20230001");
        // The share stub reads this property for the result it reports, so the share completes and
        // gets recorded.
        System.setProperty("stubs.share.result", "success");
        Activity page = follow(tapMeRow("招生信息"), ZhaoShengActivity.class);
        waitFor("the admissions page", () -> texts(page).contains("示例开放大学2024春季招生简章"));
        assertEquals("http://learning.example/openlearning/files/admissions.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The title bar's right part opens the share board; storage access is granted just before
        // it.
        tap(page.findViewById(R.id.lineRight));
        // The share board lists Sina, WeChat, ...: share to WeChat.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor("the share recorded", () -> server.store.list("shareRecords").size() == 1);
        JsonObject share = server.store.list("shareRecords").get(0).getAsJsonObject();
        // The store holds the rule and share type that the app sent.
        assertEquals("31", share.get("ruleId").getAsString());
        assertEquals(1, share.get("shareType").getAsInt());
    }

    @Test
    public void faqListAndOneAnswer() {
        // Started as the Me tab's 常见问题 row starts it.
        Activity faq = start(FAQActivity.class, new Intent());
        // Started with no one signed in.
        waitFor("the questions", () -> shows(faq, "如何观看课程视频"));
        // Energy and payment questions need those switches, which are off.
        assertFalse(shows(faq, "能量有什么用"));
        assertFalse(shows(faq, "如何在线缴费"));
        // Tapping a question starts its answer screen, with the question shown and its address
        // loaded.
        click(faq.findViewById(R.id.recyclerView), "忘记密码怎么办");
        Activity answer = follow(faq, FAQDetailsActivity.class);
        assertTrue(shows(answer, "忘记密码怎么办"));
        // An address without a scheme is opened over http.
        assertEquals("http://learning.example/openlearning/files/faq-password.html",
                shadowOf((WebView) answer.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void qqCustomerServiceOpensAChatWithOneOfTheSchoolsAccounts() {
        signIn("20230001");
        // As the user info after login stores the school's service accounts.
        MySPUtilsName.saveSP("qqServiceList", "[{\"serviceId\":1,\"serviceName\":\"招生办\",\"serviceContent\":\"800012345\",\"serviceType\":\"2\"}]");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // With the chat app's package installed and its chat address resolvable, the button can
        // start a chat instead of warning.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Intent chat = new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=800012345"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(chat, new ResolveInfo());
        Activity faq = start(FAQActivity.class, new Intent());
        tap(faq.findViewById(R.id.layoutCusService));
        Intent started = shadowOf(faq).getNextStartedActivity();
        // The uin in the started address is the serviceContent of the saved service account.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", started.getDataString());
    }

    @Test
    public void withoutQqOrLoginTheUserIsTold() {
        Activity faq = start(FAQActivity.class, new Intent());
        tap(faq.findViewById(R.id.layoutCusService));
        // Without sign-in the button only shows app_no_login and starts the login screen, which
        // follow then picks up.
        assertEquals(faq.getString(R.string.app_no_login), ShadowToast.getTextOfLatestToast());
        follow(faq, LoginModifyActivity.class);
        signIn("20230001");
        MySPUtilsName.saveSP("qqServiceList", "[{\"serviceId\":1,\"serviceContent\":\"800012345\",\"serviceType\":\"2\"}]");
        Activity again = start(FAQActivity.class, new Intent());
        // Signed in with a service account but with no chat app installed, the button shows the
        // str_FAQ3 toast instead.
        tap(again.findViewById(R.id.layoutCusService));
        assertEquals(again.getString(R.string.str_FAQ3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsStored() {
        signIn("20230001");
        Activity faq = start(FAQActivity.class, new Intent());
        tap(faq.findViewById(R.id.layoutSugg));
        Activity form = follow(faq, SuggestionModifyActivity.class);
        Button submit = form.findViewById(R.id.btnSuggSubmit);
        ((EditText) form.findViewById(R.id.etSuggestionsContent)).setText("希望增加离线下载视频的功能");
        ((EditText) form.findViewById(R.id.etSuggestionsPhone)).setText("13800000001");
        // With content and phone filled in, submit sends the feedback, and the form closes on
        // success.
        tap(submit);
        waitFor("the thanks", () -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        JsonObject f = server.store.list("feedbacks").get(0).getAsJsonObject();
        assertEquals("希望增加离线下载视频的功能", f.get("content").getAsString());
        // The form takes no type; 意见 is what reaches the store.
        assertEquals("意见", f.get("type").getAsString());
        assertEquals("13800000001", f.get("phone").getAsString());
    }

    @Test
    public void emptyFeedbackCannotBeSent() {
        signIn("20230001");
        Activity form = start(SuggestionModifyActivity.class, new Intent());
        Button submit = form.findViewById(R.id.btnSuggSubmit);
        // Submit starts disabled on an empty form.
        assertFalse(submit.isEnabled());
        ((EditText) form.findViewById(R.id.etSuggestionsContent)).setText("   ");
        tap(submit);
        waitFor("a moment", () -> true);
        // Content made only of spaces sends no feedback request, even when submit is tapped.
        assertEquals(null, server.last("user/userOptionFeedback"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() {
        Activity about = start(NewAboutActivity.class, new Intent());
        // The version name shown is 1.8, which the update tests compare against.
        assertTrue(texts(about).contains("1.8"));
        tap(about.findViewById(R.id.layoutAboutUserFx));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(UserFxActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement screen gets its page address through the WebUrl extra.
        assertEquals("http://learning.example/openlearning/mobile/userxy.html", agreement.getSerializableExtra("WebUrl"));
    }

    /**
     * The dialog text that asks for a live photo once the automatic face checks have run out.
     */
    private static final String RUN_OUT = "自动识别已超过次数限制，请现场拍摄本人实时正面人像照片并上传，"
            + "上传成功后进入考试，考试结束后进入待审核状态，照片审核通过后可查询分数。";

    /** The QR a PC shows for an exam with face check: its data encrypted as the app decrypts it. */
    private static String examFaceQr(String learningUserId, int checkAllTime) throws Exception {
        // The tests pass checkAllTime values of 4, 30 and 0; with 0 the photo request comes
        // without a successful check.
        String data = "{\"checkEachTime\":1,\"checkAllTime\":" + checkAllTime
                + ",\"exam_id\":\"8102\",\"learning_user_id\":\"" + learningUserId + "\"}";
        // The exam data is encrypted with the app's own Encryption and wrapped with the type
        // exam_face.
        return "{\"type\":\"exam_face\",\"data\":\"" + Encryption.encrypt(data) + "\"}";
    }

    /**
     * The Me tab's scan icon, then the scanner reading the picture. Signed in after the Me tab has
     * loaded: the user info it asks for on sign-in is the user area's action.
     */
    private Activity scanFromTheMeTab(String qr) throws Exception {
        Activity main = openMain("我的");
        signIn("20230001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The camera's picture is set before the scan icon is tapped, so the scanner reads this QR
        // when it opens.
        scanning(qr);
        tap(main.findViewById(R.id.rey_saoma));
        Activity scanner = follow(main, ZXingQRcodeActivity.class);
        waitFor("the code read", scanner::isFinishing);
        // The followed screen is taken through pause, stop and destroy before the main screen is
        // returned.
        followed.pause().stop().destroy();
        return main;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAPcExamQrStartsTheFaceCheck() throws Exception {
        phoneCameras();
        // Learning user 5001 matches the signed-in student; 5002 in the next test does not.
        Activity main = scanFromTheMeTab(examFaceQr("5001", 4));
        follow(main, CameraActivity.class);
        waitFor("a frame sent for the face check", () -> server.last("face_recognition/faceRecognitionExam") != null);
        stubserver.Req check = server.last("face_recognition/faceRecognitionExam");
        assertEquals("8102", check.param("exam_id"));
        assertEquals("5001", check.param("learning_user_id"));
        // The frame sent for the check is not empty.
        assertFalse(check.param("pic_content").isEmpty());
        // The face comparison is the exam area's action (ExamActions, papers "examPapers"): with it
        // the check passes; without it the automatic checks run out and a photo is asked for.
        String verdict = server.store.root.has("examPapers") ? "认证已完成，请在电脑端继续执行考试操作。" : RUN_OUT;
        waitFor("the verdict", () -> dialogShows(verdict));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQrOfAnotherStudentIsRefused() throws Exception {
        // The QR names another learning user, so the app refuses before any camera screen starts.
        scanFromTheMeTab(examFaceQr("5002", 30));
        assertTrue(dialogShows("您本地登录账号非考试者本人账号，请切换后重试"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void whenTheChecksRunOutAPhotoIsTaken() throws Exception {
        phoneCameras();
        Activity main = scanFromTheMeTab(examFaceQr("5001", 0));
        follow(main, CameraActivity.class);
        waitFor("the photo request", () -> dialogShows(RUN_OUT));
        // Confirming the photo request starts the system camera with ACTION_IMAGE_CAPTURE.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.pickerview_submit));
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        // A stored version of code 9 named 1.9, newer than the app's 1.8, makes starting the FAQ
        // screen offer an update.
        JsonObject v = server.store.obj("appVersion");
        v.addProperty("versionCode", "9");
        v.addProperty("versionName", "1.9");
        v.addProperty("remark", "修复已知问题");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity faq = start(FAQActivity.class, new Intent());
        waitFor("the update dialog", () -> dialogShows("发现新版本 1.9\n修复已知问题"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), faq.getString(R.string.str_home_update));
        // The installer is started from the application context, so the test looks for it there
        // rather than on the FAQ screen.
        waitFor("the installer", () -> shadowOf(faq.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(faq.getApplication()).getNextStartedActivity();
        // The installer intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void noUpdateWhenTheVersionsMatch() {
        Activity faq = start(FAQActivity.class, new Intent());
        // The check is done once the version request has been made and app_update_onetime has been
        // set to false.
        waitFor("the check", () -> server.last("version_rule/getNewestVersion") != null
                && !(Boolean) MySPUtilsName.getSP("app_update_onetime", true));
        assertFalse(dialogShows("发现新版本 1.8"));
    }

    /** Sets the camera's picture (stubs.camera.image) to a QR code of the text, as a screen shows it. */
    private void scanning(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                Collections.singletonMap(EncodeHintType.MARGIN, 4));
        Bitmap qr = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                // Each set matrix cell is painted black and every other cell white.
                qr.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File image = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        image.deleteOnExit();
        // Any camera screen opening after this reads this file.
        System.setProperty("stubs.camera.image", image.getPath());
    }

    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // True only when the newest dialog is showing and holds a view whose text equals the given
        // one.
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    @After
    public void clearSettings() {
        // Both properties are cleared so that a camera picture or share result never carries into
        // the next test.
        System.clearProperty("stubs.camera.image");
        System.clearProperty("stubs.share.result");
    }
}
