/*
 * A waiting dialog made only through its Builder; the private constructor means create is the sole
 * way to get one. create lays out a centred spinner above an optional white message and applies
 * the cancel setting. The message is the doc_loading_file string and is shown unless
 * setShowMessage(false).
 */
package com.lemon.sxkt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lemon.sxkt.R;

/**
 * A small waiting dialog (a spinner, and a message unless turned off), made by its Builder.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Activity activity) {
        super(activity, R.style.dialog_style);
    }

    public static class Builder {
        private final Activity activity;
        private boolean showMessage = true;
        private String message;
        /**
         * Controls both back-key cancelling and touch-outside cancelling; true by default.
         */
        private boolean cancelable = true;

        public Builder(Activity activity) {
            this.activity = activity;
            message = activity.getString(R.string.doc_loading_file);
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            // Each call builds a new dialog and view tree from the current settings, so one
            // builder can create several dialogs.
            LoadingDialog dialog = new LoadingDialog(activity);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            // 16 dp converted by hand from the screen density and truncated; at density 3 this is
            // 48 px.
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(activity));
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(activity.getResources().getColor(R.color.white));
            // The text view is always added and only hidden, so turning the message off keeps the
            // same layout.
            text.setVisibility(showMessage ? View.VISIBLE : View.GONE);
            box.addView(text);
            dialog.setContentView(box);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
