/*
 * Phone-number binding screen with two phases that share one endpoint. Tapping the timer text
 * sends bind_submit with an empty code to request a code. On success, refreshView starts a
 * countdown. When the code input is complete, bind_submit sends the code, and a success posts
 * BindEvent(true) and closes the screen. isCounting is shared between the phone text watcher and
 * the countdown, so typing cannot re-enable the request button while a countdown runs. Server
 * rejections are shown in tvUserBindError. BindEvent(false) is posted only when a code was
 * submitted.
 */
package com.lemon.sxkt.activity.energy;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.event.user.BindEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.util.timer.ExamTimeUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.edit.PhoneEdittext;
import com.lemon.sxkt.view.edit.VerificationAction;
import com.lemon.sxkt.view.edit.VerificationCodeInput;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PhoneVerfyActivity extends BaseFActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.etBindPhone)
    PhoneEdittext etBindPhone;
    @BindView(R.id.etUserBindCode)
    VerificationCodeInput etUserBindCode;
    @BindView(R.id.tvUserBindTime)
    TextView tvUserBindTime;
    @BindView(R.id.imvBindClear)
    ImageView imvBindClear;
    @BindView(R.id.tvUserBindError)
    TextView tvUserBindError;

    //时间
    private ExamTimeUtils timeUtils;
    // True while the resend countdown is running.
    private boolean isCounting = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_bind_phone;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {
        // Sizes the top bar to the status bar height, makes its background transparent and makes
        // its back action finish the screen.
        viewTop.setStatebarHegiht();
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.transparent));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initView() {
        // The request button starts disabled until a phone number is typed.
        tvUserBindTime.setEnabled(false);
        tvUserBindTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBindCode));
        tvUserBindTime.setText(getString(R.string.str_power17));

        // Created here and stopped in onDestroy, so initView must run before the activity can be
        // destroyed.
        timeUtils = new ExamTimeUtils();
        etBindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text shows the clear icon and enables sending unless the resend
                // countdown is running. Emptying the field hides the icon and disables sending again.
                if (!CommonUtil.strIsEmpty(String.valueOf(charSequence))) {
                    imvBindClear.setVisibility(View.VISIBLE);
                    if (!isCounting) {
                        tvUserBindTime.setEnabled(true);
                        tvUserBindTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorHelpQrCode));
                    }
                } else {
                    imvBindClear.setVisibility(View.GONE);
                    tvUserBindTime.setEnabled(false);
                    tvUserBindTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBindCode));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etUserBindCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence charSequence) {
                // Fires once the code boxes are full and submits the code at once, with no
                // separate confirm button.
                bind_submit(charSequence.toString());
            }
        });
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        // Runs after a code request succeeds: it disables the button, shows and focuses the code
        // input, then starts the countdown.
        tvUserBindTime.setEnabled(false);
        tvUserBindTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBindCode));

        etUserBindCode.setVisibility(View.VISIBLE);
        etUserBindCode.setFocusable(true);
        etUserBindCode.setFocusableInTouchMode(true);
        etUserBindCode.requestFocus();

        // Set before the timer starts so the text watcher leaves the button disabled while the
        // countdown runs.
        isCounting = true;
        // The timer is reset and capped at 60 before each start, so a repeated request begins a
        // fresh countdown.
        timeUtils.resetTime();
        timeUtils.setmMax(60);
        timeUtils.startTime(new BackInterface.BackStrAndBoolean() {
            @Override
            public void back(String time, boolean isFinish) {
                // Each tick shows the time value followed by the str_power18 suffix. On finish,
                // the flag is cleared and the button is re-enabled with the str_power19 text.
                tvUserBindTime.setText(time + getString(R.string.str_power18));
                if (isFinish) {
                    isCounting = false;
                    tvUserBindTime.setEnabled(true);
                    tvUserBindTime.setText(getString(R.string.str_power19));
                    tvUserBindTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorHelpQrCode));
                }
            }
        });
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
    protected void transData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps its callbacks from touching views after the activity is gone.
        super.onDestroy();
        timeUtils.stopTime();
        timeUtils.reset();
    }

    @Override
    protected void destroyData() {

    }

    @OnClick({R.id.tvUserBindTime, R.id.imvBindClear})
    public void onClick(View view) {
        // When AntiShake.check reports this id, the click is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            default:
                break;
            case R.id.imvBindClear:
                // Clearing the text fires onTextChanged with empty text, which hides this icon and
                // disables the request button.
                etBindPhone.setText("");
                break;
            case R.id.tvUserBindTime:
                SystemUtil.HideKeyboard(mActivity);
                // The check uses getPhoneText rather than the raw text; an empty result shows the
                // str_power20 toast and sends nothing.
                if (TextUtils.isEmpty(etBindPhone.getPhoneText().toString())) {
                    Utils.showToast(getString(R.string.str_power20));
                } else {
                    // Hides any error from an earlier rejection before the new request.
                    tvUserBindError.setVisibility(View.GONE);
                    // An empty code marks this as a code request; the callback branches on the
                    // same value.
                    bind_submit("");
                }
                break;
        }
    }

    /**
     * 验证码
     */
    private void bind_submit(String code) {
        // An exception while building or sending the request hides the loading dialog and is
        // reported through CrashUtils.
        try {
            SystemUtil.HideKeyboard(mActivity);

            HashMap<String, String> params = new HashMap<>();
            // If no base URL is stored, the request goes to the bare path.
            String url = MySPUtilsName.getSP("province_exam_URL", "")
                    + "/newApp_login.action?req=phoneNumberBind";
            mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
            // These two values are cast, so a non-String stored value throws ClassCastException,
            // which the catch below handles.
            mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
            mOkHttpBase.setParam(params, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
            mOkHttpBase.setParam(params, "phone_number", etBindPhone.getPhoneText());
            mOkHttpBase.setParam(params, "code", code);
            mOkHttpBase.setParam(params, "article_type", "mobile");

            // Every callback path below dismisses this dialog.
            showLoading("");
            mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
                @Override
                public void callBack(String result, String from, OkBaseMode bean) {
                    dismissLoading();
                    // A non-empty code means the bind itself succeeded: restore the button, show
                    // the server message, announce success and close. An empty code means a code
                    // was sent, so the countdown starts.
                    if (!CommonUtil.strIsEmpty(code)) {
                        tvUserBindTime.setEnabled(true);
                        tvUserBindTime.setText(getString(R.string.str_power17));
                        tvUserBindTime.setTextColor(ContextCompat.getColor(mActivity, R.color.colorHelpQrCode));
                        ToastUtils.toastMsg(bean.getMsg());
                        EventBus.getDefault().post(new BindEvent(true));
                        callFinish();
                    } else {
                        refreshView();
                    }
                }

                @Override
                public void callBackNone(String result, OkBaseMode bean) {
                    dismissLoading();
                    // The response bean may be empty, in which case no message is shown. Otherwise
                    // its message appears both as a toast and in the error text, which stays until
                    // the next code request hides it.
                    if (!CommonUtil.objIsEmpty(bean)) {
                        ToastUtils.toastMsg(bean.getMsg());
                        tvUserBindError.setVisibility(View.VISIBLE);
                        tvUserBindError.setText(bean.getMsg());
                    }
                    // A failed code request posts no event; only a failed bind attempt reports
                    // BindEvent(false).
                    if (!CommonUtil.strIsEmpty(code)) {
                        EventBus.getDefault().post(new BindEvent(false));
                    }
                }

                @Override
                public void callEmpty() {
                    // Empty and error responses only hide the loading dialog and leave the button
                    // and countdown state as they were.
                    dismissLoading();
                }

                @Override
                public void callError() {
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            dismissLoading();
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
}
