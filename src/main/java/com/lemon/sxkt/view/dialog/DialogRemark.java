/*
 * Wraps a centred Dialog that shows a remark text and closes when its lineBg area is tapped. A
 * constructor inflates the layout and binds tvRemark and lineBg through DialogRemark_ViewBinding,
 * which also wires lineBg taps to onViewClicked. setRemark, show, dismiss, setDismissListen and
 * setCancleEnable then work on that single dialog instance. show and dismiss return quietly when
 * the context or dialog is null, and they pass exceptions to CrashUtils.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

public class DialogRemark {

    private Dialog dialog;
    private Context mContext;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lineBg)
    LinearLayout lineBg;

    /**
     * This form inflates dialog_remark and lets outside touches dismiss the dialog.
     */
    public DialogRemark(Context context) {
        mContext = context;
        initView(context);
    }

    // 如果要设置能够点击空白消失，调用之倪
    public DialogRemark(Context context, boolean isCanceledOnTouchOutside) {
        mContext = context;
        initView(context, isCanceledOnTouchOutside);
    }

    //初始化，可以点击空白处关闭Dialog
    private void initView(Context context) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_remark);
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
        // Binding also attaches the lineBg click handler, so it must run after setContentView.
        ButterKnife.bind(this, dialog);
    }

    //初始化，控制是否可以点击空白处关闭Dialog
    private void initView(Context context, boolean isCanceledOnTouchOutside) {
        dialog = new Dialog(context, R.style.dialog_style);
        // Unlike the one-argument form, this inflates dialog_custom_new. The binding that follows
        // therefore needs tv_remark and lineBg to exist in that layout, or it throws.
        dialog.setContentView(R.layout.dialog_custom_new);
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
     * When CommonUtil.strIsEmpty reports the text as empty, the current text is left unchanged
     * rather than cleared.
     */
    public void setRemark(String remark) {
        if (!CommonUtil.strIsEmpty(remark)) {
            tvRemark.setText(remark);
        }
    }

    //关闭dialog
    public void dismiss() {
        // Dismiss failures are swallowed after they are logged and reported, so callers never see
        // them.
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

    /**
     * dismissBack is called without a null check, so it must be non-null. The listener fires for
     * every dismissal, including taps on lineBg.
     */
    public void setDismissListen(final BackInterface.CallBackInterface dismissBack) {
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissBack.callBackFunction();
                }
            });
        }
    }

    /**
     * false consumes the first back press and blocks both back and outside-touch cancelling. true
     * removes the key listener and allows both. This overrides the outside-touch flag given to the
     * constructor.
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
            dialog.setOnKeyListener(null);
            //点击外部 可消失
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Reached through the debouncing listener that DialogRemark_ViewBinding sets on lineBg. The
     * null check covers calls made after construction failed.
     */
    @OnClick(R.id.lineBg)
    public void onViewClicked() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
