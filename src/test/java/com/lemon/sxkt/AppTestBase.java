package com.lemon.sxkt;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.app.AppUtils;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.bean.me.LoginModel;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.LimitQueue;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared base: a fresh stub server per test (state from stubs/server/seed.json), the JVM's proxy
 * pointed at it, and helpers to let the app's main looper run until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        if (Boolean.getBoolean("app.log")) {
            ShadowLog.stream = System.out;
        }
        server = new StubServer(new File(System.getProperty("stubs.server.data", "stubs/server/seed.json")));
        int port;
        try {
            port = server.start(Integer.parseInt(System.getProperty("http.proxyPort", "0")));
        } catch (BindException taken) {
            port = server.start(0);
        }
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    @After
    public void stopServer() throws Exception {
        // Runs what the test left posted, e.g. ButterKnife's re-enabling of clicks (a static flag).
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        resetGlide();
        resetAntiShake();
        resetEventBus();
    }

    /** The app's AntiShake (a second tap on one id within a second is dropped) keeps its last taps in a static queue: cleared after each test, as a new app process starts with none, and before a test's taps. */
    protected static void resetAntiShake() {
        try {
            Field f = AntiShake.class.getDeclaredField("queue");
            f.setAccessible(true);
            f.set(null, new LimitQueue<>(20));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** EventBus's default bus is a static: the screens of an earlier test stay registered on it and take this test's events, where a new app process starts with none. */
    private static void resetEventBus() {
        try {
            Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Glide 3 keeps its instance, its pending request-manager fragments and the view tag id in
     * statics, which outlive a test's app here (one process runs every test): clear them, as a new
     * app process would start clean.
     */
    private static void resetGlide() throws Exception {
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field pending = RequestManagerRetriever.class.getDeclaredField("pendingRequestManagerFragments");
        pending.setAccessible(true);
        ((Map<?, ?>) pending.get(RequestManagerRetriever.get())).clear();
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field f = ViewTarget.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("tagId") ? null : (Object) false);
        }
    }

    /**
     * Runs the main looper, its clock moving on with real time (so delayed posts and timers fire),
     * and lets replies arrive, until the condition holds; fails after 10 s.
     */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Signs in as the app does after a successful login (AppUtils.saveUserLoginModel with the
     * server's LoginModel), with the agreement already accepted. The login itself has its test in LoginTest.
     */
    protected LoginModel signIn(String studentNo) {
        JsonObject user = server.store.find("users", "loginName", studentNo);
        LoginModel model = new Gson().fromJson(user, LoginModel.class);
        MySPUtilsName.saveSP("User_Fx", true);
        MyApplication.SetSXKT();
        AppUtils.saveUserLoginModel(model);
        return model;
    }

    /** MainActivity as the start leaves it (agreement accepted), switched to the tab titled so. */
    protected Activity openMain(String tabTitle) {
        MySPUtilsName.saveSP("User_Fx", true);
        MyApplication.SetSXKT();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = find(main.findViewById(R.id.rc_tab), tabTitle);
        if (v != null) {
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            v.findViewById(R.id.lineAll).performClick();
        }
        return main;
    }

    /** Location and storage were allowed before (MainActivity asks for them once logged in). */
    protected static void allowLocationAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The signed-in user's Me tab with the row titled so tapped, as a user opens its screen; MainActivity. */
    protected Activity tapMeRow(String title) {
        allowLocationAndStorage();
        Activity main = openMain("我的");
        // After the user info has come (the rows act on it): the header then shows the name.
        waitFor("the row " + title, () -> find(main.getWindow().getDecorView(), title) != null
                && main.findViewById(R.id.tvMeUserName) != null && ((TextView) main.findViewById(R.id.tvMeUserName)).length() > 0);
        View row = find(main.getWindow().getDecorView(), title);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The first shown view whose text is the given one ("*part": holds the part). */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        String t = v instanceof TextView ? ((TextView) v).getText().toString().trim() : null;
        if (t != null && (text.startsWith("*") ? t.contains(text.substring(1)) : t.equals(text))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A phone's back camera (0) and front camera (1). */
    protected static void phoneCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
    }

    /** Every text shown under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
