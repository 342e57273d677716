/*
 * Horizontal scroll view that, on every touch gesture, asks its parent not to intercept events and
 * records under key "TouchChild" (through MySPUtilsName) whether a gesture inside it is in
 * progress. The flag becomes true on down and move and false on up and cancel. CustomViewPager
 * reads the same key at the start of its own dispatch and skips its swipe restrictions while the
 * flag is true. Events always go on to the normal HorizontalScrollView dispatch afterwards.
 */
package com.lemon.sxkt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.LogUtil;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.LOGE("CustomHorizontalScrollView","ACTION_DOWN");
                // Asking on down keeps the parent from claiming the gesture before this view
                // starts to scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                MySPUtilsName.saveSP("TouchChild",true);
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.LOGE("CustomHorizontalScrollView","ACTION_MOVE");
                MySPUtilsName.saveSP("TouchChild",true);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.LOGE("CustomHorizontalScrollView","ACTION_UP");
                MySPUtilsName.saveSP("TouchChild",false);
                // On up the parent is still told not to intercept; only cancel releases it with
                // false.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtil.LOGE("CustomHorizontalScrollView","ACTION_CANCEL");
                MySPUtilsName.saveSP("TouchChild",false);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The switch only adds side effects and never consumes an event, so the result is whatever
        // the normal scroll handling returns.
        return super.dispatchTouchEvent(event);
    }
}
