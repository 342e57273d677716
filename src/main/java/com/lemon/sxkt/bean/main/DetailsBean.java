/*
 * Holds the display data for one list row: an image reference, title, remarks, score and total
 * score strings, a progress value and several flags that decide how the row is drawn. A row is
 * built through one of many constructors, and each fills a different subset of fields. The fields
 * a constructor does not fill keep their declared defaults, and setters can adjust most fields
 * afterwards. The row kind, title or content, is fixed at construction because it has no setter.
 * The class is Serializable, so a whole instance can be written out and read back.
 */
package com.lemon.sxkt.bean.main;

import java.io.Serializable;

public class DetailsBean implements Serializable {
    private int drawable = 0;//图片
    private String title = "";//标题
    private String remarks = "";//备注
    private String score = "";//学分值
    private String fullCredit = "";//总学分值
    /**
     * Every constructor that takes no progress argument leaves this at -1, so an unset progress
     * stays distinct from a real 0.
     */
    private int progress = -1;//进度值
    private boolean isEmpty = false;//是否有数据 默认是false有数据，true为没有数据
    private String scoreHint = "";//阶段性成绩提示显示
    private boolean isLine = true;//是否要虚线（默认有虚线）
    private boolean showHintColor = false;//是否显示提示颜色
    /**
     * Stays -1 unless a constructor that takes isFinish, or setIsFinish, assigns it.
     */
    private int isFinish = -1;//是否已完成
    /**
     * Starts true; only the six-argument progress constructor and setState change it, and
     * isState() reads it back.
     */
    private boolean isState = true;//是否已定性
    /**
     * Unlike the other strings, this starts as null, so a row built without a typeCode returns
     * null from getTypeCode rather than an empty string.
     */
    private String typeCode;//类型码

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public boolean isState() {
        return isState;
    }

    public void setState(boolean state) {
        isState = state;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * The two row kinds; a TYPE_TITLE row can come only from the title constructor, since no other
     * code here assigns type.
     */
    public enum RcvViewType{
        TYPE_TITLE,//标题
        TYPE_CONTENT//内容
    }
    /**
     * Every constructor except the title one leaves this at TYPE_CONTENT, and with no setter the
     * kind cannot change after construction.
     */
    private RcvViewType type = RcvViewType.TYPE_CONTENT;//条目类型

    public RcvViewType getType() {
        return type;
    }
    /**
     * Sets only title and type; every other field keeps its default, such as progress -1 and
     * isLine true.
     */
    public DetailsBean(String title, RcvViewType type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Here remarks comes before title, unlike most constructors; both are Strings, so swapping the
     * arguments still compiles but puts each text in the other's place.
     */
    public DetailsBean(int drawable, String remarks, int progress, int isFinish, String title, String typeCode) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.progress = progress;
        this.isFinish = isFinish;
        this.typeCode = typeCode;
    }

    //阶段性成绩下的成绩
    public DetailsBean(int drawable, String title, String remarks) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
    }
    //无margin不分组列表
    public DetailsBean(int drawable, String title, String remarks, String score) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.score = score;
    }

    //无margin不分组列表带进度
    public DetailsBean(int drawable, String title, String remarks, int progress) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.progress = progress;
    }
    //无margin不分组列表带进度
    public DetailsBean(int drawable, String title, String remarks, int progress,int isFinish) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.progress = progress;
        this.isFinish = isFinish;
    }
    //无margin不分组列表带进度
    public DetailsBean(int drawable, String title, String remarks, int progress,int isFinish,boolean isState) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.progress = progress;
        this.isFinish = isFinish;
        this.isState = isState;
    }

    /**
     * As in the typeCode constructor above, remarks comes before title, and score sits between
     * remarks and title.
     */
    public DetailsBean(int drawable, String remarks, String score, String title,String typeCode) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.score = score;
        this.typeCode = typeCode;
    }

    //有margin的列表带进度
    public DetailsBean(int drawable, String title,String remarks,String score, String fullCredit,int Progress) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.score = score;
        this.fullCredit = fullCredit;
        this.progress = Progress;
    }
    //带提示
    public DetailsBean(int drawable, String title,String remarks, String score, String fullCredit,int progress,String scoreHint) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.score = score;
        this.fullCredit = fullCredit;
        this.progress = progress;
        this.scoreHint = scoreHint;
    }
    //带虚线设置
    public DetailsBean(int drawable, String title,String remarks, String score, String fullCredit,int progress,boolean isLine) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.score = score;
        this.fullCredit = fullCredit;
        this.progress = progress;
        this.isLine = isLine;
    }

    public boolean isLine() {
        return isLine;
    }

    public void setLine(boolean line) {
        isLine = line;
    }

    public String getScoreHint() {
        return scoreHint;
    }

    public void setScoreHint(String scoreHint) {
        this.scoreHint = scoreHint;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFullCredit() {
        return fullCredit;
    }

    public void setFullCredit(String fullCredit) {
        this.fullCredit = fullCredit;
    }

    /**
     * No constructor sets isEmpty, so it is false unless setEmpty(true) is called.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    /**
     * Here showHintColor is the fourth argument, ahead of score; the next constructor adds isLine
     * as an eighth.
     */
    public DetailsBean(int drawable, String title, String remarks, boolean showHintColor, String score, String fullCredit, int Progress) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.showHintColor = showHintColor;
        this.score = score;
        this.fullCredit = fullCredit;
        this.progress = Progress;
    }
    public DetailsBean(int drawable, String title, String remarks, boolean showHintColor, String score, String fullCredit, int Progress,boolean isLine) {
        this.drawable = drawable;
        this.title = title;
        this.remarks = remarks;
        this.showHintColor = showHintColor;
        this.score = score;
        this.fullCredit = fullCredit;
        this.progress = Progress;
        this.isLine = isLine;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isShowHintColor() {
        return showHintColor;
    }

    public void setShowHintColor(boolean showHintColor) {
        this.showHintColor = showHintColor;
    }
}
