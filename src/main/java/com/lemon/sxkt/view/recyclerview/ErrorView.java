/*
 * Centered vertical placeholder for an empty or failed list: a hint line that defaults to the
 * list-empty string and a bordered refresh button that starts hidden. Tapping the whole view or
 * the button calls the callback set through setCallRefresh; with no callback, taps do nothing.
 * Callers change the hint with setText and reveal the button with showRefresh.
 */
package com.lemon.sxkt.view.recyclerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;

/**
 * 列表为空或出错时显示的提示：一行说明文字和一个"点击刷新"按钮，点击整块区域回调刷新
 */
public class ErrorView extends LinearLayout {
    private TextView tvErrorText;
    private TextView tvErrorRefresh;
    /**
     * Null until setCallRefresh; both click listeners check it before calling.
     */
    private BackInterface.CallBackInterface callRefresh;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = dp2px(24);
        setPadding(pad, pad, pad, pad);

        tvErrorText = new TextView(context);
        tvErrorText.setGravity(Gravity.CENTER);
        tvErrorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvErrorText.setTextColor(ContextCompat.getColor(context, R.color.colorHintText));
        tvErrorText.setText(R.string.str_listNone);
        addView(tvErrorText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvErrorRefresh = new TextView(context);
        tvErrorRefresh.setText(R.string.views_click_refresh);
        tvErrorRefresh.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvErrorRefresh.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        // Outline pill: 1dp stroke in the accent color and 15dp corners, with no fill color set.
        GradientDrawable bg = new GradientDrawable();
        bg.setStroke(dp2px(1), ContextCompat.getColor(context, R.color.colorAccent));
        bg.setCornerRadius(dp2px(15));
        tvErrorRefresh.setBackground(bg);
        tvErrorRefresh.setPadding(dp2px(18), dp2px(5), dp2px(18), dp2px(5));
        // GONE by default, so the button takes no space until showRefresh(true).
        tvErrorRefresh.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp2px(12);
        addView(tvErrorRefresh, lp);

        // The whole placeholder is clickable, so a tap anywhere in it asks for a refresh.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callRefresh != null) {
                    callRefresh.callBackFunction();
                }
            }
        });
        // The button calls the same callback as the container, so a tap on it also triggers the
        // refresh.
        tvErrorRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callRefresh != null) {
                    callRefresh.callBackFunction();
                }
            }
        });
    }

    public void setText(String text) {
        tvErrorText.setText(text);
    }

    /**
     * 是否显示"点击刷新"按钮
     */
    public void showRefresh(boolean show) {
        tvErrorRefresh.setVisibility(show ? VISIBLE : GONE);
    }

    public void setCallRefresh(BackInterface.CallBackInterface callRefresh) {
        this.callRefresh = callRefresh;
    }

    /**
     * Truncates toward zero; e.g. at density 2.75, 1dp gives 2px and 15dp gives 41px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
