/*
 * A Timer task that scrolls a WheelView after a fling. Each run moves the view's total scroll by
 * velocity/100, brings the velocity 20 closer to zero, and posts message 1000 to the view's
 * handler. Once the speed is 20 or less, it cancels the view's scheduled work and posts message
 * 2000. The velocity is carried across runs in mCurrentVelocityY.
 */
package com.lemon.sxkt.time.wheelview.timer;

import com.lemon.sxkt.time.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性
 */
public final class InertiaTimerTask extends TimerTask {


    private final float mFirstVelocityY;
    private float mCurrentVelocityY;
    private final WheelView mWheelView;


    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that run has not yet set the starting speed.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {



        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // Clamps the starting fling to ±2000, so 3500 becomes 2000.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                if (mFirstVelocityY > 0.0F) {
                    mCurrentVelocityY = 2000F;
                } else {
                    mCurrentVelocityY = -2000F;
                }
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        /**
         * 速度足够小时停止惯性滚动，交给平滑滚动处理
         */
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // Converts velocity to a pixel step: 2000 moves 20 pixels on this tick.
        int i = (int) (mCurrentVelocityY / 100F);

        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - i);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // When the view is within a quarter item past either edge, that bound is moved to the
            // position before this step, so the check below pins the view there.
            if ((double) mWheelView.getTotalScrollY() - itemHeight * 0.25D < top)
                top = mWheelView.getTotalScrollY() + i;
            else if ((double) mWheelView.getTotalScrollY() + itemHeight * 0.25D > bottom)
                bottom = mWheelView.getTotalScrollY() + i;
            if (mWheelView.getTotalScrollY() <= top) {
                // The view bounces back at speed 40, which the decay below drops to 20, so the
                // next run stops it.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        // Decays toward zero by 20 per run; for example, -100 becomes -80.
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }

}
