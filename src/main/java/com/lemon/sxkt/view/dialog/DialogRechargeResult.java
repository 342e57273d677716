/*
 * Shows a centred dialog that reports a recharge outcome, with a title and remark whose colours
 * follow success or failure. A constructor builds the Dialog and binds both text views, setResult
 * fills them, and setCancleEnable switches between a locked dialog and a dismissable one. show is
 * guarded and only displays a dialog that is not already visible.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

public class DialogRechargeResult {

    private Dialog dialog;
    private Context mContext;
    @BindView(R.id.tvDialogTitle)
    TextView tvDialogTitle;
    @BindView(R.id.tvDialogRemark)
    TextView tvDialogRemark;

    public DialogRechargeResult(Context context) {
        mContext = context;
        initView(context);
    }

    // 如果要设置能够点击空白消失，调用之倪
    public DialogRechargeResult(Context context, boolean isCanceledOnTouchOutside) {
        mContext = context;
        initView(context, isCanceledOnTouchOutside);
    }

    //初始化，可以点击空白处关闭Dialog
    private void initView(Context context) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_recharge_pay_result);
        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.DialogAnimationFade);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setLayout(lp.width, lp.height);
        //设置点击屏幕，关闭Dialog
        dialog.setCanceledOnTouchOutside(true);
        // This must follow setContentView, because the two TextViews are looked up inside the
        // dialog content.
        ButterKnife.bind(this, dialog);
    }

    //初始化，控制是否可以点击空白处关闭Dialog
    private void initView(Context context, boolean isCanceledOnTouchOutside) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_recharge_pay_result);
        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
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
     * Passing false locks the dialog: the back key is consumed and neither back nor an outside
     * touch can cancel it. Passing true removes the key listener and re-enables both. Either way
     * the outside-touch choice made by the constructor is overwritten.
     */
    public  void setCancleEnable(boolean isCancel){
        LogUtil.LOGE("设置返回键不可用");
        if(!isCancel){
            DialogInterface.OnKeyListener keyListener2 = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    LogUtil.LOGE("设置返回键不可用 1111111");
                    // Only the first back event, with a repeat count of 0, is consumed. Held-key
                    // repeats fall through, but setCancelable(false) still keeps them from
                    // cancelling.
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
            dialog.setOnKeyListener(null);
            //点击外部 可消失
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Both texts are set whatever the outcome. On success both lines share one colour. On failure
     * the title and remark get separate colours, which are resolved through mContext.
     */
    public void setResult(boolean success,String title,String msg){
        tvDialogTitle.setText(title);
        tvDialogRemark.setText(msg);
        if(success){
            tvDialogTitle.setTextColor(ContextCompat.getColor(mContext,R.color.colorTalkTagSelect));
            tvDialogRemark.setTextColor(ContextCompat.getColor(mContext,R.color.colorTalkTagSelect));
        }else{
            tvDialogTitle.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccountRemark));
            tvDialogRemark.setTextColor(ContextCompat.getColor(mContext,R.color.colorMeTitle));
        }
    }

    //展示dialog
    public void show() {
        // Failures while showing are logged and passed to CrashUtils, and they do not reach the
        // caller.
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
