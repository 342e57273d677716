/*
 * Tutoring verification details that callers fill in through the setters and save locally per
 * province. They read them back through the getters. Every field is a string and every setter
 * stores its argument unchanged. mobile, inviteCode and level have setters but no getters, so
 * within this class they are reachable only by serializing the whole object.
 */
package com.lemon.sxkt.bean.help;

import java.io.Serializable;

/**
 * 本地保存的辅导验证信息（Help_Verify+省份）。
 */
public class HelpVerifySaveModel implements Serializable {
    /**
     * Read back through getUserId after being set.
     */
    private String userId;
    private String studentName;
    /**
     * Identity card number, stored as given.
     */
    private String id_card;
    private String mobile;
    private String inviteCode;
    private String school_code;
    private String school_name;
    /**
     * Stored separately from batchCode; both are plain strings.
     */
    private String businessCode;
    private String batchCode;
    private String level;
    /**
     * level, level_id and levelName are three separate fields, each set on its own.
     */
    private String level_id;
    private String levelName;
    private String majorName;
    private String studyType;

    public String getUserId() {
        return userId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getId_card() {
        return id_card;
    }

    public String getSchool_code() {
        return school_code;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getLevel_id() {
        return level_id;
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

    /**
     * Setters do no validation or trimming, so null or empty values are stored as is.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }
}
