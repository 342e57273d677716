/*
 * CompoundButton that paints itself instead of using a button drawable: a track filling the padded
 * area, then a circular thumb inset 2dp. The thumb sits at the right end when checked and at the
 * left end otherwise. The track comes from backDrawable when one is set, otherwise from backColor.
 * Colors are picked for the current drawable state, so the default backColor shows the accent
 * color when checked. setCheckedNoEvent relies on mListener mirroring whatever was passed to
 * setOnCheckedChangeListener.
 */
package com.lemon.sxkt.view.togglebutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;

/**
 * 开关按钮：圆角底 + 圆形滑块，打开时滑块在右。底可设颜色或图片，滑块可设颜色
 */
public class SwitchButton extends CompoundButton {
    private ColorStateList backColor;
    private Drawable backDrawable;
    private ColorStateList thumbColor;
    private OnCheckedChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clearing the button drawable and background leaves onDraw as the only painting.
        setButtonDrawable(null);
        setBackground(null);
        setClickable(true);
        setFocusable(true);
        int off = ContextCompat.getColor(context, R.color.colorDetailsLine);
        int on = ContextCompat.getColor(context, R.color.colorAccent);
        // A ColorStateList takes the first matching state set. The empty set matches any state, so
        // it is the unchecked fallback and must stay last.
        backColor = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{on, off});
        thumbColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        // CompoundButton offers no getter for its listener, so a copy is kept for
        // setCheckedNoEvent to restore.
        mListener = listener;
    }

    /**
     * 改变开关状态但不回调 OnCheckedChangeListener
     */
    public void setCheckedNoEvent(boolean checked) {
        OnCheckedChangeListener listener = mListener;
        // The listener is detached, the state is set, and the same listener is reattached, so
        // setChecked fires no callback here.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * 用颜色画底（替代之前设的底图）
     */
    public void setBackColor(ColorStateList backColor) {
        this.backColor = backColor;
        // The drawable takes priority in onDraw, so it is cleared here for the color to show.
        // setBackDrawable(null) likewise falls back to backColor.
        this.backDrawable = null;
        invalidate();
    }

    /**
     * 用图片画底
     */
    public void setBackDrawable(Drawable backDrawable) {
        this.backDrawable = backDrawable;
        invalidate();
    }

    public void setThumbColor(ColorStateList thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested size is 46x26dp plus padding. resolveSize lets an EXACTLY spec, or a
        // smaller AT_MOST spec, override it.
        int width = (int) dp2px(46) + getPaddingLeft() + getPaddingRight();
        int height = (int) dp2px(26) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A radius of half the track height makes the ends semicircles. The thumb centre is placed
        // one radius from an end, so it is concentric with that end cap; at 26dp height the radius
        // is 13dp and the thumb radius is 11dp.
        float radius = mRect.height() / 2;
        int[] state = getDrawableState();
        if (backDrawable != null) {
            backDrawable.setState(state);
            backDrawable.setBounds((int) mRect.left, (int) mRect.top, (int) mRect.right, (int) mRect.bottom);
            backDrawable.draw(canvas);
        } else if (backColor != null) {
            mPaint.setColor(backColor.getColorForState(state, backColor.getDefaultColor()));
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        float inset = dp2px(2);
        float thumbRadius = radius - inset;
        float cx = isChecked() ? mRect.right - radius : mRect.left + radius;
        if (thumbColor != null) {
            mPaint.setColor(thumbColor.getColorForState(state, thumbColor.getDefaultColor()));
        }
        canvas.drawCircle(cx, mRect.centerY(), thumbRadius, mPaint);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Checking and pressing change the drawable state. Redrawing picks up the new colors from
        // the state lists.
        invalidate();
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
