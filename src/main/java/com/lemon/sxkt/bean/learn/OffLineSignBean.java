/*
 * Read-only attendance record for one offline class session.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;

/**
 * 线下课程考勤记录。
 */
public class OffLineSignBean implements Serializable {
    private String dateMes;//日期
    private String startTime;
    private String endTime;
    /**
     * An int status code; its meanings are not defined in this class.
     */
    private int _attendStatus;//考勤状态

    public String getDateMes() {
        return dateMes;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int get_attendStatus() {
        return _attendStatus;
    }
}
