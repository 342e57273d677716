/*
 * One year's payment state. No setters or constructor exist, so a new PayInquiryBean() reads year
 * as null, payStatus as 0 (unpaid) and isCurrentYear as false.
 */
package com.lemon.sxkt.bean.mine;

import java.io.Serializable;

public class PayInquiryBean implements Serializable{
    private String year;//年份
    private int payStatus;// 0 表示未缴费， 1 表示已缴费
    private boolean isCurrentYear;// 是否是当前缴费年
    private String yearUpCase;// 大写

    public String getYearUpCase() {
        return yearUpCase;
    }

    public boolean isCurrentYear() {
        return isCurrentYear;
    }

    public String getYear() {
        return year;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
