/*
 * Shows the camera preview and passes every preview frame to an OnFaceCollectListener. The view
 * registers itself as its holder's callback. surfaceDestroyed stops the camera through the
 * CameraInterface given by setCameraInterface. isCollecting records whether a start was reported:
 * the first frame reports start(true), and destroying the surface reports start(false).
 * byte2bitmap and nv21ToArgb turn a kept frame back into an upright bitmap.
 */
package com.lemon.sxkt.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 摄像头预览画面；每一帧预览数据交给 OnFaceCollectListener 做人脸采集
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * 前置摄像头传感器相对竖屏转过的角度，帧转图片时反向转回
     */
    static final int FRONT_FRAME_ROTATION = 270;

    /**
     * Taken once in the constructor; getSurfaceHolder hands it to callers that set up preview.
     */
    private final SurfaceHolder mSurfaceHolder;
    private CameraInterface cameraInterface;
    private OnFaceCollectListener onFaceCollectListener;
    /**
     * Set by the first frame and cleared when the surface is destroyed, so start and stop are each
     * reported once per session.
     */
    private boolean isCollecting = false;

    public interface OnFaceCollectListener {
        void OnFaceCollectedBitmap(Bitmap[] bitmaps);

        void OnFaceCollectedBytes(byte[] bitmaps, Camera camera);

        void OnFaceCollectStart(boolean collectStart);
    }

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    public void setCameraInterface(CameraInterface cameraInterface) {
        this.cameraInterface = cameraInterface;
    }

    public void setOnFaceCollectListener(OnFaceCollectListener onFaceCollectListener) {
        this.onFaceCollectListener = onFaceCollectListener;
    }

    /**
     * Nothing starts here; only destruction of the surface acts on the camera.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is stopped when the surface goes, so preview does not keep targeting a
        // destroyed surface.
        if (cameraInterface != null) {
            cameraInterface.doStopCamera();
        }
        if (isCollecting && onFaceCollectListener != null) {
            onFaceCollectListener.OnFaceCollectStart(false);
        }
        isCollecting = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames are dropped while no listener is set, and isCollecting stays false.
        if (onFaceCollectListener == null) {
            return;
        }
        if (!isCollecting) {
            isCollecting = true;
            onFaceCollectListener.OnFaceCollectStart(true);
        }
        // Every frame, the first one included, goes to OnFaceCollectedBytes unchanged.
        onFaceCollectListener.OnFaceCollectedBytes(data, camera);
    }

    /**
     * 预览帧（NV21，预览尺寸）转成竖直的图片；数据不完整时返回 null
     */
    public static Bitmap byte2bitmap(byte[] bytes, Camera camera) {
        if (bytes == null || camera == null) {
            return null;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        // A frame shorter than width*height*3/2 is rejected; 640x480 needs at least 460800 bytes.
        if (width <= 0 || height <= 0 || bytes.length < width * height * 3 / 2) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(nv21ToArgb(bytes, width, height), width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.postRotate(FRONT_FRAME_ROTATION);
        // Rotating by 270 turns a 640x480 frame into an upright 480x640 bitmap.
        return Bitmap.createBitmap(frame, 0, 0, width, height, matrix, true);
    }

    /**
     * NV21（Y 平面后接交错的 V、U）转 ARGB
     */
    static int[] nv21ToArgb(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            // Each chroma row serves two image rows: rows 0 and 1 both read the first chroma row
            // after the Y plane.
            int uvRow = frameSize + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                // Luma is offset by 16 and floored at 0, so values below 16 read as black.
                int y = Math.max(0, (nv21[j * width + i] & 0xff) - 16);
                // i & ~1 points at the V/U pair of the 2x2 block, so pixels 4 and 5 share one
                // pair.
                int uvIndex = uvRow + (i & ~1);
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;
                // For Y 235 with V = U = 128, each channel becomes 1.164*219, which is about 254.
                int r = clamp((int) (1.164f * y + 1.596f * v));
                int g = clamp((int) (1.164f * y - 0.813f * v - 0.391f * u));
                int b = clamp((int) (1.164f * y + 2.018f * u));
                argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return argb;
    }

    /**
     * The float-to-int casts above can fall below 0 or above 255, so every channel passes through
     * this clamp.
     */
    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
