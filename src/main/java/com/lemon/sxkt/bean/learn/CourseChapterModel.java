/*
 * Describes one entry of a course outline, which may be a chapter heading or a lesson. Each entry
 * holds the lesson's id, name, type and format code, several durations, a play URL, playback
 * positions, an energy cost, a free flag, completion flags and its owning course. Instances can be
 * created only through the constructor that takes allFinish. Three boolean fields each have two
 * accessor pairs, such as isIsFinish/setIsFinish and isFinish/setFinish, and both pairs read and
 * write the same field.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;

public class CourseChapterModel implements Serializable {


    /**
     * 页面显示
     */
    private String chapterName;
    /**
     * Shared by isIsFree/setIsFree and isFree/setFree.
     */
    private boolean isFree;
    /**
     * Shared by isIsChapter/setIsChapter and isChapter/setChapter. Whether an entry is a heading
     * or a lesson depends only on what callers store here.
     */
    private boolean isChapter;
    /**
     * The number of energy units the entry uses. It is 0 unless set, and no sign check is made.
     */
    private int useEnergyNum;
    private long lessonId;
    private String lessonType;
    private String lessonName;
    /**
     * minTime, timeLen, videoPosition, finishLen and lastPotition are plain ints with no unit or
     * ordering enforced. A caller that compares finishLen with timeLen or minTime must supply
     * values in consistent units.
     */
    private int minTime;
    private int timeLen;
    private String playUrl;
    private int videoPosition;//视频播放时长
    private long courseId;
    private String courseName;
    private boolean allFinish = false; //是否全部完成

    public boolean isAllFinish() {
        return allFinish;
    }

    public void setAllFinish(boolean allFinish) {
        this.allFinish = allFinish;
    }

    /**
     * Starts false and changes only through setHasDetail.
     */
    private boolean hasDetail = false;//是否有详情

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    /**
     * Starts false and is read by both isIsFinish and isFinish.
     */
    private boolean isFinish = false;//当前章节是否完成
    private int lessonFormat;//课时类型
    private int finishLen;//已完成的时长
    private int lastPotition;//最后进度

    public boolean isIsFinish() {
        return isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }

    public int getLastPotition() {
        return lastPotition;
    }

    public void setLastPotition(int lastPotition) {
        this.lastPotition = lastPotition;
    }

    public int getFinishLen() {
        return finishLen;
    }

    public void setFinishLen(int finishLen) {
        this.finishLen = finishLen;
    }


    public int getLessonFormat() {
        return lessonFormat;
    }

    public void setLessonFormat(int lessonFormat) {
        this.lessonFormat = lessonFormat;
    }


    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }


    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }


    public String getLessonType() {
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }


    public boolean isIsChapter() {
        return isChapter;
    }

    public void setIsChapter(boolean isChapter) {
        this.isChapter = isChapter;
    }


    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public boolean isIsFree() {
        return isFree;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isChapter() {
        return isChapter;
    }

    public void setChapter(boolean chapter) {
        isChapter = chapter;
    }

    public int getUseEnergyNum() {
        return useEnergyNum;
    }

    public void setUseEnergyNum(int useEnergyNum) {
        this.useEnergyNum = useEnergyNum;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    /**
     * The only constructor, so every instance sets allFinish when it is created. All other fields
     * start at null, 0 or false until their setters are called.
     */
    public CourseChapterModel(boolean allFinish) {
        this.allFinish = allFinish;
    }
}
