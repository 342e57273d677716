/*
 * Pairs an item-type string with a list of TestSubjectBean.TestItemEntity items; it is a
 * serializable holder with no logic of its own.
 */
package com.lemon.sxkt.bean.test;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 答题卡数据类
 */

public class TestAnswerCardBean implements Serializable {

    private String itemType = "";
    private List<TestSubjectBean.TestItemEntity> itemEntityList = new ArrayList<>();

    /**
     * The item list keeps its empty ArrayList initializer, so getItemEntityList returns an empty
     * list rather than null for cards built this way.
     */
    public TestAnswerCardBean(String itemType) {
        this.itemType = itemType;
    }

    /**
     * Stores the caller's list by reference, so later changes through either side are seen by
     * both; passing null makes the getter return null.
     */
    public TestAnswerCardBean(String itemType,List<TestSubjectBean.TestItemEntity> itemEntityList) {
        this.itemType = itemType;
        this.itemEntityList = itemEntityList;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public List<TestSubjectBean.TestItemEntity> getItemEntityList() {
        return itemEntityList;
    }

    public void setItemEntityList(List<TestSubjectBean.TestItemEntity> itemEntityList) {
        this.itemEntityList = itemEntityList;
    }
}
