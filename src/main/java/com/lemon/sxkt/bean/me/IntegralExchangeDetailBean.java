/*
 * Holds one entry of points income or spending as a message string and a date string; neither is
 * parsed, so the date keeps whatever format the setter received.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;

public class IntegralExchangeDetailBean implements Serializable {
    private String expendMes;
    private String expendDate;  //收支时间

    public String getExpendMes() {
        return expendMes;
    }

    public void setExpendMes(String expendMes) {
        this.expendMes = expendMes;
    }

    public String getExpendDate() {
        return expendDate;
    }

    public void setExpendDate(String expendDate) {
        this.expendDate = expendDate;
    }
}
