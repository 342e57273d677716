/*
 * Read-only offline exam arrangement: course, exam type code, location and time range.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;

/**
 * 线下考试安排。
 */
public class OffLineExamMesBean implements Serializable {
    private String courseName;
    /**
     * An int code whose meanings are not defined in this class.
     */
    private int examType;//考试类型
    private String location;//考试地点
    /**
     * Start and end times are plain strings as received.
     */
    private String startTime;
    private String endTime;

    public String getCourseName() {
        return courseName;
    }

    public int getExamType() {
        return examType;
    }

    public String getLocation() {
        return location;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
