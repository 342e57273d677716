/*
 * Serves both as a response holder and as one row of a list with two layouts. As a response it
 * carries voList, a list of per-type entries, plus two totals. As a row, rcvViewType selects the
 * layout: the four-argument constructor fills the totals and numList, and the two-argument one
 * holds a single DataListBean. Neither nested bean has setters, so their values can only come from
 * reflective filling such as JSON deserialization.
 */
package com.lemon.sxkt.bean.help;

import java.io.Serializable;
import java.util.List;

public class HelpTypeReadBean implements Serializable {

    /**
     * Set only through setVoList; the no-arg constructor leaves it null.
     */
    private List<DataListBean> voList;

    private int itemTypeTotalCount;
    private int itemTotalCount;//总课程数


    /**
     * Has no setters and no constructor arguments, so its fields stay null or 0 unless filled
     * reflectively.
     */
    public static class DataListBean {

        private String remark;
        private String itemType;
        private String typeName;
        private int typeCount;

        public String getItemType() {
            return itemType;
        }

        public int getTypeCount() {
            return typeCount;
        }

        public String getRemark() {
            return remark;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * Per-course statistics carried in numList. Like DataListBean, code cannot write to it.
     */
    public static class NumListBean {

        private double accuracy;//正确率
        private String courseName;//课程名称
        private int itemStatic;
        private int wrongItemNum;//错题数
        private int yetExerciseNum;

        public String getCourseName() {
            return courseName;
        }

        public int getYetExerciseNum() {
            return yetExerciseNum;
        }

        public double getAccuracy() {
            return accuracy;
        }

        public int getWrongItemNum() {
            return wrongItemNum;
        }

        public int getItemStatic() {
            return itemStatic;
        }
    }


    /**
     * Defaults to TYPE_CONTENT, so an instance made with the no-arg constructor counts as a
     * content row until setRcvViewType is called.
     */
    private RcvViewType rcvViewType = RcvViewType.TYPE_CONTENT;

    /**
     * The caller passes the view type. dataListBean stays null, so this form suits rows that read
     * the totals and numList rather than a single entry.
     */
    public HelpTypeReadBean(int itemTypeTotalCount, int itemTotalCount, List<NumListBean> numList, RcvViewType rcvViewType) {
        this.itemTypeTotalCount = itemTypeTotalCount;
        this.itemTotalCount = itemTotalCount;
        this.numList = numList;
        this.rcvViewType = rcvViewType;
    }

    private DataListBean dataListBean;
    private List<NumListBean> numList;

    /**
     * Builds a row around one entry. The totals stay 0 and numList stays null.
     */
    public HelpTypeReadBean(DataListBean dataListBean, RcvViewType rcvViewType) {
        this.dataListBean = dataListBean;
        this.rcvViewType = rcvViewType;
    }

    public HelpTypeReadBean() {
    }

    public List<DataListBean> getVoList() {
        return voList;
    }

    public void setVoList(List<DataListBean> voList) {
        this.voList = voList;
    }

    public DataListBean getDataListBean() {
        return dataListBean;
    }

    public void setDataListBean(DataListBean dataListBean) {
        this.dataListBean = dataListBean;
    }

    /**
     * Accessor names differ from the field names: this pair reads and writes itemTypeTotalCount,
     * and the TotalCourseCount pair below reads and writes itemTotalCount.
     */
    public int getTotalTypeCount() {
        return itemTypeTotalCount;
    }

    public void setTotalTypeCount(int itemTypeTotalCount) {
        this.itemTypeTotalCount = itemTypeTotalCount;
    }

    public int getTotalCourseCount() {
        return itemTotalCount;
    }

    public void setTotalCourseCount(int itemTotalCount) {
        this.itemTotalCount = itemTotalCount;
    }

    public List<NumListBean> getNumList() {
        return numList;
    }

    public void setNumList(List<NumListBean> numList) {
        this.numList = numList;
    }

    public void setRcvViewType(RcvViewType rcvViewType) {
        this.rcvViewType = rcvViewType;
    }

    public RcvViewType getRcvViewType() {
        return rcvViewType;
    }

    public enum RcvViewType {
        TYPE_TOP, TYPE_CONTENT
    }
}
