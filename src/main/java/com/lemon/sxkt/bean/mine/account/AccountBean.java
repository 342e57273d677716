/*
 * Immutable account history row holding a date string and a remark, both fixed at construction.
 */
package com.lemon.sxkt.bean.mine.account;

import java.io.Serializable;

/**
 * 账户记录的一行：时间与说明。
 */
public class AccountBean implements Serializable {
    private String date;
    private String remark;

    /**
     * Both values are stored as given; there are no setters to change them later.
     */
    public AccountBean(String date, String remark) {
        this.date = date;
        this.remark = remark;
    }

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }
}
