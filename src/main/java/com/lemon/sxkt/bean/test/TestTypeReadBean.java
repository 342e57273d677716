/*
 * Describes rows of a two-kind list, each instance tagged TYPE_TOP or TYPE_CONTENT through
 * rcvViewType, which defaults to TYPE_CONTENT. The five-argument constructor fills summary counts
 * and numList for a top row. The two-argument constructor wraps one DataListBean for a content
 * row, and the no-argument form leaves everything to setters or reflection. NumListBean and
 * DataListBean have private fields and getters only, so their values come from reflection, such as
 * a JSON deserializer, or from code in this file.
 */
package com.lemon.sxkt.bean.test;

import java.io.Serializable;
import java.util.List;

public class TestTypeReadBean implements Serializable {
    private int totalTypeCount;//题型总数
    private int totalCourseCount;//总题目数
    private List<NumListBean> numList;
    private List<DataListBean> dataList;
    /**
     * Starts at 0 and is overwritten only by the five-argument constructor or setUseEnergyNum.
     */
    private int useEnergyNum = 0;//试卷消耗量
    /**
     * Defaults to TYPE_CONTENT, so instances built with the no-argument constructor count as
     * content rows unless setRcvViewType is called.
     */
    private RcvViewType rcvViewType = RcvViewType.TYPE_CONTENT;

    public TestTypeReadBean() {
    }

    /**
     * Top-row form: sets the counts, numList, useEnergyNum and view type, while dataList and
     * dataListBean stay null.
     */
    public TestTypeReadBean(int totalTypeCount, int totalCourseCount,
                            List<NumListBean> numList, int useEnergyNum,
                            RcvViewType rcvViewType) {
        this.totalTypeCount = totalTypeCount;
        this.totalCourseCount = totalCourseCount;
        this.numList = numList;
        this.useEnergyNum = useEnergyNum;
        this.rcvViewType = rcvViewType;
    }

    /**
     * Kept apart from dataList: a content row holds a single DataListBean here, while dataList
     * holds a whole list and is set only through setDataList.
     */
    private DataListBean dataListBean;

    /**
     * Content-row form: only dataListBean and the view type are set, counts stay 0 and numList and
     * dataList stay null, so readers must pick fields by rcvViewType.
     */
    public TestTypeReadBean(DataListBean dataListBean, RcvViewType rcvViewType) {
        this.dataListBean = dataListBean;
        this.rcvViewType = rcvViewType;
    }

    public int getUseEnergyNum() {
        return useEnergyNum;
    }

    public void setUseEnergyNum(int useEnergyNum) {
        this.useEnergyNum = useEnergyNum;
    }

    public DataListBean getDataListBean() {
        return dataListBean;
    }

    public void setDataListBean(DataListBean dataListBean) {
        this.dataListBean = dataListBean;
    }

    public int getTotalTypeCount() {
        return totalTypeCount;
    }

    public void setTotalTypeCount(int totalTypeCount) {
        this.totalTypeCount = totalTypeCount;
    }

    public int getTotalCourseCount() {
        return totalCourseCount;
    }

    public void setTotalCourseCount(int totalCourseCount) {
        this.totalCourseCount = totalCourseCount;
    }

    public List<NumListBean> getNumList() {
        return numList;
    }

    public void setNumList(List<NumListBean> numList) {
        this.numList = numList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public void setRcvViewType(RcvViewType rcvViewType) {
        this.rcvViewType = rcvViewType;
    }

    public RcvViewType getRcvViewType() {
        return rcvViewType;
    }

    // item ViewType类型
    public enum RcvViewType {
        /**
         * Declaration order fixes ordinal(): TYPE_TOP is 0 and TYPE_CONTENT is 1, so reordering
         * changes any value derived from ordinal.
         */
        TYPE_TOP, TYPE_CONTENT
    }

    /**
     * Per-unit statistics: accuracy is a double and the counts are ints that default to 0 when
     * absent from the source data.
     */
    public static class NumListBean {
        private double accuracy;//正确率
        private String courseName;//单元名
        private int itemStatic;//静态化id
        private int wrongItemNum;//错误题目数
        private int yetExerciseNum;//已刷题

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
     * One item type: its code, name, remark and item count, read-only like NumListBean, with
     * typeCount defaulting to 0.
     */
    public static class DataListBean {
        private String remark;//题型说明
        private String itemType;
        private String typeName;//题型名称
        private int typeCount;//题型题目数量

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
}
