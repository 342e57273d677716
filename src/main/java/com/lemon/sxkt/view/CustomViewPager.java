/*
 * ViewPager that filters touch events to block swiping toward the next page, unless free scrolling
 * is turned on with setScrollble(true). While the "TouchChild" value read through MySPUtilsName is
 * true, events pass through unfiltered; CustomHorizontalScrollView sets that value during its
 * gestures. Otherwise, down records the start x and any move left of that start is swallowed. An
 * up more than a quarter of the screen width to the left shows a toast and is swallowed.
 */
package com.lemon.sxkt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ScreenUtils;
import com.lemon.sxkt.util.Utils;

public class CustomViewPager extends ViewPager {

    /**
     * False by default, so swipe filtering stays on until setScrollble(true) is called.
     */
    private boolean enabled = false;
    private int mScreenWidth = 0; //屏幕宽度

    private float beforeX;
    private Context context;

    public CustomViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enabled) {// 允许自由滑动时直接分发
            return super.dispatchTouchEvent(ev);
        }
        if ((boolean)MySPUtilsName.getSP("TouchChild",false)) { //子组件正在滑动
            return super.dispatchTouchEvent(ev);
        }

        LogUtil.LOGE("CustomViewPager","CustomViewPager");

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (ev.getX() - beforeX < 0) { //只支持右滑
                    // Returning true without calling super consumes the move, so the pager never
                    // sees a leftward drag; e.g. start x 300 and current x 250 give -50, which is
                    // blocked.
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                beforeX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                float offset = ev.getX() - beforeX; //水平滑动距离
                // The width is read on the first up and then cached in the field.
                if (this.mScreenWidth == 0) {
                    mScreenWidth = ScreenUtils.getScreenWidth();
                }
                // Example: on a 1080-pixel-wide screen the threshold is -270 (integer division),
                // so an up at 100 after a down at 500 (offset -400) is blocked with a toast.
                if (offset < -mScreenWidth / 4) { //向左滑动拦截 不反应
                    Utils.showToast(MyApplication.myApplication.getString(R.string.str_view25));
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isScrollble() {
        return enabled;
    }

    public void setScrollble(boolean mScroll) {
        this.enabled = mScroll;
    }
}
