/*
 * Holds one course record: ids, name, remark, icon URL, term, and a set of int flags and settings.
 * Most fields have getters only. Setters exist just for remark, status and the boolean _status, so
 * outside code can change any other field only through deserialization or reflection.
 */
package com.lemon.sxkt.bean.main.newmain;

import java.io.Serializable;

/**
 * item的实体类
 */
public class HomeCourseBean implements Serializable {

    private long tableId;

    /**
     * 页面显示状态
     */
    private boolean _status;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * _status is a boolean kept apart from the int status below; nothing here links them, so
     * setting one leaves the other unchanged.
     */
    public boolean is_status() {
        return _status;
    }

    public void set_status(boolean _status) {
        this._status = _status;
    }

    private long baseCourseId;

    private int bGuest;

    private int allowApplyStu;

    private int allowApplyAss;

    private int learningMode;

    private int showAllGrade;

    private int needInit;

    private int curVersion;

    private String remark;

    private int allowTeacherStudy;

    private int allowStudentAssistant;

    private String courseName;

    private int resourceType;

    /**
     * tableId, baseCourseId, scormCoursewareId, sourceId and courseId are long, while typeId, term
     * and the flags are int.
     */
    private long scormCoursewareId;

    private int typeId;

    private long sourceId;

    private int term;

    private long courseId;

    private int subjectCount;

    /**
     * Stored as given; nothing here checks or builds the URL.
     */
    private String iconUrl;

    private int isSync;

    private int isLink;

    private int isPublic;

    private int courseMark;

    private int isExamGuide;

    /**
     * An int with both getter and setter, independent of the boolean _status.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getRemark() {
        return remark;
    }

    public long getScormCoursewareId() {
        return scormCoursewareId;
    }

    public int getbGuest() {
        return bGuest;
    }

    public int getCourseMark() {
        return courseMark;
    }

    public int getAllowApplyStu() {
        return allowApplyStu;
    }

    public int getAllowApplyAss() {
        return allowApplyAss;
    }

    public int getLearningMode() {
        return learningMode;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public int getShowAllGrade() {
        return showAllGrade;
    }

    public int getNeedInit() {
        return needInit;
    }

    public int getCurVersion() {
        return curVersion;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getAllowTeacherStudy() {
        return allowTeacherStudy;
    }

    public int getAllowStudentAssistant() {
        return allowStudentAssistant;
    }

    public long getTableId() {
        return tableId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIsSync() {
        return isSync;
    }

    public int getIsLink() {
        return isLink;
    }

    public long getSourceId() {
        return sourceId;
    }

    public long getBaseCourseId() {
        return baseCourseId;
    }

    public int getTerm() {
        return term;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getIsExamGuide() {
        return isExamGuide;
    }
}
