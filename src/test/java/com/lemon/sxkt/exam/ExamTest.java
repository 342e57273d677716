/*
 * Drives the course exam screens end to end under Robolectric against the stub server. Each test
 * signs in, seeds or reads exam attempts in the server store, and opens the exam list with
 * openExams. It then walks from list row to confirm dialog, overview screen and answer pager,
 * following each started activity in turn. Screens must be followed in that order, because each
 * follow consumes the intent the previous screen started. Saved answers, state and score are
 * checked in the stored attempt, while the list text and the latest toast show what the user sees.
 */
package com.lemon.sxkt.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.learn.ExamModuleActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.Reply;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online exams of a course, with their entry checks, countdown, answer card and hand-in. */
public class ExamTest extends ExamTestBase {
    /** ExamModuleActivity as DetailsChildExamFragment starts it from a course's "exam" row. */
    ActivityController<ExamModuleActivity> openExams(CoursesModel c) {
        // The course goes under "courses" with type code "exam", the extras a course's exam row
        // passes; the exercise tests use "test" plus a remark instead.
        Intent i = new Intent();
        i.putExtra("courses", c);
        i.putExtra("type_code", "exam");
        return open(ExamModuleActivity.class, i);
    }

    /**
     * Formats a begin time in the stored attempts' pattern. For example, minutesAgo(60, 20) means
     * 59 minutes 40 seconds ago, which the time-up test pairs with a 30-second idle.
     */
    static String minutesAgo(int minutes, int plusSeconds) {
        return LocalDateTime.now().minusMinutes(minutes).plusSeconds(plusSeconds).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void examTakenWithInstructionCountdownCardAndScore() {
        signIn("20230001");
        Activity list = openExams(math()).get();
        // Two tries are left before the first entry, and the test ends expecting one, so the
        // hand-in used exactly one try.
        waitFor("the exams", () -> texts(list).contains("剩余考试次数：2"));
        tap(row(list, 0).findViewById(R.id.lineAll));
        // A first entry is confirmed through a dialog with tv_submit; resuming an open try goes
        // through the time-left dialog's tvDialogExit instead.
        tap(dialogWith(R.id.tv_submit).findViewById(R.id.tv_submit));
        ActivityController<? extends Activity> read = follow(list);
        waitFor("the overview", () -> read.get().findViewById(R.id.btn_go).getVisibility() == View.VISIBLE);
        assertTrue(texts(read.get()).contains("本试卷共 4 道题，分为4种题型"));
        tap(read.get().findViewById(R.id.btn_go));
        ActivityController<? extends Activity> doing = follow(read.get());
        // The overview is destroyed once the answer screen starts, so only the exam screen reacts
        // to the app's events from here on.
        close(read);
        Activity exam = doing.get();
        // A fresh attempt's timer reads under ten seconds, hence 00:0 followed by one digit.
        waitFor("the countdown", () -> texts(exam).stream().anyMatch(t -> t.matches("00:0\\d")));
        choose(go(exam, 0), 2);
        choose(go(exam, 1), 0);
        // Page 1 takes several options, so A and then C are both picked; page reuses the view
        // already shown instead of navigating again.
        choose(page(exam, 1), 2);
        View blanks = go(exam, 2);
        // A blank row must be selected before typing, because the blanks share one edit text; this
        // makes the text the first blank's answer.
        tap(row((androidx.recyclerview.widget.RecyclerView) blanks.findViewById(R.id.recyclerView), 0).findViewById(R.id.layoutAll));
        ((EditText) blanks.findViewById(R.id.etExamBlanks)).setText("3x²");
        tap(exam.findViewById(R.id.imvTestTagCar));
        ActivityController<? extends Activity> cardScreen = follow(exam);
        // Leaving the pager for the card screen saves the blank, keyed as question id, underscore,
        // blank number.
        assertTrue(attemptOf("8101").getAsJsonObject("answers").has("810103_1"));
        // One of the four questions (page 3) is still unanswered.
        waitFor("the card", () -> texts(cardScreen.get()).contains("还有1题未作答，请检查后交卷"));
        // Tapping number 2 closes the card screen, and the pager returns to index 1, the
        // zero-based position of question 2.
        tap(textView(cardScreen.get().getWindow().getDecorView(), "2"));
        assertTrue(cardScreen.get().isFinishing());
        close(cardScreen);
        waitFor("the chosen question", () -> ((ViewPager) exam.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        // Page 4 is the in-pager answer card, one past the four questions.
        View card = go(exam, 4);
        waitFor("the card", () -> texts(card).contains("您还有1题未作答"));
        tap(card.findViewById(R.id.tvExamSubmit));
        android.app.Dialog handIn = dialogWith(R.id.tv_num_hint);
        assertTrue(texts(handIn.getWindow().getDecorView()).contains("还有1题未作"));
        // tvDialogExit confirms the hand-in, even with one question unanswered.
        tap(handIn.findViewById(R.id.tvDialogExit));
        waitFor("the hand-in", exam::isFinishing);
        assertEquals("交卷成功，本次得分60分", ShadowToast.getTextOfLatestToast());
        close(doing);
        waitFor("the score in the list", () -> texts(list).contains("60") && texts(list).contains("剩余考试次数：1"));
    }

    @Test
    public void handInFromTheList() {
        signIn("20230001");
        // An open try, begun ten minutes ago with two saved answers, gives the list row a hand-in
        // button, so the paper need not be entered.
        attempt("8301", "doing", minutesAgo(10, 0), "{'830101_1':'B','830102_1':'AB'}");
        Activity list = openExams(course(103, "CS103", "计算机应用基础")).get();
        waitFor("the open try", () -> texts(list).contains("考试进行中"));
        tap(row(list, 0).findViewById(R.id.rey_submit));
        waitFor("the score", () -> texts(list).contains("已交卷") || texts(list).contains("50"));
        assertEquals("交卷成功，本次得分50分", ShadowToast.getTextOfLatestToast());
        // The stored state must become done, which shows the hand-in reached the server and did
        // not only change the list text.
        assertEquals("done", attemptOf("8301").get("state").getAsString());
    }

    /** Goes back into the user's open try at the maths exam, holding these answers, past the time-left question. */
    Activity resume(String answers) {
        // Seeding a ten-minute-old open try makes the row show the time-left dialog, whose
        // tvDialogExit continues into the paper.
        attempt("8101", "doing", minutesAgo(10, 0), answers);
        Activity list = openExams(math()).get();
        waitFor("the open try", () -> texts(list).contains("考试进行中"));
        tap(row(list, 0).findViewById(R.id.lineAll));
        tap(dialogWith(R.id.tvDialogExit).findViewById(R.id.tvDialogExit));
        ActivityController<? extends Activity> read = follow(list);
        waitFor("the overview", () -> read.get().findViewById(R.id.btn_go).getVisibility() == View.VISIBLE);
        tap(read.get().findViewById(R.id.btn_go));
        ActivityController<? extends Activity> doing = follow(read.get());
        close(read);
        return doing.get();
    }

    @Test
    public void anOptionAddedToSavedChoicesKeepsThem() {
        signIn("20230001");
        Activity exam = resume("{'810102_1':'AC'}");
        // Picking D on the question already saved as AC, then leaving the page, must store ACD:
        // the earlier choices are merged, not replaced.
        choose(go(exam, 1), 3);
        go(exam, 2);
        assertEquals("ACD", attemptOf("8101").getAsJsonObject("answers").get("810102_1").getAsString());
    }

    @Test
    public void aFailedHandInIsNotSentAgainByTheNextSave() {
        signIn("20230001");
        Activity exam = resume("{}");
        // The normal handler is kept so it can be restored after the refused hand-in.
        StubServer.Action submit = server.action("exam_and_task_list/submitExam");
        server.on("exam_and_task_list/submitExam", r -> Reply.fail("1005", "交卷失败"));
        tap(go(exam, 4).findViewById(R.id.tvExamSubmit));
        tap(dialogWith(R.id.tv_num_hint).findViewById(R.id.tvDialogExit));
        waitFor("the refusal", () -> "交卷失败".equals(ShadowToast.getTextOfLatestToast()));
        server.on("exam_and_task_list/submitExam", submit);
        // Answering and leaving a page triggers a save; the try staying "doing" shows that this
        // save did not resend the refused hand-in.
        choose(go(exam, 0), 2);
        go(exam, 1);
        assertEquals("C", attemptOf("8101").getAsJsonObject("answers").get("810101_1").getAsString());
        assertEquals("doing", attemptOf("8101").get("state").getAsString());
        assertFalse(exam.isFinishing());
    }

    @Test
    public void timeUpHandsThePaperIn() {
        signIn("20230001");
        // Begun 59 minutes 40 seconds ago, the try shows zero minutes left in the dialog below.
        attempt("8101", "doing", minutesAgo(60, 20), "{'810101_1':'C'}");
        Activity list = openExams(math()).get();
        waitFor("the open try", () -> texts(list).contains("考试进行中"));
        tap(row(list, 0).findViewById(R.id.lineAll));
        android.app.Dialog timeLeft = dialogWith(R.id.tvDialogExit);
        assertTrue(texts(timeLeft.getWindow().getDecorView()).contains("本次考试还剩0分钟，计时不会暂停，是否继续？"));
        tap(timeLeft.findViewById(R.id.tvDialogExit));
        ActivityController<? extends Activity> read = follow(list);
        waitFor("the overview", () -> read.get().findViewById(R.id.btn_go).getVisibility() == View.VISIBLE);
        tap(read.get().findViewById(R.id.btn_go));
        ActivityController<? extends Activity> doing = follow(read.get());
        close(read);
        waitFor("the countdown", () -> texts(doing.get()).stream().anyMatch(t -> t.startsWith("59:")));
        // Running 30 seconds of the main looper's posted work passes the 20 seconds left, so the
        // app hands the paper in with no tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor("the automatic hand-in", () -> doing.get().isFinishing());
        assertTrue(ShadowToast.showedToast("考试时间到，系统自动交卷"));
        assertEquals("done", attemptOf("8101").get("state").getAsString());
        // Only question 1's saved C was in the try, and it scores 20.
        assertEquals(20, attemptOf("8101").get("score").getAsInt());
    }

    @Test
    public void entryRefusedOutsideItsDatesAndWhenTriesAreUsedUp() {
        signIn("20230001");
        // A finished try on 8102 uses up its tries, so the list shows 0 left.
        attempt("8102", "done", minutesAgo(100, 0), "{}");
        Activity list = openExams(math()).get();
        waitFor("the exams", () -> texts(list).contains("剩余考试次数：0"));
        tap(row(list, 1).findViewById(R.id.lineAll));
        waitFor("the refusal", () -> "考试次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        tap(row(list, 2).findViewById(R.id.lineAll));
        waitFor("the refusal", () -> "不在考试时间内（2023-09-01至2023-12-31）".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal started a screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        // The seeded try is still the user's only attempt, so neither refused row created one.
        assertEquals(1, server.store.where("examAttempts", "userId", "5001").size());
    }
}
