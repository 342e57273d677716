/*
 * Single-line, end-ellipsized TextView that shrinks its text in 1px steps until the text fits the
 * width between compound paddings. It never goes below 8sp, and each refit starts again from the
 * last size given to setTextSize. Text changes, width changes and explicit size changes all
 * trigger refitText. The isFitting flag lets refitText call the base setTextSize without
 * overwriting the remembered maximum.
 */
package com.lemon.sxkt.view.text;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行文字自动缩小字号以放下整行（最小 8sp），宽度够时恢复原字号
 */
public class AutofitTextView extends TextView {
    private float mMaxTextSize;
    private float mMinTextSize;
    private boolean isFitting = false;
    private final TextPaint mPaint = new TextPaint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The size from XML or the theme becomes the starting maximum.
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Without this guard, a fitted size would become the new maximum, and the text could never
        // grow back when width returns.
        if (!isFitting) {
            mMaxTextSize = getTextSize();
            refitText();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText();
        }
    }

    private void refitText() {
        if (mMaxTextSize == 0) {
            // 父类构造中 setText 时还没有读到字号
            return;
        }
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before the first layout the width is 0, so fitting is skipped; onSizeChanged runs it
        // again once a width exists.
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        mPaint.set(getPaint());
        float size = mMaxTextSize;
        mPaint.setTextSize(size);
        while (size > mMinTextSize && mPaint.measureText(text) > available) {
            // With a 40px maximum and a 21px minimum, sizes 40, 39, and so on are tried. The loop
            // stops at the first size that fits, or at 21.
            size = Math.max(mMinTextSize, size - 1);
            mPaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            isFitting = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            isFitting = false;
        }
    }
}
