/*
 * A TextSwitcher whose factory builds single-line TextViews styled from XML attributes and swaps
 * them with a one-second vertical slide. The constructor reads the marquee flag, color and size
 * before init, because setFactory builds views at once through makeView, which uses those values.
 * The shared in-animation's listener drops focus from the current view when the slide starts, then
 * restores and requests focus when it ends, which lets a marquee-ellipsized view start scrolling.
 * next only reinstalls the two stored animations; changing the shown text goes through
 * TextSwitcher's own methods.
 */
package com.lemon.sxkt.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

/**
 * 在xml中设置自定义属性（是否滚动、文字颜色、文字大小）
 *
 **/
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    /**
     * 是否滚动
     */
    private boolean isMarquee = false;
    //文字颜色
    private int mTextColor;
    //文字大小
    private float mTextSize;
    /**
     * textView holds the view most recently returned by makeView, so setMarquee applies only to
     * that one.
     */
    private TextView txtViewNone, textView;
    private Context mContext;
    private Rotate3dAnimation mInUp, mOutUp;
    private boolean isInAnima = false;


    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // 属性下标：0 是否滚动，1 文字颜色，2 文字大小
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoVerticalScrollTextView);
        isMarquee = a.getBoolean(0, false);
        mTextColor = a.getColor(1, ContextCompat.getColor(context, R.color.black));
        // Size is read as an integer with a default of 12 and later passed to setTextSize, which
        // treats it as sp.
        mTextSize = a.getInt(2, 12);
        LogUtil.LOGE("mTextSize:" + mTextSize);

        init();
    }

    /**
     * 设置文字是否滚动显示
     *
     * @param isMarquee
     */
    public void setMarquee(boolean isMarquee) {
        this.isMarquee = isMarquee;
        initMarquee(textView, isMarquee);
    }

    private void init() {
        setFactory(this);
        mInUp = createAnim(true, true);
        mOutUp = createAnim(false, true);
        setInAnimation(mInUp);
        setOutAnimation(mOutUp);

        this.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // When the in-animation starts, the switcher's current view is already the
                // incoming one.
                TextView view = (TextView) AutoVerticalScrollTextView.this.getCurrentView();
                if (view != null) {
                    // 在获取焦点前，防止抢夺焦点，将头部textView焦点暂时去掉！(通常：既autoTextView外部有些button等需要获取焦点的View )
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);

                    view.requestFocus();
                    view.requestFocusFromTouch();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TextView view = (TextView) AutoVerticalScrollTextView.this.getCurrentView();
                if (view != null) {
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                    view.requestFocusFromTouch();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * 设置是否滚动
     *
     * @param textView
     */
    private void initMarquee(TextView textView, boolean isMarquee) {
        if (textView == null) {
            return;
        }
        try {
            if (isMarquee) {//滚动
                textView.setClickable(true);
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);//获取焦点实现文字滚动
                // -1 makes the marquee repeat indefinitely; the marquee only runs while the view
                // is focused or selected.
                textView.setMarqueeRepeatLimit(-1);//无限循环
            } else {
                textView.setClickable(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {
        Rotate3dAnimation animation = new Rotate3dAnimation(turnIn, turnUp);
        // fillAfter false lets each view return to its laid-out position when the slide ends.
        animation.setDuration(1000);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    @Override
    public View makeView() {
        textView = new TextView(mContext);
        textView.setGravity(Gravity.LEFT);
        textView.setSingleLine(true);
        // setGravity replaces the earlier value, so the gravity in effect is CENTER_VERTICAL
        // alone.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(mTextColor);
        textView.setTextSize(mTextSize);
        initMarquee(textView, isMarquee);
        return textView;
    }

    public void next() {
        // Only reassigns the stored animations if something replaced them; it does not change the
        // displayed child.
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }

        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }


    /**
     * This class is responsible for the vertical slide enter and exit effect
     * of TextView.
     */
    class Rotate3dAnimation extends Animation {
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private Camera mCamera;
        private float mCenterX;
        private float mCenterY;

        public Rotate3dAnimation(boolean turnIn, boolean turnUp) {
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // Height and width are stored as full sizes, not halves: the height is the slide
            // distance, and both together form the pivot used below.
            mCenterY = getHeight();
            mCenterX = getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;
            final int direction = mTurnUp ? 1 : -1;
            final Matrix matrix = t.getMatrix();
            camera.save();
            if (mTurnIn) {
                // Example with height 40 and turnUp: the incoming offset runs from -40 at time 0
                // to 0 at time 1, and the outgoing offset runs from 0 to 40. Both views therefore
                // move the same way by one full height, and turnUp false flips the sign.
                camera.translate(0.0f, direction * mCenterY * (interpolatedTime - 1.0f), 0.0f);
            } else {
                camera.translate(0.0f, direction * mCenterY * (interpolatedTime), 0.0f);
            }
            camera.getMatrix(matrix);
            camera.restore();

            // Moving the origin to (centerX, centerY) before the camera transform and back
            // afterwards makes the camera act around that point.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }


}
