/*
 * Shows a full-screen, centered dialog where the user picks a whole number from 0 up to a maximum,
 * either by typing it or by tapping the down and up step buttons. Before showing it, the caller
 * sets the maximum with setmMaxNumber, which also preselects that maximum, and the rule value with
 * setmRuleNumber, then calls initData. Every input path writes mNumber and then calls refreshView,
 * which swaps the step icons to show whether a further decrease or increase is possible. The
 * exchange button opens a reused DialogNewVersion confirmation, and only its OK button runs
 * backView. A click is ignored when AntiShake.check returns true for the clicked view's id.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.integral.IntegralRecordAdapter;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.bean.me.IntegralExchangeDetailBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EditUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;

import java.math.BigInteger;
import java.util.List;

//积分
public class DialogIntegral {
    /**
     * Run only from the confirmation dialog's OK button; while it is null, exchange clicks do
     * nothing.
     */
    private BackInterface.CallBackInterface backView;

    private Dialog dialog;
    private Context mContext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.reyDown)
    RelativeLayout reyDown;
    @BindView(R.id.reyUp)
    RelativeLayout reyUp;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.image_down)
    ImageView imageDown;
    @BindView(R.id.image_up)
    ImageView imageUp;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.lineIntegral)
    LinearLayout lineIntegral;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_num)
    EditText tvNum;

    private IntegralRecordAdapter integralRecordAdapter;
    private DialogNewVersion dialogNewVersion;

    /**
     * Currently chosen number: the step buttons keep it within 0..mMaxNumber, and any typed value
     * above mMaxNumber is clamped down to it.
     */
    private int mNumber = 0;
    private int mMaxNumber = 0;
    /**
     * Multiplier used only in the confirmation title; for example, mNumber 3 with mRuleNumber 100
     * shows 300.
     */
    private int mRuleNumber = 0;


    public void setBackView(BackInterface.CallBackInterface backView) {
        this.backView = backView;
    }

    public DialogIntegral(Context context) {
        mContext = context;
        initView(context);
    }


    private void initView(final Context context) {
        // Back and outside-touch cancelling are both enabled through setDialogDismiss.
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_integral);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setDialogDismiss();
        // Binding must follow setContentView, because ButterKnife looks up the views in the
        // dialog's content; every @BindView field is null until this line runs.
        ButterKnife.bind(this, dialog);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field counts as 0, but "0" is not written back, so the user can keep
                // typing.
                if (CommonUtil.strIsEmpty(String.valueOf(s))) {
                    mNumber = 0;
                    refreshView();
                    EditUtils.setEditTextPoint(tvNum);
                } else {
                    // Compared as a BigInteger so an over-long entry such as "99999999999" is
                    // clamped instead of reaching Integer.valueOf, which would throw on a value
                    // beyond the int range.
                    if (new BigInteger(String.valueOf(s)).compareTo(BigInteger.valueOf(mMaxNumber)) > 0) {
                        mNumber = mMaxNumber;
                        // Rewriting the text re-enters this watcher with the maximum, which is no
                        // longer above it, so that nested pass only reassigns mNumber and
                        // refreshes, and the recursion ends.
                        setTvNum();
                        refreshView();
                        EditUtils.setEditTextPoint(tvNum);
                        // The cast assumes the constructor was given an Activity context; any
                        // other Context throws ClassCastException here.
                        SystemUtil.HideKeyboardForDialog((Activity) context, dialog);
                        SystemUtil.setFocusable(tvHint);
                        ToastUtils.showMiddleToast(MyApplication.myApplication.getString(R.string.str_view12));


                } else {
                    String sNumber = String.valueOf(s);
                    if (sNumber.length() > 1) {
                        LogUtil.LOGE("sNumber", String.valueOf(sNumber));
                        LogUtil.LOGE("sNumber首位", String.valueOf(sNumber.substring(0, 1)));
                        // drop a leading zero from the typed number
                        if (sNumber.substring(0, 1).equals("0")) {
                              // A leading zero is stripped and the field rewritten, for example
                              // "05" becomes 5; "007" gives "07", then 7, and setTvNum writes "7",
                              // so the watcher fires again on a single digit.
                              String inputS = sNumber.substring(1, sNumber.length());
                            mNumber = Integer.valueOf(inputS);
                            setTvNum();
                            refreshView();
                            EditUtils.setEditTextPoint(tvNum);
                        } else {
                            mNumber = Integer.valueOf(String.valueOf(s));
                            refreshView();
                        }
                    } else {
                        // A single character is parsed as is, so "0" keeps mNumber at 0.
                        mNumber = Integer.valueOf(String.valueOf(s));
                        refreshView();

                    }



                }
            }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Created once and reused by every showRule call.
        dialogNewVersion = new DialogNewVersion(context);


    }

    /**
     * Call after setmMaxNumber; setTvNum triggers the text watcher, so the field, mNumber and the
     * icons all agree afterwards.
     */
    public void initData() {
        refreshView();
        setTvNum();
        SystemUtil.setFocusable(tvHint);

    }

    public void setmRuleNumber(int mRuleNumber) {
        this.mRuleNumber = mRuleNumber;
    }

    /**
     * Also resets the selection to the maximum, so the dialog opens with everything selected.
     */
    public void setmMaxNumber(int mMaxNumber) {
        this.mMaxNumber = mMaxNumber;
        this.mNumber = mMaxNumber;
        LogUtil.LOGE("mMaxNumber", mMaxNumber);
    }

    public int getmNumber() {
        return mNumber;
    }

    /**
     * Touches neither the field nor the icons; call setTvNum or initData afterwards to show the
     * value.
     */
    public void setmNumber(int mNumber) {
        this.mNumber = mNumber;
    }

    public void setTvHint(String content) {
        tvHint.setText(content);
    }

    public void setTvIntegral(String integral) {
        tvIntegral.setText(integral);
    }

    /**
     * setText fires the text watcher, which parses the value again and refreshes the icons.
     */
    public void setTvNum() {
        tvNum.setText(String.valueOf(mNumber));
    }


    /**
     * Builds a new adapter on every call, replacing the previous list.
     */
    public void initIntegralExchangeRc(List<IntegralExchangeDetailBean> integralExchangeDetailBeanList) {
        integralRecordAdapter = new IntegralRecordAdapter(integralExchangeDetailBeanList, mContext);
        recyclerView.setAdapter(integralRecordAdapter);
    }

    private void showRule() {
        // Three string resources surround the product and mNumber; for example, mNumber 2 with
        // mRuleNumber 50 inserts 100, then 2.
        dialogNewVersion.setTitle(MyApplication.myApplication.getString(R.string.str_view13) + String.valueOf(mNumber * mRuleNumber)
        +MyApplication.myApplication.getString(R.string.str_view14)+mNumber+ MyApplication.myApplication.getString(R.string.str_view15));
        dialogNewVersion.setBtnCancel(mContext.getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {

            }
        });
        dialogNewVersion.setBtnOK(mContext.getString(R.string.str_goto), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {

                // backView is non-null here, because showRule is reached only after onViewClicked
                // checks it.
                backView.callBackFunction();
            }
        });
        dialogNewVersion.show();
    }

    private void setDialogDismiss() {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }


    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            // Shows the dialog only when it exists and is not already showing; any exception is
            // printed and passed to CrashUtils instead of propagating.
            if (!(dialog == null || dialog.isShowing())) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


    /**
     * For example, with a maximum of 5: at 0 the down icon is off and up is on, and at 5 the
     * reverse; with a maximum of 0 both are off.
     */
    private void refreshView() {
        if (mNumber == 0) {
            imageDown.setBackgroundResource(R.mipmap.icon_integral_down_off);
        } else {
            imageDown.setBackgroundResource(R.mipmap.icon_integral_down_on);
        }
        // Uses >= rather than ==, so a preset mNumber above the maximum still turns the up icon
        // off.
        if (mNumber >= mMaxNumber) {
            imageUp.setBackgroundResource(R.mipmap.icon_integral_up_off);
        } else {
            imageUp.setBackgroundResource(R.mipmap.icon_integral_up_on);
        }
    }

    public void dismiss() {
        if (mContext == null) {
return;
        }
        dialog.dismiss();
    }

    @OnClick({R.id.reyDown, R.id.reyUp, R.id.tv_exchange,R.id.tv_record})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_exchange: {
                // Confirmation opens only when something is chosen and a callback exists.
                if (backView != null && mNumber > 0) {
                    showRule();
                }
break;
            }
            case R.id.tv_record: {
                // INVISIBLE keeps the record panel's layout space, so the surrounding views do not
                // shift when it toggles.
                if (lineIntegral.getVisibility() == View.VISIBLE) {
                    lineIntegral.setVisibility(View.INVISIBLE);
                } else {
                    lineIntegral.setVisibility(View.VISIBLE);
                }
                break;

            }
            case R.id.reyDown: {
                // Step down stops at 0; the field is rewritten, which fires the text watcher once
                // more with the new value.
                if (mNumber > 0) {
                    mNumber = mNumber - 1;
                    refreshView();

                    setTvNum();
                    SystemUtil.setFocusable(tvHint);

                }
                break;
            }
            case R.id.reyUp: {
                // Step up stops at mMaxNumber, mirroring the clamp applied to typed input.
                if (mNumber < mMaxNumber) {
                    mNumber = mNumber + 1;
                    refreshView();

                    setTvNum();
                    SystemUtil.setFocusable(tvHint);

                }
                break;
            }
        }
    }
}
