/*
 * Covers the app's start in Robolectric: LaunchActivity's agreement dialog and what agreeing or
 * rejecting stores under "User_Fx", the festival image fetched from the stub server before moving
 * on to LoadingActivity, and MainActivity's tabs and its double-back exit. Each test builds its
 * activities directly and follows started screens with nextStarted, which waits for the next
 * started intent and consumes it. System.exit during the back test is caught by a temporary
 * SecurityManager, which is restored afterwards.
 */
package com.lemon.sxkt.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lemon.sxkt.AppTestBase;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.LaunchActivity;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.activity.mine.UserFxActivity;
import com.lemon.sxkt.activity.user.LoadingActivity;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: agreement, festival image, main tabs. */
public class StartTest extends AppTestBase {

    /**
     * Built without an intent, as the system starts the launcher screen.
     */
    private Activity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /**
     * Waits until the activity has started something, then consumes that intent so a second call
     * sees the next one.
     */
    private Intent nextStarted(Activity from) {
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void agreeingContinuesAndIsRemembered() {
        Activity first = launch();
        // With no User_Fx stored, the first launch shows the agreement dialog.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.btn_agree).performClick();
        assertEquals(LoadingActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        // Agreeing stores User_Fx true, which later launches check to skip the dialog.
        assertEquals(true, MySPUtilsName.getSP("User_Fx", false));

        // The dialog record is reset so that a dialog from the second launch would show up as the
        // latest one.
        ShadowDialog.reset();
        launch();
        assertNull("a later start asks no more", ShadowDialog.getLatestDialog());
        // The wait for a second request on the stub server shows that the later start went on
        // without the dialog.
        waitFor("the later start's request", () -> server.requests().size() == 2);
    }

    @Test
    public void rejectingClosesTheApp() {
        Activity launch = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reject).performClick();
        // Rejecting finishes the launch screen and stores nothing under User_Fx.
        assertTrue(launch.isFinishing());
        assertFalse(MySPUtilsName.isContain("User_Fx"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        Activity launch = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The first clickable span in the agreement text opens UserFxActivity, with the page
        // address under the WebUrl extra.
        links[0].onClick(content);
        Intent page = shadowOf(launch).getNextStartedActivity();
        assertEquals(UserFxActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().getString("WebUrl").endsWith("/mobile/userxy.html"));
    }

    @Test
    public void festivalImageShowsBeforeGoingOn() {
        // The agreement is marked as accepted, so launch goes straight to fetching the festival
        // image.
        MySPUtilsName.saveSP("User_Fx", true);
        Activity launch = launch();
        ImageView image = launch.findViewById(R.id.image);
        waitFor("the festival image", () -> image.getDrawable() != null);
        // While the image is shown, LoadingActivity has not been started yet; it comes only
        // afterwards.
        assertNull("waits while the image shows", shadowOf(launch).peekNextStartedActivity());
        assertEquals(LoadingActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
        // The first request of the launch is the festival lookup.
        assertEquals("home_page/getFestival", server.requests().get(0).action);
    }

    @Test
    public void withoutFestivalImageGoesStraightOn() {
        // An empty image value in the stub's festival entry makes the launch skip the wait.
        server.store.obj("festival").addProperty("image", "");
        MySPUtilsName.saveSP("User_Fx", true);
        Activity launch = launch();
        assertEquals(LoadingActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
        assertNull(((ImageView) launch.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void mainTabsSwitchAndDoubleBackExits() {
        MySPUtilsName.saveSP("User_Fx", true);
        // LoadingActivity with an accepted agreement starts MainActivity, whose intent is reused
        // to build it.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent main = nextStarted(loading);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor("tabs", () -> texts(activity).containsAll(Arrays.asList("首页", "辅导", "我的")));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Index 2 is the third tab, "我的", selected when main opens.
        assertEquals("Me is selected first", 2, pager.getCurrentItem());
        RecyclerView tabs = activity.findViewById(R.id.rc_tab);
        tabs.getChildAt(0).performClick();
        waitFor("the Home tab", () -> pager.getCurrentItem() == 0);

        // The first back press is consumed without exiting and shows the "press again" toast.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException the test can catch; the empty
        // checkPermission allows every other action, including setting the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second back press did not call System.exit.
            throw new AssertionError("a second back within 2 s exits");
        } catch (SecurityException exit) {
            // The exception message carries the exit status, so "exit 0" shows the app exited with
            // status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally, so later tests run under the JVM's original manager.
            System.setSecurityManager(before);
        }
        assertNotNull(activity);
    }
}
