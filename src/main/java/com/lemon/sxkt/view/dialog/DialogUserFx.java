/*
 * Shows a full-screen consent dialog that neither the back key nor an outside touch can close, so
 * only its buttons dismiss it. show() fills the text with the notice from DialogUserFxMultiUtils
 * before showing. The agree button runs the back callback, stores true under "User_Fx" and
 * dismisses; reject and exit run the reject callback and dismiss without storing anything.
 * setContent and setLineBtmVisible return this, so they can be chained before show().
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CrashUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class DialogUserFx {
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_reject)
    Button btnReject;

    private BackInterface.CallBackInterface back;

    public void setBack(BackInterface.CallBackInterface back) {
        this.back = back;
    }

    private Context mContext;
    private Dialog dialog;

    @BindView(R.id.lineBtm)
    LinearLayout lineBtm;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private BackInterface.CallBackInterface reject;

    public void setReject(BackInterface.CallBackInterface reject) {
        this.reject = reject;
    }

    public DialogUserFx(Context context) {
        super();
        mContext = context;
        initView(mContext);
    }

    private void initView(Context t) {
        dialog = new Dialog(t, R.style.dialog_style);

        dialog.setContentView(R.layout.dialog_user_fx);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ButterKnife.bind(this, dialog);
    }

    public DialogUserFx setContent() {
        // Clearing first and then setting the text lets show() call this on every display;
        // LinkMovementMethod is what makes the clickable spans in the notice respond.
        tvContent.setText("");
        tvContent.setText(DialogUserFxMultiUtils.fontContent(mContext));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    // 限定可见性参数的取值
    @IntDef(value = {View.VISIBLE, View.INVISIBLE, View.GONE})
    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VisibleValue {
    }

    public DialogUserFx setLineBtmVisible(@VisibleValue int isVisible) {
        lineBtm.setVisibility(isVisible);
        return this;
    }

    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            // The content is rebuilt before the showing check, so it is refreshed even when the
            // dialog is already up.
            setContent();
            if (dialog == null || dialog.isShowing()) {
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
            // The constructor always creates dialog, so only a missing context skips dismissal;
            // exceptions are logged and reported, not thrown.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @OnClick({R.id.btn_agree, R.id.btn_reject, R.id.btn_exit})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check drops a repeated tap. Callbacks run before dismissal,
        // and on agree the callback runs before the "User_Fx" flag is stored; btn_exit shares the
        // reject path.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_agree:
                if (back != null) {
                    back.callBackFunction();
                }
                MySPUtilsName.saveSP("User_Fx", true);
                dismiss();
                break;
            case R.id.btn_exit:
            case R.id.btn_reject:
                if (reject != null) {
                    reject.callBackFunction();
                }
                dismiss();
                break;
        }
    }


    public void initData(String message) {

    }


}
