/*
 * Pairs a long smallItemId with an int childItem, both fixed at construction and read through
 * getters only, since the class has no setters.
 */
package com.lemon.sxkt.event.test;

import java.io.Serializable;

/**
 * 题目小图题选择通知大图题事件
 */
public class TestAnsCardSelectChildEvent implements Serializable {

    private long smallItemId;
    private int childItem;

    public long getSmallItemId() {
        return smallItemId;
    }

    public int getChildItem() {
        return childItem;
    }

    public TestAnsCardSelectChildEvent(long smallItemId, int childItem) {
        this.smallItemId = smallItemId;
        this.childItem = childItem;
    }
}
