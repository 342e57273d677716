/*
 * Shows a centred, full-width dialog from dialog_exam_instruction, whose WebView loads a page by
 * address and whose submit view runs a caller's callback. The constructor binds the views with
 * ButterKnife and prepares the WebView through WebviewUtils, so setContent and setSubmitListener
 * work from then on. setCancleEnable decides whether the back key and outside touches close it,
 * and show refuses a finishing activity or a second show.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.WebviewUtils;

/**
 * 考试说明: the exam's instruction page (an address) in a WebView, and a button to go on.
 */
public class DialogExamInstruction {
    @BindView(R.id.tvdialogContent)
    WebView tvdialogContent;
    @BindView(R.id.tvDialogTitle)
    TextView tvDialogTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private Activity mActivity;
    private Dialog dialog;

    public DialogExamInstruction(Activity activity) {
        mActivity = activity;
        dialog = new Dialog(activity, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_exam_instruction);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must come before the WebView is used on the next line, because tvdialogContent
        // is null until then.
        ButterKnife.bind(this, dialog);
        new WebviewUtils(activity, tvdialogContent).initBase();
    }

    /**
     * @param isCanCancle false: neither the back key nor a touch outside closes it
     */
    public void setCancleEnable(boolean isCanCancle) {
        dialog.setCancelable(isCanCancle);
        dialog.setCanceledOnTouchOutside(isCanCancle);
        // With cancelling off, the key listener consumes the back key so it never reaches the
        // dialog; with it on, the listener is cleared.
        dialog.setOnKeyListener(isCanCancle ? null : new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /** @param url address of the instruction page */
    public void setContent(String url) {
        tvdialogContent.loadUrl(url);
    }

    /**
     * Replaces any earlier listener. The callback is called without a null check, so it must not
     * be null; a tap does not close the dialog, which needs dismiss.
     */
    public void setSubmitListener(final BackInterface.CallBackInterface submit) {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit.callBackFunction();
            }
        });
    }

    public void show() {
        try {
            if (!mActivity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
