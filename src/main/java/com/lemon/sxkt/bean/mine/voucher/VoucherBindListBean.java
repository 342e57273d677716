/*
 * Holds one activity binding record: the activity name, a status string and a phone number, all
 * read-only through getters.
 */
package com.lemon.sxkt.bean.mine.voucher;

import java.io.Serializable;

/**
 * 活动绑定记录。
 */
public class VoucherBindListBean implements Serializable {
    private String activityName;
    private String activityStatus;//0/1
    private String phoneNumber;

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
