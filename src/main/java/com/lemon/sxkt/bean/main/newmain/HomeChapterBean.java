/*
 * Describes one entry in a course's chapter tree: title, content type, ids that tie it to a
 * course, a parent and a courseware item, scoring and test flags, and video details. Every
 * instance field has a plain getter and setter, so an entry is filled and read field by field. The
 * two view flags isShowLook and isLook start false. The static chapterType string is one value
 * shared by all instances, not per-entry data. HomeChapterListBean groups these entries into a
 * chapter and its child entries.
 */
package com.lemon.sxkt.bean.main.newmain;

import java.io.Serializable;

/**
 * item的实体类
 */
public class HomeChapterBean implements Serializable {

    /**
     * 章节类型
     */
    public static String chapterType = "scorm_content_folder";
    /**
     * 展示图标类型
     */
    private int displayIcon;
    /**
     * 标题
     */
    private String title = "";
    /**
     * 内容类型
     */
    private String contentType = "";
    /**
     * 标识是否是章节（默认是）
     */
    private boolean _isChapter = true;

    /**
     * bStatus
     */
    private int bStatus;

    /**
     * grade
     */
    private int grade;

    /**
     * contentId
     */
    private long contentId;

    /**
     * scormItemId
     */
    private long scormItemId;
    /**
     * score
     */
    private int score;

    /**
     * courseId
     */
    private long courseId;

    /**
     * parentId
     */
    private long parentId;
    /**
     * orderIndex
     */
    private int orderIndex;

    /**
     * sequence
     */
    private int sequence;

    /**
     * relationId
     */
    private long relationId;
    /**
     * minTime
     */
    private int minTime;

    /**
     * isPreTest
     */
    private int isPreTest;

    /**
     * scoreType
     */
    private int scoreType;

    /**
     * isPublic
     */
    private int isPublic;
    /**
     * isGradeTest
     */
    private int isGradeTest;

    /**
     * isGraduatedTest
     */
    private int isGraduatedTest;

    /**
     * sourceItemId
     */
    private long sourceItemId;

    /**
     * isTextbook
     */
    private int isTextbook;

    /**
     * 课程名称
     */
    private String _course_name;

    /**
     * 课件ID
     */
    private String _videoLauch;

    /**
     * 课件时长
     */
    private int _videoLength;

    /**
     * Accessors for isShowLook, whose field is declared just below; it starts false and only
     * setShowLook changes it.
     */
    public boolean isShowLook() {
        return isShowLook;
    }

    public void setShowLook(boolean showLook) {
        isShowLook = showLook;
    }

    private boolean isShowLook = false;

    /**
     * isLook works the same way: false until setLook is called.
     */
    public boolean isLook() {
        return isLook;
    }

    public void setLook(boolean look) {
        isLook = look;
    }

    private boolean isLook = false;

    /**
     * Identifiers such as contentId, scormItemId, courseId, parentId, relationId and sourceItemId
     * are long, while grade, score and the flags are int.
     */
    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    /**
     * title and contentType start as empty strings, so their getters return "" rather than null
     * until set.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getbStatus() {
        return bStatus;
    }

    public void setbStatus(int bStatus) {
        this.bStatus = bStatus;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public long getScormItemId() {
        return scormItemId;
    }

    public void setScormItemId(long scormItemId) {
        this.scormItemId = scormItemId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    /**
     * chapterType is a separate static string: it is shared by all instances, skipped by Java
     * serialization, and not final, so any assignment to it changes what every caller reads.
     */
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public int getDisplayIcon() {
        return displayIcon;
    }

    public void setDisplayIcon(int displayIcon) {
        this.displayIcon = displayIcon;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    /**
     * isPreTest, isPublic, isGradeTest, isGraduatedTest and isTextbook are ints, not booleans, so
     * their getters use the getIs prefix and return the stored number unchanged.
     */
    public int getIsPreTest() {
        return isPreTest;
    }

    public void setIsPreTest(int isPreTest) {
        this.isPreTest = isPreTest;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getIsGradeTest() {
        return isGradeTest;
    }

    public void setIsGradeTest(int isGradeTest) {
        this.isGradeTest = isGradeTest;
    }

    public int getIsGraduatedTest() {
        return isGraduatedTest;
    }

    public void setIsGraduatedTest(int isGraduatedTest) {
        this.isGraduatedTest = isGraduatedTest;
    }

    public long getSourceItemId() {
        return sourceItemId;
    }

    public void setSourceItemId(long sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    public int getIsTextbook() {
        return isTextbook;
    }

    public void setIsTextbook(int isTextbook) {
        this.isTextbook = isTextbook;
    }

    /**
     * _course_name and _videoLauch have no initializer and start null, unlike title and
     * contentType.
     */
    public String get_course_name() {
        return _course_name;
    }

    public void set_course_name(String _course_name) {
        this._course_name = _course_name;
    }

    public String get_videoLauch() {
        return _videoLauch;
    }

    public void set_videoLauch(String _videoLauch) {
        this._videoLauch = _videoLauch;
    }

    public int get_videoLength() {
        return _videoLength;
    }

    public void set_videoLength(int _videoLength) {
        this._videoLength = _videoLength;
    }

    /**
     * _isChapter starts true, so an entry counts as a chapter unless set_isChapter(false) is
     * called.
     */
    public boolean is_isChapter() {
        return _isChapter;
    }

    public void set_isChapter(boolean _isChapter) {
        this._isChapter = _isChapter;
    }
}
