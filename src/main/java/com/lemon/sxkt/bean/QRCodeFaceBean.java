/*
 * Carries four face-check timing values plus exam and learner identifiers as a serializable bean
 * with only the default constructor. Every field starts at zero or null until a setter runs.
 */
package com.lemon.sxkt.bean;

import java.io.Serializable;

public class QRCodeFaceBean implements Serializable {
    private int checkEachTime;
    private int checkTotalTime;
    private String exam_id;
    private String learning_user_id;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getLearning_user_id() {
        return learning_user_id;
    }

    public void setLearning_user_id(String learning_user_id) {
        this.learning_user_id = learning_user_id;
    }

    /**
     * checkTime and checkAllTime are independent of checkEachTime and checkTotalTime. Setting one
     * pair leaves the other pair at its default of zero, so callers must read the same field they
     * wrote.
     */
    private int checkTime;
    private int checkAllTime;

    public int getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(int checkTime) {
        this.checkTime = checkTime;
    }

    public int getCheckTotalTime() {
        return checkTotalTime;
    }

    public void setCheckTotalTime(int checkTotalTime) {
        this.checkTotalTime = checkTotalTime;
    }

    public int getCheckEachTime() {
        return checkEachTime;
    }

    public void setCheckEachTime(int checkEachTime) {
        this.checkEachTime = checkEachTime;
    }

    public int getCheckAllTime() {
        return checkAllTime;
    }

    public void setCheckAllTime(int checkAllTime) {
        this.checkAllTime = checkAllTime;
    }
}
