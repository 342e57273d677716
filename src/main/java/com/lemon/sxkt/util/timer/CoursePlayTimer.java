/*
 * Counts elapsed ticks of a java.util.Timer on its background thread, once per interval after an
 * initial delay. Each tick that is not paused increments a counter. When the counter equals the
 * finish target, the tick fires the finish callback once; otherwise it reports the new count to
 * the progress callback. The counter, target, pause flag and finish flag are shared between the
 * timer thread and callers, so the task body and every accessor except destroyTimerTask lock on
 * the instance. reFinishTime should set the target before the counter reaches it, and
 * destroyTimerTask stops the ticking.
 */
package com.lemon.sxkt.util.timer;

import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @describe 直播课计时器
 */
public class CoursePlayTimer {


    /**
     * 计时到达此值时回调结束（-1 表示未设置）
     */
    private int mFinishTime = -1;
    /**
     * Ticks counted since start or the last reSetTime; only the timer thread advances it, and only
     * while not paused.
     */
    private int mNowTime = 0;
    private BackInterface.CallBackInterface backFnish;
    private BackInterface.CallBackInterfaceInt backGoTime;

    public void setBackFnish(BackInterface.CallBackInterface backFnish) {
        this.backFnish = backFnish;
    }

    public void setBackGoTime(BackInterface.CallBackInterfaceInt backGoTime) {
        this.backGoTime = backGoTime;
    }

    /**
     * 定时任务
     */
    private TimerTask task;
    private Timer timer;

    /**
     * @param delay  延时时间（单位：秒）
     * @param second 间隔时间（单位：秒）
     *               初始化
     */
    public void initTimerTask(int delay, int second) {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {  //run方法是完成任务要执行的业务
                synchronized (CoursePlayTimer.this) {
                    if (!isPause) {
                        mNowTime = mNowTime + 1;
                        LogUtil.LOGE("计时器进度:" + mNowTime);
                        // Equality, not >=, so a target already below the counter is not hit until
                        // reSetTime brings the count back under it. For example, with target 5,
                        // ticks 1 to 4 report progress and tick 5 fires finish. On the matching
                        // tick the progress callback is skipped. If no finish callback is set,
                        // that tick reports nothing and isFinish stays false.
                        if (!isFinish && mNowTime == mFinishTime) {
                            if (backFnish != null) {
                                // Set before the call so finish fires once per target until
                                // reFinishTime clears it; later ticks fall into the progress
                                // branch.
                                isFinish = true;
                                backFnish.callBackFunction();
                            }
                        } else {
                            if (backGoTime != null) {
                                backGoTime.backInt(mNowTime);
                            }

                        }
                    }
                }
            }
        };
        // Both arguments are seconds turned into milliseconds in int arithmetic, so each must stay
        // below about 2,147,483. Timer.schedule rejects a negative delay or a non-positive period
        // with IllegalArgumentException.
        timer.schedule(task, delay * 1000, second * 1000);
        LogUtil.LOGE("计时器初始化 延时:" + delay + " 间隔 " + second);
    }


    /**
     * 是否暂停
     */
    private boolean isPause = false;

    /**
     * 是否已到达结束时间
     */
    private boolean isFinish = false;

    public synchronized void reSetTime() {
        mNowTime = 0;
    }

    /**
     * A new target also re-arms the finish callback by clearing isFinish.
     */
    public synchronized void reFinishTime(int FinishTime) {
        mFinishTime = FinishTime;
        isFinish = false;
    }

    public synchronized boolean isFinish() {
        return isFinish;
    }

    public synchronized void setFinish(boolean finish) {
        isFinish = finish;
    }

    public synchronized int getNowTime() {
        return mNowTime;
    }

    public synchronized int getFinishTime() {
        return mFinishTime;
    }

    public synchronized void setPause(boolean pause) {
        isPause = pause;
    }

    /**
     * 停止
     */
    public void destroyTimerTask() {
        try {
            if (timer != null) {
                // Cancelling the Timer discards its scheduled tasks and lets its thread end; a
                // later initTimerTask builds a fresh Timer.
                timer.cancel();
                timer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
}
