/*
 * Read-only holder for a guide verification reply: admission status, user id, and the student's
 * identity, school, enrolment and study details. No code here assigns the fields, so they keep
 * their Java defaults (0 or null) unless they are filled by reflection, as a JSON parser does.
 */
package com.lemon.sxkt.result;

import java.io.Serializable;

/**
 * 辅导验证结果（newApp_exam_guide login）。
 */
public class ResultHelpNewVerify implements Serializable {
    private int admissionStatus;//1 未通过
    /**
     * A long, so ids beyond the int range are kept whole.
     */
    private long userId;
    private String studentName;
    private String idCard;
    private String phoneNumber;
    private String inviteCode;
    private String schoolCode;
    private String schoolName;
    private String businessCode;
    private String batchCode;
    private String levelId;
    private String levelName;
    private String majorName;
    private String studyType;

    public int getAdmissionStatus() {
        return admissionStatus;
    }

    public long getUserId() {
        return userId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getStudyType() {
        return studyType;
    }
}
