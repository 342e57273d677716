/*
 * Serves two roles: as a whole it holds exam timing strings, counts, a score id and a list of
 * VoList type entries, and as a single instance it can stand for one list row whose RcvViewType is
 * TYPE_TOP or TYPE_CONTENT. A top row is built from the two counts, while a content row takes a
 * single VoList stored in voListBean rather than in voList. VoList describes one question type
 * with its name, count and remark.
 */
package com.lemon.sxkt.bean.exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamTypeReadBean implements Serializable {
    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Times are kept as strings in whatever form they arrive; nothing here parses or compares
     * them.
     */
    private String currentTime;//当前时间

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String endTime; //结束时间


    public enum RcvViewType {
        TYPE_TOP,
        TYPE_CONTENT,
    }

    /**
     * Leaves rcvViewType as TYPE_CONTENT, voList as an empty list, and every other field null or
     * zero.
     */
    public ExamTypeReadBean() {
    }

    /**
     * Builds a row carrying only the two counts, with the type chosen by the caller; voListBean
     * stays null.
     */
    public ExamTypeReadBean(int itemTypeTotalCount, int itemTotalCount, RcvViewType rcvViewType) {
        this.itemTypeTotalCount = itemTypeTotalCount;
        this.itemTotalCount = itemTotalCount;
        this.rcvViewType = rcvViewType;
    }

    /**
     * Builds a row for one VoList; both counts stay 0 and voList stays an empty list.
     */
    public ExamTypeReadBean(VoList voList, RcvViewType type) {
        this.voListBean = voList;
        this.rcvViewType = type;
    }

    private int itemTypeTotalCount;
    private int itemTotalCount;
    /**
     * Starts as an empty ArrayList, but setVoList can replace it with null, and the getter returns
     * the stored list itself, so edits to it change this object.
     */
    private List<VoList> voList = new ArrayList<>();

    private String beginTime;

    private RcvViewType rcvViewType = RcvViewType.TYPE_CONTENT;
    private VoList voListBean;


    public int getItemTypeTotalCount() {
        return itemTypeTotalCount;
    }

    public void setItemTypeTotalCount(int itemTypeTotalCount) {
        this.itemTypeTotalCount = itemTypeTotalCount;
    }

    public int getItemTotalCount() {
        return itemTotalCount;
    }

    public void setItemTotalCount(int itemTotalCount) {
        this.itemTotalCount = itemTotalCount;
    }

    public List<VoList> getVoList() {
        return voList;
    }

    public void setVoList(List<VoList> voList) {
        this.voList = voList;
    }

    public RcvViewType getRcvViewType() {
        return rcvViewType;
    }

    public void setRcvViewType(RcvViewType rcvViewType) {
        this.rcvViewType = rcvViewType;
    }

    public VoList getVoListBean() {
        return voListBean;
    }

    public void setVoListBean(VoList voListBean) {
        this.voListBean = voListBean;
    }

    public String getExamScoreId() {
        return examScoreId;
    }

    public void setExamScoreId(String examScoreId) {
        this.examScoreId = examScoreId;
    }

    private String examScoreId;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public static class VoList implements Serializable {
        private String itemType;
        private int typeCount;
        private String remark;
        private String typeName;

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public int getTypeCount() {
            return typeCount;
        }

        public void setTypeCount(int typeCount) {
            this.typeCount = typeCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
