/*
 * Wraps a Dialog inflated from dialog_advert, shown centred at full width with a fade animation,
 * which closes on the close view or on a touch outside. The setters fill the title, content and
 * sign views and return this, so calls can be chained before show. The sign view only becomes
 * visible through showSign.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;


import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CrashUtils;

/**
 * 活动说明: the rules of an energy activity, with a title, the rule lines and a signature.
 */
public class DialogAdvert {
    private TextView tvAdvertTitle;
    private TextView tvAdvertContent;
    private TextView tvAdvertSign;
    private Context mContext;
    private Dialog dialog;

    public DialogAdvert(Context context) {
        mContext = context;
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_advert);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        tvAdvertTitle = dialog.findViewById(R.id.tvAdvertTitle);
        tvAdvertContent = dialog.findViewById(R.id.tvAdvertContent);
        tvAdvertSign = dialog.findViewById(R.id.tvAdvertSign);
        // The close view only dismisses the dialog; the same object can be shown again through
        // show.
        dialog.findViewById(R.id.tvAdvertClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public DialogAdvert setTitle(CharSequence title) {
        tvAdvertTitle.setText(title);
        return this;
    }

    public DialogAdvert setContent(CharSequence content) {
        tvAdvertContent.setText(content);
        return this;
    }

    public DialogAdvert showSign(CharSequence sign) {
        tvAdvertSign.setText(sign);
        tvAdvertSign.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        try {
            // Skips the call when the context is null or the dialog is already on screen, so
            // repeated calls do not stack. Any exception from show is printed and handed to
            // CrashUtils instead of crashing.
            if (mContext != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
}
