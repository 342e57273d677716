/*
 * Read-only offline course entry: name, code, picture, and start and end dates.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;

/**
 * 线下课程。
 */
public class OffLineCourseBean implements Serializable {
    private String courseName;
    private String courseCode;
    private String picture;
    /**
     * Dates stay as strings exactly as received; nothing here parses or compares them.
     */
    private String startDate;
    private String endDate;

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getPicture() {
        return picture;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
