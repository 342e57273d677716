/*
 * Serializable result object for a course's chapter screen: it carries course identity and
 * counters, several flags, fields about the last lesson and item, and the list of
 * CourseChapterModel entries. It has no logic; every field is only set and read through accessors.
 * Several boolean fields have two getter styles that return the same stored value.
 */
package com.lemon.sxkt.result;

import com.lemon.sxkt.bean.learn.CourseChapterModel;

import java.io.Serializable;
import java.util.List;

public class ResultHelpChapter implements Serializable {

    /**
     * Read by both isHasFavorite and getHasFavorite, so either form gives the same result.
     */
    private boolean hasFavorite;
    /**
     * Written by both setFree and setIsFree and read by both isFree and getIsFree; the two pairs
     * are interchangeable.
     */
    private boolean isFree;
    private boolean status;
    /**
     * Stays null until setCourseLessonList is called.
     */
    private List<CourseChapterModel> courseLessonList;
    private int ispaceSourceId;
    private int learningCourseId;
    /**
     * lastItemId and lastTime are kept as strings, unlike the integer ids around them, so no
     * numeric parsing or range check happens here.
     */
    private String lastItemId;
    private String lastTime;
    /**
     * Primitive int fields default to 0 when never set, so a stored 0 cannot be told apart from a
     * missing value.
     */
    private int learningStudent;
    private int lastLessonId;
    private int lastLessonPosition;
    private int userCourseId;
    private int starLevel;
    private int chapterCount;
    private int typeId;
    private int learnerCount;
    private String courseName;
    private int courseId;

    public boolean isHasFavorite() {
        return hasFavorite;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    /**
     * isStatus and getStatus both return this same status field.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned list are seen by
     * this object.
     */
    public List<CourseChapterModel> getCourseLessonList() {
        return courseLessonList;
    }

    /**
     * Stores the given list as is, with no copy and no null check.
     */
    public void setCourseLessonList(List<CourseChapterModel> courseLessonList) {
        this.courseLessonList = courseLessonList;
    }

    public void setLearningStudent(int learningStudent) {
        this.learningStudent = learningStudent;
    }

    public void setLastLessonId(int lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public void setLastLessonPosition(int lastLessonPosition) {
        this.lastLessonPosition = lastLessonPosition;
    }

    public void setHasFavorite(boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public void setUserCourseId(int userCourseId) {
        this.userCourseId = userCourseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setLearnerCount(int learnerCount) {
        this.learnerCount = learnerCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setIspaceSourceId(int ispaceSourceId) {
        this.ispaceSourceId = ispaceSourceId;
    }

    public void setLearningCourseId(int learningCourseId) {
        this.learningCourseId = learningCourseId;
    }

    public void setLastItemId(String lastItemId) {
        this.lastItemId = lastItemId;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getLearningStudent() {
        return learningStudent;
    }

    /**
     * lastLessonId and lastLessonPosition are independent ints; nothing here keeps them consistent
     * with courseLessonList.
     */
    public int getLastLessonId() {
        return lastLessonId;
    }

    public int getLastLessonPosition() {
        return lastLessonPosition;
    }

    public boolean getHasFavorite() {
        return hasFavorite;
    }

    public boolean getIsFree() {
        return isFree;
    }

    public int getUserCourseId() {
        return userCourseId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getLearnerCount() {
        return learnerCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getStarLevel() {
        return starLevel;
    }

    /**
     * Same value as isStatus; both forms exist side by side for callers or mappers that expect
     * either naming.
     */
    public boolean getStatus() {
        return status;
    }

    public int getIspaceSourceId() {
        return ispaceSourceId;
    }

    public int getLearningCourseId() {
        return learningCourseId;
    }

    public String getLastItemId() {
        return lastItemId;
    }

    public String getLastTime() {
        return lastTime;
    }
}
