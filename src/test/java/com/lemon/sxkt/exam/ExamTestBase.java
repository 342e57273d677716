package com.lemon.sxkt.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lemon.sxkt.AppTestBase;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the exercise and exam tests: the screens' extras, taps, pages and rows. */
abstract class ExamTestBase extends AppTestBase {
    private final java.util.List<ActivityController<? extends Activity>> opened = new java.util.ArrayList<>();

    /** Closes every screen a test opened, so none of them still hears the app's events. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : opened) {
            if (!c.get().isDestroyed()) {
                close(c);
            }
        }
    }

    <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c;
    }

    /** The course extra CourseDetailsActivity passes on (the learning area's course ids). */
    static CoursesModel course(long id, String code, String name) {
        CoursesModel c = new CoursesModel();
        c.setCourseId(id);
        c.setCourseCode(code);
        c.setCourseName(name);
        return c;
    }

    static CoursesModel math() {
        return course(101, "MATH101", "高等数学");
    }

    /**
     * Taps a view as a user would, after the previous tap has settled: ButterKnife ignores clicks
     * until its posted re-enable ran, and the app drops a second tap on one view id within a second.
     */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        resetAntiShake();
        v.performClick();
    }

    /** Starts the screen the app started from this one. */
    ActivityController<? extends Activity> follow(Activity from) {
        waitFor("the next screen after " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Closes a screen that finished itself, as Android would. */
    static void close(ActivityController<? extends Activity> c) {
        if (c.get().isDestroyed()) {
            return;
        }
        c.pause().stop().destroy();
    }

    /** The view of page i of the screen's question pager. */
    static View page(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        return pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The dialog showing the view with this id, once it shows. */
    android.app.Dialog dialogWith(int id) {
        waitFor("a dialog with " + id, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The shown text view under root with exactly this text, or null. */
    static View textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = textView(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    View row(Activity a, int i) {
        return row(((SwipeRecyclerView) a.findViewById(R.id.swipeRecyclerView)).getRecyclerView(), i);
    }

    /** Picks option n (0 = A) of the choice question on a page. */
    void choose(View page, int option) {
        tap(row((RecyclerView) page.findViewById(R.id.recyclerView), option).findViewById(R.id.layoutOption));
    }

    /** Opens page i of the question pager and waits until its question shows. */
    View go(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        waitFor("the paper", () -> pager.getAdapter() != null);
        pager.setCurrentItem(i);
        waitFor("page " + i, () -> pager.getCurrentItem() == i && page(a, i) != null && texts(page(a, i)).size() > 1);
        waitFor("the answer left behind saved", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
        return page(a, i);
    }

    /** On a reading or cloze page, shows child question n and picks its option. */
    void chooseChild(Activity a, int page, int n, int option) {
        waitFor("page " + page, () -> page(a, page) != null && ((ViewPager) page(a, page).findViewById(R.id.viewPager)).getAdapter() != null);
        ViewPager child = page(a, page).findViewById(R.id.viewPager);
        child.setCurrentItem(n);
        waitFor("child " + n, () -> ((FragmentPagerAdapter) child.getAdapter()).getItem(n).getView() != null);
        choose(((FragmentPagerAdapter) child.getAdapter()).getItem(n).getView(), option);
    }

    /** Stores a try of the user at a paper, as the server keeps it. */
    JsonObject attempt(String examId, String state, String beginTime, String answers) {
        JsonObject a = new JsonObject();
        a.addProperty("attemptId", String.valueOf(server.store.nextId("examAttempts")));
        a.addProperty("examId", examId);
        a.addProperty("userId", "5001");
        a.addProperty("beginTime", beginTime);
        a.addProperty("state", state);
        a.addProperty("lastItemNo", 0);
        a.add("answers", JsonParser.parseString(answers));
        a.add("imgs", new JsonObject());
        if (state.equals("done")) {
            a.addProperty("score", 0);
            a.addProperty("submitDate", beginTime);
        }
        server.store.list("examAttempts").add(a);
        return a;
    }

    JsonObject attemptOf(String examId) {
        return server.store.find("examAttempts", "examId", examId);
    }
}
