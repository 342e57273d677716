/*
 * Tests the points screen and the points a discussion post earns. Each test signs in the same
 * user. open builds IntegralActivity and waits for the 35 points and the task list, and exchange
 * walks the picker and the confirmation. Points and balance are read back from the server's store
 * through points and balance. MySPUtilsName's my_integral holds the app's local copy of the points
 * total.
 */
package com.lemon.sxkt.energy;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.IntegralActivity;
import com.lemon.sxkt.activity.mine.IntegralDetailActivity;
import com.lemon.sxkt.activity.mine.IntegralRuleActivity;
import com.lemon.sxkt.activity.talk.TalkPartListActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.talk.TalkListModel;
import com.lemon.sxkt.event.talk.TalkPartAddEvent;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points (IntegralActivity, opened from the Me tab's points chip), history, rules, points earned by learning. */
public class PointsTest extends EnergyTestBase {
    @Before
    public void user() {
        signIn("20230001");
    }

    private IntegralActivity open() {
        IntegralActivity a = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        waitFor("points and tasks", () -> shows(a, "35") && shows(a, "课程点播"));
        return a;
    }

    /** Exchanges as many times as the dialog offers (35 points, 10 a time: 3), confirming the question. */
    private void exchange(IntegralActivity a) {
        tap(a.findViewById(R.id.btn_integral));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker starts at the most the points allow: 35 / 10 = 3 exchanges, with integer
        // division dropping the remaining 5.
        assertEquals("3", ((TextView) picker.findViewById(R.id.tv_num)).getText().toString());
        tap(picker.findViewById(R.id.tv_exchange));
        // The confirmation opens after the picker, so the latest dialog is now the question.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogExit));
    }

    @Test
    public void pointsSignWeekTasksAndExchange() {
        IntegralActivity a = open();
        assertShows(a, "7天签到，天天领积分");
        assertShows(a, "每观看一个课程视频得2积分");
        exchange(a);
        waitFor("the exchange", () -> "兑换成功，获得3点能量".equals(ShadowToast.getTextOfLatestToast()));
        // 35 − 3 × 10 leaves 5 points, and the energy becomes 160 + 3 = 163.
        assertEquals(5, points());
        assertEquals(163, balance());
        waitFor("the points shown", () -> ((TextView) a.findViewById(R.id.tv_integral)).getText().toString().equals("5"));
    }

    @Test
    public void exchangeBeyondThePointsIsRefused() {
        IntegralActivity a = open();
        tap(a.findViewById(R.id.btn_integral));
        TextView num = ShadowDialog.getLatestDialog().findViewById(R.id.tv_num);
        num.setText("12345678901"); // more than an int holds: the picker's maximum instead
        assertEquals("3", num.getText().toString());
        // The picker is closed before the points are lowered in the store, so the screen still
        // shows 35.
        ShadowDialog.getLatestDialog().dismiss();
        // The screen still offers 3 exchanges while the server now holds 25, so the request asks
        // for more than is held and must change nothing.
        stored("points", "1001").addProperty("total", 25);
        exchange(a);
        // The request is seen first, then settle lets its answer arrive before the store is
        // checked.
        waitFor("the request", () -> server.last("point/expendPointInfo") != null);
        settle();
        assertEquals(25, points());
        assertEquals(160, balance());
    }

    private PopupWindow menu(IntegralActivity a) {
        tap(a.findViewById(R.id.lineRight));
        // The title menu is a popup window, so it is taken from the application shadow as the
        // latest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The title menu opens the points history and the rules. */
    @Test
    public void historyAndRules() {
        IntegralActivity a = open();
        tap(menu(a).getContentView().findViewById(R.id.tv_record));
        IntegralDetailActivity history = follow(a, IntegralDetailActivity.class);
        // The history lists earned entries such as +20 for course viewing, and a share entry.
        waitFor("the history", () -> shows(history, "课程点播") && shows(history, "+20 积分") && shows(history, "分享"));
        tap(menu(a).getContentView().findViewById(R.id.tv_rule));
        IntegralRuleActivity rules = follow(a, IntegralRuleActivity.class);
        waitFor("the rules", () -> shows(rules, "如何获得积分"));
        assertShows(rules, "每10积分可兑换1点能量");
    }

    /** A new post on a course's board (TalkPartListActivity, told by AddTalkPartActivity) gives the discussion points once a day, with the popup. */
    @Test
    public void pointsForAPostOnceADay() {
        CoursesModel course = new CoursesModel();
        course.setCourseCode("MATH101");
        // The board screen needs a course and a board object in its intent; only the course code
        // is set on the course.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalkPartListActivity.class)
                .putExtra("courses", course).putExtra("board_id", new TalkListModel("1", ""));
        Robolectric.buildActivity(TalkPartListActivity.class, intent).setup();
        // The event tells the board that a post was added.
        EventBus.getDefault().post(new TalkPartAddEvent(0));
        // The local copy reaching 35 + 2 = 37 shows that the discussion points were given.
        waitFor("the points", () -> "37".equals(MySPUtilsName.getSP("my_integral", "")));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // The popup shows the 2 points earned.
        assertEquals("2", ((TextView) pop.getContentView().findViewById(R.id.tv_num)).getText().toString());
        EventBus.getDefault().post(new TalkPartAddEvent(0));
        // The second post of the day still reaches savePoints, two calls in all, but the total
        // must stay 37 both in the store and in the local copy.
        waitFor("the second answer", () -> server.requests().stream().filter(r -> r.action.equals("point/savePoints")).count() == 2);
        settle();
        assertEquals(37, points());
        assertEquals("37", MySPUtilsName.getSP("my_integral", ""));
    }
}
