/*
 * Drives a signed-in student from a course's details into its face-to-face meetings screen, checks
 * the statuses and energy costs it lists, then joins the meeting in progress twice. After the
 * first join, the server's balance and the app's stored copy are compared. After the second, only
 * the server balance is compared, to show that the cost is taken once.
 */
package com.lemon.sxkt.learn;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.learn.FaceAnswerModuleActivity;
import com.lemon.sxkt.activity.main.newdetails.CourseDetailsActivity;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.EnergyActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's face-to-face meetings; joining one that is on spends its energy once. */
public class MeetingTest extends LearnTestBase {
    @Test
    public void meetingsByStatusAndJoiningOneThatIsOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CourseDetailsActivity details = openCourse("高等数学");
        View page = currentCourse(details);
        waitFor("the tasks", () -> shows(page, "面授答疑"));
        tap(page, "面授答疑");
        Activity meetings = next(details, FaceAnswerModuleActivity.class);
        View screen = meetings.getWindow().getDecorView();
        waitFor("the meetings", () -> shows(screen, "答疑主题：  期末复习答疑"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(java.util.Arrays.asList(
                "答疑状态：  已结束", "答疑状态：  进行中...", "答疑状态：  未开始", "消耗能量  2")));
        // The taps below run only after the screen has asked the server for the meeting address.
        waitFor("the meeting address", () -> server.last("get_meeting_list/getWeiYiUrl") != null);

        tap(screen, "答疑主题：  第一章 函数与极限 答疑");
        // The first chapter's meeting is not the one that gets joined; tapping it gives the
        // str_learn36 toast rather than the join toast.
        assertEquals(meetings.getString(R.string.str_learn36), ShadowToast.getTextOfLatestToast());

        tap(screen, "答疑主题：  第二章 导数与微分 答疑");
        waitFor("the join", () -> ShadowToast.showedToast(meetings.getString(R.string.course_meet_error2)));
        // After one join, the server balance of user 1001 and the app's stored "my_power" both
        // read 158.
        assertEquals(158, EnergyActions.balance(server.store, "1001"));
        assertEquals(158, MySPUtilsName.getSP("my_power", 0));
        // The list reloads after the join, and the joined meeting then shows a cost of 0.
        waitFor("the list again", () -> server.last("learn_type/getCourseMeetingList") != null && texts(screen).contains("消耗能量  0"));

        // Paid once: joining again spends nothing.
        ShadowToast.reset();
        tap(screen, "答疑主题：  第二章 导数与微分 答疑");
        waitFor("the join", () -> ShadowToast.showedToast(meetings.getString(R.string.course_meet_error2)));
        assertEquals(158, EnergyActions.balance(server.store, "1001"));
    }
}
