/*
 * Drives a whole app start inside one test and has no assertions of its own. It agrees to the
 * first-start dialog. It then follows the chain of started activities, building each from the
 * intent its predecessor fired. It ends once a MainActivity exists, then prints its texts and
 * draws it to a PNG. waitFor from the base class keeps the main looper and its clock moving
 * throughout, so timers, delayed posts and server replies can land. A step that never happens
 * fails the test after 10 s.
 */
package com.lemon.sxkt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lemon.sxkt.activity.main.LaunchActivity;
import com.lemon.sxkt.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would, with Robolectric as its host and the stub server as its backend:
 * LaunchActivity (agreeing to the first-start dialog), then each activity the app itself starts,
 * until MainActivity shows. Prints what the screen shows and writes target/start-screen.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity current = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        System.out.println("started " + current.getClass().getSimpleName());
        waitFor("the agreement dialog", () -> ShadowDialog.getLatestDialog() != null);
        System.out.println("agreement: " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        // Each pass consumes one started intent. If the chain stalls before MainActivity, waitFor
        // fails instead of looping forever.
        while (!(current instanceof MainActivity)) {
            // The lambda below needs an effectively final variable, and current is reassigned each
            // pass.
            final Activity from = current;
            waitFor("the next screen after " + from.getClass().getSimpleName(),
                    () -> shadowOf(from).peekNextStartedActivity() != null);
            // Unlike peek, this removes the intent, so the next pass sees only what the new
            // activity starts.
            Intent next = shadowOf(from).getNextStartedActivity();
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent keeps its extras, which the started activity reads in its
            // lifecycle.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            current = c.get();
            System.out.println("started " + cls.getSimpleName());
        }
        // The condition holds at once, so this runs the looper for a single 20 ms step to flush
        // what MainActivity posted.
        waitFor("the main screen to settle", () -> true);
        System.out.println("MainActivity shows: " + texts(current));
        View root = current.getWindow().getDecorView();
        // A fixed exact size gives the views a layout matching the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
