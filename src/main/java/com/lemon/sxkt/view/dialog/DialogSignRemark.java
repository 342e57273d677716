/*
 * Shows a remarks message in a full-width dialog anchored to the bottom of the screen. The
 * constructor builds the dialog and binds tvSignDialogRemarks through ButterKnife, so setMessage
 * and show can be used straight away. setMessage renders the text as HTML. The constructor decides
 * whether a touch outside closes the dialog, and setCancleEnable can later turn the back key and
 * outside touch on or off together.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

/**
 * 签到备注
 */
public class DialogSignRemark {
    private Context mContext;
    private Dialog dialog;
    @BindView(R.id.tvSignDialogRemarks)
    TextView tvSignDialogRemarks;

    public DialogSignRemark(Context context) {
        mContext = context;
        initView(context);
    }

    public DialogSignRemark(Context context, boolean cancelable) {
        mContext = context;
        initView(context, cancelable);
    }

    /**
     * With no flag, both an outside touch and the back key close the dialog.
     */
    private void initView(Context context) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_sign_remark);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        //设置窗口宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must come after setContentView, because the bind looks up tvSignDialogRemarks in the
        // dialog's inflated layout.
        dialog.setCanceledOnTouchOutside(true);
        //点击回退键可用
        dialog.setCancelable(true);
        ButterKnife.bind(this, dialog);
    }

    /**
     * Only outside-touch dismissal follows the cancelable flag; back-key cancelling stays at the
     * Dialog default unless setCancleEnable changes it.
     */
    private void initView(Context context, boolean cancelable) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_sign_remark);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        //设置窗口宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(cancelable);
        ButterKnife.bind(this,dialog);
    }

    /**
     * 设置返回键是否可用
     *
     * @param isCanCancle true可用，false不可用
     */
    public void setCancleEnable(boolean isCanCancle) {
        LogUtil.LOGE("设置返回键不可用");
        // With false, the back key is blocked twice: the listener swallows it, and
        // setCancelable(false) stops it cancelling the dialog anyway.
        if (!isCanCancle) {
            DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    LogUtil.LOGE("设置返回键不可用 1111111");
                    // Returning true consumes only the first BACK event (repeat count 0); every
                    // other key, including held-down BACK repeats, goes on to normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;//默认返回 false
                    }
                }
            };
            dialog.setOnKeyListener(onKeyListener);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            // Clearing the listener returns key handling to the dialog's default, so back and
            // outside touch close it again.
            dialog.setOnKeyListener(null);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public DialogSignRemark setMessage(CharSequence msg) {
        // String.valueOf turns a null msg into the text "null"; markup such as <br> or <font> in
        // the string is rendered rather than shown raw.
        tvSignDialogRemarks.setText(Html.fromHtml(String.valueOf(msg)));
        tvSignDialogRemarks.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            if (dialog == null) {
                return;
            }
            // Calling show twice in a row has no extra effect while the dialog is open.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
}
