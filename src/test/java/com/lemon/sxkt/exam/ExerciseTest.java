/*
 * Drives the chapter exercise screens: the list opened by openList, the overview, the answer pager
 * and the review of the last result. Each screen is reached by following the activity the previous
 * one started. Attempts are seeded into the stub server's store or read back from it to check
 * saved answer keys, states and scores. The list is reread after each hand-in to see the new
 * score.
 */
package com.lemon.sxkt.exam;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.learn.ExerciseModuleActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chapter exercises of a course, doing a paper, the last result. */
public class ExerciseTest extends ExamTestBase {
    /** ExerciseModuleActivity as DetailsChildFragment starts it from a course's "test" task. */
    ActivityController<ExerciseModuleActivity> openList(CoursesModel c) {
        // A remark and type code "test" mirror the extras of a course's test task.
        Intent i = new Intent();
        i.putExtra("courses", c);
        i.putExtra("remark", "完成本章练习可获得练习成绩");
        i.putExtra("type_code", "test");
        return open(ExerciseModuleActivity.class, i);
    }

    static CoursesModel english() {
        return course(102, "ENG102", "大学英语");
    }

    @Test
    public void exerciseListShowsPapersScoresAndStates() {
        signIn("20230001");
        // The score property overwrites the 0 that attempt stores for a done try, so the row shows
        // 70.
        attempt("7101", "done", "2024-01-01 08:00:00", "{}").addProperty("score", 70);
        Activity list = openList(math()).get();
        waitFor("the papers", () -> texts(list).contains("高等数学 第二章 导数与微分"));
        View first = row(list, 0);
        // This is the full visible text of row 0, in layout order.
        assertEquals("[高等数学 第一章 函数与极限, 总分 100 分, 最高成绩, 70分, 已批阅, 本次得分：  70分, 0, 查看结果, 开始做题]",
                texts(first).toString());
        View closed = row(list, 1);
        assertTrue(texts(closed).contains("不在作答时间内"));
        // A paper outside its answer window keeps its start button disabled.
        assertFalse(closed.findViewById(R.id.tvExeStart).isEnabled());
    }

    @Test
    public void everyQuestionTypeAnsweredSavedAndHandedIn() {
        signIn("20230001");
        ActivityController<ExerciseModuleActivity> list = openList(english());
        waitFor("the paper", () -> texts(list.get()).contains("未作答"));
        tap(row(list.get(), 0).findViewById(R.id.tvExeStart));
        ActivityController<? extends Activity> read = follow(list.get());
        waitFor("the overview", () -> read.get().findViewById(R.id.btn_go).getVisibility() == View.VISIBLE);
        // There are six questions of six types on pager pages 0 to 5, and the answer card is page
        // 6.
        assertTrue(texts(read.get()).contains("本试卷共 6 道题，分为6种题型"));
        tap(read.get().findViewById(R.id.btn_go));
        ActivityController<? extends Activity> doing = follow(read.get());
        close(read);
        Activity paper = doing.get();
        choose(go(paper, 0), 1);
        View multi = go(paper, 1);
        choose(multi, 0);
        choose(multi, 2);
        View blanks = go(paper, 2);
        RecyclerView blankRows = blanks.findViewById(R.id.recyclerView);
        // Each blank is selected before typing into the shared edit text, giving keys ending in _1
        // and _2.
        tap(row(blankRows, 0).findViewById(R.id.layoutAll));
        ((EditText) blanks.findViewById(R.id.etExeBlanks)).setText("cold");
        tap(row(blankRows, 1).findViewById(R.id.layoutAll));
        ((EditText) blanks.findViewById(R.id.etExeBlanks)).setText("small");
        ((EditText) go(paper, 3).findViewById(R.id.etExeDoShort)).setText("I read English every morning.");
        go(paper, 4);
        // Reading and cloze pages hold child pagers, one child question per page.
        chooseChild(paper, 4, 0, 1);
        chooseChild(paper, 4, 1, 2);
        go(paper, 5);
        chooseChild(paper, 5, 0, 0);
        chooseChild(paper, 5, 1, 2);
        View card = go(paper, 6);
        // Nine keys are expected: three single questions, two blanks, and two children each on the
        // reading and cloze pages.
        waitFor("every answer saved", () -> attemptOf("7201").getAsJsonObject("answers").size() == 9);
        assertEquals("{\"720101_1\":\"B\",\"720102_1\":\"AC\",\"720103_1\":\"cold\",\"720103_2\":\"small\","
                + "\"720104_1\":\"I read English every morning.\",\"720105_1\":\"B\",\"720105_2\":\"C\",\"720106_1\":\"A\",\"720106_2\":\"C\"}",
                attemptOf("7201").get("answers").toString());
        waitFor("the card", () -> texts(card).contains("还有0题未作答，请检查后交卷"));
        tap(card.findViewById(R.id.tvExamSubmit));
        tap(dialogWith(R.id.tvDialogExit).findViewById(R.id.tvDialogExit));
        waitFor("the hand-in", paper::isFinishing);
        assertEquals("交卷成功，本次得分100分", ShadowToast.getTextOfLatestToast());
        close(doing);
        waitFor("the score in the list", () -> texts(list.get()).contains("已批阅") && texts(list.get()).contains("100分"));
    }

    @Test
    public void lastResultShowsKeysAndMarks() {
        signIn("20230001");
        // These answers include a wrong second blank, a shorter short answer, and reading child 2
        // as A; the multi-choice is stored as CA.
        attempt("7201", "doing", "2024-01-01 08:00:00", "{'720101_1':'B','720102_1':'CA','720103_1':'cold','720103_2':'malls',"
                + "'720104_1':'I read English.','720105_1':'B','720105_2':'A','720106_1':'A','720106_2':'C'}");
        Activity list = openList(english()).get();
        waitFor("the paper", () -> texts(list).contains("继续做题"));
        tap(row(list, 0).findViewById(R.id.tvExeStart));
        ActivityController<? extends Activity> read = follow(list);
        waitFor("the overview", () -> read.get().findViewById(R.id.btn_go).getVisibility() == View.VISIBLE);
        tap(read.get().findViewById(R.id.btn_go));
        ActivityController<? extends Activity> doing = follow(read.get());
        close(read);
        // The test goes straight to the card and hands in the seeded answers unchanged.
        View card = go(doing.get(), 6);
        tap(card.findViewById(R.id.tvExamSubmit));
        tap(dialogWith(R.id.tvDialogExit).findViewById(R.id.tvDialogExit));
        waitFor("the hand-in", () -> doing.get().isFinishing());
        // The two wrong blanks, the short answer and the reading child cost 30 of the 100 points.
        assertEquals("交卷成功，本次得分70分", ShadowToast.getTextOfLatestToast());
        close(doing);
        waitFor("the new score", () -> texts(list).contains("本次得分：  70分"));
        tap(row(list, 0).findViewById(R.id.tvExeLastResult));
        ActivityController<? extends Activity> review = follow(list);
        // The review's first page is ready once it shows more than three texts.
        waitFor("the review", () -> page(review.get(), 0) != null && texts(page(review.get(), 0)).size() > 3);
        assertTrue(texts(go(review.get(), 0)).contains("正确答案：B，你的答案：B，回答正确"));
        // CA is marked right against A and C, so option order does not matter.
        assertTrue(texts(go(review.get(), 1)).contains("正确答案：A、C，你的答案：C、A，回答正确"));
        // The wrong blanks are marked wrong, and the expected words are shown.
        assertTrue(texts(go(review.get(), 2)).containsAll(Arrays.asList("本题回答错误", "cold", "small")));
        // The short answer is marked wrong, and the full model sentence is shown.
        assertTrue(texts(go(review.get(), 3)).containsAll(Arrays.asList("本题回答错误", "I read English every morning.")));
        List<String> reading = texts(go(review.get(), 4));
        assertTrue(reading.contains("正确答案：B，你的答案：B，回答正确") && reading.contains("正确答案：C，你的答案：A，回答错误"));
        List<String> cloze = texts(go(review.get(), 5));
        assertTrue(cloze.contains("正确答案：A，你的答案：A，回答正确") && cloze.contains("正确答案：C，你的答案：C，回答正确"));
    }
}
