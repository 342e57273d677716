/*
 * Shows score-query details as HTML in a WebView inside a dialog. A constructor builds the Dialog,
 * chooses its gravity and binds the WebView. setContent loads the HTML, setCancleEnable locks or
 * unlocks cancelling, and show displays the dialog only if it is not already visible.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

/**
 * 成绩查询详细信息弹框
 */
public class DialogScoreQuery {

    private Dialog dialog;
    private Context mContext;

    @BindView(R.id.tvdialogContent)
    WebView tvdialogContent;

    public DialogScoreQuery(Context context) {
        mContext = context;
        initView(context);
    }

    // 如果要设置能够点击空白消失，调用之倪
    public DialogScoreQuery(Context context, boolean isCanceledOnTouchOutside) {
        mContext = context;
        initView(context, isCanceledOnTouchOutside);
    }

    /****************************** 初始化 ******************************/
    //初始化，可以点击空白处关闭Dialog
    private void initView(Context context) {
        // This form anchors the dialog at the bottom, while the two-argument form centres it.
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_score_query_layout);
        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimationFade);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setLayout(lp.width, lp.height);
        //设置点击屏幕，关闭Dialog
        dialog.setCanceledOnTouchOutside(true);
        // The WebView is bound from the dialog content, so this must follow setContentView.
        ButterKnife.bind(this, dialog);
    }

    //初始化，控制是否可以点击空白处关闭Dialog
    private void initView(Context context, boolean isCanceledOnTouchOutside) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_score_query_layout);
        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        // Centred, unlike the one-argument form.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.DialogAnimationFade);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setLayout(lp.width, lp.height);
        //设置点击屏幕，是否关闭Dialog
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        ButterKnife.bind(this, dialog);
    }

    /**
     * content must be non-null. Its bytes use the platform default charset, which is UTF-8 on
     * Android and matches the declared mime charset. Sending the HTML as base64 means characters
     * such as '#' or '%' need no percent-encoding for loadData. Each call replaces the page.
     */
    public void setContent(String content){
        String textHtml = Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
        tvdialogContent.loadData(textHtml, "text/html;charset=UTF-8", "base64");
    }

    /**
     * false consumes the first back press and makes the dialog non-cancelable by back or outside
     * touch. true removes the key listener and restores both. This overrides the constructor's
     * outside-touch flag.
     */
    public  void setCancleEnable(boolean isCancel){
        LogUtil.LOGE("设置返回键不可用");
        if(!isCancel){
            DialogInterface.OnKeyListener keyListener2 = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    LogUtil.LOGE("设置返回键不可用 1111111");
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                        return true;
                    } else {
                        return false; //默认返回 false
                    }
                }
            };
            dialog.setOnKeyListener(keyListener2);
            //屏幕外点击无效
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }else{
            //点击外部 可消失
            dialog.setOnKeyListener(null);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }


    //展示dialog
    public void show() {
        // The dialog is shown only when it is not already visible, and errors are reported to
        // CrashUtils without being rethrown.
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
