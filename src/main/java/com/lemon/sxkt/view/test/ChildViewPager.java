/*
 * ViewPager meant to sit inside another scrollable parent: it keeps the parent from intercepting
 * drags while inner pages remain, and lets the parent intercept when the user drags past the first
 * or last page. The page position comes from setExamNum and setExamSum, which callers must keep
 * current because the pager does not read its own current item. Each decision is also recorded as
 * a TouchChild flag through MySPUtilsName. Its height is the tallest child's height.
 */
package com.lemon.sxkt.view.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.LogUtil;

public class ChildViewPager extends ViewPager {
    private float  beforeX       = 0;//按下的x坐标
    /**
     * Index of the current page, compared with 0 and examSum - 1; both default to 0, so before the
     * setters run a rightward drag already goes to the parent.
     */
    private int    examNum            = 0;
    private int    examSum            = 0;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setExamSum(int examSum) {
        this.examSum = examSum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    //事件分发优先级：ChildViewPager > 父容器。子容器处理触摸事件时，父容器会停止处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //左边向右滑动，是不能让触摸事件传给父容器去处理的。
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                //首先按下，告诉ChildViewPager只能有它自己处理触摸事件
                //这样触摸事件不会被它的父容器调用onInterruptTouchEvent方法拦截
                //因此它是和它的父容器是相互独立的
                beforeX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                MySPUtilsName.saveSP("TouchChild", true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal distance from the down point; negative means the finger moved left.
                // Example: examSum 10, examNum 9, down at x=200, move to x=150 gives -50, the
                // last-page case.
                float afterX = ev.getX() - beforeX;
                //左右边做不同的处理
                if(afterX < 0 && examNum == examSum - 1){
                    //向左边滑动且到达最后一题
                    //ChildViewPager放弃处理触摸事件
                    //让它的父容器去找可以处理该事件的组件
                    LogUtil.LOGE("ACTION_MOVE", "最后一题");
                    MySPUtilsName.saveSP("TouchChild", false);
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else if(afterX > 0 && examNum == 0){
                    //向右边滑动且处于第一题
                    //ChildViewPager放弃处理触摸事件
                    //让它的父容器去找可以处理该事件的组件
                    LogUtil.LOGE("ACTION_MOVE", "第一题");
                    MySPUtilsName.saveSP("TouchChild", false);
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else{
                    //左右两边都没到底部，希望自己（ChildViewPager）能处理触摸事件
                    MySPUtilsName.saveSP("TouchChild", true);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                MySPUtilsName.saveSP("TouchChild", false);
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                MySPUtilsName.saveSP("TouchChild", false);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The pager still receives every event itself; the branches above only decide whether the
        // parent may intercept.
        return super.dispatchTouchEvent(ev);
    }

    // 以最高的子页面高度作为自身高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with an unspecified height so it reports its natural height; the
        // pager then takes exactly the largest, or 0 with no children, ignoring the height spec it
        // was given.
        int measureMax = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
            int measureHeight = view.getMeasuredHeight();
            if (measureHeight > measureMax) {
                measureMax = measureHeight;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureMax,MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
