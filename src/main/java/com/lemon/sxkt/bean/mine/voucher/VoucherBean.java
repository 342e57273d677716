/*
 * Holds one voucher record as four strings: order id, exchangeable energy, order time and activity
 * type. All are read through getters; exchangeEnergy must be parsed before any arithmetic.
 */
package com.lemon.sxkt.bean.mine.voucher;

import java.io.Serializable;

/**
 * 代金券。
 */
public class VoucherBean implements Serializable {
    private String orderId;
    private String exchangeEnergy;//可兑换能量
    private String orderTime;
    private String activityType;

    public String getOrderId() {
        return orderId;
    }

    public String getExchangeEnergy() {
        return exchangeEnergy;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getActivityType() {
        return activityType;
    }
}
