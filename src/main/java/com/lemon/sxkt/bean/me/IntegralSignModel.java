/*
 * One day in the points sign-in strip: whether it is today, whether it is signed, and its points.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;

/**
 * 积分签到（一天）。
 */
public class IntegralSignModel implements Serializable {
    private int isNow;//1 为今天
    /**
     * An int flag, so callers test it against 0 rather than as a boolean.
     */
    private int isSign;//0 未签到
    private int pointNum;//可得积分

    public int getIsNow() {
        return isNow;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getPointNum() {
        return pointNum;
    }
}
