/*
 * Runs a face-check screen for an exam. It opens the camera on a background thread and starts a
 * full-screen preview. It throttles the collected frames and uploads each accepted frame as base64
 * for recognition. The exam model passed in the intent supplies two time limits: one spaces out
 * the frames that are accepted, and one caps the whole attempt. Frames go from the surface-view
 * callback to CompressBitmp, then to a CameraEvent on the main thread, then to TransBitmp, then to
 * the HTTP request. The result is posted as a CameraScanResultEvent carrying the caller's tag,
 * after which the screen finishes. onPause stops the camera, and onResume reopens it through
 * refreshView.
 */
package com.lemon.sxkt.camera;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.event.CameraEvent;
import com.lemon.sxkt.event.CameraScanResultEvent;
import com.lemon.sxkt.event.ScanAnimaEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.BitmapUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ScreenUtils;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.TimeUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人脸识别界面
 */

public class CameraActivity extends BaseRecyclerActivity implements CameraSurfaceView.OnFaceCollectListener, CameraInterface.CamOpenOverCallback {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    
    @BindView(R.id.camera_surfaceview)
    CameraSurfaceView surfaceView;
    @BindView(R.id.time)
    TextView textView;
    @BindView(R.id.image_scan)
    ImageView imageScan;
    private Camera cameraNow;
    private ExamModel exerciseBean;
    private static final String TAG = "CameraActivity";
    private byte[] bitMapBytes;
    private Bitmap bitmap;
    
    private Timer timer;
    private TimerTask task;
    
    /**
     * Grows by 500 on every TimeRunnable tick.
     */
    private float recLen = 0;
    /**
     * Screen ratio set in initViewParams and passed to the preview; it stays -1 until then.
     */
    float previewRate = -1f;
    private CameraInterface cameraInterface;
    /**
     * Guards cameraWanted and the open and stop calls, so that opening on the worker thread and
     * stopping in onPause never interleave.
     */
    private final Object cameraLock = new Object();
    private boolean cameraWanted = false;
    long elapsedTime;
    
    /**
     * Set once in initView and measured against the exam's total limit in the CameraEvent
     * subscriber.
     */
    private String startTimeAll = "";
    /**
     * Empty until the first frame is accepted, then reset on each later accepted frame in
     * CompressBitmp.
     */
    private String startTime = "";
    private String strTransTag = "";
    /**
     * Set by the first successful recognition response, so that any later responses neither toast
     * nor finish again.
     */
    private boolean isShowToask = false;
    
    @Override
    protected void getBundleArgs() {
        try {
            // A missing or empty exam ends the screen at once, because the later steps read its
            // limits and id.
            exerciseBean = (ExamModel) getIntent().getSerializableExtra("Exam");
            strTransTag = getIntent().getStringExtra("CurrentTAG");
            if (CommonUtil.objIsEmpty(exerciseBean)) {
                ToastUtils.toastMsg(getString(R.string.str_examHint4));
                callFinish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        
    }
    
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_camera;
    }
    
    @Override
    protected void initTitleView() {
        
        viewTop.setTitle("人脸识别");
        StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.colorViewTop2), 0);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorViewTop2));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        
    }
    
    @Override
    public void cameraHasOpened() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        SurfaceHolder holder = surfaceView.getSurfaceHolder();
        // Starts the preview at the current display size, using the ratio from initViewParams.
        cameraInterface.doStartPreview(width, height, surfaceView, holder, previewRate, surfaceView);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        synchronized (cameraLock) {
            // Lets the worker thread started in refreshView go ahead and open the camera.
            cameraWanted = true;
        }
        refreshView();
        
    }
    
    @Override
    public void onPause() {
        super.onPause();
        synchronized (cameraLock) {
            // Cleared under the lock, so a worker still sleeping in refreshView returns instead of
            // opening the camera after the pause.
            cameraWanted = false;
            cameraInterface.doStopCamera();
        }
        TimeHandler.removeCallbacks(TimeRunnable);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        
    }
    
    @Override
    protected void initHttp() {
    
    }
    
    @Override
    protected void initView() {
        startTimeAll = TimeUtil.getNowTime(0);
        // The surface view is given this interface before the listener is set, so frames reach
        // this activity from the camera it controls.
        cameraInterface = new CameraInterface();
        cameraInterface.getInstance();
        
        surfaceView.setCameraInterface(cameraInterface);
        initViewParams();
        surfaceView.setOnFaceCollectListener(this);
        
    }
    
    @Override
    protected void initParam() {
    
    }
    
    @Override
    protected void refreshView() {
        // Each resume posts a fresh self-repeating tick and starts a new animation timer; onPause
        // removes the tick and cancels the timer.
        TimeHandler.postDelayed(TimeRunnable, 500);
        doAnima();
        final Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(50);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
                // The flag is checked inside the same lock that onPause uses to stop the camera,
                // so a pause either happens fully before the open or waits until it ends.
                synchronized (cameraLock) {
                    if (!cameraWanted) {
                        return;
                    }
                    cameraInterface.doOpenCamera(CameraActivity.this);
                }
                
                // Only logs which way the camera at index 1 faces (1 is front, 0 is back), so it
                // is skipped when fewer than two cameras exist.
                if (Camera.getNumberOfCameras() < 2) {
                    return;
                }
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(1, cameraInfo);
                if (cameraInfo.facing == 1) {
                    LogUtil.LOGE("打开前置摄像头");
                }
                else if (cameraInfo.facing == 0) {
                    LogUtil.LOGE("打开后置摄像头");
                }
                else {
                    LogUtil.LOGE("未打开摄像头");
                }
            }
        };
        thread.start();
        
    }
    
    Handler TimeHandler = new Handler();
    
    /**
     * Reposts itself every 500 ms until removed in onPause or destroyData.
     */
    Runnable TimeRunnable = new Runnable() {
        
        @Override
        public void run() {
            recLen += 500f;
            textView.setText("   ");
            TimeHandler.postDelayed(this, 500);
            
        }
    };
    
    @Override
    protected void callFinish() {
        finish();
    }
    
    @Override
    protected void loadList() {
    
    }
    
    @Override
    protected void noMoreView() {
    
    }
    
    @Override
    protected void initList() {
    
    }
    
    @Override
    protected void emptyView() {
    
    }
    
    @Override
    protected void errorView() {
    
    }
    
    @Override
    protected void errorNetWord() {
    
    }
    
    @Override
    protected void clearData() {
    
    
    }
    
    @Override
    protected void destroyData() {
        try {
            EventBus.getDefault().unregister(this);
        }
        catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // Runs after the unregister step even if that step throws, because the exception is
        // caught.
        cameraInterface.doStopCamera();
        TimeHandler.removeCallbacks(TimeRunnable);
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
    
    @Override
    protected void transData() {
    
    }
    
    private void doAnima() {
        timer = new Timer();
        // TimerTask runs on the timer's own thread, so it posts an event, and the MAIN-thread
        // subscriber starts the view animation.
        task = new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ScanAnimaEvent());
            }
        };
        //第一个参数是任务、第二个参数是延迟多久进行、第三个参数是每次间隔多久
        timer.schedule(task, 1, 10000);
    }
    
    private void showAnimation() {
        //扫描图片沿竖直方向从起始位置0移动到终点位置，终点为相对起始位置的偏移：屏幕高度减去一段固定高度
        imageScan.setVisibility(View.VISIBLE);
        LogUtil.LOGE("高度H：" + SystemUtil.getWindowHight(mActivity));
        // Slides the scan image from offset 0 down to the screen height minus twelve space_5
        // dimensions; the 10000 ms duration matches the timer period, so a new sweep starts as the
        // last one ends.
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(imageScan, "translationY", 0, ScreenUtils.getScreenHeight() - (getResources().getDimension(R.dimen.space_5) * 12));
        //这是移动的时间
        animator.setDuration(10000);
        
        animator.start();
        
    }
    
    private void initViewParams() {
        // Sizes the surface to the full screen and records the screen ratio that cameraHasOpened
        // later passes to doStartPreview.
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        Point p = DisplayUtil.getScreenMetrics(this);
        params.width = p.x;
        params.height = p.y;
        previewRate = DisplayUtil.getScreenRate(this); //默认全屏的比例预览
        surfaceView.setLayoutParams(params);
    }
    
    @Override
    public void OnFaceCollectedBitmap(Bitmap[] bitmaps) {
        
    }
    
    @Override
    public void OnFaceCollectedBytes(byte[] bitmaps, Camera camera) {
        // Frames are kept in fields rather than passed to execute, because CompressBitmp reads
        // bitMapBytes and cameraNow directly.
        if (bitmaps == null) return;
        cameraNow = camera;
        bitMapBytes = bitmaps;
        
        new CompressBitmp().execute();
    }
    
    @Override
    public void OnFaceCollectStart(boolean collectStart) {
        if (collectStart) {
            Log.d(TAG, "开始收集");
        }
        else {
            Log.d(TAG, "收集结束");
        }
        
    }
    
    private class CompressBitmp extends AsyncTask<byte[], Void, String> {
        
        @Override
        protected String doInBackground(byte[]... params) {
            try {
                // The first frame is always accepted. After that, a frame is converted only once
                // examTimeX since the last accepted frame reaches get_checkEachTime; for example,
                // with a limit of 5, frames before 5 units have passed are dropped. Each accepted
                // frame resets startTime.
                if (CommonUtil.strIsEmpty(startTime)) {
                    startTime = TimeUtil.getNowTime(0);
                    bitmap = CameraSurfaceView.byte2bitmap(bitMapBytes, cameraNow);
                    LogUtil.LOGE("图片获取到了,初始");
                    if (bitmap == null) {
                        return null;
                    }
                    EventBus.getDefault().post(new CameraEvent(bitmap)); //发送广播
                }
                else {
                    long am = TimeUtil.examTimeX(startTime, TimeUtil.getNowTime(0));
                    if (am >= exerciseBean.get_checkEachTime()) {
                        startTime = TimeUtil.getNowTime(0);
                        bitmap = CameraSurfaceView.byte2bitmap(bitMapBytes, cameraNow);
                        LogUtil.LOGE("图片获取到了");
                        if (bitmap == null) {
                            return null;
                        }
                        EventBus.getDefault().post(new CameraEvent(bitmap)); //发送广播
                    }
                }
                // Logged for every frame that reaches here, including dropped ones.
                Log.d(TAG, "收集了1张脸        " + "时间:" + TimeUtil.getNowTime(0));
            }
            catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            return null;
        }
        
        
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CameraEvent(CameraEvent cameraEvent) {
        LogUtil.LOGE("CameraEvent" + "  获取到了识别的图片" + TimeUtil.getNowTime(0));
        // Once the time since startTimeAll reaches get_checkAllTime, the attempt fails: a false
        // result is posted and the screen closes without uploading this bitmap.
        long am = TimeUtil.examTimeX(startTimeAll, TimeUtil.getNowTime(0));
        if (am >= exerciseBean.get_checkAllTime()) {
            LogUtil.LOGE("在允许的时间内超过识别次数,人脸识别失败");
            EventBus.getDefault().post(new CameraScanResultEvent(false, strTransTag));
            callFinish();
        }
        else {
            new TransBitmp().execute(cameraEvent.getBitmaps());
        }
        
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanAnimaEvent(ScanAnimaEvent event) {
        showAnimation();
    }
    
    /**
     * 图片转为base64
     **/
    private class TransBitmp extends AsyncTask<Bitmap, Void, String> {
        
        @Override
        protected String doInBackground(Bitmap... bitmaps) {
            // Encodes only the first bitmap passed to execute.
            return BitmapUtils.bitmapToBase64(bitmaps[0]);
        }
        
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            LogUtil.LOGE("异步回调请求识别");
            // onPostExecute runs on the main thread, so the request starts from there.
            httpAuthenticationt(s);
        }
    }
    
    /**
     * 图片识别请求
     */
    private void httpAuthenticationt(String s) {
        Map<String, String> map = new HashMap<>();
        // The base URL comes from shared preferences; the school, grade and user ids are read the
        // same way.
        String url = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_face_recognition.action?req=faceRecognitionExam";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "exam_id", exerciseBean.getExamId());
        // Put straight into the map, bypassing setParam.
        map.put("pic_content", s);
        
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String tag, String jsonResult, OkBaseMode baseMode) {
                // Only the first success callback shows the server message, posts a true result
                // and finishes.
                if (!isShowToask) {
                    isShowToask = true;
                    Utils.showToast(baseMode.getMsg());
                    EventBus.getDefault().post(new CameraScanResultEvent(true, strTransTag));
                    callFinish();
                }
            }
            
            @Override
            public void callBackNone(String tag, OkBaseMode baseMode) {
                // Logs the two limits and leaves the screen running, so later frames can still be
                // uploaded.
                LogUtil.LOGE("get_checkEachTime", exerciseBean.get_checkEachTime());
                LogUtil.LOGE("get_checkAllTime", exerciseBean.get_checkAllTime());
            }
            
            @Override
            public void callError() {
            
            }
            
            @Override
            public void callEmpty() {
            
            }
        });
        
    }
    
}
