/*
 * Immutable payment result event; the one-argument constructor leaves courseid at the default 0,
 * the value used for top-ups, so only course orders need the two-argument form.
 */
package com.lemon.sxkt.event;

import java.io.Serializable;

/**
 * 支付宝支付结果；courseid 标明是哪门课程的电子教材订单（充值时为 0）。
 */
public class PayEvent implements Serializable {
    private String result;
    private long courseid;

    public PayEvent(String result) {
        this.result = result;
    }

    public PayEvent(String result, long courseid) {
        this.result = result;
        this.courseid = courseid;
    }

    public String getResult() {
        return result;
    }

    public long getCourseid() {
        return courseid;
    }
}
