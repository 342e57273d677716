package com.lemon.sxkt.practice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lemon.sxkt.AppTestBase;
import com.lemon.sxkt.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the practice and tutorship tests: question pages, taps, confirm dialogs, next screens. */
abstract class PracticeTestBase extends AppTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen by Intent; it is destroyed after the test so that it leaves the event bus. */
    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        return c.setup().get();
    }

    /** Closes a screen as the system does once it finished: the activity is destroyed. */
    void close(Activity a) {
        for (ActivityController<?> c : started) {
            if (c.get() == a) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // destroyed already
                }
            }
        }
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            close(c.get());
        }
    }

    /** The view of question page i of a TestDoMainActivity / HelpDoMainActivity, or null before it shows. */
    View page(FragmentActivity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        return pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Taps a view past the app's repeated-tap guard (resetAntiShake). */
    void tap(View v) {
        resetAntiShake();
        waitFor("layout", () -> true);
        v.performClick();
    }

    /** Taps option i (0 = A) of a choice question page. */
    void option(View page, int i) {
        RecyclerView options = page.findViewById(R.id.recyclerView);
        waitFor("layout", () -> true);
        tap(options.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layoutOption));
    }

    /** Confirms the app's dialog (DialogNewVersion) that the last action opened. */
    void confirm() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.tvDialogExit));
    }

    /** Follows the activity the given one started. */
    <T extends Activity> T next(Activity from, Class<T> cls) {
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return start(cls, shadowOf(from).getNextStartedActivity());
    }

    static String shown(View v) {
        return v == null ? "" : texts(v).toString();
    }
}
