/*
 * Holds a user's points breakdown: ids, a total, separate counts for each activity (login,
 * sharing, video playback, tests, BBS, ispace, exams), a sign-in day count and a user type string.
 * Every field is set and read on its own. Nothing here keeps pointNum equal to the sum of the
 * activity counts, so a caller that shows both must take them from the same source.
 */
package com.lemon.sxkt.bean.me;

import java.io.Serializable;

public class IntegralMeBean implements Serializable {
    private String userId; //用户id
    private String learningUserId; //用户升学id
    /**
     * The explicit 0 matches Java's default for the other int fields, so an unset total reads as
     * zero rather than failing.
     */
    private int pointNum = 0; //总积分
    private int loginNum; //登录积分
    private int shareNum;   //分享积分
    private int progressNum;    //视频播放
    private int testNum;    //测试积分
    private int bbsNum; //BBS
    private int ispaceNum;  //ispace
    private int examNum;    //考试积分
    private int signDay;    //签到天数
    private String userType;    //1:家长 2：升学无忧 其它：手机学生

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLearningUserId() {
        return learningUserId;
    }

    public void setLearningUserId(String learningUserId) {
        this.learningUserId = learningUserId;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public int getLoginNum() {
        return loginNum;
    }

    public void setLoginNum(int loginNum) {
        this.loginNum = loginNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getProgressNum() {
        return progressNum;
    }

    public void setProgressNum(int progressNum) {
        this.progressNum = progressNum;
    }

    public int getTestNum() {
        return testNum;
    }

    public void setTestNum(int testNum) {
        this.testNum = testNum;
    }

    public int getBbsNum() {
        return bbsNum;
    }

    public void setBbsNum(int bbsNum) {
        this.bbsNum = bbsNum;
    }

    public int getIspaceNum() {
        return ispaceNum;
    }

    public void setIspaceNum(int ispaceNum) {
        this.ispaceNum = ispaceNum;
    }

    public int getExamNum() {
        return examNum;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    /**
     * The type is a string, so checks against the codes in the field comment must use string
     * equality, and a null value matches neither "1" nor "2".
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
