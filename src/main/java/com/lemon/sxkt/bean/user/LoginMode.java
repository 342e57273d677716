/*
 * Holds one remembered login: student number, password, school id and name, and a tag user id. All
 * are set at construction.
 */
package com.lemon.sxkt.bean.user;

import java.io.Serializable;

/**
 * 本省记住的登录信息（province_name + "province_name_login_info"）。
 */
public class LoginMode implements Serializable {
    private String userName;//学号
    private String passWord;
    private String schoolId;
    private String schoolName;
    private String tagUserId;

    /**
     * Takes all five values in this order and checks none of them, so nulls are stored as given.
     */
    public LoginMode(String userName, String passWord, String schoolId, String schoolName, String tagUserId) {
        this.userName = userName;
        this.passWord = passWord;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.tagUserId = tagUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassWord() {
        return passWord;
    }

    /**
     * The password is the only mutable field, so a stored login can take a new password and keep
     * its school and user.
     */
    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTagUserId() {
        return tagUserId;
    }
}
