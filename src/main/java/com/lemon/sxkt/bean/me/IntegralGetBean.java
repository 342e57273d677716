/*
 * Read-only result of earning points: the amount earned this time and the new total.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;

/**
 * 获得积分结果（savePoints）。
 */
public class IntegralGetBean implements Serializable {
    /**
     * Text, unlike the int total, so the two are not directly added.
     */
    private String gotNum;//本次获得积分
    private int totalNum;//积分总数

    public String getGotNum() {
        return gotNum;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
