/*
 * Counts exam time upward on an Android CountDownTimer that ticks every second. Each tick adds one
 * to the elapsed seconds, formats them as mm:ss or hh:mm:ss, and passes the text to the callback
 * with a flag that turns true once the elapsed time passes the limit. setmMax and setmCurrent
 * prepare the limit and the starting point before startTime. pause cancels the timer but keeps
 * mCurrent, so a later startTime continues counting from there. Static helpers return the absolute
 * seconds between two "yyyy-MM-dd HH:mm:ss" timestamps and format a second count.
 */
package com.lemon.sxkt.util.timer;

import android.os.CountDownTimer;

import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类（小方法）
 */
public class ExamGoTimeUtils {

    /**
     * Receives the formatted elapsed time and whether the limit is passed; when null, ticks only
     * update the fields.
     */
    private BackInterface.BackStrAndBoolean callBack;

    private CountDownTimer countDownTimer; //计时器
    //最大倒计时
    private int mMax = 0;
    //正在计时
    private int mCurrent = 0;
    private String resultTime = "";
    private boolean isFinish = false;
    private boolean isWait = false;


    public void setCallBack(BackInterface.BackStrAndBoolean callBack) {
        this.callBack = callBack;
    }

    public void setmMax(int max) {
        // Stored one less than given: setmMax(60) gives mMax 59 and a 59-second timer. Ticks
        // report false up to an elapsed 59 and true from 60 on.
        this.mMax = max - 1;
        LogUtil.LOGE("mMax:" + String.valueOf(max));
    }

    public void reset() {
        this.mMax = 0;
        this.mCurrent = 0;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setmCurrent(int mCurrent) {
        this.mCurrent = mCurrent;
    }

    /**
     * 停止计时
     */
    public void stopTime() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public void resetTime() {
        mCurrent = 0;
        isFinish = false;
    }

    /**
     * 开始计时
     */
    public void startTime() {
        stopTime();
        isFinish = false;
        // The duration is always the full mMax seconds, even when resuming from a nonzero
        // mCurrent. The tick branch below stops the timer as soon as mCurrent passes mMax.
        countDownTimer = new CountDownTimer((mMax) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Incremented before formatting, so the first tick after a fresh start reports
                // 00:01.
                mCurrent = mCurrent + 1;
                resultTime = secToTime(mCurrent);
                if (mCurrent <= mMax) {
                    if (callBack != null) {
                        callBack.back(resultTime, false);
                    }
                    isFinish = false;
                } else {
                    if (callBack != null) {
                        callBack.back(resultTime, true);
                    }
                    isFinish = true;
                    // Cancels and clears the timer from inside its own tick once the limit is
                    // passed.
                    stopTime();
                }
            }

            @Override
            public void onFinish() {
                try {
                    // onFinish also advances one second before reporting true, so the final time
                    // shown is one past the last tick's value.
                    mCurrent = mCurrent + 1;
                    isFinish = true;
                    resultTime = secToTime(mCurrent);
                    if (callBack != null) {
                        callBack.back(resultTime, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        countDownTimer.start();
    }

    public void pause() {
        try {
            // Does nothing once finished or when no timer is running. No method here sets isWait
            // back to false, so isPause stays true after the first pause.
            if (countDownTimer != null && !isFinish) {
                isWait = true;
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


    public boolean isPause() {
        return isWait;
    }

    //时间差
    private static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns the absolute whole-second difference. For example, 10:00:05 against 10:00:00 gives 5
     * in either order. Division truncates toward zero before abs, so 1.9 seconds gives 1. A null
     * date from a failed parse throws NullPointerException here.
     */
    public static int getTimeDelta(Date date1, Date date2) {
        long l = date1.getTime() - date2.getTime();
        long deltaSeconds = l / 1000;
        int s = 0;
        if (deltaSeconds > 0) {
            s = (int) deltaSeconds;
        } else {
            s = (int) Math.abs(deltaSeconds);
        }
        return s;
    }


    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss and are read in the default time zone.
     */
    public static int getTimeDelta(String date1, String date2) {
        LogUtil.LOGE("开始时间:" + date1);
        LogUtil.LOGE("结束时间:" + date2);
        Date time1 = parseDateByPattern(date1, yyyyMMddHHmmss);
        Date time2 = parseDateByPattern(date2, yyyyMMddHHmmss);
        return getTimeDelta(time1, time2);
    }

    /**
     * Builds a fresh SimpleDateFormat per call, so no instance of that non-thread-safe class is
     * shared. Returns null after logging when the text does not parse.
     */
    public static Date parseDateByPattern(String dates, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(dates);
        } catch (ParseException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        return null;
    }

    /**
     * @param second (='s')
     * @return timeStr('00:00:00' or '00:00')
     */
    public static String secToTime(int second) {
        String timeStr = null;
        // Zero and negative counts both become 00:00.
        if (second <= 0) {
            return "00:00";
        } else {
            // d first holds whole minutes. Under an hour the result is mm:ss, e.g. 125 gives
            // 02:05. Otherwise hours are split off, e.g. 3725 gives 61 minutes, so h 1, d 1, s 5,
            // and 01:01:05. From 100 hours (360000 seconds) up, the result is capped at 99:59:59.
            int d = second / 60;
            if (d < 60) {
                int s = second % 60;
                timeStr = unitFormat(d) + ":" + unitFormat(s);
            } else {
                int h = d / 60;
                d = d % 60;
                if (h > 99) {
                    return "99:59:59";
                }

                int s = second - h * 3600 - d * 60;
                timeStr = unitFormat(h) + ":" + unitFormat(d) + ":" + unitFormat(s);
            }
        }
        return timeStr;
    }

    /**
     * 小于10的拼接处理
     */
    public static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 to two digits; negative numbers and numbers of 10 or more are returned as
        // is.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

}
