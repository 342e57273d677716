/*
 * Shows a centered, content-sized notice with a title, a message and a single tappable button
 * area; a tap dismisses the dialog and then runs the optional backView callback. By default the
 * back key cancels the dialog but an outside touch does not. setCancelEnable(false) swallows the
 * back key and disables both kinds of cancelling, while setCancelEnable(true) restores them and
 * also turns on outside-touch cancelling, unlike the initial state.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

public class DialogLoginRePWRemark {

    private Dialog dialog;
    private Context mContext;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.line_btm)
    LinearLayout lineBtm;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Optional; a tap with no callback only dismisses the dialog.
     */
    private BackInterface.CallBackInterface backView;

    public void setBackView(BackInterface.CallBackInterface backView) {
        this.backView = backView;
    }

    public DialogLoginRePWRemark(Context context) {
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_relogin_remark);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        // WRAP_CONTENT sizes the window to the layout instead of filling the screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Binding must follow setContentView, so the text fields are usable only after the
        // constructor has run.
        ButterKnife.bind(this, dialog);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }

    public void setTvBtn(String btnContent) {
        tvBtn.setText(btnContent);
    }

    /**
     * true also enables outside-touch cancelling, which initView leaves off, so the dialog's
     * starting behaviour cannot be fully restored through this method.
     */
    public void setCancelEnable(boolean enable) {
        LogUtil.LOGE("设置返回键不可用");
        if (!enable) {
            DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    LogUtil.LOGE("设置返回键不可用 1111111");
                    // Consumes only the first back-key event (repeat count 0), so a single back
                    // press is swallowed instead of reaching the dialog.
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                }
            };
            dialog.setOnKeyListener(keyListener);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            // Clearing the key listener returns back-key handling to the dialog's default
            // cancelling.
            dialog.setOnKeyListener(null);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            if (!(dialog == null || dialog.isShowing())) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public void dismiss() {
        // The dialog is always created in the constructor, so only the context is checked before
        // dismissing.
        if (mContext == null) {

            return;
        }
        dialog.dismiss();
    }

    @OnClick(R.id.line_btm)
    public void onViewClicked(View view) {

        if (AntiShake.check(view.getId())) {
            return;
        }

        // Dismisses first, so the callback runs with this dialog already closing.
        dismiss();
        if (backView != null) {
            backView.callBackFunction();
        }
    }

}
