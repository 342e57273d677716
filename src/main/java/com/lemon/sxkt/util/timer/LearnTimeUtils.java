/*
 * Runs a silent per-second countdown on an Android CountDownTimer. Each tick advances mCurrent
 * until it reaches mMax; only then does it report the remaining count mMax - mCurrent through
 * intBack and stop. onFinish reports the same way if the timer ends first. setMax and setCurrent
 * prepare the state before startTime, and reset clears both.
 */
package com.lemon.sxkt.util.timer;

import android.os.CountDownTimer;

import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

/**
 * 倒计时
 */
public class LearnTimeUtils {

    private CountDownTimer countDownTimer;

    private int mMax = 0;
    private int mCurrent = 0;
    private String resultTime = "";
    private int resultInt = 0;
    private BackInterface.CallBackInterfaceInt intBack;

    public void reset() {
        mMax = 0;
        mCurrent = 0;
    }

    public void setMax(int max) {
        // Stored one less: setMax(30) gives mMax 29 and a 29-second timer.
        mMax = max - 1;
        LogUtil.LOGE("mMax:" + String.valueOf(max));
    }

    public void setIntBack(BackInterface.CallBackInterfaceInt intBack) {
        this.intBack = intBack;
    }

    public void setCurrent(int mCurrent) {
        this.mCurrent = mCurrent;
    }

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

    public void startTime() {
        stopTime();
        countDownTimer = new CountDownTimer((mMax) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Computed before the increment, so the stopping tick, where mCurrent equals mMax,
                // reports 0. Earlier ticks report nothing.
                resultInt = (mMax - mCurrent);
                if (mCurrent < mMax) {
                    mCurrent = mCurrent + 1;
                } else {
                    if (intBack != null) {
                        intBack.backInt(resultInt);
                    }
                    stopTime();
                }
            }

            @Override
            public void onFinish() {
                resultInt = (mMax - mCurrent);
                if (intBack != null) {
                    intBack.backInt(resultInt);
                }
            }
        };
        countDownTimer.start();
    }
}
