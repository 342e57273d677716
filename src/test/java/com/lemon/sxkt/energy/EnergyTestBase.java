package com.lemon.sxkt.energy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lemon.sxkt.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the energy and account tests: taps past the app's double-tap guard, the stored balance, following started screens. A phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp")
public abstract class EnergyTestBase extends AppTestBase {
    /**
     * Taps a view past the app's repeated-tap guard (resetAntiShake). ButterKnife's
     * click guard is re-armed by a message to the main looper, which is lost when a test ends before
     * it runs: it is re-armed here as that message would.
     */
    protected static void tap(View v) {
        try {
            java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        resetAntiShake();
        v.performClick();
    }

    /** Lets the app run half a second more (for answers that change nothing on screen). */
    protected void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor("half a second", () -> System.currentTimeMillis() > end);
    }

    protected JsonObject stored(String key, String userId) {
        return server.store.obj(key).getAsJsonObject(userId);
    }

    protected int balance() {
        return stored("energy", "1001").get("residualEnergy").getAsInt();
    }

    protected int points() {
        return stored("points", "1001").get("total").getAsInt();
    }

    /** Starts the screen that from started (waiting for it), as Android would. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        waitFor(cls.getSimpleName() + " to be started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), started.getComponent().getClassName());
        // Android hands the extras over as a parcel: the new screen gets copies.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent next = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Whether a dialog on screen shows that text. */
    protected static boolean dialogShows(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected boolean shows(Activity a, String text) {
        return texts(a).contains(text);
    }

    protected void assertShows(Activity a, String text) {
        org.junit.Assert.assertTrue(text + " in " + texts(a), shows(a, text));
    }
}
