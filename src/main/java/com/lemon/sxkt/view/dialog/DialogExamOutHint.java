/*
 * Wraps a full-width Dialog docked at the bottom of the screen that shows a remark, answered and
 * total question counts with a progress bar, a hint about unanswered questions, and optional
 * cancel and exit buttons. Either constructor builds the dialog and binds the annotated view
 * fields through ButterKnife, so every setter can be called right away. Each setter returns this,
 * so calls can be chained before show(). The button setters attach click handlers that run the
 * caller's callback and then dismiss the dialog. show and dismiss do nothing when the context is
 * null and pass any exception to CrashUtils instead of throwing.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

/*考试退出*/
public class DialogExamOutHint {
    /**
     * Read only by the null guards in show and dismiss; the dialog itself is built from the
     * constructor's argument.
     */
    private Context mContext;
    /**
     * Created once in initView and never replaced, so every bound view belongs to this one Dialog.
     */
    private Dialog dialog;
    /**
     * These package-visible fields are filled by ButterKnife.bind at the end of initView, and
     * nothing in this class clears them.
     */
    @BindView(R.id.tvDialogTestRemark)
    TextView tvDialogTestRemark;
    @BindView(R.id.progressCourse)
    RoundCornerProgressBar progressCourse;
    @BindView(R.id.tv_do_num)
    TextView tvDoNum;
    @BindView(R.id.tv_sub_num)
    TextView tvSubNum;
    @BindView(R.id.tv_num_hint)
    TextView tvNumHint;
    @BindView(R.id.tvDialogCancel)
    TextView tvDialogCancel;
    @BindView(R.id.tvDialogExit)
    TextView tvDialogExit;
    @BindView(R.id.lineHint)
    LinearLayout lineHint;

    /**
     * Leaves outside-touch cancelling on; the two-argument constructor lets the caller choose this
     * instead.
     */
    public DialogExamOutHint(Context mContext) {
        this.mContext = mContext;
        initView(mContext);
    }

    public DialogExamOutHint(Context context, boolean isCancel) {
        this.mContext = context;
        initView(context,isCancel);
    }
    /**
     * The content view must be set before ButterKnife.bind, because bind searches the dialog's
     * view tree for the annotated ids.
     */
    private void initView(Context context) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_exam_out_hint);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, //使dialog宽度为屏幕的宽度
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
    }

    /**
     * Identical to the one-argument version except that isCance decides whether a touch outside
     * the dialog cancels it.
     */
    private void initView(Context context,boolean isCance) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_exam_out_hint);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, //使dialog宽度为屏幕的宽度
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(isCance);
        ButterKnife.bind(this, dialog);
    }

    /**
     * Writes the same remark view as setRemark, so whichever of the two runs last decides the
     * text.
     */
    public DialogExamOutHint setTitle(CharSequence back_sp) {
        tvDialogTestRemark.setText(back_sp.toString());
        return this;
    }
    public DialogExamOutHint setRemark(CharSequence back_sp) {
        tvDialogTestRemark.setText(back_sp.toString());
        return this;
    }

    /**
     * Example: doNum 3 and subNum 8 show "3" and "/8题", set the progress to 3*100/8 = 37 (integer
     * division truncates), and set the hint to "还有5题未作". When subNum is 0 the progress is forced
     * to 0 to avoid dividing by zero.
     */
    public DialogExamOutHint setNum(int doNum,int subNum) {
        tvDoNum.setText(String.valueOf(doNum));
        tvSubNum.setText(("/"+String.valueOf(subNum)+"题"));
        progressCourse.setProgress(subNum==0?0:doNum*100/subNum);
        tvNumHint.setText("还有"+(subNum-doNum)+"题未作");
        return this;
    }
    /**
     * Replaces the text that setNum wrote into tvNumHint, so it must be called after setNum for a
     * custom hint to stay.
     */
    public DialogExamOutHint setNumHint(CharSequence s) {
        tvNumHint.setText(s.toString());
        return this;
    }
    /**
     * The hidden exit button becomes visible again if setBtnOK is called later.
     */
    public DialogExamOutHint hideBtnOk(){
        tvDialogExit.setVisibility(View.GONE);
        return this;
    }

    /**
     * The hidden cancel button becomes visible again if setBtnCancel is called later.
     */
    public DialogExamOutHint hideBtnCancel(){
        tvDialogCancel.setVisibility(View.GONE);
        return this;
    }

    public DialogExamOutHint showHintLine(boolean show){
        if (show){
            lineHint.setVisibility(View.VISIBLE);
        }else {
            lineHint.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Sets the label, installs a click handler that replaces any earlier one, and makes the exit
     * button visible.
     */
    public DialogExamOutHint setBtnOK(CharSequence back_sp, final BackInterface.CallBackInterface callBackInterface) {
        tvDialogExit.setText(back_sp.toString());
        tvDialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AntiShake.check reports true for this view id, the click is dropped, which
                // filters out rapid repeated taps.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (callBackInterface != null) {
                    callBackInterface.callBackFunction();
                }
                // Runs after the callback, so the callback still sees the dialog showing.
                dismiss();
            }
        });
        tvDialogExit.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Works like setBtnOK but for the cancel button.
     */
    public DialogExamOutHint setBtnCancel(CharSequence back_sp, final BackInterface.CallBackInterface callBackInterface) {
        tvDialogCancel.setText(back_sp.toString());
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (callBackInterface != null) {
                    callBackInterface.callBackFunction();
                }
                dismiss();
            }
        });
        tvDialogCancel.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            // Returns early when the dialog is already visible, so repeated show calls have no
            // effect.
            if (dialog==null||dialog.isShowing()) {
                return;
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public void dismiss() {
        try {
            if (mContext == null) {
                return;
            }
            // Dismissing only when the dialog is showing makes a repeated dismiss, such as one
            // from a button handler, a no-op.
            if ((dialog!=null&&dialog.isShowing())) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * The listener fires on every dismissal, whether from a button, dismiss(), Back or an outside
     * touch, and it replaces any listener set earlier. dismissBack is invoked without a null
     * check, so it must be non-null.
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
     * 设置是否可以通过点击返回键取消对话框
     *
     * @param cancle 是否可以取消
     */
    public void setCancleEnable(boolean cancle) {
        LogUtil.LOGE("设置返回键不可用");
        // When cancle is false, Back no longer closes the dialog and outside touches are ignored.
        // When it is true, both ways of cancelling are turned back on.
        if (!cancle) {
            //按返回键是否取消
            DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    LogUtil.LOGE("设置返回键不可用 1111111");
                    // Returning true consumes the first Back press so the dialog's default
                    // handling never sees it. Held-key repeats return false, but
                    // setCancelable(false) still blocks them from cancelling.
                    return keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0;
                }
            };
            dialog.setOnKeyListener(keylistener);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
