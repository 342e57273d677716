/*
 * Carries a smallItemId, an item index and an optional childItem; the two-argument constructor
 * fits selections with no child level, and the three-argument one fills all three fields, none of
 * which can change afterwards.
 */
package com.lemon.sxkt.event.test;

import java.io.Serializable;

/**
 * 答题卡选择结果更新事件
 */
public class TestAnsCardSelectEvent implements Serializable {

    private long smallItemId;
    private int item;
    /**
     * Stays -1 when the two-argument constructor is used, so -1 means no child item was given.
     */
    private int childItem = -1;

    public TestAnsCardSelectEvent(long smallItemId, int item) {
        this.smallItemId = smallItemId;
        this.item = item;
    }

    public TestAnsCardSelectEvent(long smallItemId, int item, int childItem) {
        this.smallItemId = smallItemId;
        this.item = item;
        this.childItem = childItem;
    }

    public long getSmallItemId() {
        return smallItemId;
    }

    public int getItem() {
        return item;
    }

    public int getChildItem() {
        return childItem;
    }
}
