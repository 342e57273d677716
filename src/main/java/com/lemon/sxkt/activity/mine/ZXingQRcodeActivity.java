/*
 * Camera scanning screen built on the library CaptureActivity that can also decode an image picked
 * from the gallery. Intent extras decide whether the gallery button appears and whether all-digit
 * codes are accepted. Digit-only camera results of six or more characters are rejected unless
 * "fx_number" is set, and scanning restarts. A decoded result is kept and posted on EventBus as
 * MainZxingResultEvent when the activity is destroyed, together with the caller's "CommonType"
 * key.
 */
package com.lemon.sxkt.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.king.zxing.CaptureActivity;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;
import com.lemon.sxkt.R;
import com.lemon.sxkt.event.AppEvent;
import com.lemon.sxkt.event.main.MainZxingResultEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.UriUtils;
import com.lemon.sxkt.util.XCheckPermissionUtils;
import com.lemon.sxkt.view.ViewTop;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码
 */
public class ZXingQRcodeActivity extends CaptureActivity {

    /**
     * Storage permissions checked before the gallery picker opens.
     */
    static final String[] PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @BindView(R.id.viewTop)
    ViewTop viewTop;//头

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;

    @BindView(R.id.ivTorch)
    ImageView ivTorch;

    public XCheckPermissionUtils xCheckPermissionUtils;
    public Bundle bundle;
    /**
     * Used both when starting the picker and when matching its result in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 0x02;
    private boolean isExam = true;
    private boolean isContinuousScan = false;

    private boolean isOpenPhotoAlbum = true;

    /**
     * Taken from the "CommonType" extra and sent back unchanged in the result event.
     */
    private String resultKey = "";
    private String resultQCodeContent = "";
    /**
     * Set by setResult; it gates posting the event in onDestroy, so no event is sent when nothing
     * was decoded.
     */
    private boolean isResult = false;

    private boolean isfxNumber = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initTitleView and the ivTorch call, which use the bound views.
        ButterKnife.bind(this);

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        xCheckPermissionUtils = new XCheckPermissionUtils(this);

        // Extras are read before the title view is built, because isOpenPhotoAlbum decides whether
        // the gallery button is shown.
        getBundleArgs();
        initTitleView();
        // No beep or vibration; the torch switches automatically between the 45 and 100 lux
        // thresholds; there is one scan per session and no zoom, and luminance inversion lets
        // inverted codes decode.
        getCaptureHelper()
                .playBeep(false)
                .vibrate(false)
                .frontLightMode(FrontLightMode.AUTO)
                .tooDarkLux(45f)
                .brightEnoughLux(100f)
                .continuousScan(isContinuousScan)
                .supportZoom(false)
                .supportAutoZoom(false)
                .supportLuminanceInvert(true);

        ivTorch.setVisibility(View.VISIBLE);
    }

    protected void getBundleArgs() {
        // Assumes the intent carries extras; each key, when present, overrides its field's
        // default.
        if (getIntent().getExtras().containsKey("CommonType")) {
            resultKey = getIntent().getStringExtra("CommonType");
        }

        if (getIntent().getExtras().containsKey("CommonData")) {
            isOpenPhotoAlbum = getIntent().getBooleanExtra("CommonData", true);
        }

        if (getIntent().getExtras().containsKey("fx_number")){
            isfxNumber = getIntent().getBooleanExtra("fx_number",false);
        }

        if (getIntent().getExtras().containsKey("isExam")) {
            isExam = getIntent().getBooleanExtra("isExam", true);
        }

        LogUtil.LOGE("resultKey:",resultKey);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_xing_q_rcode;
    }


    private void initTitleView() {
        viewTop.setTitle(getString(R.string.str_scanHint3));

        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });

        if (isOpenPhotoAlbum) {
            viewTop.showRight(true);
            viewTop.setSubTitle(getString(R.string.str_scanHint4));

            viewTop.setCallSub(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    // The picker opens only after the storage permissions pass, through the
                    // callback.
                    xCheckPermissionUtils.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            LogUtil.LOGE("Tag", this.getClass().getSimpleName());
                            startPhotoCode();
                        }
                    });
                }
            });
        }
    }

    /**
     * 打开相册
     */
    private void startPhotoCode() {
        // GET_CONTENT with an openable image type lets the user choose any image; the choice
        // returns to onActivityResult under REQUEST_CODE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    public boolean onResultCallback(String result) {
        Log.e("扫描到的结果",result);
        if (isAllNumer(result)) {
            getCaptureHelper().restartPreviewAndDecode();
            return true;
        }
        setResult(result);
        return false;
    }

    private void setResult(String result) {
        isResult = true;
        resultQCodeContent = result;
    }

    /**
     * 是否是纯数字
     */
    public boolean isAllNumer(String resultQCodeContent) {

        // With fx_number set, every result is accepted.
        if (isfxNumber)
            return false;

        // Non-empty results shorter than six characters are accepted; an empty string skips this
        // check and matches the digit pattern, so it is rejected.
        if(!TextUtils.isEmpty(resultQCodeContent)&&resultQCodeContent.length()<6)
            return false;

        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(resultQCodeContent).matches();
    }

    private void callFinish() {
        // Closing goes through the normal back path, which ends the activity and so triggers
        // onDestroy's event.
        onBackPressed();
    }

    /**
     * 多线程
     */
    private void asyncThread(Runnable runnable) {
        // A new plain thread per call, so image decoding stays off the UI thread.
        new Thread(runnable).start();
    }

    /**
     * 解析图片
     */
    private void parsePhoto(Intent data) {
        final String path = UriUtils.getImagePath(this, data);
        LogUtil.LOGE("相册图片路径", "path:" + path);
        // With no readable path, the method returns without a result and the scanner stays open.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        asyncThread(new Runnable() {
            @Override
            public void run() {
                final String result = CodeUtils.parseCode(path);
                // The decoded text is handed back to the UI thread before the activity's state is
                // changed and it is closed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.LOGE("相册结果", "result:" + result);
                        setResult(result);
                        callFinish();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the scanner running.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == REQUEST_CODE_PHOTO) {
                parsePhoto(data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Posting in onDestroy delivers at most one event per activity instance, whether the code
        // came from the camera or the gallery.
        if (isResult) {
            EventBus.getDefault().post(new MainZxingResultEvent(resultQCodeContent, resultKey));
        }

        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppEvent(AppEvent appEvent) {

    }
}
