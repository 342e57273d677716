/*
 * A small replacement of zxing-library (com.uuzuche.lib_zxing) for this project, written from its
 * callers: the scanner fragment. There is no camera here: the frame it "sees" is the picture named
 * by the Java system property stubs.camera.image. When it resumes it decodes that picture and
 * reports a found code through the AnalyzeCallback, as a scan would; with no setting, or no code in
 * the picture, it reports nothing, like a camera that sees no code.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    /** System property naming the picture file that stands in for the camera frame. */
    public static final String CAMERA_IMAGE_PROPERTY = "stubs.camera.image";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scanFrame = new Runnable() {
        @Override
        public void run() {
            Bitmap frame = CodeUtils.loadBitmap(System.getProperty(CAMERA_IMAGE_PROPERTY));
            String result = frame == null ? null : CodeUtils.decode(frame);
            if (result != null && analyzeCallback != null) {
                analyzeCallback.onAnalyzeSuccess(frame, result);
            }
        }
    };

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(scanFrame);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(scanFrame);
        super.onPause();
    }
}
