/*
 * Describes one course as a Serializable bean filled from JSON. It mixes catalog data (name,
 * intro, picture, teacher, prices, star level, counts, and the new, hot and recommend flags), the
 * user's progress (finish state, progress, last lesson and position, lesson totals) and
 * source-server settings. It also holds the course's lessons as a list of CourseDetailBean. Most
 * fields carry a serialized-name annotation; a few, such as the lesson totals, user id and the
 * title and not-learned flags, have none and are otherwise written through their setters.
 * Accessors store and return values without checks or calculations.
 */
package com.lemon.sxkt.bean.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoursesBean implements Serializable {

    /**
     * Has a getter but no setter, as do hasOnlineCourse, isFinish and finishProgress, so nothing
     * in this class writes them; only deserialization or reflection can.
     */
    @SerializedName("manageCourseName")
    private String manageCourseName;

    @SerializedName("hasOnlineCourse")
    private boolean hasOnlineCourse;
    /**
     * The key courseLessonList fills dataList. The field starts as an empty ArrayList, so an
     * instance built without that key still returns a list. setDataList stores the caller's list
     * reference as given.
     */
    @SerializedName("courseLessonList")
    private List<CourseDetailBean> dataList = new ArrayList<>();
    /**
     * Separate from manageTotalScore: this one is a double from manageTotalScoreNew, the other an
     * int from manageTotalScore, and neither is derived from the other.
     */
    @SerializedName("manageTotalScoreNew")
    private double manageTotalScoreNew;
    /**
     * Independent of the unannotated Boolean ifFinish further down: setting one never changes the
     * other, so each reflects only what was written to it.
     */
    @SerializedName("isFinish")
    private boolean isFinish;
    /**
     * Boxed Double, so it is null when the key is missing, and unboxing it without a check throws.
     */
    @SerializedName("finishProgress")
    private Double finishProgress;
    @SerializedName("allowLearning")
    private boolean allowLearning;
    @SerializedName("manageTerm")
    private int manageTerm;
    @SerializedName("manageTotalScore")
    private int manageTotalScore;
    @SerializedName("sourceType")
    private int sourceType;
    /**
     * Boxed Boolean: null, true and false are three distinct states here.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("ispaceSourceId")
    private long ispaceSourceId;
    @SerializedName("ispaceSourceServer")
    private String ispaceSourceServer;
    @SerializedName("ispaceSourceUploadUrl")
    private String ispaceSourceUploadUrl;
    @SerializedName("ispaceSourceSync")
    private String ispaceSourceSync;
    /**
     * The ispace source fields are plain strings plus one long id, stored as received with no URL
     * or path handling.
     */
    @SerializedName("ispaceSourceUploadDirectory")
    private String ispaceSourceUploadDirectory;

    public String getManageCourseName() {
        return manageCourseName;
    }

    public boolean isHasOnlineCourse() {
        return hasOnlineCourse;
    }

    public List<CourseDetailBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<CourseDetailBean> dataList) {
        this.dataList = dataList;
    }

    public double getManageTotalScoreNew() {
        return manageTotalScoreNew;
    }

    public void setManageTotalScoreNew(double manageTotalScoreNew) {
        this.manageTotalScoreNew = manageTotalScoreNew;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public Double getFinishProgress() {
        return finishProgress;
    }

    public boolean isAllowLearning() {
        return allowLearning;
    }

    public void setAllowLearning(boolean allowLearning) {
        this.allowLearning = allowLearning;
    }

    public int getManageTerm() {
        return manageTerm;
    }

    public void setManageTerm(int manageTerm) {
        this.manageTerm = manageTerm;
    }

    public int getManageTotalScore() {
        return manageTotalScore;
    }

    public void setManageTotalScore(int manageTotalScore) {
        this.manageTotalScore = manageTotalScore;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public long getIspaceSourceId() {
        return ispaceSourceId;
    }

    public void setIspaceSourceId(long ispaceSourceId) {
        this.ispaceSourceId = ispaceSourceId;
    }

    public String getIspaceSourceServer() {
        return ispaceSourceServer;
    }

    public void setIspaceSourceServer(String ispaceSourceServer) {
        this.ispaceSourceServer = ispaceSourceServer;
    }

    public String getIspaceSourceUploadUrl() {
        return ispaceSourceUploadUrl;
    }

    public void setIspaceSourceUploadUrl(String ispaceSourceUploadUrl) {
        this.ispaceSourceUploadUrl = ispaceSourceUploadUrl;
    }

    public String getIspaceSourceSync() {
        return ispaceSourceSync;
    }

    public void setIspaceSourceSync(String ispaceSourceSync) {
        this.ispaceSourceSync = ispaceSourceSync;
    }

    public String getIspaceSourceUploadDirectory() {
        return ispaceSourceUploadDirectory;
    }

    public void setIspaceSourceUploadDirectory(String ispaceSourceUploadDirectory) {
        this.ispaceSourceUploadDirectory = ispaceSourceUploadDirectory;
    }

    /**
     * The three prices are kept exactly as supplied; the class computes none of them from the
     * others, and each is null when absent.
     */
    @SerializedName("discount")
    private Double discount;
    @SerializedName("marketPrice")
    private Double marketPrice;
    @SerializedName("actualPrice")
    private Double actualPrice;

    /**
     * Boxed like the prices, so a missing starLevel leaves null.
     */
    @SerializedName("starLevel")
    private Double starLevel;

    /**
     * Mapped from learnerCount, while the field and its accessors are named learningCount.
     */
    @SerializedName("learnerCount")
    private int learningCount;
    @SerializedName("courseId")
    private long courseId;
    /**
     * Starts as an empty string, like picture, courseName and intro, so these read as empty rather
     * than null until a value arrives; an explicit setter call with null still replaces that.
     */
    @SerializedName("teacherName")
    private String teacherName = "";
    @SerializedName("learningStudent")
    private int learningStudent;
    @SerializedName("userCourseId")
    private long userCourseId;
    @SerializedName("lastLessonId")
    private long lastLessonId;
    /**
     * The key lastLessonPosition fills the field spelled lastLessonPostion.
     */
    @SerializedName("lastLessonPosition")
    private int lastLessonPostion;

    /**
     * These six fields have no annotation: Gson's default naming matches only keys equal to the
     * field names, and otherwise they change only through their setters.
     */
    private String lastActiveTime;
    /**
     * Starts at -1 instead of 0, so a count that was never supplied can be told apart from a real
     * count of zero.
     */
    private int totalLesson = -1;
    private int finishLesson;

    private long userId;
    private Boolean ifTitle;
    /**
     * Starts as Boolean.FALSE rather than null, unlike ifTitle, which is null until set.
     */
    private Boolean ifNotLearn = false;

    public Boolean getIfNotLearn() {
        return ifNotLearn;
    }

    public void setIfNotLearn(Boolean ifNotLearn) {
        this.ifNotLearn = ifNotLearn;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(String lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public int getTotalLesson() {
        return totalLesson;
    }

    public void setTotalLesson(int totalLesson) {
        this.totalLesson = totalLesson;
    }

    public int getFinishLesson() {
        return finishLesson;
    }

    public void setFinishLesson(int finishLesson) {
        this.finishLesson = finishLesson;
    }

    public Boolean getIfFinish() {
        return ifFinish;
    }

    public void setIfFinish(Boolean ifFinish) {
        this.ifFinish = ifFinish;
    }

    @SerializedName("chapterCount")
    private int chapterCount;
    @SerializedName("videoCount")
    private int videoCount;
    @SerializedName("isFree")
    private Boolean isFree;
    @SerializedName("picture")
    private String picture = "";
    /**
     * The key title fills the field spelled titlel, read through getTitlel.
     */
    @SerializedName("title")
    private String titlel;
    @SerializedName("courseName")
    private String courseName = "";
    @SerializedName("intro")
    private String intro = "";
    @SerializedName("typeId")
    private int typeId;
    /**
     * uid is a String, unlike the numeric courseId and userCourseId.
     */
    @SerializedName("uid")
    private String uid;
    @SerializedName("creator")
    private String creator;
    @SerializedName("createTime")
    private String createTime;
    /**
     * Boxed like the new, hot and recommend flags, so null when absent.
     */
    @SerializedName("hasFavorite")
    private Boolean hasFavorite;
    /**
     * Unannotated Boolean, null until set; isFinish is the separate primitive filled from the
     * isFinish key.
     */
    private Boolean ifFinish;

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Boxed Boolean read by getNew and written by setNew; it is null when the key is absent, as
     * are isHot and isRecommend.
     */
    @SerializedName("isNew")
    private Boolean isNew;

    /**
     * Accessor names drop the is prefix: getNew, getHot, getRecommend and getFree return isNew,
     * isHot, isRecommend and isFree.
     */
    public Boolean getNew() {
        return isNew;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public Boolean getHot() {
        return isHot;
    }

    public void setHot(Boolean hot) {
        isHot = hot;
    }

    /**
     * Declared after its accessors; Gson matches it by its annotation, not by position.
     */
    @SerializedName("isHot")
    private Boolean isHot;

    public Boolean getRecommend() {
        return isRecommend;
    }

    public void setRecommend(Boolean recommend) {
        isRecommend = recommend;
    }

    @SerializedName("isRecommend")
    private Boolean isRecommend;

    public long getUserCourseId() {
        return userCourseId;
    }

    public void setUserCourseId(long userCourseId) {
        this.userCourseId = userCourseId;
    }

    public Boolean getHasFavorite() {
        return hasFavorite;
    }

    public void setHasFavorite(Boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitlel() {
        return titlel;
    }

    public void setTitlel(String titlel) {
        this.titlel = titlel;
    }

    public Boolean getIfTitle() {
        return ifTitle;
    }

    public void setIfTitle(Boolean ifTitle) {
        this.ifTitle = ifTitle;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getLearningStudent() {
        return learningStudent;
    }

    public void setLearningStudent(int learningStudent) {
        this.learningStudent = learningStudent;
    }

    public long getLastLessonId() {
        return lastLessonId;
    }

    public void setLastLessonId(long lastLessonId) {
        this.lastLessonId = lastLessonId;
    }

    public int getLastLessonPostion() {
        return lastLessonPostion;
    }

    public void setLastLessonPostion(int lastLessonPostion) {
        this.lastLessonPostion = lastLessonPostion;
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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getLearningCount() {
        return learningCount;
    }

    public void setLearningCount(int learningCount) {
        this.learningCount = learningCount;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Returns the boxed isFree, which may be null.
     */
    public Boolean getFree() {
        return isFree;
    }

    public void setFree(Boolean free) {
        isFree = free;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public Double getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(Double starLevel) {
        this.starLevel = starLevel;
    }
}
