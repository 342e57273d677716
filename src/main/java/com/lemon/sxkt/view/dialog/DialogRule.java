/*
 * Shows a bottom-anchored dialog holding one text block of rule content. Both constructors store
 * the context and then call the shared init, which builds and binds the dialog, before applying
 * the outside-touch setting. showRule sets the text and opens the dialog in one step, while show
 * and dismiss offer guarded, exception-catching variants.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CrashUtils;

public class DialogRule {

    private Dialog dialog;
    private Context mContext;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public DialogRule(Context context) {
        mContext = context;
        initView(context);
    }

    // 如果要设置能够点击空白消失，调用之倪
    public DialogRule(Context context, boolean isCanceledOnTouchOutside) {
        mContext = context;
        initView(context, isCanceledOnTouchOutside);
    }

    //初始化，可以点击空白处关闭Dialog
    private void initView(Context context) {
        // init reads mContext rather than this parameter, so the constructor must assign mContext
        // before calling here.
        init();
        dialog.setCanceledOnTouchOutside(true);
    }

    //初始化，控制是否可以点击空白处关闭Dialog
    private void initView(Context context, boolean isCanceledOnTouchOutside) {
        init();
        //设置点击屏幕，是否关闭Dialog
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    private void init() {
        dialog = new Dialog(mContext, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_rule);
        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        // Anchored to the bottom and stretched to full width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimationFade);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setLayout(lp.width, lp.height);
        // Binding needs the content view set just above, because tv_content is found inside it.
        ButterKnife.bind(this, dialog);
    }

    /**
     * 显示规则
     */
    public void showRule(String rule) {
        // Unlike show, this has no context check, no isShowing check and no exception handling, so
        // a failure here reaches the caller.
        tvContent.setText(rule);
        dialog.show();
    }

    //关闭dialog
    public void dismiss() {
        // A null context or dialog makes this a no-op, and exceptions are logged and reported
        // instead of propagating.
        try {
            if (mContext == null) {
                return;
            }
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    //展示dialog
    public void show() {
        // Showing an already visible dialog is skipped, and errors go to CrashUtils.
        try {
            if (mContext == null) {
                return;
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
}
