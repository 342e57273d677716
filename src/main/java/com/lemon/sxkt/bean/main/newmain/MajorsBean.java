/*
 * Holds one major's record: its id, code and name, schooling lengths, credit hours, course counts,
 * degree requirement, a business type name and a status flag. Every field has only a getter, so
 * values arrive through deserialization or reflection rather than setters.
 */
package com.lemon.sxkt.bean.main.newmain;

import java.io.Serializable;

public class MajorsBean implements Serializable {

    private long majorId;
    private String majorCode;
    private String majorName;
    private int aors;
    private int schoolingLength;
    private int maxSchoolingLength;
    private int creditHour;
    private int totalCourse;
    /**
     * completeCourse and totalCourse are separate counts; nothing here checks one against the
     * other.
     */
    private int completeCourse;
    private int degreeRequire;
    private String _businessTypeName;
    /**
     * A boolean, so its getter is isStatus.
     */
    private boolean status;

    public long getMajorId() {
        return majorId;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public String getMajorName() {
        return majorName;
    }

    public int getAors() {
        return aors;
    }

    public int getSchoolingLength() {
        return schoolingLength;
    }

    public int getMaxSchoolingLength() {
        return maxSchoolingLength;
    }

    public int getCreditHour() {
        return creditHour;
    }

    public int getTotalCourse() {
        return totalCourse;
    }

    public int getCompleteCourse() {
        return completeCourse;
    }

    public int getDegreeRequire() {
        return degreeRequire;
    }

    public boolean isStatus() {
        return status;
    }

    public String get_businessTypeName() {
        return _businessTypeName;
    }
}
