/*
 * Holds the logged-in user's account state: ids, names, school and grade data, the password, the
 * bound mobile number, a third-party login id and several display flags. Fields are read and
 * written directly with no checks, so each value, including the password, is kept exactly as
 * passed in. Any setter may be called at any time after construction.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;

public class LoginModel implements Serializable {
    private String userId;//用户id
    private String userName;//用户名称
    private String loginName;//用户名,邮箱或dxId
    private String schoolCode;
    private String schoolId;//学校ID
    private String schoolName;//学校名称
    private String learningUserId;
    private String gradeCode;//年级编码
    private String password;//密码
    private String tagUserId;//所属用户ID
    private String studentType;//用户类别Student:手机用户Child:孩子
    private String bindMobile;//绑定手机

    /**
     * Flags with a leading underscore get accessors built from the whole field name, such as
     * is_isShowPhoneBind and set_isShowPhoneBind. The explicit false here matches Java's default
     * for boolean.
     */
    private boolean _isShowPhoneBind = false;//是否显示手机号码绑定视图（用于登录绑定使用）
    private boolean _isShowEnergyInfo;//是否显示头像队长能量对话框
    private boolean _isGraduation;//是否是毕业年级

    /**
     * Its accessors are isIsBind and setIsBind, which differ from the naming of the underscore
     * flags above.
     */
    private boolean isBind;//手机号是否已经绑定


    private String openId;//第三方登录，比如qq

    /**
     * Sets only the four identifying fields, so userName, loginName, schoolId, schoolName,
     * password, tagUserId, studentType, bindMobile and openId start as null and every flag starts
     * as false.
     */
    public LoginModel(String userId, String schoolCode, String learningUserId, String gradeCode) {
        this.userId = userId;
        this.schoolCode = schoolCode;
        this.learningUserId = learningUserId;
        this.gradeCode = gradeCode;
    }


    public boolean is_isShowPhoneBind() {
        return _isShowPhoneBind;
    }

    public void set_isShowPhoneBind(boolean _isShowPhoneBind) {
        this._isShowPhoneBind = _isShowPhoneBind;
    }

    public boolean is_isShowEnergyInfo() {
        return _isShowEnergyInfo;
    }

    public void set_isShowEnergyInfo(boolean _isShowEnergyInfo) {
        this._isShowEnergyInfo = _isShowEnergyInfo;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean is_isGraduation() {
        return _isGraduation;
    }

    public void set_isGraduation(boolean _isGraduation) {
        this._isGraduation = _isGraduation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getLearningUserId() {
        return learningUserId;
    }

    public void setLearningUserId(String learningUserId) {
        this.learningUserId = learningUserId;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    /**
     * This flag is separate from bindMobile, so a non-null bindMobile does not by itself make this
     * return true.
     */
    public boolean isIsBind() {
        return isBind;
    }

    public void setIsBind(boolean isBind) {
        this.isBind = isBind;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTagUserId() {
        return tagUserId;
    }

    public void setTagUserId(String tagUserId) {
        this.tagUserId = tagUserId;
    }

    /**
     * schoolId and schoolCode are separate fields, and the constructor sets only schoolCode, so
     * this returns null until setSchoolId is called.
     */
    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
