/*
 * Tests for a course's details screen. Each test opens 高等数学, waits for its current page to list
 * the task rows, then switches that page to the exam tab. The second test goes on to the offline
 * exam arrangements screen and checks the rows it loads.
 */
package com.lemon.sxkt.learn;

import android.app.Activity;
import android.view.View;

import com.lemon.sxkt.activity.main.learn.OffLineExamModuleActivity;
import com.lemon.sxkt.activity.main.newdetails.CourseDetailsActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A course's tasks (one row per kind) and its exams; offline exam arrangements. */
public class CourseDetailsTest extends LearnTestBase {
    @Test
    public void tasksOfEveryKindThenTheExamTab() throws Exception {
        CourseDetailsActivity details = openCourse("高等数学");
        // The screen's first text is the term title, followed by its course count (3).
        assertEquals("第二学期(3门)", texts(details).get(0));
        View page = currentCourse(details);
        waitFor("the tasks", () -> shows(page, "面授答疑"));
        // The list of shown texts is the failure message, so a missing label shows what was
        // actually on the page.
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("高等数学", "课程视频", "章节练习", "同步交流", "电子教材",
                "在高等数学讨论区发帖、回帖", "0%")));

        tap(page, "考试");
        waitFor("the exams", () -> shows(page, "线下考试"));
        assertTrue(texts(page).containsAll(Arrays.asList("网上考试", "在线完成本课程的考试，成绩计入总评", "查看期末线下考试的时间与考场")));
    }

    /** The exam tab's offline exam opens the course's offline exam arrangements. */
    @Test
    public void offlineExamArrangements() throws Exception {
        CourseDetailsActivity details = openCourse("高等数学");
        View page = currentCourse(details);
        // The exam tab is tapped only after the tasks have loaded. The page is not ready for the
        // tap before that.
        waitFor("the tasks", () -> shows(page, "面授答疑"));
        tap(page, "考试");
        waitFor("the exams", () -> shows(page, "线下考试"));
        tap(page, "线下考试");
        Activity arrangements = next(details, OffLineExamModuleActivity.class);
        // Waits for the arrangements' exam room to appear, because these rows come in after the
        // screen is set up.
        waitFor("the arrangements", () -> shows(arrangements.getWindow().getDecorView(), "主教学楼A301考场"));
        assertTrue(texts(arrangements).toString(), texts(arrangements).containsAll(Arrays.asList("线下考试", "考试安排", "高等数学",
                "正式考试", "2024-01-10 09:00 ~ 2024-01-10 11:00", "模拟考试", "机房B201")));
    }
}
