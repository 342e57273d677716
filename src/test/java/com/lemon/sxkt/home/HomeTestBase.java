package com.lemon.sxkt.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lemon.sxkt.AppTestBase;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Small UI helpers shared by the home and Me tests: tabs, taps by shown text, following starts. */
public abstract class HomeTestBase extends AppTestBase {
    private static long lastClick;

    /** Starts a screen by Intent, as Android can start any declared Activity, after the start. */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        MySPUtilsName.saveSP("User_Fx", true);
        MyApplication.SetSXKT();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        followed = c;
        return c.get();
    }

    /** The controller of the activity follow() started last (to close it). */
    protected ActivityController<? extends Activity> followed;

    /** Starts the activity the given one started last, checking its class. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        waitFor(cls.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        followed = c;
        return c.get();
    }

    /**
     * Clicks the row or nearest clickable view holding the shown text, a second after the last
     * click (the app's AntiShake drops repeated taps within a second).
     */
    protected void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            v = find(root, "*" + text);
        }
        assertTrue("no view shows " + text, v != null);
        tap(v);
    }

    protected void tap(View v) {
        waitFor("a second since the last tap", () -> System.currentTimeMillis() - lastClick > 1100);
        lastClick = System.currentTimeMillis();
        while (!v.isClickable() && !(v.getParent() instanceof ExpandableListView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof ExpandableListView) {
            ExpandableListView list = (ExpandableListView) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        // Runs what the tap posted at once (ButterKnife re-enables clicks by a post).
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether any text shown under the activity holds the part (HTML texts end in line breaks). */
    protected static boolean shows(Activity a, String part) {
        return texts(a).stream().anyMatch(t -> t.contains(part));
    }
}
