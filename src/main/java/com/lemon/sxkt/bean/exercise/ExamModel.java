/*
 * Holds one exam's data as mutable fields that are read and written through getters and setters,
 * with no logic beyond storing values. Besides the exam's identity, dates and score strings, it
 * carries a RcvViewType that marks the item as TYPE_TOP or TYPE_LIST, counters such as
 * restExamTime and reexaminationTime, and a block of face-check and instruction settings. Several
 * pairs of accessors share one field: getFinalScore and getFinalScoreNew both read finalScoreNew,
 * and getsExamTime/getSExamTime and getsSubmitDate/getSSubmitDate read the same fields. The two
 * constructors each set a different subset of fields and leave the rest at their defaults.
 */
package com.lemon.sxkt.bean.exercise;

import java.io.Serializable;

public class ExamModel implements Serializable {

    /**
     * Starts as "0" rather than null, so getFinalScore and getFinalScoreNew return "0" until a
     * score is set.
     */
    private String finalScoreNew = "0";
    private String examId;
    private String examName;
    private String courseId;
    private String beginDate;
    private String beginTime;
    private String endDate;
    private String minutes;
    private String examStatus;
    private String sExamTime;
    private String sSubmitDate;

    private String scoreId;
    private String status;          //考试分数详情里 的 status
    private String examResult;
    private int reexaminationTime;      //重考次数
    /**
     * Defaults to false; no constructor sets it, so it changes only through setFormal.
     */
    private boolean isFormal;

    public void setFormal(boolean formal) {
        isFormal = formal;
    }

    public boolean isFormal() {
        return isFormal;
    }

    /**
     * Defaults to TYPE_LIST and only the RcvViewType constructor replaces it, so objects made with
     * the other constructor are list items unless setViewType is called.
     */
    private RcvViewType viewType = RcvViewType.TYPE_LIST;       //当前界面的item类型
    /**
     * The two values mark whether this model is a top item or a list item; nothing in this class
     * branches on them.
     */
    public enum RcvViewType{
        TYPE_TOP,
        TYPE_LIST
    }


    /*******************考试信息*********************/
    private int totalScore;         //考试信息的总总分
    private double convertScore;          //百分制分数
    private int restExamTime;       //剩余考试时间
    private String examTopScore = "0";   //我的最好成绩

    /**
     * Kept as a String and starts empty rather than null.
     */
    private String useAbleExamTime = "";//能用的考试次数

    public String getUseAbleExamTime() {
        return useAbleExamTime;
    }

    public void setUseAbleExamTime(String useAbleExamTime) {
        this.useAbleExamTime = useAbleExamTime;
    }

    public String getExamTopScore() {
        return examTopScore;
    }

    public void setExamTopScore(String examTopScore) {
        this.examTopScore = examTopScore;
    }

    public String getFinalScoreNew() {
        return finalScoreNew;
    }

    public void setFinalScoreNew(String finalScoreNew) {
        this.finalScoreNew = finalScoreNew;
    }

    public int getUseEnergyNum() {
        return useEnergyNum;
    }

    public void setUseEnergyNum(int useEnergyNum) {
        this.useEnergyNum = useEnergyNum;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    /**
     * useEnergyNum and isAvailable are declared after their accessors; Java field order does not
     * affect them, and they start at 0 and false.
     */
    private int useEnergyNum;
    private boolean isAvailable;

    /**
     * restExamTime starts at 0 and has no unit fixed by this class; it changes only through
     * setRestExamTime.
     */
    public int getRestExamTime() {
        return restExamTime;
    }

    public void setRestExamTime(int restExamTime) {
        this.restExamTime = restExamTime;
    }

    /**
     * totalScore is an int, while score fields such as finalScoreNew and examTopScore are Strings,
     * so comparing them needs a parse.
     */
    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * convertScore is a double, unlike the int totalScore, so it can hold fractional values; it
     * starts at 0.0.
     */
    public double getConvertScore() {
        return convertScore;
    }

    public void setConvertScore(double convertScore) {
        this.convertScore = convertScore;
    }

    /**
     * Reads the same sExamTime field as getSExamTime, so either pair of accessors may be used and
     * both see the same value.
     */
    public String getsExamTime() {
        return sExamTime;
    }

    public void setsExamTime(String sExamTime) {
        this.sExamTime = sExamTime;
    }

    /**
     * Shares sSubmitDate with getSSubmitDate and setSSubmitDate.
     */
    public String getsSubmitDate() {
        return sSubmitDate;
    }

    public void setsSubmitDate(String sSubmitDate) {
        this.sSubmitDate = sSubmitDate;
    }

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    /**
     * Alias of getFinalScoreNew: both return finalScoreNew, so a write through either setter shows
     * in both getters.
     */
    public String getFinalScore() {
        return finalScoreNew;
    }

    public void setFinalScore(String finalScoreNew) {
        this.finalScoreNew = finalScoreNew;
    }

    public String getSExamTime() {
        return sExamTime;
    }

    public void setSExamTime(String sExamTime) {
        this.sExamTime = sExamTime;
    }

    public String getSSubmitDate() {
        return sSubmitDate;
    }

    public void setSSubmitDate(String sSubmitDate) {
        this.sSubmitDate = sSubmitDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExamResult() {
        return examResult;
    }

    public void setExamResult(String examResult) {
        this.examResult = examResult;
    }

    public int getReexaminationTime() {
        return reexaminationTime;
    }

    public void setReexaminationTime(int reexaminationTime) {
        this.reexaminationTime = reexaminationTime;
    }

    public RcvViewType getViewType() {
        return viewType;
    }

    public void setViewType(RcvViewType viewType) {
        this.viewType = viewType;
    }


    /**********************考试还有人脸识别消息************************/
    private int _checkTotalTime = 0; 		// 总共抽查次数
    /**
     * These face-check counters and flags start at 0 or false. Only the first constructor sets
     * _checkEachTime and _checkAllTime, while _checkTotalTime and _checkTime change only through
     * their setters.
     */
    private int _checkEachTime = 0; 		// 每次抽查间隔时间
    private int _checkAllTime = 0; 		// 防作弊时间无操作时间：activity进入后台的时间
    private boolean _needFaceCheck = false; 		// 是否需要人脸识别
    private boolean _needSubmitFaceCheck = false; // 是否需要提交的时候人脸识别
    private int _checkTime = 0; 		// 检测了次数
    private boolean _needExamingFaceCheck = false; // 是否需要考试中人脸识别
    private boolean _isShowExamScore = false; 		// 是否显示考试分数 中途考试
    private boolean isShowInstruction = true;		// 中途考试是否显示考试说明
    /**
     * Starts as fixed text rather than null, so callers get that text until setStrInstruction
     * replaces it.
     */
    private String strInstruction = "我是承诺书";   // 中途考试的考试说明内容

    private boolean _isShowSubmitExamButton = false; // 是否显示提交考试按钮 中途考试
    /**
     * Also preset to fixed text, while remark below starts null.
     */
    private String timeRemark = "考试起止时间：";
    private String remark;              // 考试规则

    public boolean isShowInstruction() {
        return isShowInstruction;
    }

    public void setShowInstruction(boolean showInstruction) {
        isShowInstruction = showInstruction;
    }

    public String getStrInstruction() {
        return strInstruction;
    }

    public void setStrInstruction(String strInstruction) {
        this.strInstruction = strInstruction;
    }

    public boolean is_isShowSubmitExamButton() {
        return _isShowSubmitExamButton;
    }

    public void set_isShowSubmitExamButton(boolean _isShowSubmitExamButton) {
        this._isShowSubmitExamButton = _isShowSubmitExamButton;
    }

    public String getTimeRemark() {
        return timeRemark;
    }

    public void setTimeRemark(String timeRemark) {
        this.timeRemark = timeRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean is_isShowExamScore() {
        return _isShowExamScore;
    }

    public void set_isShowExamScore(boolean _isShowExamScore) {
        this._isShowExamScore = _isShowExamScore;
    }

    public boolean is_needExamingFaceCheck() {
        return _needExamingFaceCheck;
    }

    public void set_needExamingFaceCheck(boolean _needExamingFaceCheck) {
        this._needExamingFaceCheck = _needExamingFaceCheck;
    }

    public int get_checkTime() {
        return _checkTime;
    }

    public void set_checkTime(int _checkTime) {
        this._checkTime = _checkTime;
    }

    public int get_checkTotalTime() {
        return _checkTotalTime;
    }

    public void set_checkTotalTime(int _checkTotalTime) {
        this._checkTotalTime = _checkTotalTime;
    }

    public int get_checkEachTime() {
        return _checkEachTime;
    }

    public void set_checkEachTime(int _checkEachTime) {
        this._checkEachTime = _checkEachTime;
    }

    public int get_checkAllTime() {
        return _checkAllTime;
    }

    public void set_checkAllTime(int _checkAllTime) {
        this._checkAllTime = _checkAllTime;
    }

    public boolean is_needFaceCheck() {
        return _needFaceCheck;
    }

    public void set_needFaceCheck(boolean _needFaceCheck) {
        this._needFaceCheck = _needFaceCheck;
    }

    public boolean is_needSubmitFaceCheck() {
        return _needSubmitFaceCheck;
    }

    public void set_needSubmitFaceCheck(boolean _needSubmitFaceCheck) {
        this._needSubmitFaceCheck = _needSubmitFaceCheck;
    }

    /**
     * Sets only the check interval, the _checkAllTime value and examId. viewType stays TYPE_LIST,
     * finalScoreNew and examTopScore stay "0", and every other field keeps its declared or
     * language default.
     */
    public ExamModel(int _checkEachTime, int _checkAllTime, String _ExamId) {
        super();
        this._checkEachTime = _checkEachTime;
        this._checkAllTime = _checkAllTime;
        this.examId = _ExamId;
    }

    /**
     * Sets only viewType, so examId and every other field not set here keep their defaults, and
     * examId is null. There is no no-argument constructor, so every instance goes through one of
     * these two.
     */
    public ExamModel(RcvViewType viewType) {
        super();
        this.viewType = viewType;
    }

}
