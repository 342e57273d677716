/*
 * Immutable event holding only the payment result string given at construction, returned by
 * getResult.
 */
package com.lemon.sxkt.event;

import java.io.Serializable;

/**
 * 学习页课程缴费（支付宝）结果。
 */
public class PayHomeEvent implements Serializable {
    private String result;

    public PayHomeEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
