/*
 * Wraps a centered, full-width Dialog that shows a title, an image, a hint and a tappable text
 * view. Both constructors build the dialog and bind the view fields through ButterKnife, so the
 * chaining setters work straight away, before show(). setQrCode loads a fixed drawable into the
 * image, getView hands that ImageView to callers, and setSave dismisses the dialog and then runs a
 * caller callback. show skips a null context or a dialog that is already showing, and it reports
 * exceptions to CrashUtils.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;

/*二维码*/
public class DialogHelpQRCode {
    /**
     * Needed by setQrCode to resolve the drawable, and checked by show.
     */
    private Context mContext;
    private Dialog dialog;
    @BindView(R.id.tvQrCodeMajor)
    TextView tvQrCodeMajor;
    @BindView(R.id.imvQrCode)
    ImageView imvQrCode;
    @BindView(R.id.tvQrCode)
    TextView tvQrCode;
    @BindView(R.id.tvQrCodeHint)
    TextView tvQrCodeHint;
    @BindView(R.id.layoutAll)
    LinearLayout layoutAll;

    public DialogHelpQRCode(Context mContext) {
        this.mContext = mContext;
        initView(mContext);
    }

    /**
     * isCancel decides whether a touch outside the dialog cancels it; the other constructor always
     * allows this.
     */
    public DialogHelpQRCode(Context context, boolean isCancel) {
        this.mContext = context;
        initView(context, isCancel);
    }

    private void initView(Context context) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_custom_qrcode);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, //使dialog宽度为屏幕的宽度
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
    }

    private void initView(Context context, boolean isCance) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_custom_qrcode);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, //使dialog宽度为屏幕的宽度
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(isCance);
        ButterKnife.bind(this, dialog);
    }

    /**
     * Calling toString on a String returns the same string; a null s throws NullPointerException.
     */
    public DialogHelpQRCode setTitle(String s) {
        tvQrCodeMajor.setText(s.toString());
        return this;
    }

    public DialogHelpQRCode setHints(String s) {
        tvQrCodeHint.setText(s.toString());
        return this;
    }

    public DialogHelpQRCode setQrCode() {
        // Always the same bundled resource; nothing about the shown image depends on caller data.
        imvQrCode.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_help_wechat));
        return this;
    }

    /**
     * Only the click handler is installed here; the tappable text keeps whatever label the layout
     * gives it.
     */
    public DialogHelpQRCode setSave(final BackInterface.CallBackInterface callBackInterface) {
        tvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // The dialog closes before the callback runs, so the callback works with the
                // dialog already hidden.
                dialog.dismiss();
                if (callBackInterface != null) {
                    callBackInterface.callBackFunction();
                }
            }
        });
        return this;
    }

    /**
     * Unlike show, this has no null or showing check and no exception handling.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }
    public View getView(){
        return imvQrCode;
    }
    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            if (dialog==null||dialog.isShowing()) {
                return;
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * The callback fires on every dismissal, including the one in setSave's click handler.
     * dismissBack must be non-null because it is called without a check.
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
}
