/*
 * Shows a UserInfos passed in through the launching intent, lets the user edit phone and address,
 * and saves those edits on the way out. initView reads the userInfos field that getBundleArgs
 * sets, so it needs that call to have run first; it fills the profile views and draws a QR image
 * from the decrypted QR string. Both back paths, the title bar arrow and the hardware key, go
 * through httpSubmitUserInfo, which posts only when something changed and then closes. The scan
 * button and onActivityResult save a snapshot of the QR view to the gallery after a storage
 * permission check, and two EventBus subscribers close the page after a bind or a password reset.
 */
package com.lemon.sxkt.activity.mine.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.userinfo.UserProfileAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.bean.mine.userinfo.UserProfileBean;
import com.lemon.sxkt.bean.user.UserInfos;
import com.lemon.sxkt.event.mine.RefreshUserInfoEvent;
import com.lemon.sxkt.event.mine.ResetPwEvent;
import com.lemon.sxkt.event.user.BindEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.BitmapUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人信息 页面
 */
public class UserProfileActivity extends BaseRecyclerActivity {
    /**
     * Storage read and write permissions, checked before the QR snapshot is written to the
     * gallery.
     */
    static final String[] PERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.imvUserIcon)
    ImageView imvUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tv_p)
    TextView tvP;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rey_pw)
    RelativeLayout reyPw;
    @BindView(R.id.layoutAll)
    LinearLayout layoutAll;
    @BindView(R.id.etUserPhone)
    EditText etUserPhone;
    @BindView(R.id.etUserAddress)
    EditText etUserAddress;
    @BindView(R.id.tvUserTitle)
    TextView tvUserTitle;
    @BindView(R.id.imvUserQCode)
    ImageView imvUserQCode;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.lineScan)
    LinearLayout lineScan;
    private UserInfos userInfos;
    /**
     * Stays empty when desEncrypt throws or returns nothing; an empty value makes initView and the
     * scan button show the str_userInfo2 hint, and the scan button then skips saving.
     */
    private String qrCodeString = "";//个人二维码

    private UserProfileAdapter adapter;
    private List<UserProfileBean> dataList;

    @Override
    protected void clearData() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void destroyData() {
    }

    @Override
    protected void getBundleArgs() {
        try {
            // Reads the serialized UserInfos from the extras under key userInfos; with no extras
            // or no such key the field stays null, and the check below shows a toast and closes
            // the page.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("userInfos")) {
                    userInfos = (UserInfos) getIntent().getExtras().getSerializable("userInfos");
                }
            }

            if (CommonUtil.objIsEmpty(userInfos)) {
                ToastUtils.toastMsg(getString(R.string.str_AppHint1));
                callFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);

        viewTop.setTitle(getString(R.string.str_userInfo1));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        // The back arrow uses the same save-then-close path as the hardware back key instead of
        // finishing directly.
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                //点击标题栏执行后退
                httpSubmitUserInfo();
            }
        });
    }

    @Override
    protected void initView() {
        try {
            // If desEncrypt throws, the error is reported and qrCodeString keeps its initial empty
            // value.
            qrCodeString = Encryption.desEncrypt(userInfos.get_qrcodeVo());
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        if (CommonUtil.strIsEmpty(qrCodeString)) {
            ToastUtils.toastMsg(getString(R.string.str_userInfo2));
        }

        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                initHttp();
            }
        });

        // A sex value of 1 picks ic_me28; any other value picks ic_me29.
        imvUserIcon.setBackgroundResource(userInfos.getSex() == 1 ? R.mipmap.ic_me28 : R.mipmap.ic_me29);
        tvUserName.setText(userInfos.getUserName());
        tvP.setText(userInfos.get_businessName());
        tvYear.setText(userInfos.get_gradeName());
        tvCode.setText(userInfos.getLoginName());
        // These two EditTexts are the only editable fields; httpSubmitUserInfo compares their
        // trimmed text with these same UserInfos values to decide whether to submit.
        etUserPhone.setText(userInfos.getMobilePhone());
        etUserAddress.setText(userInfos.get_address());
        //二维码
        imvUserQCode.setImageBitmap(CodeUtils.createImage(qrCodeString, 150, 150
                , BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.qrcode_logo)));
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void callFinish() {
        // Hides the soft keyboard before finishing, since the phone or address field may still
        // have focus.
        SystemUtil.HideKeyboard(mActivity);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, with repeat count 0, is consumed and turned into a save;
        // held-key repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            httpSubmitUserInfo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void loadList() {
    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void errorNetWord() {
    }

    @Override
    protected void emptyView() {
    }

    @Override
    protected void noMoreView() {
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_profile_layout;
    }

    /**
     * 绑定手机号成功后刷新用户信息并关闭页面
     */
    @Subscribe
    public void BindEvent(BindEvent event) {
        // Only a successful bind posts the refresh and closes this page; an event with isBind
        // false is ignored.
        if (event.isBind()) {
            EventBus.getDefault().post(new RefreshUserInfoEvent());
            callFinish();//绑定成功
        }
    }

    /**
     * 重置密码成功，关闭界面
     */
    @Subscribe
    public void ResetPwEvent(ResetPwEvent event) {
        // Any ResetPwEvent closes the page directly, without going through httpSubmitUserInfo.
        callFinish();
    }

    /**
     * 保存并显示二维码
     */
    private void saveMyQrCode() {
        // The snapshot is taken from the view at its current layout size, before the layout params
        // below change it.
        Bitmap saveBitmap = BitmapUtils.loadBitmapFromView(imvUserQCode);
        MyPath.saveImageToGallery(mActivity, saveBitmap, MyPath.ScannerType.RECEIVER);
        //替换二维码
        imvUserQCode.setLayoutParams(new LinearLayout.LayoutParams((int) (getResources().getDimension(R.dimen.dp_100)), (int) (getResources().getDimension(R.dimen.dp_100))));
        // The view is then fixed to a dp_100 square with FIT_XY and given a freshly generated 150
        // by 150 code with the same logo.
        imvUserQCode.setScaleType(ImageView.ScaleType.FIT_XY);
        imvUserQCode.setImageBitmap(CodeUtils.createImage(qrCodeString, 150, 150
                , BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.qrcode_logo)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the request and result codes are, a returning result re-runs the storage
        // permission check and, once it passes, saves the QR snapshot.
        xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                saveMyQrCode();
            }
        });
        super.onActivityResult(requestCode, resultCode, data);
    }

    //提交个人信息
    private void httpSubmitUserInfo() {
        LogUtil.LOGE("httpSubmitUserInfo");
        //判断是否有修改过
        if (TextUtils.equals(etUserAddress.getText().toString().trim(), userInfos.get_address())
                && TextUtils.equals(etUserPhone.getText().toString().trim(), userInfos.getMobilePhone())) {
            // Both trimmed values match the stored ones, so the page closes with no request;
            // TextUtils.equals treats two nulls as equal but null and empty as different, so a
            // null stored value with an empty field counts as a change.
            callFinish();
            return;
        }

        showLoading(getString(R.string.str_password8));
        String params = "req=submitUserInfo";
        // The base URL comes from shared preferences under province_exam_URL; when that key is
        // unset, the empty default leaves only the relative path
        // /newApp_user.action?req=submitUserInfo.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?" + params;
        final HashMap<String, String> map = new HashMap<>();
        // If setting a parameter throws, the error is reported and the post still goes out with
        // the keys already added.
        try {
            mOkHttpBase.setParam(map, "user_id", String.valueOf(userInfos.getUserId()));
            mOkHttpBase.setParam(map, "school_code", userInfos.getSchoolCode());
            mOkHttpBase.setParam(map, "address", etUserAddress.getText().toString().trim());
            mOkHttpBase.setParam(map, "mobile", etUserPhone.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String apiNo, String url, OkBaseMode bean) {
                dismissLoading();
                ToastUtils.toastMsg(bean.getMsg());
                // The server message is shown in every case, a success also posts
                // RefreshUserInfoEvent, and the page closes whether or not the save succeeded.
                if (bean.isSuccess()) {
                    //刷新用户个人信息
                    EventBus.getDefault().post(new RefreshUserInfoEvent());
                }
                callFinish();
            }

            @Override
            public void callBackNone(String url, OkBaseMode okBaseMode) {
                // Here and in the empty and error callbacks the page stays open, so the user can
                // try to leave again.
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    ToastUtils.toastMsg(okBaseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }

        });
    }


    @OnClick({R.id.rey_pw, R.id.tv_scan})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rey_pw:
                ActivityUtils.startActivity(mActivity, ResetPWActivity.class);
                break;
            case R.id.tv_scan:
                if (CommonUtil.strIsEmpty(qrCodeString)) {
                    ToastUtils.toastMsg(getString(R.string.str_userInfo2));
                    return;
                }
                //保存并显示自己的二维码
                xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        saveMyQrCode();
                    }
                });
                break;
        }
    }
}
