/*
 * Hosts a code-scanning screen: initView embeds a zxing CaptureFragment in fl_my_container and
 * gives it analyzeCallback, while the title bar's right action lets the user pick an image
 * instead, which onActivityResult decodes through the same callback. Either way the outcome is
 * posted on the default EventBus as a MainZxingResultEvent tagged with resultKey, and the screen
 * then closes. A light button, shown only on devices with a camera flash, toggles the torch and
 * its hint text, with the state kept in isOpenLight.
 */
package com.lemon.sxkt.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.event.main.MainZxingResultEvent;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ImageUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.view.ViewTop;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：新的扫描
 */
public class NewScanActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.imageBtnLight)
    ImageButton imageBtnLight;//灯光
    @BindView(R.id.tvScanLight)
    TextView tvScanLight;//提示

    /**
     * Created in initView; it runs the live camera preview and reports each decode through
     * analyzeCallback.
     */
    private CaptureFragment captureFragment;
    // 是否开启了闪光灯
    private boolean isOpenLight =false;
    /**
     * Copied from the intent's "CommonType" extra and sent with every posted result; it stays ""
     * when the extra is absent.
     */
    private String resultKey="";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_scan_layout;
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void getBundleArgs() {
        // getExtras() is checked first because an intent with no extras has no bundle at all, and
        // containsKey keeps resultKey at "" rather than null.
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("CommonType")){
            resultKey=getIntent().getStringExtra("CommonType");
        }
        LogUtil.LOGE("resultKey:",resultKey);
    }

    @Override
    protected void initParam() {

    }

    // 判断是否支持闪光灯
    private boolean hasFlash() {
        // Asks the package manager whether the device declares a camera flash; initView hides the
        // light button with GONE when it does not.
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    @OnClick({R.id.imageBtnLight})
    public void switchFlashlight(View v) {
        // When AntiShake.check reports true for this view id, the tap is dropped and the torch and
        // label stay unchanged.
        if (AntiShake.check(v.getId())) {
            return;
        }
        // Torch, isOpenLight and hint label change together, so the label shows str_scanHint1
        // while lit and str_scanHint2 while off.
        if (!isOpenLight) {
           CodeUtils.isLightEnable(true);
            isOpenLight = true;
            tvScanLight.setText(getString(R.string.str_scanHint1));
        } else {
            CodeUtils.isLightEnable(false);
            isOpenLight = false;
            tvScanLight.setText(getString(R.string.str_scanHint2));
        }
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(NewScanActivity.this, 0,null);
        OsBarUtil.setStatusBarDarkTheme(NewScanActivity.this, true);
        viewTop.setTitle(getString(R.string.str_scanHint3));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        viewTop.showRight(true);
        viewTop.setSubTitle(getString(R.string.str_scanHint4));
        viewTop.setSubTitleColor(ContextCompat.getColor(mActivity,R.color.black));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // Lets the user choose any openable image; request code 0 is the only code
                // onActivityResult handles.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Used by both the camera fragment and the gallery path. Success posts the decoded text,
     * failure posts "", and both then finish, so each finished attempt yields one event.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtil.LOGE("扫描结果:"+ result);
            EventBus.getDefault().post(new MainZxingResultEvent(result,resultKey));
            callFinish();
        }

        @Override
        public void onAnalyzeFailed() {
            EventBus.getDefault().post(new MainZxingResultEvent("",resultKey));
            callFinish();
        }
    };

    @Override
    protected void initView() {
        imageBtnLight.setVisibility(hasFlash() ? View.VISIBLE : View.GONE);
        //动态创建扫描 fragment 并添加进来
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_scan_layout);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container,captureFragment).commit();
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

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
    protected void noMoreView() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void transData() {
    }

    @Override
    protected void callFinish() {
        // Both analyzeCallback branches and the back button close the screen through here.
        mActivity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick arrives with null data and is skipped. The chosen Uri becomes a file
        // path that is decoded with analyzeCallback, so a picked image ends the screen the same
        // way a camera scan does.
        if (requestCode == 0 && data != null) {
            try {
                Uri uri = data.getData();
                // A failure resolving the path or decoding is printed and passed to CrashUtils,
                // and the screen stays open.
                try {
                    String path = ImageUtil.getImageAbsolutePath(this, uri);
                    CodeUtils.analyzeBitmap(path, analyzeCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }
    }
}
