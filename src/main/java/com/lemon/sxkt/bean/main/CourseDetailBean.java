/*
 * Describes one node of a course's lesson tree as a Serializable bean filled from JSON. Annotated
 * fields take keys such as the lesson id, chapter name, play and source URLs, timing and progress.
 * Unannotated fields hold client state such as the download name, local path and download flag. A
 * node can hold a nested CourseDetailBean and a list of child CourseDetailBean objects, so
 * chapters and lessons share one type. Accessors only store and return values; nothing is
 * computed.
 */
package com.lemon.sxkt.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable {

    @SerializedName("chapterName")
    private String chapterName; //名字
    @SerializedName("minTime")
    private int minTime;
    /**
     * Mapped from the JSON key finishLen, while the field and its accessors use the spelling
     * finishlen.
     */
    @SerializedName("finishLen")
    private int finishlen;
    @SerializedName("playUrl")
    private String playUrl;//播放地址
    /**
     * Primitive field mapped from isChapter, yet getIfChapter returns a Boolean and setIfChapter
     * takes one, so passing null to the setter throws a NullPointerException on unboxing.
     */
    @SerializedName("isChapter")
    private boolean ifChapter;
    /**
     * Filled from the key videoPosition, while the field and its accessors use the spelling
     * videoPostion.
     */
    @SerializedName("videoPosition")
    private int videoPostion;
    /**
     * Boxed Boolean, so it stays null when the key is absent, and unboxing it without a null check
     * throws.
     */
    @SerializedName("hasDetail")
    private Boolean hasDetail;
    /**
     * The annotation must match the incoming key letter for letter, so correcting its spelling
     * lastPotition alone would leave the field unfilled.
     */
    @SerializedName("lastPotition")
    private int lastPostion;
    @SerializedName("lessonId")
    private long lessonId;
    @SerializedName("lessonName")
    private String lessonName;
    @SerializedName("orderIndex")
    private int orderIndex;
    /**
     * Held as a long, but setParentId and setScormItemId take an int, so ids supplied through the
     * setter are limited to the int range.
     */
    @SerializedName("parentId")
    private long parentId;
    @SerializedName("pointId")
    private long pointId;
    @SerializedName("scormItemId")
    private long scormItemId;
    @SerializedName("theLevel")
    private int theLevel;
    @SerializedName("timeLen")
    private int timeLen;
    @SerializedName("lessonType")
    private String lessonType;//课程类型
    @SerializedName("courseId")
    private long courseId;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("creator")
    private String creator;

    /**
     * Has no annotation: under Gson's default naming, these unannotated fields match only keys
     * equal to their own names. Otherwise downName, localPath and isDown are set through their
     * setters.
     */
    private String downName;
    /**
     * Boxed like hasDetail, so an absent isFree key leaves null.
     */
    @SerializedName("isFree")
    private Boolean ifFree;//是否免费
    @SerializedName("isFinish")
    private boolean isFinish;


    @SerializedName("sourceUrl")
    private String sourceUrl;  //学习地址
    private String localPath;  //本地地址
    /**
     * Starts false until setDown or a matching key changes it.
     */
    private boolean isDown = false; //是否下载

    /**
     * These self-typed fields let one instance link to another node and to its child list; Java
     * serialization writes such nested objects along with the parent.
     */
    private CourseDetailBean bean;
    private List<CourseDetailBean> chapterList;

    public List<CourseDetailBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<CourseDetailBean> chapterList) {
        this.chapterList = chapterList;
    }


    public CourseDetailBean getBean() {
        return bean;
    }

    public void setBean(CourseDetailBean bean) {
        this.bean = bean;
    }

    /**
     * Both start at 0 and keep that value unless set.
     */
    private int useEnergyNum = 0;
    private int lessonFormat = 0;

    public int getUseEnergyNum() {
        return useEnergyNum;
    }

    public void setUseEnergyNum(int useEnergyNum) {
        this.useEnergyNum = useEnergyNum;
    }

    public int getLessonFormat() {
        return lessonFormat;
    }

    public void setLessonFormat(int lessonFormat) {
        this.lessonFormat = lessonFormat;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * Static, so it is one value shared by every instance and is left out of both Java
     * serialization and Gson's default field mapping.
     */
    public static String chapterType = "scorm_content_folder";

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getDownName() {
        return downName;
    }

    public void setDownName(String downName) {
        this.downName = downName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Declared after its accessors; field position has no effect on access or on Gson's key
     * matching.
     */
    @SerializedName("courseName")
    private String courseName;


    public int getMinTime() {
        return minTime;
    }


    public boolean isFinish() {
        return isFinish;
    }

    public String getLocalPath() {
        return localPath;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        isDown = down;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public long getScormItemId() {
        return scormItemId;
    }

    public void setScormItemId(int scormItemId) {
        this.scormItemId = scormItemId;
    }

    public int getTheLevel() {
        return theLevel;
    }

    public void setTheLevel(int theLevel) {
        this.theLevel = theLevel;
    }


    public int getVideoPostion() {
        return videoPostion;
    }

    public void setVideoPostion(int videoPostion) {
        this.videoPostion = videoPostion;
    }

    public int getFinishlen() {
        return finishlen;
    }

    public void setFinishlen(int finishlen) {
        this.finishlen = finishlen;
    }

    public Boolean getHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(Boolean hasDetail) {
        this.hasDetail = hasDetail;
    }

    public int getLastPostion() {
        return lastPostion;
    }

    public void setLastPostion(int lastPostion) {
        this.lastPostion = lastPostion;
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

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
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

    public Boolean getIfChapter() {
        return ifChapter;
    }

    public void setIfChapter(Boolean ifChapter) {
        this.ifChapter = ifChapter;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Boolean getIfFree() {
        return ifFree;
    }

    public void setIfFree(Boolean ifFree) {
        this.ifFree = ifFree;
    }
}
