/*
 * Drives an exam countdown on an Android CountDownTimer that ticks every second. Each tick reports
 * the remaining seconds, mMax - mCurrent, either formatted as text (one overload) or as a raw int
 * (the other), then advances mCurrent. When mCurrent reaches mMax, the tick reports finished and
 * stops the timer. setmMax and setmCurrent set the limit and the elapsed offset before startTime.
 * pause cancels the timer but keeps mCurrent so a later startTime resumes the countdown, and
 * resetTime clears the elapsed count and both flags. Static helpers give the absolute seconds
 * between two timestamp strings and format seconds as mm:ss or hh:mm:ss.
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
public class ExamTimeUtils {


    private CountDownTimer countDownTimer; //计时器
    //最大倒计时
    private int mMax = 0;
    //正在计时
    private int mCurrent = 0;
    private String resultTime = "";
    private boolean isFinish = false;
    private boolean isWait = false;


    public void setmMax(int max) {
        // Stored one less: setmMax(60) gives mMax 59, so the first tick from zero shows 00:59 and
        // the count reaches 00:00 after 59 increments.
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
        isWait = false;
    }

    /**
     * 开始计时
     */
    public void startTime(BackInterface.BackStrAndBoolean callBack) {
        stopTime();
        isFinish = false;
        isWait = false;
        // The timer always runs the full mMax seconds, even when mCurrent starts above zero; the
        // tick branch stops it once mCurrent reaches mMax.
        countDownTimer = new CountDownTimer((mMax) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The value is reported before the increment, so with mMax 59 the ticks show 59,
                // 58, and so on. The tick that finds mCurrent equal to mMax reports 00:00 with
                // true.
                if (mCurrent < mMax) {
                    resultTime = secToTime(mMax - mCurrent);
                    // The callback is used without a null check, so it must be non-null before
                    // startTime.
                    callBack.back(resultTime, false);
                    isFinish = false;
                    mCurrent = mCurrent + 1;
                } else {
                    resultTime = secToTime(mMax - mCurrent);
                    callBack.back(resultTime, true);
                    isFinish = true;
                    stopTime();
                }
            }

            @Override
            public void onFinish() {
                isFinish = true;
                // Reports whatever mMax - mCurrent is at that moment with the finished flag; the
                // value is not forced to zero.
                resultTime = secToTime(mMax - mCurrent);
                callBack.back(resultTime, true);
            }
        };
        countDownTimer.start();
    }

    /**
     * Same flow as the text overload, but it passes raw remaining seconds. Its local resultTime
     * shadows the field, so the field is not updated here.
     */
    public void startTime(BackInterface.BackIntAndBoolean callBack) {
        stopTime();
        isFinish = false;
        isWait = false;
        countDownTimer = new CountDownTimer((mMax) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int resultTime = (mMax - mCurrent);
                if (mCurrent < mMax) {
                    callBack.back(resultTime, false);
                    isFinish = false;
                    mCurrent = mCurrent + 1;
                } else {
                    callBack.back(resultTime, true);
                    isFinish = true;
                    stopTime();
                }
            }

            @Override
            public void onFinish() {
                // As in the other overload, the remaining count is reported as it stands when the
                // timer ends.
                int resultTime = (mMax - mCurrent);
                callBack.back(resultTime, true);
                isFinish = true;
            }
        };
        countDownTimer.start();
    }

    public void pause() {
        try {
            // Does nothing once finished or when no timer is running. The kept mCurrent lets a
            // later startTime continue the countdown, and resetTime clears isWait.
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
     * Absolute whole-second difference, truncated toward zero before abs and logged; a null date
     * from a failed parse throws here.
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
        LogUtil.LOGE("时间相差", s);
        return s;
    }


    /**
     * Both strings must follow yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    public static int getTimeDelta(String date1, String date2) {
        LogUtil.LOGE("开始时间:" + date1);
        LogUtil.LOGE("结束时间:" + date2);
        Date time1 = parseDateByPattern(date1, yyyyMMddHHmmss);
        Date time2 = parseDateByPattern(date2, yyyyMMddHHmmss);
        return getTimeDelta(time1, time2);
    }

    /**
     * Uses a fresh non-shared format per call and returns null after logging a parse failure.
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
        if (second <= 0) {
            return "00:00";
        } else {
            // d holds minutes: 59 gives 00:59, 3725 gives 01:01:05, and 100 hours or more is
            // capped at 99:59:59.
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
        // Only 0 to 9 get a leading zero.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

}
