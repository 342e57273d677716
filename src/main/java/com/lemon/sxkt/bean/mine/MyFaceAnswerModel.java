/*
 * Holds one online meeting record: id, subject, description, date, start and end times, access
 * keys, attendee data, an openness flag, the linked video course, and the meeting type and status.
 * Start and end times are split into hour and minute strings, so a caller must join them to show a
 * time; for example, beginHour "9" and beginMinute "05" give 9:05.
 */
package com.lemon.sxkt.bean.mine;

import java.io.Serializable;

public class MyFaceAnswerModel implements Serializable{
    private long meetingId;//会议ID，主键
    private String subject;//会议主题
    private String description;//会议描述
    private String meetingDate;//会议日期
    /**
     * Because hours are strings, ordering by them is textual: "9" sorts after "10" unless the
     * values are zero-padded.
     */
    private String beginHour;//会议开始时间，小时部分
    private String beginMinute;//会议开始时间，分钟部分
    private String endHour;//会议结束时间，小时部分
    private String endMinute;//会议结束时间，分钟部分
    private String confKey;//Owner打开会议密码，见与会人
    private int attendNumbers;//与会人数量
    private String meetingPwd;//会议密码，与会人通过电话接入时使用
    /**
     * attendNumbers is stored separately from this comma-separated string, and nothing keeps the
     * two in step; "a,b" holds two ids whatever attendNumbers says.
     */
    private String attendee;//与会人，逗号分隔DXID
    private boolean isOpen;//是否公开会议
    private long courseId;//视频课时ID
    private String courseName;//视频课时名称
    /**
     * Codes such as "01" are kept as strings, so the leading zero matters and comparisons must be
     * by string, not by number.
     */
    private String meetingType;//会议类型：01—研讨会；02—在线课堂；03—在线互动
    /**
     * meetingStatus is a free string, and no set of allowed values is enforced here.
     */
    private String meetingStatus;
    private int useEnergyNum;

    public int getUseEnergyNum() {
        return useEnergyNum;
    }

    public void setUseEnergyNum(int useEnergyNum) {
        this.useEnergyNum = useEnergyNum;
    }

    /**
     * setOpen and setIsOpen both write isOpen, and isOpen() and getIsOpen() both read it, so
     * either naming style reaches the same flag.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getMeetingStatus() {
        return meetingStatus;
    }

    public void setMeetingStatus(String meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMeetingDate(String meetingDate) {
        this.meetingDate = meetingDate;
    }

    public void setBeginHour(String beginHour) {
        this.beginHour = beginHour;
    }

    public void setBeginMinute(String beginMinute) {
        this.beginMinute = beginMinute;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(String endMinute) {
        this.endMinute = endMinute;
    }

    public void setConfKey(String confKey) {
        this.confKey = confKey;
    }

    public void setAttendNumbers(int attendNumbers) {
        this.attendNumbers = attendNumbers;
    }

    public void setMeetingPwd(String meetingPwd) {
        this.meetingPwd = meetingPwd;
    }

    public void setAttendee(String attendee) {
        this.attendee = attendee;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public long getMeetingId() {
        return meetingId;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getMeetingDate() {
        return meetingDate;
    }

    public String getBeginHour() {
        return beginHour;
    }

    public String getBeginMinute() {
        return beginMinute;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public String getConfKey() {
        return confKey;
    }

    public int getAttendNumbers() {
        return attendNumbers;
    }

    public String getMeetingPwd() {
        return meetingPwd;
    }

    public String getAttendee() {
        return attendee;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getMeetingType() {
        return meetingType;
    }
}
