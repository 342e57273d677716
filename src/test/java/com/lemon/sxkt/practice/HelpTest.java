/*
 * Drives the app's tutorship screens as a logged-out user against the stub server: the Tutorship
 * tab's verification form, guidance lessons, guidance tests and guidance error reports. A test
 * either verifies through the form with verify() or writes a ready verification record with
 * verified() before any screen starts. It then moves from screen to screen with the base class's
 * start, next, tap and confirm helpers, and uses waitFor to poll until the expected text, toast or
 * finishing activity appears. Results are checked on screen, in the stub server's state arrays
 * (helpStudy, helpWrong, errorReports) and in the preference record under VERIFY_KEY.
 */
package com.lemon.sxkt.practice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.help.HelpCourseMainActivity;
import com.lemon.sxkt.activity.help.HelpDoMainActivity;
import com.lemon.sxkt.activity.help.HelpReportErrorActivity;
import com.lemon.sxkt.activity.help.HelpTypeReadActivity;
import com.lemon.sxkt.activity.help.HelpUserInfoActivity;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.bean.help.HelpCourseListModel;
import com.lemon.sxkt.bean.help.HelpVerifySaveModel;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tutorship, shown to a logged-out user: verification, guidance videos, tests, error reports. */
public class HelpTest extends PracticeTestBase {
    /**
     * Preference key of the saved verification record: verified() writes it, and the assertions
     * read it back with getObj, where null means no verification is kept.
     */
    private static final String VERIFY_KEY = "Help_Verify湖南";

    /**
     * Runs before every test; unlike PracticeTest there is no signIn, so each screen sees a user
     * who is not logged in.
     */
    @Before
    public void loggedOut() {
        // User_Fx true is what agreeing to the start-up agreement stores (see StartTest), so no
        // agreement step gets in the way of these screens.
        MySPUtilsName.saveSP("User_Fx", true);
        MyApplication.SetSXKT();
    }

    /** The QR code is saved; name and invite code verify; the record is shown and cleared. */
    @Test
    public void verifyViewAndClear() {
        // tutorshipTab waits for the tab bar and switches to the second tab before the form is
        // used.
        Activity main = tutorshipTab();
        // Storage permissions are granted before the tap, so saving the QR image to the album does
        // not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.imvHelpWechat));
        // The tap opens the QR code in a dialog; the save button is looked up inside that dialog,
        // not in the activity.
        waitFor("the QR code", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog qr = ShadowDialog.getLatestDialog();
        tap(qr.findViewById(R.id.tvQrCode));
        // The toast text is the only sign the image was saved, so the test waits for that exact
        // text.
        waitFor("the saved image", () -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));

        // FD2023 is the invite code the stub accepts for 王五; the next test shows FD9999 refused
        // for the same name.
        verify(main, "王五", "FD2023");
        // A successful verification replaces the form with the guidance course list, which
        // includes course 201 (入学导学).
        waitFor("the guidance courses", () -> shown(main.getWindow().getDecorView()).contains("入学导学"));
        // The search starts from the form's parent so that viewTop and lineRight are found inside
        // the tutorship page and not in another part of main's view tree that may reuse the same
        // ids.
        View tutorship = (View) main.findViewById(R.id.viewVerify).getParent();
        tap(tutorship.findViewById(R.id.viewTop).findViewById(R.id.lineRight));
        Activity info = next(main, HelpUserInfoActivity.class);
        // The applicant's ID card number from the stub data shows that the record screen loaded
        // the verified applicant.
        waitFor("the record", () -> shown(info.getWindow().getDecorView()).contains("430102199001011234"));
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        // The exit button sits in the last row, and RecyclerView only binds rows near the screen,
        // so the test scrolls there and waits for that row's view holder before tapping.
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        waitFor("the exit button", () -> rows.findViewHolderForAdapterPosition(last) != null);
        tap(rows.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.btnItemVerify));
        confirm();
        // Clearing the record finishes the info screen, and the Tutorship tab falls back to the
        // verification form.
        waitFor("the form again", () -> info.isFinishing() && main.findViewById(R.id.viewVerify).getVisibility() == View.VISIBLE);
        assertNull(MySPUtilsName.getObj(VERIFY_KEY, HelpVerifySaveModel.class));
    }

    /** A wrong invite code is refused by the server; a rejected applicant is told so; nothing is saved. */
    @Test
    public void wrongInviteCodeOrRejectedApplicantIsNotVerified() {
        Activity main = tutorshipTab();
        // A correct name with an unknown code is refused by the server with a toast.
        verify(main, "王五", "FD9999");
        waitFor("the refusal", () -> "姓名或邀请码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // 赵六 passes the code check but is a rejected applicant, so a different message is shown.
        verify(main, "赵六", "FD2024");
        waitFor("the rejection", () -> "您的报名审核未通过，暂不能使用辅导功能".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt may leave a record behind, and the form stays visible.
        assertNull(MySPUtilsName.getObj(VERIFY_KEY, HelpVerifySaveModel.class));
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewVerify).getVisibility());
    }

    /** A saved verification the server no longer accepts (code 2000) is dropped and the form shows. */
    @Test
    public void expiredVerificationAsksToVerifyAgain() {
        // Applicant 7003's saved record is one the server no longer accepts, so opening the tab
        // sends it for checking and gets the expiry answer.
        verified("7003");
        Activity main = tutorshipTab();
        // On expiry the record is deleted from preferences and the form is shown again, which the
        // next two asserts check.
        waitFor("the expiry", () -> "验证信息已失效，请重新验证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MySPUtilsName.getObj(VERIFY_KEY, HelpVerifySaveModel.class));
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewVerify).getVisibility());
    }

    /** A lesson played for 35 s is submitted on leaving and stored as its learning time. */
    @Test
    public void watchAGuidanceLesson() {
        // 7001 is an applicant the server accepts, so the course screen loads without the form.
        verified("7001");
        Activity course = start(HelpCourseMainActivity.class, new Intent().putExtra("CourseID", "201")
                .putExtra("total_items_count", "3").putExtra("CourseName", "入学导学"));
        ExpandableListView lessons = course.findViewById(R.id.expandableListview);
        // Course 201 has two chapter groups in the stub data; the adapter count confirms the
        // chapter list has loaded.
        waitFor("the chapters", () -> lessons.getExpandableListAdapter().getGroupCount() == 2);
        // The group is expanded and one layout pass is allowed, so getFlatListPosition can map
        // (group 0, child 0) to a visible flat row before the click plays that lesson.
        lessons.expandGroup(0);
        waitFor("layout", () -> true);
        lessons.performItemClick(lessons, lessons.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        confirm(); // not on Wi-Fi: play anyway
        // Moving the main looper's clock forward 35 seconds lets the playback timer count 35 s of
        // watching without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        // Leaving with the back key is what sends the learning record; the screen finishes once it
        // has been sent.
        course.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor("the record sent", course::isFinishing);
        JsonObject study = server.state().getAsJsonArray("helpStudy").get(0).getAsJsonObject();
        // Lesson 20101 is the first lesson of chapter 0 of course 201 in the stub data.
        assertEquals("20101", study.get("lessonId").getAsString());
        // The time is checked as at least 35, because the looper clock may move past the 35
        // seconds given.
        assertTrue(study.get("time").getAsInt() >= 35);
    }

    /** The guidance test judges an answer; the wrong one is then in the wrong-question mode. */
    @Test
    public void guidanceTestWithFeedbackAndWrongQuestions() {
        verified("7001");
        // Before the overview has loaded, a tap on the title bar's empty right end does nothing.
        CountDownLatch loaded = new CountDownLatch(1);
        // The stub's own before_learn_test handler is wrapped so its reply waits on the latch;
        // until countDown the overview stays unloaded and the title bar's right end has nothing to
        // open.
        StubServer.Action overview = server.action("before_learn_test");
        server.on("before_learn_test", r -> {
            loaded.await();
            return overview.handle(r);
        });
        Activity read = start(HelpTypeReadActivity.class, new Intent().putExtra("Course", course201()));
        // With the overview still unloaded, the tap must start no activity.
        tap(read.findViewById(R.id.lineRight));
        assertNull(shadowOf(read).peekNextStartedActivity());
        // Releasing the latch lets the held request answer, and the overview then shows the bank's
        // size.
        loaded.countDown();
        waitFor("the overview", () -> shown(read.getWindow().getDecorView()).contains("本题库共 3道题，分为 2种题型"));
        tap(read.findViewById(R.id.btn_go));
        FragmentActivity test = next(read, HelpDoMainActivity.class);
        waitFor("the first question", () -> shown(test.getWindow().getDecorView()).contains("登录账号"));
        // Option 0 is A, and the key is B, so this answer is recorded as wrong.
        option(page(test, 0), 0);
        waitFor("the verdict", () -> shown(page(test, 0)).contains("正确答案：B，你的答案：A，回答错误"));
        // Closing the test screen returns to the overview, which now offers 错题本 because a wrong
        // answer exists.
        close(test);

        // 错题本 on the overview's title bar; redoing the question right empties the book.
        assertTrue(shown(read.getWindow().getDecorView()).contains("错题本"));
        // The same lineRight that did nothing before loading now opens the test in wrong-question
        // mode.
        tap(read.findViewById(R.id.lineRight));
        FragmentActivity wrong = next(read, HelpDoMainActivity.class);
        waitFor("the wrong question", () -> shown(wrong.getWindow().getDecorView()).contains("错题练习模式"));
        assertTrue(shown(page(wrong, 0)).contains("登录账号"));
        assertTrue(shown(page(wrong, 0)).contains("你的答案：A，回答错误"));
        // In wrong-question mode lineRight starts a redo round after a confirm; the page then
        // shows the question without its old verdict.
        tap(wrong.findViewById(R.id.lineRight));
        confirm();
        waitFor("the redo round", () -> shown(page(wrong, 0)).contains("登录账号") && !shown(page(wrong, 0)).contains("回答错误"));
        // Option 1 is B, the right answer, and it removes the question from helpWrong on the
        // server.
        option(page(wrong, 0), 1);
        waitFor("the verdict", () -> shown(page(wrong, 0)).contains("回答正确"));
        assertEquals(0, server.state().getAsJsonArray("helpWrong").size());
    }

    /** An error report from a guidance question is stored under the applicant who sent it. */
    @Test
    public void reportAnErrorInAGuidanceQuestion() {
        verified("7001");
        // The test screen is started directly with course 201, skipping the overview.
        FragmentActivity test = start(HelpDoMainActivity.class, new Intent().putExtra("Course", course201()).putExtra("item_static", 0));
        waitFor("the first question", () -> shown(test.getWindow().getDecorView()).contains("登录账号"));
        option(page(test, 0), 1);
        waitFor("the verdict", () -> shown(page(test, 0)).contains("回答正确"));
        // The report link is on the question page, reached after the verdict.
        tap(page(test, 0).findViewById(R.id.layoutReportError));
        Activity report = next(test, HelpReportErrorActivity.class);
        ((EditText) report.findViewById(R.id.etReportErrorAns)).setText("B");
        ((EditText) report.findViewById(R.id.etReportErrorAna)).setText("学号也可能是准考证号");
        tap(report.findViewById(R.id.tvReportError));
        confirm();
        waitFor("the report sent", report::isFinishing);
        JsonObject stored = server.state().getAsJsonArray("errorReports").get(0).getAsJsonObject();
        // Guidance reports are stored with type "1"; PracticeTest checks "0" for practice-bank
        // reports.
        assertEquals("1", stored.get("type").getAsString());
        // The reporter is the applicant's userId (7001), not a learning-user id.
        assertEquals("7001", stored.get("reporter").getAsString());
        assertEquals("4101", stored.get("item_id").getAsString());
    }

    /** The main screen of a logged-out user, on its Tutorship tab. */
    private Activity tutorshipTab() {
        Activity main = start(MainActivity.class, new Intent());
        RecyclerView tabs = main.findViewById(R.id.rc_tab);
        // The tab bar has three entries; the next tap picks index 1, the second one.
        waitFor("the tabs", () -> tabs.getChildCount() == 3);
        tap(tabs.getChildAt(1).findViewById(R.id.lineAll));
        // The verification button gets its click listener only once the tutorship page is bound,
        // so the test waits for that rather than for the tab switch itself.
        waitFor("the tutorship tab", () -> main.findViewById(R.id.button).hasOnClickListeners());
        return main;
    }

    /**
     * Fills the form and submits it; the outcome shows as a toast or as the course list, which the
     * callers wait for.
     */
    private void verify(Activity main, String name, String code) {
        ((EditText) main.findViewById(R.id.etHelpStudentName)).setText(name);
        ((EditText) main.findViewById(R.id.etHelpCode)).setText(code);
        tap(main.findViewById(R.id.button));
    }

    /** The record the Tutorship tab saves after a verification, for the applicant userId. */
    private void verified(String userId) {
        // The record's fields are copied from the stub store's applicant entry, so the saved
        // verification matches what the server holds for that userId.
        JsonObject a = server.store.find("helpApplicants", "userId", userId);
        HelpVerifySaveModel m = new HelpVerifySaveModel();
        m.setUserId(userId);
        m.setStudentName(a.get("studentName").getAsString());
        m.setId_card(a.get("idCard").getAsString());
        m.setSchool_code(a.get("schoolCode").getAsString());
        m.setSchool_name(a.get("schoolName").getAsString());
        m.setBusinessCode(a.get("businessCode").getAsString());
        m.setBatchCode(a.get("batchCode").getAsString());
        m.setLevel_id(a.get("levelId").getAsString());
        m.setLevelName(a.get("levelName").getAsString());
        m.setMajorName(a.get("majorName").getAsString());
        m.setStudyType(a.get("studyType").getAsString());
        // Saving under VERIFY_KEY before any screen starts makes the Tutorship screens treat the
        // user as already verified.
        MySPUtilsName.saveObj(VERIFY_KEY, m);
    }

    /** Guidance course 201 as the course list hands it on. */
    private HelpCourseListModel course201() {
        // Gson maps the stub's course JSON onto HelpCourseListModel, so the extra carries the same
        // fields the course list passes on; this depends on the JSON keys matching the model's
        // field names.
        JsonObject c = server.store.find("helpCourses", "course_id", "201");
        return new Gson().fromJson(c, HelpCourseListModel.class);
    }
}
