/*
 * Tests the Learn tab when the stubbed server turns the attendance switch on, so the tab offers
 * online and offline classes. Offline classes are listed per term through a popup. A student
 * checks into one by scanning a generated QR picture that the stub camera is pointed at, and each
 * class opens its attendance rows. Each test starts from openLearnChoice, and scan needs the
 * offline classes screen to be open already.
 */
package com.lemon.sxkt.learn;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.learn.LearnOffOnLineActivity;
import com.lemon.sxkt.activity.main.learn.LearnTermActivity;
import com.lemon.sxkt.activity.main.learn.OffLineSignInActivity;
import com.lemon.sxkt.activity.mine.NewScanActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import stubserver.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With the school's attendance switch on, the Learn tab offers online and offline classes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineTest extends LearnTestBase {
    /**
     * scan sets the camera's picture as a system property, which outlives the test; clearing it
     * keeps the next test from reading a stale image.
     */
    @After
    public void clearCamera() {
        System.clearProperty("stubs.camera.image");
    }

    /**
     * The stub reply to user/getOnOff is replaced before the main screen starts, because
     * openLearnTab waits for that request; with StudentAttend at 1 the tab shows the 线下课程 choice
     * the wait looks for.
     */
    private Activity openLearnChoice() throws Exception {
        server.on("user/getOnOff", r -> {
            JsonObject on = new JsonObject();
            on.addProperty("ShowEnergyInfo", 1);
            on.addProperty("StudentAttend", 1);
            return Reply.ok(on);
        });
        Activity main = openLearnTab("20230001");
        waitFor("the choice", () -> shows(main.getWindow().getDecorView(), "线下课程"));
        return main;
    }

    /** Scans a QR code holding the code from the offline classes screen. */
    private void scan(Activity offline, String code) throws Exception {
        File png = File.createTempFile("sign", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 300 by 300 QR code with no logo; PNG is lossless, so the quality argument of 100
            // changes nothing.
            CodeUtils.createImage(code, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // From here the camera hands this file to whichever scanner opens.
        System.setProperty("stubs.camera.image", png.getPath());
        // The title bar's right part ("扫码签到") opens the scanner.
        long guard = System.currentTimeMillis() + 1100;
        // A pause longer than the app's 1 s repeated-click guard, as tap makes, because the title
        // bar's part is clicked by id rather than through tap.
        waitFor("the click guard", () -> System.currentTimeMillis() > guard);
        offline.findViewById(R.id.lineRight).performClick();
        Activity scanner = next(offline, NewScanActivity.class);
        // The scanner finishing shows it has read the code and passed it on.
        waitFor("the scan", () -> scanner.isFinishing());
    }

    @Test
    public void offlineClassesCheckInAndAttendance() throws Exception {
        Activity main = openLearnChoice();
        tap(main.getWindow().getDecorView(), "线下课程");
        Activity offline = next(main, LearnOffOnLineActivity.class);
        View screen = offline.getWindow().getDecorView();
        waitFor("the offline classes", () -> shows(screen, "大学英语（面授）"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("第二学期", "我的课程(2门)", "高等数学（面授）")));
        tap(screen, "第二学期");
        View terms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("the terms", () -> shows(terms, "第三学期"));
        tap(terms, "第三学期");
        waitFor("the other term's classes", () -> shows(screen, "管理学基础（面授）") && !shows(screen, "高等数学（面授）"));
        // The term picked in the popup is sent as the term parameter, so 第三学期 asks for term 3.
        assertEquals("3", server.last("course_user/getUnderLineCourseList").param("term"));
        // The test switches back to 第二学期 because 高等数学（面授）, whose code is scanned and whose
        // attendance is read below, is listed only in that term.
        tap(screen, "第三学期");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "第二学期");
        waitFor("the current term's classes", () -> shows(screen, "高等数学（面授）"));

        scan(offline, "MATH101-02");
        // The toast gives the session start, and the attendance below then shows that session as
        // signed.
        waitFor("the check-in", () -> ShadowToast.showedToast("签到成功：2023-09-23 09:00"));

        tap(screen, "高等数学（面授）");
        Activity attendance = next(offline, OffLineSignInActivity.class);
        View rows = attendance.getWindow().getDecorView();
        waitFor("the attendance", () -> shows(rows, "2023-09-23 09:00 至 2023-09-23 11:30"));
        // From the first session row to the end, the rows alternate time span and status, and both
        // sessions read 已签到.
        assertEquals(Arrays.asList("2023-09-16 09:00 至 2023-09-16 11:30", "已签到", "2023-09-23 09:00 至 2023-09-23 11:30", "已签到"),
                texts(rows).subList(texts(rows).indexOf("2023-09-16 09:00 至 2023-09-16 11:30"), texts(rows).size()));
    }

    @Test
    public void aCodeOfNoClassOfMineOrASecondCheckInIsRefused() throws Exception {
        Activity main = openLearnChoice();
        tap(main.getWindow().getDecorView(), "线下课程");
        Activity offline = next(main, LearnOffOnLineActivity.class);
        waitFor("the offline classes", () -> shows(offline.getWindow().getDecorView(), "大学英语（面授）"));
        scan(offline, "MATH101-99");
        waitFor("the refusal", () -> ShadowToast.showedToast("签到码无效，请扫描本人所在课堂的签到码"));
        scan(offline, "MATH101-01");
        waitFor("the refusal", () -> ShadowToast.showedToast("您已签到，请勿重复签到"));
        // The refusal of MATH101-01 as already checked in means a record for it exists, so a total
        // of one shows that neither refused scan added another.
        assertEquals(1, server.store.list("offlineSigns").size());
    }

    @Test
    public void onlineClassesOfTheTerm() throws Exception {
        Activity main = openLearnChoice();
        tap(main.getWindow().getDecorView(), "线上课程");
        Activity online = next(main, LearnTermActivity.class);
        waitFor("the courses", () -> shows(online.getWindow().getDecorView(), "计算机应用基础"));
        // The online screen lists the current term with its courses.
        assertTrue(texts(online).toString(), texts(online).containsAll(Arrays.asList("第二学期", "高等数学", "大学英语")));
    }
}
