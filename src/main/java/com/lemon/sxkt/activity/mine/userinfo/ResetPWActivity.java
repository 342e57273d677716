/*
 * Lets a signed-in user change the password by entering the old one and the new one twice. An
 * optional "Unfinish" extra turns the screen into a forced step: the back arrow is hidden and the
 * back key only shows a hint. The button checks the three fields, then posts the change with
 * identifiers read from stored values. On a response through callBack it shows the server message,
 * broadcasts ResetPwEvent when the result reports success, and closes.
 */
package com.lemon.sxkt.activity.mine.userinfo;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.event.mine.ResetPwEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.modify.ViewEditLogin;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ResetPWActivity extends BaseRecyclerActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.viewLoginPwd)
    ViewEditLogin viewLoginPwd;
    @BindView(R.id.viewLoginPwdNew1)
    ViewEditLogin viewLoginPwdNew1;
    @BindView(R.id.viewLoginPwdNew2)
    ViewEditLogin viewLoginPwdNew2;
    @BindView(R.id.btnTo)
    TextView btnTo;
    @BindView(R.id.layoutLogin)
    LinearLayout layoutLogin;

    /**
     * True when the caller requires the change to be finished before leaving; set in getBundleArgs
     * and read by initTitleView and onKeyDown.
     */
    private boolean unFinish = false;

    @Override
    protected void getBundleArgs() {
        // If the screen is launched without extras, getExtras() returns null; the exception is
        // caught and unFinish stays false.
        try {
            if (getIntent().getExtras().containsKey("Unfinish")) {
                unFinish = getIntent().getBooleanExtra("Unfinish", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_pw;
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_userInfo12));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        // Reads unFinish as it is when this runs, so the extra must already be parsed for the
        // arrow to be hidden.
        if (unFinish) viewTop.showLeft(false);
    }

    @Override
    protected void initView() {
        viewLoginPwd.setTxtTitle(getString(R.string.str_password1));
        viewLoginPwd.setHint(getString(R.string.str_password2));
        viewLoginPwd.showEditClear(false);
        // The text password input type masks what is typed; the same type is applied to all three
        // fields.
        viewLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        viewLoginPwdNew1.setTxtTitle(getString(R.string.str_password3));
        viewLoginPwdNew1.setHint(getString(R.string.str_password4));
        viewLoginPwdNew1.showEditClear(false);
        viewLoginPwdNew1.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        viewLoginPwdNew2.setTxtTitle(getString(R.string.str_password5));
        viewLoginPwdNew2.setHint(getString(R.string.str_password6));
        viewLoginPwdNew2.showEditClear(false);
        viewLoginPwdNew2.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. In forced mode the method returns false without
        // calling super, so the default back handling does not run and the screen stays open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LogUtil.LOGE("返回键");
            if (unFinish) {
                ToastUtils.toastMsg(mActivity.getResources().getString(R.string.str_viewHint16));
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @OnClick(R.id.btnTo)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        // Checks run old, new, repeat, then equality, stopping at the first failure with its own
        // toast; e.g. new "abc1" and repeat "abc2" pass the empty checks and fail on the match.
        if (CommonUtil.strIsEmpty(viewLoginPwd.getEditContent())) {
            ToastUtils.toastMsg(getString(R.string.str_password2));
            return;
        }
        if (CommonUtil.strIsEmpty(viewLoginPwdNew1.getEditContent())) {
            ToastUtils.toastMsg(getString(R.string.str_password4));
            return;
        }
        if (CommonUtil.strIsEmpty(viewLoginPwdNew2.getEditContent())) {
            ToastUtils.toastMsg(getString(R.string.str_password6));
            return;
        }
        if (!viewLoginPwdNew2.getEditContent().equals(viewLoginPwdNew1.getEditContent())) {
            ToastUtils.toastMsg(getString(R.string.str_password7));
            return;
        }
        httpSubmitPw();
    }

    private void httpSubmitPw() {
        showLoading(getString(R.string.str_password8));
        SystemUtil.HideKeyboard(mActivity);
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=changePassword";
        HashMap<String, String> param = new HashMap<>();
        // If reading a stored value fails, the error is reported through CrashUtils, and the
        // request is still sent with whatever parameters were already added.
        try {
            mOkHttpBase.setParam(param, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
            mOkHttpBase.setParam(param, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
            mOkHttpBase.setParam(param, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
            mOkHttpBase.setParam(param, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
            mOkHttpBase.setParam(param, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
            mOkHttpBase.setParam(param, "old_password", viewLoginPwd.getEditContent());
            // Only the first new-password field is sent; onViewClicked has already made sure the
            // second one matches it.
            mOkHttpBase.setParam(param, "new_password", viewLoginPwdNew1.getEditContent());
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        mOkHttpBase.doPost(param, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String apiManagerMode, OkBaseMode ApiManagerMode) {
                dismissLoading();
                ToastUtils.toastMsg(ApiManagerMode.getMsg());
                // The event is posted only on success, but the screen closes either way once the
                // message is shown.
                if (ApiManagerMode.isSuccess()) {
                    EventBus.getDefault().post(new ResetPwEvent());
                }
                callFinish();
            }

            @Override
            public void callBackNone(String message, OkBaseMode ApiManager_mode) {
                dismissLoading();
                // This branch keeps the screen open, so the user can correct the input and retry.
                if (!CommonUtil.objIsEmpty(ApiManager_mode)) {
                    ToastUtils.toastMsg(ApiManager_mode.getMsg());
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
}
