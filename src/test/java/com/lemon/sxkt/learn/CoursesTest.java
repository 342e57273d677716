/*
 * Tests of the Learn tab's course list. They check the current term's courses and what a tapped
 * course passes to its details screen. They switch to another term and check a locked course and a
 * course that must be paid online. They also check that a graduate sees every course but cannot
 * open any. The test reads the term and order data from the requests and the store on the server.
 */
package com.lemon.sxkt.learn;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.newdetails.CourseDetailsActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My courses of a term on the Learn tab; term switch, locked and payable courses, graduates. */
public class CoursesTest extends LearnTestBase {
    @Test
    public void coursesOfTheCurrentTermOpenTheirDetails() throws Exception {
        Activity main = openLearnTab("20230001");
        waitFor("the courses", () -> shows(learnPage(main), "计算机应用基础"));
        List<String> shown = texts(learnPage(main));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("第二学期", "我的课程(3门)", "高等数学", "大学英语")));

        tap(main.getWindow().getDecorView(), "大学英语");
        android.content.Intent details = started(main, CourseDetailsActivity.class);
        assertEquals("第二学期", details.getSerializableExtra("term"));
        // course_id is 1 here, and item 1 of the passed list has the code ENG102 of the tapped
        // course.
        assertEquals(1, details.getSerializableExtra("course_id"));
        assertEquals(3, ((List<?>) details.getSerializableExtra("courses")).size());
        assertEquals("ENG102", ((CoursesModel) ((List<?>) details.getSerializableExtra("courses")).get(1)).getCourseCode());
    }

    @Test
    public void anotherTermShowsItsLockedCoursesWithTheirReasonOrThePayment() throws Exception {
        Activity main = openLearnTab("20230001");
        View screen = learnPage(main);
        waitFor("the courses", () -> shows(screen, "高等数学"));
        tap(screen, "第二学期");
        // Tapping the term title opens a picker dialog, and the terms are filled in there.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("the terms", () -> shows(dialog, "第三学期"));
        tap(dialog, "第三学期");
        waitFor("the other term's courses", () -> shows(screen, "管理学基础"));
        assertTrue(texts(screen).contains("我的课程(2门)"));
        assertFalse(shows(screen, "高等数学"));
        // The third term is requested as term 3.
        assertEquals("3", server.last("course_user/getMyCourseList").param("term"));

        // Locked: its reason, nothing opens.
        tap(screen, "管理学基础");
        assertEquals("请先完成第二学期课程的学习", ShadowToast.getTextOfLatestToast());
        // A locked course shows its reason as a toast and starts no screen.
        assertFalse(hasStarted(main, CourseDetailsActivity.class));

        // To be paid online: the fee dialog, an order, the Alipay stand-in answers unpaid.
        tap(screen, "思想道德与法治");
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("the fee dialog", () -> shows(pay, "该课程需缴费后才能学习"));
        tap(pay, "去缴费");
        waitFor("the payment's result", () -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // The order is found by its kind. Its amount must be exactly 120.0, so the assertion's
        // delta is 0.
        JsonObject order = server.store.find("payOrders", "kind", "course");
        assertEquals(120.0, order.get("amount").getAsDouble(), 0);
        assertEquals("unpaid", order.get("state").getAsString());
        // After an unpaid result the course row still shows that it must be paid for.
        assertTrue(shows(screen, "本课程需缴费后学习"));
    }

    @Test
    public void aGraduateSeesAllCoursesButCannotLearn() throws Exception {
        Activity main = openLearnTab("20230002");
        View screen = learnPage(main);
        waitFor("the courses", () -> shows(screen, "高等数学"));
        // For a graduate the list is requested with term 0.
        assertEquals("0", server.last("course_user/getMyCourseList").param("term"));
        tap(screen, "高等数学");
        // Tapping a course only shows the str_learn1 toast.
        assertEquals(main.getString(R.string.str_learn1), ShadowToast.getTextOfLatestToast());
        assertFalse(hasStarted(main, CourseDetailsActivity.class));
    }
}
