/*
 * Holds one row of a term score list, which is either a heading row or a course row according to
 * its RcvViewType. Course rows carry a course name, the total, exam and regular scores, the
 * regular-score percentage, pass and finish flags stored as ints, and remarks.
 */
package com.lemon.sxkt.bean.mine;

import java.io.Serializable;

public class TermScoreBean implements Serializable {

    private String courseName;
    /**
     * Scores and the percentage are strings kept exactly as set, so showing them needs no
     * conversion, but any sum or comparison must parse them first.
     */
    private String score;
    private int isPass;
    private String examScore;
    private int isFinish;
    private String peacetimeScore;
    private String peacetimePercent;
    private String remarks;
    private RcvViewType type;


    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getPeacetimeScore() {
        return peacetimeScore;
    }

    public void setPeacetimeScore(String peacetimeScore) {
        this.peacetimeScore = peacetimeScore;
    }

    public String getPeacetimePercent() {
        return peacetimePercent;
    }

    public void setPeacetimePercent(String peacetimePercent) {
        this.peacetimePercent = peacetimePercent;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The only constructor requires a row type (null is accepted). Every other field stays null or
     * 0 until its setter runs.
     */
    public TermScoreBean(RcvViewType type) {
        this.type = type;
    }

    public void setType(RcvViewType type) {
        this.type = type;
    }

    public RcvViewType getType() {
        return type;
    }

    public enum RcvViewType {
        TYPE_TOP,//项目名称
        TYPE_ITEM,//项目内容

    }

}
