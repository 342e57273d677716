/*
 * Bundles an item name, a small item id and a SmallClozeRead payload into one object. The name and
 * id mirror the two fields of GetExaminationInfoChildEvent, so a receiver can compare them to link
 * a reply with the request it sent. All three fields have plain setters.
 */
package com.lemon.sxkt.event.learn;

import com.lemon.sxkt.bean.test.TestSubjectBean;

/**
 * 返回考试小题的event
 */

public class PostExaminationInfoChildEvent {

    private String itemName;
    private long smallItemID;
    /**
     * Nested type TestSubjectBean.TestItemEntity.SmallClozeRead, stored exactly as passed and
     * possibly null.
     */
    private TestSubjectBean.TestItemEntity.SmallClozeRead data;

    public PostExaminationInfoChildEvent(String itemName,
                                         long smallItemID,
                                         TestSubjectBean.TestItemEntity.SmallClozeRead data) {
        this.itemName = itemName;
        this.smallItemID = smallItemID;
        this.data = data;
    }

    public long getSmallItemID() {
        return smallItemID;
    }

    public void setSmallItemID(long smallItemID) {
        this.smallItemID = smallItemID;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public TestSubjectBean.TestItemEntity.SmallClozeRead getData() {
        return data;
    }

    public void setData(TestSubjectBean.TestItemEntity.SmallClozeRead data) {
        this.data = data;
    }
}
