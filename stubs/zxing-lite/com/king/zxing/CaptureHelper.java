/*
 * A small replacement of ZXingLite (com.king.zxing) for this project, written from its callers:
 * runs the scan of a CaptureActivity. There is no camera here: each frame it "sees" is the picture
 * named by the Java system property stubs.camera.image, decoded with com.google.zxing:core. With no
 * setting, or no code in the picture, it reports nothing, like a camera that sees no code.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;

public class CaptureHelper {
    /** System property naming the picture file that stands in for the camera frame. */
    public static final String CAMERA_IMAGE_PROPERTY = "stubs.camera.image";
    /** Result extra of the default ending (scan found, callback did not handle it). */
    public static final String SCAN_RESULT = "SCAN_RESULT";
    /** Pause before the next frame after a restart, as a camera delivers frames over time. */
    private static final long FRAME_DELAY_MS = 1000;

    private final CaptureActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean continuousScan;
    private boolean supportLuminanceInvert;
    private boolean scanning;
    private final Runnable scanFrame = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                return;
            }
            String result = CodeUtils.parseCode(System.getProperty(CAMERA_IMAGE_PROPERTY), supportLuminanceInvert);
            if (result != null) {
                scanning = false;
                onResult(result);
            }
        }
    };

    CaptureHelper(CaptureActivity activity) {
        this.activity = activity;
    }

    /**
     * The callback may keep the result (returns true, e.g. after restartPreviewAndDecode). If not,
     * a continuous scan goes on, otherwise the activity ends with RESULT_OK and SCAN_RESULT.
     */
    private void onResult(String result) {
        if (activity.onResultCallback(result)) {
            return;
        }
        if (continuousScan) {
            restartPreviewAndDecode();
            return;
        }
        Intent data = new Intent();
        data.putExtra(SCAN_RESULT, result);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    void onResume() {
        scanning = true;
        handler.post(scanFrame);
    }

    void onPause() {
        scanning = false;
        handler.removeCallbacks(scanFrame);
    }

    /** Scans again, from the next frame. */
    public void restartPreviewAndDecode() {
        handler.removeCallbacks(scanFrame);
        scanning = true;
        handler.postDelayed(scanFrame, FRAME_DELAY_MS);
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    /** Also read light codes on a dark ground. */
    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    // Settings of the camera, beeper, vibrator and torch. There are none of these here, so they
    // are accepted for the caller's chain and change nothing.

    public CaptureHelper playBeep(boolean playBeep) {
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        return this;
    }

    public CaptureHelper tooDarkLux(float tooDarkLux) {
        return this;
    }

    public CaptureHelper brightEnoughLux(float brightEnoughLux) {
        return this;
    }

    public CaptureHelper supportZoom(boolean supportZoom) {
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean supportAutoZoom) {
        return this;
    }
}
