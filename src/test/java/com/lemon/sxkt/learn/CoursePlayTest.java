/*
 * Tests of playing a course's videos. A lesson's learning time counts against a minimum; that time
 * is stored on the server and shown in the lesson list. Starting a new lesson costs energy, and
 * finishing a lesson earns points. `minTime` edits the stored lessons before a screen loads them.
 * `tapLesson` plays a row, and `leave` closes a screen and waits for its time to be sent.
 * Controllers are kept in `open` until `leave` or the `@After` method closes them. Tests then read
 * back the server's lesson records, energy uses and points.
 */
package com.lemon.sxkt.learn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.newdetails.CourseDetailsActivity;
import com.lemon.sxkt.activity.main.newdetails.CoursePlayActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.view.video.media.IjkPlayerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.EnergyActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A course video; its learning time is stored and shown, energy spent, points earned. */
public class CoursePlayTest extends LearnTestBase {
    /** Play screens still open: their study timers run on real threads, so they are closed after each test. */
    private final List<ActivityController<CoursePlayActivity>> open = new ArrayList<>();

    @After
    public void closeScreens() {
        // Any screen a test did not leave is closed here, so no study timer keeps running into the
        // next test.
        for (ActivityController<CoursePlayActivity> play : open) {
            play.pause().stop().destroy();
        }
    }

    /** The lesson's minimum learning time, set short so that a test can reach it. */
    private void minTime(long lessonId, int seconds) {
        // Every chapter's lessons are searched, and each lesson with the id is changed in the
        // store's JSON. It has to run before the screen requests its lessons.
        for (JsonElement c : server.store.list("chapters")) {
            for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons")) {
                if (l.getAsJsonObject().get("lessonId").getAsLong() == lessonId) {
                    l.getAsJsonObject().addProperty("minTime", seconds);
                }
            }
        }
    }

    /**
     * Returns the first stored record for the lesson, or null while none has been sent yet.
     */
    private JsonObject record(long lessonId) {
        for (JsonElement e : server.store.list("lessonRecords")) {
            if (e.getAsJsonObject().get("lessonId").getAsLong() == lessonId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the lesson row showing that name in the chapter list. */
    private void tapLesson(Activity play, String name) {
        // The deadline is 1.1 s from now, not from the last tap, because this click skips
        // `tap(View)` and the app drops taps that come within a second of each other.
        long guard = System.currentTimeMillis() + 1100;
        waitFor("the click guard", () -> System.currentTimeMillis() > guard);
        ExpandableListView list = play.findViewById(R.id.expandableListview);
        View row = find(list, name);
        // `getPositionForView` needs the list's own child, so the search climbs from the matched
        // text up to the row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Off Wi-Fi the app asks first (playing on Wi-Fi only is on after login): go on.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // The latest dialog counts only if it is showing and asks the play question. An older
        // dialog that has been dismissed is left alone.
        if (ask != null && ask.isShowing() && shows(ask.getWindow().getDecorView(), play.getString(R.string.str_playHint1))) {
            tap(ask.getWindow().getDecorView(), play.getString(R.string.str_goto));
        }
    }

    /** Leaves the screen as the back key does, and waits for the learning time to be sent. */
    private void leave(ActivityController<? extends Activity> play) {
        // Only requests sent after this index are searched, so an earlier submit of learning time
        // cannot satisfy the wait.
        int before = server.requests().size();
        play.get().onBackPressed();
        play.pause().stop().destroy();
        // The controller is removed from `open` so that `@After` does not close it a second time.
        open.remove(play);
        waitFor("the learning time", () -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.action.equals("learning/submitScormAndHistorySave")));
    }

    /** Opens 高等数学's videos as CourseDetailsActivity does. */
    private ActivityController<CoursePlayActivity> openMathVideos() {
        signIn("20230001");
        CoursesModel math = new CoursesModel();
        math.setCourseId(101);
        math.setCourseName("高等数学");
        math.setCourseCode("MATH101");
        // `type_code` "progress" reappears as the learn_type of the points request, and `status`
        // false is what this course's details pass on.
        Intent intent = new Intent().putExtra("courses", math).putExtra("type_code", "progress").putExtra("status", false);
        ActivityController<CoursePlayActivity> play = Robolectric.buildActivity(CoursePlayActivity.class, intent).setup();
        open.add(play);
        waitFor("the lessons", () -> shows(play.get().getWindow().getDecorView(), "1.1 函数的概念"));
        return play;
    }

    @Test
    public void aLessonPlaysFromTheCourseDetailsAndItsTimeIsStoredAndShown() throws Exception {
        // Two seconds is the minimum, and the lesson row shows it as 要求学习：2秒,已学习：0秒.
        minTime(10111, 2);
        CourseDetailsActivity details = openCourse("高等数学");
        View page = currentCourse(details);
        waitFor("the tasks", () -> shows(page, "课程视频"));
        tap(page, "课程视频");
        ActivityController<CoursePlayActivity> play = follow(details, CoursePlayActivity.class);
        open.add(play);
        View screen = play.get().getWindow().getDecorView();
        waitFor("the lessons", () -> shows(screen, "1.1 函数的概念"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(java.util.Arrays.asList("第一章 函数与极限", "要求学习：2秒,已学习：0秒", "消耗能量  2 ")));

        tapLesson(play.get(), "1.1 函数的概念");
        TextView left = play.get().findViewById(R.id.tv_playTime);
        // The countdown shows 0s and the row shows 已完成 once two seconds have been learned.
        waitFor("the minimum time", () -> left.getText().toString().equals("0s") && shows(screen, "已完成"));

        // The next lesson: the time of this one is sent and earns points, the next costs energy.
        tapLesson(play.get(), "1.2 数列的极限");
        waitFor("the points", () -> server.last("point/savePoints") != null);
        JsonObject record = record(10111);
        assertTrue(record.toString(), record.get("finishLen").getAsInt() >= 2);
        assertTrue(record.get("isFinish").getAsBoolean());
        assertEquals("progress", server.last("point/savePoints").param("learn_type"));
        assertEquals("10111", server.last("point/savePoints").param("item_id"));
        // The user's points total is 37 after this lesson's points are saved.
        assertEquals(37, EnergyActions.points(server.store, "1001"));
        waitFor("the charge", () -> server.store.list("energyUses").size() == 1);
        // There is exactly one charge, for the 2 energy shown on the next lesson's row. The
        // balance afterwards is 158.
        assertEquals(158, EnergyActions.balance(server.store, "1001"));
        // The app keeps its own copy of the balance in shared preferences under my_power.
        waitFor("the balance kept", () -> Integer.valueOf(158).equals(MySPUtilsName.getSP("my_power", 0)));
        leave(play);
        // The second lesson's record exists only after leaving, because its time is submitted
        // then.
        assertNotNull("the next lesson's time is sent on leaving", record(10112));

        // The details list shows the course's video progress (1 of 4 lessons).
        waitFor("the details again", () -> shows(page, "25%"));
    }

    @Test
    public void timeBelowTheMinimumAddsUpAndPlaybackResumesWhereItStopped() throws Exception {
        minTime(10111, 4);
        ActivityController<CoursePlayActivity> play = openMathVideos();
        tapLesson(play.get(), "1.1 函数的概念");
        // The screen is left after 2 of the 4 required seconds, so the lesson must not be finished
        // yet.
        waitFor("some learning time", () -> shows(play.get().getWindow().getDecorView(), "要求学习：4秒,已学习：2秒"));
        leave(play);
        JsonObject record = record(10111);
        assertFalse(record.toString(), record.get("isFinish").getAsBoolean());
        int first = record.get("finishLen").getAsInt();
        // Some time can pass between seeing 2 seconds and leaving, so the stored length is 2 or 3
        // but still below 4.
        assertTrue(record.toString(), first >= 2 && first < 4);
        assertTrue(record.toString(), record.get("videoPosition").getAsInt() >= 1);

        ActivityController<CoursePlayActivity> again = openMathVideos();
        View screen = again.get().getWindow().getDecorView();
        // The reopened screen adds nothing of its own yet. It shows the stored length, for example
        // 已学习：2秒 when first is 2.
        assertTrue(texts(screen).toString(), shows(screen, "要求学习：4秒,已学习：" + first + "秒"));
        tapLesson(again.get(), "1.1 函数的概念");
        waitFor("the resume tip", () -> texts(screen).stream().anyMatch(t -> t.startsWith("上次观看到 ")));
        waitFor("the minimum time", () -> shows(screen, again.get().getString(R.string.str_learnHint4)));
        leave(again);
        assertTrue(record.toString(), record.get("isFinish").getAsBoolean());
        assertTrue(record.toString(), record.get("finishLen").getAsInt() >= 4);
    }

    @Test
    public void energyRefusedWhenShortAndNotAskedOfVip() throws Exception {
        // A balance of 1 is below the 2 energy that the lesson costs.
        server.store.obj("energy").getAsJsonObject("1001").addProperty("residualEnergy", 1);
        ActivityController<CoursePlayActivity> play = openMathVideos();
        tapLesson(play.get(), "1.2 数列的极限");
        waitFor("the refusal", () -> ShadowToast.showedToast("能量不足，需要2能量，当前剩余1" + play.get().getString(R.string.str_learnHint3)));
        // The refusal leaves no stored energy use.
        assertEquals(0, server.store.list("energyUses").size());

        // The user is marked VIP, and the same lesson then plays with no energy asked of the user.
        MySPUtilsName.saveSP("user_vip_type", 1);
        tapLesson(play.get(), "1.2 数列的极限");
        IjkPlayerView player = play.get().findViewById(R.id.player_view);
        waitFor("the lesson playing", player::isPlaying);
        // Across the whole test only one energy request is counted, so the VIP play did not add
        // another.
        assertEquals(1, server.requests().stream().filter(r -> r.action.equals("use_energy/saveUseEnergyInfo")).count());

    }
}
