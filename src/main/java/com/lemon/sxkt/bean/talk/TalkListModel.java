/*
 * Describes one discussion board within a course: identifiers and names, a description, article
 * and reply totals, scores and a status string. The constructor fills only boardId and remark.
 * Every other field starts as null or 0 until its setter runs, and setBoardId and setRemark can
 * still replace the constructor values.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;

public class TalkListModel implements Serializable {

    //课程标识
    private String courseId;
    //课程名称
    private String courseName;
    //模块标识
    private String boardId;
    //模块名称
    private String boardName;
    //模块描述
    private String remark;
    //文章总数
    private int articleCount;
    //回复总数
    private int replyCount;
    //该模块得分
    private int itemScore;
    //课程得分
    private int score;
    //本课程讨论情况
    private String lessonStatus;

    /**
     * Takes the board id and description only; there is no no-arg constructor, so every instance
     * starts from these two values.
     */
    public TalkListModel(String boardId, String remark) {
        this.boardId = boardId;
        this.remark = remark;
    }

    /**
     * courseId and courseName have getters but no setters, and no method here assigns them, so
     * they read null on an instance built with this constructor.
     */
    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setItemScore(int itemScore) {
        this.itemScore = itemScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLessonStatus(String lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public String getBoardId() {
        return boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getRemark() {
        return remark;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getItemScore() {
        return itemScore;
    }

    public int getScore() {
        return score;
    }

    public String getLessonStatus() {
        return lessonStatus;
    }
}
