/*
 * Opens a camera, configures and runs its preview, then stops and releases it, with each frame
 * going to the caller's PreviewCallback. Calls are expected in the order doOpenCamera,
 * doStartPreview, doStopCamera. doStartPreview does nothing while no camera is open. mCamera and
 * isPreviewing are the shared state: doStartPreview restarts a running preview, and doStopCamera
 * clears both. When the image property is set, the image is converted once into an NV21 frame and
 * reposted on the preview view until preview stops or restarts.
 */
package com.lemon.sxkt.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 摄像头的打开、预览与关闭。优先打开前置摄像头，预览帧交给预览回调。
 * <p>
 * 没有真实摄像头的宿主（如 Robolectric）不出预览帧：这时若设置了 Java 系统属性
 * stubs.camera.image（一张图片文件的路径），就把这张图当作摄像头画面，在预览 View 上每 500 ms 送出一帧；
 * 没有设置时不出帧，和摄像头不可用时一样。
 */
public class CameraInterface {
    private static final String TAG = "CameraInterface";
    /** 代替摄像头画面的图片文件路径 */
    public static final String IMAGE_PROPERTY = "stubs.camera.image";
    /**
     * Delay in ms between posts of the image frame. The first frame also waits this long after
     * preview starts.
     */
    private static final long IMAGE_FRAME_INTERVAL = 500;

    /**
     * Lazily created shared instance; see getInstance.
     */
    private static CameraInterface mCameraInterface;

    /**
     * Null while no camera is open. doStopCamera resets it after release.
     */
    private Camera mCamera;
    /**
     * True from a successful startPreview until doStopCamera. The image frame runnable stops once
     * this turns false.
     */
    private boolean isPreviewing = false;
    private SurfaceView imageFrameView;
    /**
     * The runnable currently posted on imageFrameView. Replacing or clearing it makes any older
     * runnable stop on its next run, because of the identity check inside run.
     */
    private Runnable imageFrameRunnable;

    public interface CamOpenOverCallback {
        void cameraHasOpened();
    }

    public CameraInterface() {
    }

    /**
     * synchronized so that two threads calling at once get one instance.
     */
    public static synchronized CameraInterface getInstance() {
        if (mCameraInterface == null) {
            mCameraInterface = new CameraInterface();
        }
        return mCameraInterface;
    }

    /**
     * 打开前置摄像头（没有时打开默认摄像头），打开成功后回调
     */
    public void doOpenCamera(CamOpenOverCallback callback) {
        Log.i(TAG, "Camera open....");
        // An already open camera is reused, so repeated calls never open a second one and the
        // callback still fires.
        if (mCamera == null) {
            try {
                int frontId = findFrontCamera();
                // A negative id means no front camera was found, so the default camera is opened.
                mCamera = frontId >= 0 ? Camera.open(frontId) : Camera.open();
            } catch (RuntimeException e) {
                Log.e(TAG, "Camera open failed", e);
                mCamera = null;
            }
        }
        if (mCamera != null && callback != null) {
            callback.cameraHasOpened();
        }
    }

    /**
     * Returns the index of the first front-facing camera, or -1 when there is none. One CameraInfo
     * is reused for every query.
     */
    private int findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 按屏幕比例选预览与拍照尺寸，开始预览，每帧交给 previewCallback
     *
     * @param width       屏幕宽（px）
     * @param height      屏幕高（px）
     * @param surfaceView 预览所在的 View
     * @param holder      预览画面
     * @param previewRate 屏幕高宽比
     */
    public void doStartPreview(int width, int height, SurfaceView surfaceView, SurfaceHolder holder, float previewRate,
                               Camera.PreviewCallback previewCallback) {
        Log.i(TAG, "doStartPreview...");
        // Without an open camera nothing happens, and no image frames start either.
        if (mCamera == null) {
            return;
        }
        // Preview size cannot change while preview runs, so a running preview is stopped before
        // new parameters are set.
        if (isPreviewing) {
            mCamera.stopPreview();
            isPreviewing = false;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            // Half the shorter screen side is the minimum width passed to CamParaUtil; for
            // 1080x1920 that is 540.
            int minWidth = Math.min(width, height) / 2;
            List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
            // A size is set only when the camera reports some; otherwise the camera's default
            // stays.
            if (pictureSizes != null && !pictureSizes.isEmpty()) {
                Camera.Size pictureSize = CamParaUtil.getInstance().getPropPictureSize(pictureSizes, previewRate, minWidth);
                params.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
            if (previewSizes != null && !previewSizes.isEmpty()) {
                Camera.Size previewSize = CamParaUtil.getInstance().getPropPreviewSize(previewSizes, previewRate, minWidth);
                params.setPreviewSize(previewSize.width, previewSize.height);
            }
            params.setPictureFormat(ImageFormat.JPEG);
            // NV21 is the layout that bitmapToNv21 and CameraSurfaceView.nv21ToArgb both assume.
            params.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = params.getSupportedFocusModes();
            // Continuous focus is used only if it is supported; otherwise the default mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(params);
            // 竖屏显示
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
            isPreviewing = true;
            // This runs after isPreviewing is set, because the image runnable only emits frames
            // while that flag is true.
            startImageFrames(surfaceView, previewCallback);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "doStartPreview failed", e);
        }
    }

    /**
     * 停止预览并释放摄像头
     */
    public void doStopCamera() {
        // Image frames are cancelled first, so none is posted after the camera is gone.
        stopImageFrames();
        if (mCamera != null) {
            try {
                // The callback is detached before stopping, so no frame is delivered for a camera
                // that is being released.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
            } catch (RuntimeException e) {
                Log.e(TAG, "doStopCamera failed", e);
            }
            // State is cleared even when release threw, so a later doOpenCamera opens a camera
            // anew.
            isPreviewing = false;
            mCamera = null;
        }
    }

    /**
     * 没有摄像头画面时，用 stubs.camera.image 指定的图片按预览尺寸生成 NV21 帧，定时送给预览回调
     */
    private synchronized void startImageFrames(final SurfaceView surfaceView, final Camera.PreviewCallback previewCallback) {
        // Drops any earlier runnable so that only one runnable posts frames.
        stopImageFrames();
        String path = System.getProperty(IMAGE_PROPERTY);
        // Without a path, a view or a callback nothing is posted, and preview gets frames from the
        // camera alone.
        if (TextUtils.isEmpty(path) || surfaceView == null || previewCallback == null) {
            return;
        }
        // 按字节解码：本机的 JVM 上不能把文件描述符交给原生解码器
        Bitmap image = null;
        try {
            byte[] data = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
            image = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (java.io.IOException e) {
            Log.e(TAG, "camera image not readable: " + path, e);
        }
        // Covers both a read error and data that BitmapFactory cannot decode, which returns null.
        if (image == null) {
            Log.e(TAG, "camera image not readable: " + path);
            return;
        }
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        // & ~1 rounds each side down to even so that every 2x2 chroma block is complete; for
        // example, 641 becomes 640. The frame is built once, and the same array is sent on every
        // run.
        final byte[] frame = bitmapToNv21(image, size.width & ~1, size.height & ~1);
        // The captured camera lets the runnable notice when the camera was replaced through
        // doStopCamera and a new open.
        final Camera camera = mCamera;
        imageFrameView = surfaceView;
        imageFrameRunnable = new Runnable() {
            @Override
            public void run() {
                // 只有最近一次开始的预览继续出帧
                if (imageFrameRunnable == this && isPreviewing && mCamera == camera) {
                    previewCallback.onPreviewFrame(frame, camera);
                    // Reposting from inside run keeps one pending post per runnable, which
                    // removeCallbacks in stopImageFrames cancels.
                    surfaceView.postDelayed(this, IMAGE_FRAME_INTERVAL);
                }
            }
        };
        surfaceView.postDelayed(imageFrameRunnable, IMAGE_FRAME_INTERVAL);
    }

    /**
     * Called at each start and from doStopCamera. It removes the pending post from the old view
     * and nulls both fields, so a second call does nothing.
     */
    private synchronized void stopImageFrames() {
        if (imageFrameView != null && imageFrameRunnable != null) {
            imageFrameView.removeCallbacks(imageFrameRunnable);
        }
        imageFrameView = null;
        imageFrameRunnable = null;
    }

    /**
     * 竖直图片转成前置摄像头那样横放的一帧 NV21（CameraSurfaceView.byte2bitmap 的逆过程）
     */
    static byte[] bitmapToNv21(Bitmap image, int width, int height) {
        Matrix matrix = new Matrix();
        // 360 - 270 = 90 degrees, the opposite turn to byte2bitmap, so a portrait image becomes
        // landscape like a sensor frame.
        matrix.postRotate(360 - CameraSurfaceView.FRONT_FRAME_ROTATION);
        Bitmap rotated = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        // Scaling straight to the even preview size stretches the image when its aspect ratio
        // differs from the preview's.
        Bitmap scaled = Bitmap.createScaledBitmap(rotated, width, height, true);
        int[] argb = new int[width * height];
        scaled.getPixels(argb, 0, width, 0, 0, width, height);
        // A Y plane of width*height bytes is followed by chroma at half resolution; 640x480 gives
        // 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = argb[j * width + i];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                // Integer luma with rounding and an offset of 16. White (255,255,255) gives
                // (220*255+128)>>8 = 219, plus 16 = 235.
                nv21[j * width + i] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma is taken from the top-left pixel of each 2x2 block and written V then U,
                // as NV21 orders them. For any grey pixel both values come out as 128.
                if ((j & 1) == 0 && (i & 1) == 0) {
                    nv21[uvIndex++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uvIndex++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    /**
     * Keeps each component within 0..255 before the byte cast, which would otherwise wrap.
     */
    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
