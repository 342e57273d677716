/*
 * Builds and drives a bottom-anchored confirm dialog with a title, a remark and two buttons, whose
 * views are bound when it is constructed. Callers chain the setters that return this to fill in
 * text, colour, visibility and click handlers, then call show. An optional countdown made by
 * initTimeCancel can close the dialog. It is created there, started only in show, and stopped and
 * dropped by dismiss, by reMoveTimeCancel or by the dismiss listener installed once.
 * setCancelEnable switches between a dialog that ignores back presses and outside taps and one
 * that both can close.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.TextUtils;
import com.lemon.sxkt.util.timer.LearnTimeUtils;

public class DialogNewVersion {

    @BindView(R.id.tvDialogCancel)
    TextView tvDialogCancel;
    @BindView(R.id.tvDialogExit)
    TextView tvDialogExit;
    @BindView(R.id.tvDialogTestTitle)
    TextView tvDialogTestTitle;
    @BindView(R.id.tvDialogTestRemark)
    TextView tvDialogTestRemark;
    private Dialog dialog;// 自定义Dialog
    private Context mContext;
    /**
     * Countdown that closes the dialog automatically; null when no timer is armed, and set back to
     * null whenever it is stopped.
     */
    private LearnTimeUtils learnTimeUtils;
    /**
     * Set once the dismiss listener is attached, so setDismissListenTimeFx attaches it only one
     * time per instance.
     */
    private boolean isCancelTimeListen = false;

    /**
     * Builds the dialog so that a tap outside it closes it.
     */
    public DialogNewVersion(Context mContext) {
        this.mContext = mContext;
        initView(mContext);
    }

    /**
     * Same as the one-argument constructor, except that isOnTouch decides whether a tap outside
     * the dialog closes it.
     */
    public DialogNewVersion(Context mContext, boolean isOnTouch) {
        this.mContext = mContext;
        initView(mContext, isOnTouch);
    }

    private void initView(Context mContext) {
        dialog = new Dialog(mContext, R.style.dialog_style);
        // Binding must follow setContentView so that the @BindView ids exist inside the dialog's
        // content when ButterKnife looks them up.
        dialog.setContentView(R.layout.dialog_custom_new);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.DialogAnimationFade);

        // -1 and -2 are the match-parent and wrap-content layout values: full screen width, with
        // the height fitted to the content.
        window.setLayout(-1, -2);
        dialog.setCanceledOnTouchOutside(true);  //点击dialog外围，dialog如何处理
        ButterKnife.bind(this, dialog);
    }

    private void initView(Context mContext, boolean isOnTouch) {
        dialog = new Dialog(mContext, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_custom_new);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.DialogAnimationFade);

        window.setLayout(-1, -2);
        dialog.setCanceledOnTouchOutside(isOnTouch);  //点击dialog外围，dialog如何处理
        ButterKnife.bind(this, dialog);
    }


    /**
     * 设置Dialog位置
     *
     * @param location 默认为底部  true为中间  false为底部
     */
    public DialogNewVersion setLocation(boolean location) {
        if (location) {
            dialog.getWindow().setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        } else {
            dialog.getWindow().setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        }
        return this;
    }

    /**
     * 设置标题文字
     *
     * @param title CharSequence
     * @return DialogNewVersion
     */
    public DialogNewVersion setTitle(CharSequence title) {
        tvDialogTestTitle.setText(title.toString());
        tvDialogTestTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置标题是否显示
     *
     * @param isShowTitle 标题是否显示
     * @return DialogNewVersion
     */
    public DialogNewVersion showTitle(boolean isShowTitle) {
        if (isShowTitle) {
            tvDialogTestTitle.setVisibility(View.VISIBLE);
        } else {
            tvDialogTestTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置提示语文字
     *
     * @param remark CharSequence
     * @return DialogNewVersion
     */
    public DialogNewVersion setRemark(CharSequence remark) {
        tvDialogTestRemark.setText(remark.toString());
        tvDialogTestRemark.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置提示语是否显示
     *
     * @param isShowRemark 提示语是否显示
     * @return DialogNewVersion
     */
    public DialogNewVersion showRemark(boolean isShowRemark) {
        if (isShowRemark) {
            tvDialogTestRemark.setVisibility(View.VISIBLE);
        } else {
            tvDialogTestRemark.setVisibility(View.GONE);

        }
        return this;
    }


    /***
     * 初始化计时器 用于控制自动退出
     *
     * @param second 目标计时 多少秒后退出
     */
    public void initTimeCancel(int second) {
        LogUtil.LOGE("初始化计时器");
        reMoveTimeCancel();
        setDismissListenTimeFx();
        if (learnTimeUtils == null)
            learnTimeUtils = new LearnTimeUtils();

        learnTimeUtils.setCurrent(0);
        learnTimeUtils.setMax(second);
        learnTimeUtils.setIntBack(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int time) {
                // The dialog closes only when the callback reports 0; any other value is ignored.
                if (time == 0)
                    dismiss();
            }
        });
    }

    /**
     * 去除计时器
     */
    public void reMoveTimeCancel() {
        if (learnTimeUtils == null)
            return;
        LogUtil.LOGE("关闭计时器");
        learnTimeUtils.stopTime();
        learnTimeUtils = null;
    }


    /**
     * 设置指定内容 带数字自动加粗 更改颜色
     *
     * @param testRemark CharSequence
     * @return DialogNewVersion
     */
    public DialogNewVersion setTestRemark(CharSequence testRemark) {
        tvDialogTestRemark.setText(testRemark.toString());
        tvDialogTestRemark.setVisibility(View.VISIBLE);

        // 设置颜色
        setRemarkColor(R.color.colorPlayChapter);

        // 特定文字加粗
        TextUtils.setNumberExeTextColor(testRemark.toString(), tvDialogTestRemark);
        return this;
    }

    /**
     * colorId is a colour resource id, resolved through the application context rather than
     * mContext.
     */
    public DialogNewVersion setRemarkColor(int colorId) {
        tvDialogTestRemark.setTextColor(ContextCompat.getColor(MyApplication.myApplication, colorId));
        return this;
    }


    /**
     * 隐藏确定按钮
     *
     * @return DialogNewVersion
     */
    public DialogNewVersion hideBtnOk() {
        tvDialogExit.setVisibility(View.GONE);
        return this;
    }

    /**
     * 隐藏取消按钮
     *
     * @return DialogNewVersion
     */
    public DialogNewVersion hideBtnCancel() {
        tvDialogCancel.setVisibility(View.GONE);
        return this;
    }

    /**
     * 确定按钮后是否自动退出
     */
    public DialogNewVersion setBtnOK(CharSequence btnOk, int textColor, final BackInterface.CallBackInterface callBackInterface) {
        tvDialogExit.setText(btnOk.toString());
        tvDialogExit.setTextColor(ContextCompat.getColor(MyApplication.myApplication, textColor));
        tvDialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that AntiShake.check flags for this view id is dropped without running
                // the callback or closing the dialog.
                if (AntiShake.check(v.getId())) {   //判断是否多次点击
                    return;
                }
                if (callBackInterface != null)
                    callBackInterface.callBackFunction();
                dialog.dismiss();
            }
        });
        tvDialogExit.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 确定按钮后是否自动退出
     */
    public DialogNewVersion setBtnOK(CharSequence btnOk) {
        tvDialogExit.setText(btnOk.toString());
        tvDialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {   //判断是否多次点击
                    return;
                }
                dismiss();
            }
        });
        tvDialogExit.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 取消按钮后是否自动退出
     */
    public DialogNewVersion setBtnCancel(CharSequence btnCancel, int textColor, final BackInterface.CallBackInterface callBackInterface) {
        tvDialogCancel.setText(btnCancel.toString());
        tvDialogCancel.setTextColor(ContextCompat.getColor(MyApplication.myApplication, textColor));
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {   //判断是否多次点击
                    return;
                }
                if (callBackInterface != null)
                    callBackInterface.callBackFunction();
                dialog.dismiss();
            }
        });
        tvDialogCancel.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 确定按钮后是否自动退出
     */
    public DialogNewVersion setBtnOK(CharSequence btnOk, final BackInterface.CallBackInterface callBackInterface) {
        tvDialogExit.setText(btnOk.toString());
        tvDialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {   //判断是否多次点击
                    return;
                }
                if (callBackInterface != null)
                    callBackInterface.callBackFunction();
                dismiss();
            }
        });
        tvDialogExit.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 取消按钮后是否自动退出
     */
    public DialogNewVersion setBtnCancel(CharSequence btnCancel, final BackInterface.CallBackInterface callBackInterface) {
        tvDialogCancel.setText(btnCancel.toString());
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {   //判断是否多次点击
                    return;
                }
                if (callBackInterface != null)
                    callBackInterface.callBackFunction();
                dismiss();
            }
        });
        tvDialogCancel.setVisibility(View.VISIBLE);
        return this;
    }

    /*
     * 取消按钮后是否自动退出
     */
    public DialogNewVersion setBtnCancel(CharSequence btnCancel) {
        tvDialogCancel.setText(btnCancel.toString());
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {   //判断是否多次点击
                    return;
                }
                dismiss();
            }
        });
        tvDialogCancel.setVisibility(View.VISIBLE);
        return this;
    }

    /***
     * 显示Dialog
     */
    public void show() {
        try {
            if (mContext == null)
                return;
            if (dialog == null)
                return;
            if (dialog.isShowing())
                return;
            dialog.show();
            if (learnTimeUtils != null) {
                learnTimeUtils.setCurrent(0);
                learnTimeUtils.startTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /***
     * 退出Dialog
     */
    public void dismiss() {
        try {
            // The timer is removed before the context check, so it stops even when the dialog
            // itself is not closed here.
            reMoveTimeCancel();
            if (mContext == null)
                return;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * 监听关闭 便于取消计时器
     */
    public void setDismissListenTimeFx() {
        if (dialog == null || isCancelTimeListen)
            return;
        LogUtil.LOGE("关闭监听    便于及时取消计时器  防止内存溢出");
        isCancelTimeListen = true;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                reMoveTimeCancel();
            }
        });
    }

    /**
     * 设置返回键及点击外部是否可关闭Dialog
     */
    public void setCancelEnable(boolean is_true) {
        LogUtil.LOGE("设置返回键不可用");
        if (!is_true) {
            DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

                @Override

                public boolean onKey(DialogInterface dialog, int keyCode,

                                     KeyEvent event) {
                    LogUtil.LOGE("设置返回键不可用 1111111");

                    // Returning true for the first back event (repeat count 0) consumes it; every
                    // other key returns false and is handled normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        return true;
                    }

                    return false;

                }
            };

            dialog.setOnKeyListener(keyListener);

            dialog.setCancelable(false);
            //点击dialog外部不消失
            dialog.setCanceledOnTouchOutside(false);

        } else {
            dialog.setOnKeyListener(null);
            dialog.setCancelable(true);
            //当你在dialog的外面点击一下就会消失
            dialog.setCanceledOnTouchOutside(true);
        }
    }


}
