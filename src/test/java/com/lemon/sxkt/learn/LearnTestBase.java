package com.lemon.sxkt.learn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lemon.sxkt.AppTestBase;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.activity.main.newdetails.CourseDetailsActivity;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.fragment.maintab.LearnTermFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;



import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the learning tests: the main screen's Learn tab, and following started screens. A
 * tall screen, so that lists below the shared title bar get room to show rows.
 */
@Config(qualifiers = "w360dp-h1600dp")
abstract class LearnTestBase extends AppTestBase {
    /** Signs in, starts the main screen and taps its second tab (Learn). */
    Activity openLearnTab(String studentNo) throws Exception {
        signIn(studentNo);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the school's switches", () -> server.last("user/getOnOff") != null);
        long settled = System.currentTimeMillis() + 300;
        waitFor("the tabs to settle", () -> System.currentTimeMillis() > settled);
        ((RecyclerView) main.findViewById(R.id.rc_tab)).getChildAt(1).findViewById(R.id.lineAll).performClick();
        waitFor("the Learn tab", () -> ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        return main;
    }

    /** The Learn tab's page (the Home tab beside it shows course names too). */
    View learnPage(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof LearnTermFragment && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no Learn tab");
    }

    /**
     * Taps the view showing exactly this text (or its nearest clickable parent), after a pause
     * longer than the app's repeated-click guard (AntiShake: 1 s).
     */
    void tap(View root, String text) {
        long guard = System.currentTimeMillis() + 1100;
        waitFor("the click guard", () -> System.currentTimeMillis() > guard);
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Whether a view showing exactly this text is shown under root. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The newest start of that screen from the given one (waiting for it); other starts are passed over. */
    Intent started(Activity from, Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " started from " + from.getClass().getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the given screen has started that one (since the last look). */
    boolean hasStarted(Activity from, Class<? extends Activity> cls) {
        boolean any = false;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            any |= i.getComponent().getClassName().equals(cls.getName());
        }
        return any;
    }

    /** Follows the start of that screen from the given one: builds and sets it up. */
    <T extends Activity> T next(Activity from, Class<T> cls) {
        return follow(from, cls).get();
    }

    /** As next(), keeping the screen's controller (to leave it later). */
    <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup();
    }

    /** From the Learn tab of 张三, opens the details of the course with that name. */
    CourseDetailsActivity openCourse(String name) throws Exception {
        Activity main = openLearnTab("20230001");
        waitFor("the courses", () -> shows(learnPage(main), name));
        tap(learnPage(main), name);
        return next(main, CourseDetailsActivity.class);
    }

    /** The page of the course the details screen shows (its pager also holds its neighbours). */
    static View currentCourse(CourseDetailsActivity details) {
        ViewPager pager = details.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
