/*
 * Exercises a course's practice bank as a signed-in learner against the stub server: the bank's
 * overview, answering questions, the wrong-question book and error reports. Screens are reached
 * either from CourseDetailsActivity's practice page through fromPracticeTab, or by starting
 * TestDoMainActivity directly through practice. Answers go through the base class's option, tap
 * and confirm helpers. Each test checks the verdict text on the question page together with the
 * stub server's practiceAnswers, practiceWrong and errorReports arrays. The same math course
 * model, rebuilt before each test, is the course passed in every intent.
 */
package com.lemon.sxkt.practice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.newdetails.CourseDetailsActivity;
import com.lemon.sxkt.activity.test.TestDoMainActivity;
import com.lemon.sxkt.activity.test.TestReportErrorActivity;
import com.lemon.sxkt.activity.test.TestTypeReadActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practice bank of a course, wrong-question book, error reports. */
public class PracticeTest extends PracticeTestBase {
    private CoursesModel math;

    @Before
    public void signInAndPickCourse() {
        // The error-report test expects reporter 5001, the learning user belonging to this account
        // in the stub data.
        signIn("20230001");
        math = new CoursesModel();
        math.setCourseId(101);
        math.setCourseCode("MATH101");
        math.setCourseName("高等数学");
    }

    /** The practice bank is the third page of a course's details; its row opens the bank. */
    @Test
    public void practiceBankOpensFromCourseDetails() {
        // Row 0 of the practice page is the bank itself, identified by its subtitle.
        Intent bank = fromPracticeTab(0, "海量试题，随时练习");
        assertEquals(TestTypeReadActivity.class.getName(), bank.getComponent().getClassName());
        // The started intent carries the course as a Serializable extra, so its code can be
        // checked without starting the screen.
        assertEquals("MATH101", ((CoursesModel) bank.getSerializableExtra("courses")).getCourseCode());
    }

    /** A course's details on its practice page (the third, laid out), its row n tapped: the screen it starts. */
    private Intent fromPracticeTab(int n, String subtitle) {
        ArrayList<CoursesModel> courses = new ArrayList<>();
        courses.add(math);
        Activity details = start(CourseDetailsActivity.class, new Intent()
                .putExtra("term", "第二学期").putExtra("courses", courses)
                .putExtra("course_id", 0).putExtra("current_term", 0));
        // Waits for the practice tab's title before looking for its list.
        waitFor("the practice tab", () -> shown(details.getWindow().getDecorView()).contains("练习天地"));
        List<RecyclerView> lists = new ArrayList<>();
        // lists collects every RecyclerView in depth-first order, and index 2 is taken as the
        // practice page's list; this depends on that order.
        lists(details.getWindow().getDecorView(), lists);
        RecyclerView practice = lists.get(2);
        // Measuring and laying out the list by hand at 320×400 px gives it a size; without this
        // the list may hold no children and getChildAt(n) would return null.
        practice.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        practice.layout(0, 0, 320, 400);
        assertTrue(shown(practice.getChildAt(n)).contains(subtitle));
        practice.getChildAt(n).findViewById(R.id.lineAll).performClick();
        // peekNextStartedActivity only looks while the waiting polls; getNextStartedActivity then
        // consumes the intent, so a later call sees the next one.
        waitFor("the screen of the row", () -> shadowOf(details).peekNextStartedActivity() != null);
        return shadowOf(details).getNextStartedActivity();
    }

    /** The bank's overview, then a question answered right, judged by the server. */
    @Test
    public void practiseAQuestionWithInstantFeedback() {
        Activity read = start(TestTypeReadActivity.class, new Intent().putExtra("courses", math));
        // The overview reports the stub bank's size, 4 questions in 3 types, once it has loaded.
        waitFor("the overview", () -> shown(read.getWindow().getDecorView()).contains("本题库共 4 道题，分为3种题型"));
        read.findViewById(R.id.btn_go).performClick();
        FragmentActivity doing = next(read, TestDoMainActivity.class);
        waitFor("the first question", () -> shown(doing.getWindow().getDecorView()).contains("导数"));

        // Option index 1 is B, the key, so the server judges it right and records one answer.
        option(page(doing, 0), 1);
        waitFor("the verdict", () -> shown(page(doing, 0)).contains("正确答案：B，你的答案：B，回答正确"));
        assertEquals(1, server.state().getAsJsonArray("practiceAnswers").size());
    }

    /** A wrong answer shows the key and enters the wrong book; redoing the question resets it. */
    @Test
    public void wrongAnswerShowsTheKeyAndCanBeRedone() {
        // practice(false) returns only after the first question is on screen.
        FragmentActivity doing = practice(false);
        option(page(doing, 0), 0);
        waitFor("the verdict", () -> shown(page(doing, 0)).contains("正确答案：B，你的答案：A，回答错误"));
        // The wrong answer puts question 3101 into the server's wrong book.
        assertEquals("3101", wrongBook().get(0).getAsJsonObject().get("itemId").getAsString());

        // imvTestResultBtn asks to redo the question; after the confirm the page shows it again
        // without the old verdict.
        tap(page(doing, 0).findViewById(R.id.imvTestResultBtn));
        confirm();
        waitFor("the question again", () -> shown(page(doing, 0)).contains("导数") && !shown(page(doing, 0)).contains("回答错误"));
        option(page(doing, 0), 1);
        waitFor("the new verdict", () -> shown(page(doing, 0)).contains("回答正确"));
    }

    /** The wrong book shows the wrong answer; a right answer in the redo round takes it out. */
    @Test
    public void wrongBookRedoTakesARightAnswerOut() {
        FragmentActivity first = practice(false);
        option(page(first, 0), 0);
        waitFor("the verdict", () -> shown(page(first, 0)).contains("回答错误"));
        close(first);

        // practice(true) opens the wrong book through the practice page's row 1.
        FragmentActivity book = practice(true);
        waitFor("the wrong question", () -> shown(page(book, 0)).contains("你的答案：A，回答错误"));
        // lineRight starts the redo round of the wrong book after a confirm.
        tap(book.findViewById(R.id.lineRight));
        confirm();
        waitFor("the redo round", () -> shown(page(book, 0)).contains("导数") && !shown(page(book, 0)).contains("回答错误"));
        option(page(book, 0), 1);
        waitFor("the verdict", () -> shown(page(book, 0)).contains("回答正确"));
        // A right answer in the redo round empties the wrong book on the server.
        assertEquals(0, wrongBook().size());
        close(book);

        FragmentActivity empty = practice(true);
        // With nothing in the book, the screen finishes itself and shows a toast, so practice must
        // not wait for a first question.
        waitFor("the empty book", () -> empty.isFinishing());
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());
    }

    /** An error report needs an answer and an analysis, then is stored with the question. */
    @Test
    public void reportAnErrorInAQuestion() {
        FragmentActivity doing = practice(false);
        option(page(doing, 0), 1);
        waitFor("the verdict", () -> shown(page(doing, 0)).contains("回答正确"));
        tap(page(doing, 0).findViewById(R.id.layoutReportError));
        Activity report = next(doing, TestReportErrorActivity.class);
        assertTrue(shown(report.getWindow().getDecorView()).contains("1.函数 f(x)=x² 在 x=1 处的导数是"));

        // A report with no suggested answer is refused with a toast, and the screen stays open.
        tap(report.findViewById(R.id.tvReportError));
        assertEquals("请填写您认为正确的答案", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.etReportErrorAns)).setText("B");
        ((EditText) report.findViewById(R.id.etReportErrorAna)).setText("选项排版不清楚");
        tap(report.findViewById(R.id.tvReportError));
        confirm();
        waitFor("the report sent", report::isFinishing);
        assertEquals("纠错信息已提交，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.state().getAsJsonArray("errorReports").get(0).getAsJsonObject();
        // Practice-bank reports are stored with type "0", alongside the reporter's learning user
        // and the question's item id.
        assertEquals("0", stored.get("type").getAsString());
        assertEquals("5001", stored.get("reporter").getAsString());
        assertEquals("3101", stored.get("item_id").getAsString());
        assertEquals("选项排版不清楚", stored.get("my_analysis").getAsString());
    }

    /** The practice screen as the bank's start button opens it, or the wrong book (错题本 of the practice tab). */
    private FragmentActivity practice(boolean wrongBook) {
        // The wrong book is reached the way a user reaches it; the normal bank is started directly
        // with the course and TestCourseType "1".
        Intent intent = wrongBook ? fromPracticeTab(1, "错题本") : new Intent().putExtra("courses", math).putExtra("TestCourseType", "1");
        FragmentActivity doing = start(TestDoMainActivity.class, intent);
        ViewPager pager = doing.findViewById(R.id.viewPager);
        // Either the questions load or, for an empty wrong book, the screen finishes; waiting only
        // for the adapter would time out on the empty book.
        waitFor("the questions", () -> pager.getAdapter() != null || doing.isFinishing());
        // Only the normal bank is sure to show a first question; the wrong book may have none.
        if (!wrongBook) {
            waitFor("the first question", () -> shown(doing.getWindow().getDecorView()).contains("导数"));
        }
        return doing;
    }

    private JsonArray wrongBook() {
        return server.state().getAsJsonArray("practiceWrong");
    }

    /**
     * Pre-order walk: a view is added before its children are searched, so outer lists come before
     * lists nested inside them.
     */
    private static void lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
