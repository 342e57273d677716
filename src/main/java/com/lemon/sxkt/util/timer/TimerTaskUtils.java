/*
 * Runs a callback again and again on a java.util.Timer background thread, first after a delay and
 * then at a fixed interval, until destroyTimerTask cancels it. The callback field is read on every
 * run, so it may be set before or after initTimerTask. It runs on the timer thread, not the main
 * thread.
 */
package com.lemon.sxkt.util.timer;

import android.content.Context;

import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 延迟定时器
 */
public class TimerTaskUtils {
    private BackInterface.CallBackInterface timeFinishDoBack;
    /**
     * 定时任务
     */
    private TimerTask task;
    private Timer timer;
    private Context context;

    public TimerTaskUtils(Context context) {
        this.context = context;
    }

    public void setTimeFinishDoBack(BackInterface.CallBackInterface timeFinishDoBack) {
        this.timeFinishDoBack = timeFinishDoBack;
    }

    /**
     * @param delay  延时时间（单位：毫秒）
     * @param second 间隔时间（单位：毫秒）
     *               初始化
     */
    public void initTimerTask(int delay, int second) {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {  //run方法是完成任务要执行的业务
                if (timeFinishDoBack != null) {
                    timeFinishDoBack.callBackFunction();
                }
            }
        };
        // Both values are milliseconds. Timer.schedule uses fixed delay, so a late run pushes back
        // the runs after it. A negative delay or a non-positive interval throws
        // IllegalArgumentException.
        timer.schedule(task, delay, second);
        LogUtil.LOGE("initTimerTask 延时:" + delay + " 间隔 " + second);
    }

    /**
     * 停止
     */
    public void destroyTimerTask() {
        try {
            if (timer != null) {
                // A cancelled Timer cannot schedule again, so initTimerTask must create a new one
                // before the callback runs again.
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
