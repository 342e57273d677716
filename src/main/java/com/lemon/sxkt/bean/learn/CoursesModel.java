/*
 * Describes one course in a course list: its identity, name and picture, progress as both an int
 * and a percentage string, missed-exam and leave counts, learning and completion flags, to-do
 * markers, payment flags and three time strings. Every field has accessors and there is no logic.
 * Relations such as finishProgress matching finishProgressPer, or the order of beginTime,
 * currentTime and endTime, are not enforced here. isFinish has two accessor pairs over the one
 * field.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;

/**
 * 课程列表
 */
public class CoursesModel implements Serializable {
    /**
     * courseName and courseCode start as empty strings and courseId as 0, so a fresh instance has
     * a non-null name and code. picture and the other string fields start null.
     */
    private String courseName = "";//课程名称
    private String picture;//课程图片
    private long courseId = 0;//课程id
    private String courseCode = "";//课程编码
    private boolean hasOnlineCourse;//是否有网络课
    /**
     * The two progress forms are kept separately, so setting one does not update the other.
     */
    private int finishProgress;//总进度
    private int nExamCount;//缺考次数
    private int nMeetingCount;//请假次数
    private boolean allowLearning;//任务是否可以开始学习
    private String finishProgressPer;//总进度百分比
    private String todo;//是否有未完成的信息
    private boolean isFinish;//是否完成
    private boolean hasTodo;//是否有未完成任务
    /**
     * The three payment flags all default to false. _needPay is reached through is_needPay and
     * set_needPay and is a different field from needPayment.
     */
    private boolean _needPay = false;//是否付款
    private boolean allowOnlinePayment = false;//是否允许线上支付
    private boolean needPayment = false;
    /**
     * Times are stored as raw strings, so any comparison needs the caller to parse them in one
     * shared format.
     */
    private String beginTime;
    private String endTime;
    private String currentTime;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isNeedPayment() {
        return needPayment;
    }

    public void setNeedPayment(boolean needPayment) {
        this.needPayment = needPayment;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    /**
     * The lower-case n prefix yields the names getnExamCount and setnExamCount; nMeetingCount
     * below follows the same pattern.
     */
    public int getnExamCount() {
        return nExamCount;
    }

    public void setnExamCount(int nExamCount) {
        this.nExamCount = nExamCount;
    }

    public int getnMeetingCount() {
        return nMeetingCount;
    }

    public void setnMeetingCount(int nMeetingCount) {
        this.nMeetingCount = nMeetingCount;
    }

    public int getFinishProgress() {
        return finishProgress;
    }

    public void setFinishProgress(int finishProgress) {
        this.finishProgress = finishProgress;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }


    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }


    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }


    public boolean isHasOnlineCourse() {
        return hasOnlineCourse;
    }

    public void setHasOnlineCourse(boolean hasOnlineCourse) {
        this.hasOnlineCourse = hasOnlineCourse;
    }


    public boolean isAllowLearning() {
        return allowLearning;
    }

    public void setAllowLearning(boolean allowLearning) {
        this.allowLearning = allowLearning;
    }


    public String getFinishProgressPer() {
        return finishProgressPer;
    }

    public void setFinishProgressPer(String finishProgressPer) {
        this.finishProgressPer = finishProgressPer;
    }

    public boolean isIsFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }


    public String getTodo() {
        return todo;
    }

    public void setTodo(String todo) {
        this.todo = todo;
    }

    public boolean isHasTodo() {
        return hasTodo;
    }

    public void setHasTodo(boolean hasTodo) {
        this.hasTodo = hasTodo;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean is_needPay() {
        return _needPay;
    }

    public void set_needPay(boolean _needPay) {
        this._needPay = _needPay;
    }

    public boolean isAllowOnlinePayment() {
        return allowOnlinePayment;
    }

    public void setAllowOnlinePayment(boolean allowOnlinePayment) {
        this.allowOnlinePayment = allowOnlinePayment;
    }
}
