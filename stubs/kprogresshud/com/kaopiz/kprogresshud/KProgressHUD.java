/*
 * A small replacement of KProgressHUD (com.kaopiz.kprogresshud) for this project, written from its
 * callers: a borderless progress dialog built in code, with a spinner, a 0..max ring, or a view of
 * the caller's own, and a text label below it.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        /** An endless spinner. */
        SPIN_INDETERMINATE,
        /** A progress bar filled by setProgress, up to setMaxProgress. */
        ANNULAR_DETERMINATE
    }

    private final Context mContext;
    private final Dialog mDialog;
    private final LinearLayout mBox;
    private final FrameLayout mIndicatorFrame;
    private final TextView mLabelText;
    private final GradientDrawable mBackground;
    private ProgressBar mProgressBar;
    private View mIndicator;
    private float mDimAmount = 0f;
    private int mMaxProgress = 100;

    public KProgressHUD(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int pad = dp(16);
        mBox = new LinearLayout(context);
        mBox.setOrientation(LinearLayout.VERTICAL);
        mBox.setGravity(Gravity.CENTER);
        mBox.setPadding(pad, pad, pad, pad);
        mBox.setMinimumWidth(dp(100));
        mBox.setMinimumHeight(dp(100));
        mBackground = new GradientDrawable();
        mBackground.setColor(Color.parseColor("#b0000000"));
        mBackground.setCornerRadius(dp(10));
        mBox.setBackground(mBackground);

        mIndicatorFrame = new FrameLayout(context);
        mBox.addView(mIndicatorFrame, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLabelText = new TextView(context);
        mLabelText.setTextColor(Color.WHITE);
        mLabelText.setGravity(Gravity.CENTER);
        mLabelText.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        mBox.addView(mLabelText, lp);

        mDialog.setContentView(mBox);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setIndicator(View view) {
        mIndicator = view;
        mIndicatorFrame.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mIndicatorFrame.addView(view);
        }
    }

    public KProgressHUD setStyle(Style style) {
        if (style == Style.ANNULAR_DETERMINATE) {
            mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setIndeterminate(false);
            mProgressBar.setMax(mMaxProgress);
            mProgressBar.setLayoutParams(new FrameLayout.LayoutParams(dp(100), ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            mProgressBar = new ProgressBar(mContext);
            mProgressBar.setIndeterminate(true);
        }
        setIndicator(mProgressBar);
        return this;
    }

    /** Replaces the spinner or ring with the caller's view, e.g. a result icon. */
    public KProgressHUD setCustomView(View view) {
        mProgressBar = null;
        setIndicator(view);
        return this;
    }

    /** Text under the indicator; null or empty hides it. */
    public KProgressHUD setLabel(String label) {
        mLabelText.setText(label);
        mLabelText.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mDialog.setCancelable(isCancellable);
        mDialog.setCanceledOnTouchOutside(false);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        if (mProgressBar != null && !mProgressBar.isIndeterminate()) {
            mProgressBar.setMax(maxProgress);
        }
        return this;
    }

    /** Fills the ANNULAR_DETERMINATE bar; without it there is nothing to fill. */
    public void setProgress(int progress) {
        if (mProgressBar != null && !mProgressBar.isIndeterminate()) {
            mProgressBar.setProgress(progress);
        }
    }

    /** Background colour of the box around indicator and label. */
    public KProgressHUD setWindowColor(int color) {
        mBackground.setColor(color);
        return this;
    }

    /** How much the screen behind dims, 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        if (dimAmount >= 0 && dimAmount <= 1) {
            mDimAmount = dimAmount;
        }
        return this;
    }

    /**
     * Speed factor of the spinner. Accepted for the caller's chain; the platform spinner used here
     * turns at its own pace.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.dimAmount = mDimAmount;
                attrs.gravity = Gravity.CENTER;
                window.setAttributes(attrs);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
