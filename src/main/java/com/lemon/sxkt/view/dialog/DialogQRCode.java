/*
 * Shows a centred QR-code dialog with a label, a generated code image and a save button, built
 * through chained setters that each return this. A constructor creates the Dialog, sizes its
 * window and binds the annotated view fields through DialogQRCode_ViewBinding, so every setter
 * needs construction to have finished first. getView hands out the root layout so the caller can
 * render it to an image, and setSave and setDismissListen attach the caller's callbacks. show and
 * dismissDialog do nothing when the context is null.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 二维码
 */
public class DialogQRCode {
    /**
     * This is kept so that setQrCode can load the logo resource, and show and dismissDialog use it
     * as their null guard.
     */
    private Context mContext;
    private Dialog dialog;
    @BindView(R.id.tvQrCodeMajor)
    TextView tvQrCodeMajor;
    @BindView(R.id.tvQrCode)
    TextView tvQrCode;
    @BindView(R.id.imvQrCode)
    ImageView imvQrCode;
    @BindView(R.id.layoutAll)
    LinearLayout layoutAll;

    /**
     * Outside touches dismiss this form of the dialog.
     */
    public DialogQRCode(Context context) {
        mContext = context;
        initView(context);
    }

    public DialogQRCode(Context context, boolean isCanceledOnTouchOutside) {
        mContext = context;
        initView(context, isCanceledOnTouchOutside);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        // Binding comes after setContentView because ButterKnife finds the fields by id in the
        // dialog's content view. If any bound id is missing from the layout, construction fails.
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_custom_qrcode);
        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.DialogAnimationFade);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width with wrapped height, so the dialog spans the screen horizontally and fits its
        // content vertically.
        dialogWindow.setLayout(lp.width, lp.height);
        //设置点击屏幕，关闭Dialog
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
    }

    /**
     * 初始化
     */
    private void initView(Context context, boolean isCanceledOnTouchOutside) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_custom_qrcode);
        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.DialogAnimationFade);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setLayout(lp.width, lp.height);
        //设置点击屏幕，关闭Dialog
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        ButterKnife.bind(this, dialog);
    }

    /**
     * 设置专业名称
     */
    public DialogQRCode setMajor(String major) {
        // major must be non-null, because toString is called on it.
        tvQrCodeMajor.setText(major.toString());
        return this;
    }

    /**
     * 设置二维码内容
     */
    public DialogQRCode setQrCode(String urlStr) {
        //生成二维码
        Bitmap logoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.qrcode_logo);
        // The code is encoded as a 150 by 150 bitmap with the logo passed to CodeUtils for the
        // centre. It replaces any earlier image in imvQrCode.
        Bitmap bitmap = CodeUtils.createImage(urlStr, 150, 150, logoBitmap);
        imvQrCode.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置保存
     */
    public DialogQRCode setSave(final BackInterface.CallBackInterface backInterface) {
        // Each call replaces the previous click listener, so only the latest callback fires.
        tvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When AntiShake.check reports true for this view id, the tap is dropped and the
                // dialog stays open.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // The dialog is dismissed before the callback runs, so any listener set by
                // setDismissListen fires first.
                dialog.dismiss();
                if (backInterface != null) {
                    backInterface.callBackFunction();
                }
            }
        });
        return this;
    }

    /**
     * 消失dialog
     */
    public void dismissDialog() {
        // Only the context is checked here. dialog is always set by either constructor.
        if (mContext == null) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * 获取视图用于保存图片
     */
    public View getView() {
        return layoutAll;
    }

    /**
     * 展示dialog
     */
    public void show() {
        // Calling show again while the dialog is already visible does nothing. Any failure, for
        // example a window that can no longer be added, is logged and passed to CrashUtils instead
        // of being thrown.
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
     * The listener is invoked without a null check, so dismissBack must be non-null. A later call
     * replaces it. It fires on every kind of dismissal, including the save tap and outside
     * touches.
     */
    public void setDismissListen(final BackInterface.CallBackInterface dismissBack) {
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dismissBack.callBackFunction();
                }
            });
        }
    }
}
