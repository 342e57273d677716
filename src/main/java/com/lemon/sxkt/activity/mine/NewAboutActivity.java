package com.lemon.sxkt.activity.mine;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;

/**
 * 类描述:关于页面
 */
public class NewAboutActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tv_about_author)
    TextView tvAuther;
    @BindView(R.id.tvAboutVersion)
    TextView tvAboutVersion;
    @BindView(R.id.imvAboutArrow)
    ImageView imvAboutArrow;
    @BindView(R.id.tvAboutScore)
    TextView tvAboutScore;
    @BindView(R.id.layoutAboutUserFx)
    RelativeLayout layoutAboutUserFx;
    @BindView(R.id.tvAboutUserFx)
    TextView tvAboutUserFx;
    @BindView(R.id.imvAboutArrow2)
    ImageView imvAboutArrow2;
    @BindView(R.id.layoutAboutUserFx2)
    RelativeLayout layoutAboutUserFx2;
    @BindView(R.id.layoutAboutScore)
    RelativeLayout layoutAboutScore;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_layout;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {
        // The status bar is made translucent and switched to dark icons before the title bar is
        // configured.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_integral15));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        // 获取软件版本名称
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packageInfo = null;
        try {
            // Flags 0 requests only the basic package information, which is enough for
            // versionName.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // Writes the strKey string resource to the error log each time the page opens.
        LogUtil.LOGE("strKey", mActivity.getResources().getString(R.string.strKey));
        tvAuther.setText("Copyright ©2016~2019 examplecompany. All Rights Reserved");
        // Shows the versionName of the installed package, taken from packageInfo.
        tvAboutVersion.setText(packageInfo.versionName);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @OnClick({R.id.layoutAboutScore, R.id.layoutAboutUserFx, R.id.layoutAboutUserFx2})
    public void onClick(View v) {
        // AntiShake.check returns true when the same view id is tapped again too soon, and such a
        // tap is ignored.
        if (AntiShake.check(v.getId())) {   //判断是否多次点击
            return;
        }

        switch (v.getId()) {
            case R.id.layoutAboutScore:      // 评分
                try {
                    // The market: URI points at this package's listing in whichever app handles
                    // that scheme; if no app does, startActivity throws and the catch block shows
                    // a toast.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // FLAG_ACTIVITY_NEW_TASK opens the store in its own task instead of on top of
                    // this activity's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.toastMsg(getString(R.string.str_integral17));
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

                break;

            case R.id.layoutAboutUserFx:      // 用户协议
                // bundle is not declared in this class, so it is an inherited field and is
                // replaced on every tap; UserFxActivity receives the page address under WebUrl and
                // the title under WebTitle.
                bundle = new Bundle();
                bundle.putSerializable("WebUrl", "http://learning.example/openlearning/mobile/userxy.html");
                // The title is the app name joined directly to the agreement label, with no
                // separator.
                bundle.putSerializable("WebTitle", mActivity.getResources().getString(R.string.appname) + getString(R.string.str_bind15));
                ActivityUtils.startActivity(bundle, mActivity, UserFxActivity.class);
                break;

            case R.id.layoutAboutUserFx2:      // 隐私政策
                bundle = new Bundle();
                bundle.putSerializable("WebUrl", "http://learning.example/openlearning/mobile/privacy_policy.html");
                // Same layout as the agreement row, with the privacy policy address and label.
                bundle.putSerializable("WebTitle", mActivity.getResources().getString(R.string.appname) + getString(R.string.str_bind16));
                ActivityUtils.startActivity(bundle, mActivity, UserFxActivity.class);
                break;
        }
    }
}
