/*
 * Robolectric tests for the home tab's recommended courses and banners, the notice screens, a
 * school's levels and majors, and the in-app web page. Each test drives real activities through
 * the base helpers: it taps views by the text they show, follows the Intent a screen started, and
 * checks toasts, shown texts and the requests or data held by the test server's store. Some tests
 * edit `server.store` before a screen loads, so that screen reads the changed data. `followed` is
 * overwritten by every `start` or `follow`, so a test that needs an earlier controller must copy
 * it first.
 */
package com.lemon.sxkt.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.newmain.HomeMajorsActivity;
import com.lemon.sxkt.activity.main.newmain.HomeSchoolInfoActivity;
import com.lemon.sxkt.activity.main.newmain.RecommendCourseMainActivity;
import com.lemon.sxkt.activity.main.newmain.SchollInfosActivity;
import com.lemon.sxkt.activity.webview.WebNewActivity;
import com.lemon.sxkt.bean.main.newmain.SchoolBean;
import com.lemon.sxkt.activity.mine.notice.NoticeListActivity;
import com.lemon.sxkt.activity.mine.notice.NoticeNewDetailsActivity;
import com.lemon.sxkt.activity.mine.notice.NoticeTypeActivity;
import com.lemon.sxkt.activity.mine.notice.SystemNoticeListActivity;
import com.lemon.sxkt.activity.mine.notice.SystemNoticeNewDetailsActivity;
import com.lemon.sxkt.bean.main.newmain.HomeCourseBean;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;
import com.lemon.sxkt.view.video.media.IjkPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and notices, and the rules they rest on. */
@Config(qualifiers = "w360dp-h1000dp")
public class HomeTest extends HomeTestBase {
    /**
     * The later clicks look for course names in the list, so the tab is only handed over once the
     * first course's name is shown.
     */
    private Activity openHome() {
        Activity main = openMain("首页");
        waitFor("the home courses", () -> texts(main).contains("高等数学"));
        return main;
    }

    /** The home tab's notice bell (the Me tab has a view of the same id). */
    private static View bell(Activity main) {
        // The search starts from the course list and climbs to the nearest ancestor that holds a
        // notice bell. This keeps the lookup inside the home tab's tree, so the Me tab's view with
        // the same id is never returned.
        View v = main.findViewById(R.id.recyclerViewCourse);
        while (v.findViewById(R.id.img_notic) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(R.id.img_notic);
    }

    @Test
    public void homeShowsActiveBannersAndCoursesAndOpensACourse() {
        Activity main = openHome();
        // The banner widget's first child is its ViewPager. The adapter count is 2 only after the
        // server's active banners have arrived.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.xbanner)).getChildAt(0);
        waitFor("the server's active banners", () -> banners.getAdapter().getCount() == 2);
        click(main.findViewById(R.id.recyclerViewCourse), "高等数学");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendCourseMainActivity.class.getName(), next.getComponent().getClassName());
        // The course travels to the next screen as a serialized HomeCourseBean under "courses".
        // For 高等数学 its id is 101.
        assertEquals(101, ((HomeCourseBean) next.getSerializableExtra("courses")).getCourseId());
    }

    @Test
    public void aClosedCourseShowsItsRemarkInstead() {
        Activity main = openHome();
        click(main.findViewById(R.id.recyclerViewCourse), "计算机应用基础");
        assertEquals("本课程暂未开放试听", ShadowToast.getTextOfLatestToast());
        // A closed course gives only a toast, so no Intent is queued on the home activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void recommendedCoursePlaysOnlyTheFirstThreeLessons() {
        Activity main = openHome();
        click(main.findViewById(R.id.recyclerViewCourse), "高等数学");
        Activity course = follow(main, RecommendCourseMainActivity.class);
        waitFor("the chapters", () -> texts(course).contains("2.2 求导法则"));
        assertTrue(texts(course).contains("第一章 函数与极限"));
        IjkPlayerView player = course.findViewById(R.id.player_view);
        // This is the first lesson, inside the three lessons that may be played.
        click(course.findViewById(R.id.expandableListview), "1.1 函数");
        // Not on Wi-Fi: the app asks first.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(course.getString(R.string.str_playHint1)));
        click(ask.getWindow().getDecorView(), course.getString(R.string.str_goto));
        waitFor("the lesson to play", player::isPlaying);
        // The app records in shared preferences, under this key, that the lesson was played. The
        // flag reads true once playback has started.
        assertEquals(true, MySPUtilsName.getSP("home_course_play10111", false));
        // 2.2 lies past the first three lessons. It is refused with the str_learnHint1 toast, and
        // no dialog is shown.
        click(course.findViewById(R.id.expandableListview), "2.2 求导法则");
        assertEquals(course.getString(R.string.str_learnHint1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCourseWithoutChaptersShowsTheServerMessage() {
        Activity main = openHome();
        click(main.findViewById(R.id.recyclerViewCourse), "大学英语");
        follow(main, RecommendCourseMainActivity.class);
        // The toast appears only after the chapter request has been answered, so the test polls
        // for it rather than reading it at once.
        waitFor("the server's message", () -> "该课程暂无章节".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutBellShowsSystemNoticesAndOneInFull() {
        Activity main = openHome();
        tap(bell(main));
        Activity list = follow(main, SystemNoticeListActivity.class);
        waitFor("the system notices", () -> shows(list, "10月8日正常上课"));
        // With nobody signed in, the list holds only system notices, so the personal assignment
        // notice must not appear.
        assertFalse(shows(list, "高等数学第一章作业"));
        click(list.findViewById(R.id.swipeRecyclerView), "10月8日正常上课");
        Activity detail = follow(list, SystemNoticeNewDetailsActivity.class);
        assertTrue(texts(detail).contains("国庆节放假通知"));
        assertTrue(texts(detail).contains("2023-09-28 09:00"));
    }

    @Test
    public void noSystemNoticesShowTheEmptyList() {
        // Removing index 0 twice drops the first two stored notices, which leaves the list screen
        // no system notice to show.
        server.store.list("notices").remove(0);
        server.store.list("notices").remove(0);
        Activity list = start(SystemNoticeListActivity.class, new Intent());
        waitFor("the empty view", () -> texts(list).contains(list.getString(R.string.str_listNone)));
    }

    @Test
    public void myMessagesByTypeAreMarkedReadWhenOpened() {
        signIn("20230001");
        // Started as the home bell and the Me tab start it (no extras).
        Activity types = start(NoticeTypeActivity.class, new Intent());
        // Only labels that are exactly 未读 are counted, so each unread type adds one.
        waitFor("three unread types", () -> texts(types).stream().filter("未读"::equals).count() == 3);
        click(types.findViewById(R.id.recyclerView), "个人消息");
        Activity list = follow(types, NoticeListActivity.class);
        // The controller is saved here because the `follow` into the detail screen replaces
        // `followed`.
        ActivityController<? extends Activity> listController = followed;
        waitFor("my messages", () -> shows(list, "请按时完成高等数学作业"));
        assertFalse(shows(list, "毕业证书已可领取"));
        click(list.findViewById(R.id.swipeRecyclerView), "请按时完成高等数学作业");
        Activity detail = follow(list, NoticeNewDetailsActivity.class);
        assertTrue(texts(detail).contains("2023-09-20 10:00"));
        // Read states are stored per user, here user 1001. The entry for this notice must appear
        // once the detail screen is open.
        JsonArray read = server.store.obj("noticeReads").getAsJsonArray("1001");
        waitFor("the read state stored", () -> read.contains(new JsonPrimitive("3@1")));
        // Leaving the list after reading refreshes the type screen.
        listController.pause().stop().destroy();
        waitFor("personal messages read", () -> texts(types).stream().filter("未读"::equals).count() == 2);
    }

    @Test
    public void aFullPageOfMessagesLoadsTheNextUntilNoMore() {
        signIn("20230001");
        // Nineteen more announcements are added, each with its own pushId and title, all with
        // pushType 2.
        for (int i = 0; i < 19; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("pushId", "p" + i);
            n.addProperty("version", "1");
            n.addProperty("pushType", 2);
            n.addProperty("title", "公告" + i);
            n.addProperty("pushDate", "2023-09-01 08:00:00");
            n.addProperty("content", "<p>第" + i + "号公告</p>");
            server.store.list("notices").add(n);
        }
        // The list screen is given the type on its own, just as the type screen passes it.
        Intent intent = new Intent().putExtra("CommonType", "3");
        Activity list = start(NoticeListActivity.class, intent);
        // 20 announcements: a full first page, so scrolling to its end asks for more (offset 21),
        // and the server's 1002 shows the end of the list.
        waitFor("the first page", () -> server.last("user_push_record_list/showUserPushinfoList") != null);
        // The SwipeRecyclerView wraps a plain RecyclerView. Only the inner view has the adapter
        // and can be scrolled.
        RecyclerView rows = ((SwipeRecyclerView) list.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        waitFor("a full page", () -> rows.getAdapter().getItemCount() >= 20);
        // Each poll scrolls far down again, because the next page is asked for only when the end
        // is reached. Polling stops once the no-more footer is shown.
        waitFor("no more", () -> {
            rows.scrollBy(0, 100000);
            return texts(list).contains(list.getString(R.string.list_no_more));
        });
        assertEquals("21", server.last("user_push_record_list/showUserPushinfoList").param("offset"));
    }

    @Test
    public void schoolInfoShowsLevelsMajorsAndAMajorsTeachingPlan() {
        // Gson builds a SchoolBean that carries only the school's code and name, which is all the
        // info screen is given.
        SchoolBean school = new Gson().fromJson("{\"schoolCode\":\"10001\",\"schoolName\":\"示例开放大学\"}", SchoolBean.class);
        Activity info = start(HomeSchoolInfoActivity.class, new Intent().putExtra("schoolinfo", school));
        waitFor("the levels", () -> texts(info).contains("本科"));
        // Tapping the 专科 level expands its group, and the request for that level's majors follows.
        click(info.findViewById(R.id.elvSchoolInfo), "专科");
        waitFor("its majors", () -> texts(info).contains("计算机应用技术"));
        click(info.findViewById(R.id.elvSchoolInfo), "计算机应用技术");
        Activity major = follow(info, HomeMajorsActivity.class);
        // The tapped major is sent as major_id 11 when its plan is requested.
        assertEquals("11", server.last("home_page/getMajorDetail").param("major_id"));
        waitFor("the plan's terms", () -> texts(major).contains("第二学期"));
        click(major.findViewById(R.id.expandableListview), "第一学期");
        waitFor("the term's courses", () -> texts(major).contains("大学英语"));
        // The major screen was built from an Intent, so the info activity is still there and its
        // right-hand header view can be tapped.
        tap(info.findViewById(R.id.lineRight));
        Activity intro = follow(info, SchollInfosActivity.class);
        assertTrue(shows(intro, "开设专科与本科层次的学历教育"));
    }

    @Test
    public void aLinkOpensInTheAppsWebPage() {
        Intent link = new Intent().putExtra("WebUrl", "http://learning.example/openlearning/files/guide.html")
                .putExtra("WebTitle", "上学课堂");
        Activity web = start(WebNewActivity.class, link);
        assertTrue(texts(web).contains("上学课堂"));
        WebView page = web.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the URL that was loaded, so the test can compare it
        // with the WebUrl extra.
        assertEquals("http://learning.example/openlearning/files/guide.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aWebPageWithoutAnAddressCloses() {
        // Without a WebUrl extra the screen shows the str_AppHint1 toast and finishes inside
        // setup.
        Activity web = start(WebNewActivity.class, new Intent().putExtra("WebTitle", "上学课堂"));
        assertTrue(web.isFinishing());
        assertEquals(web.getString(R.string.str_AppHint1), ShadowToast.getTextOfLatestToast());
    }
}
