/*
 * Carries a SmallClozeRead bean, an int itemNo and a long smallItemID, all set together by the
 * constructor and each replaceable afterwards through its own setter. It does not implement
 * Serializable.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

/**
 * 阅读理解小图下面小图的tab跳转事件
 */
public class TestSendTabChildEvent {

    private TestSubjectBean.TestItemEntity.SmallClozeRead bean;
    private int itemNo;
    /**
     * Stored as a long while itemNo is an int; the constructor takes itemNo before smallItemID, so
     * an int passed in either position still compiles and the argument order is not checked.
     */
    private long smallItemID;

    public TestSendTabChildEvent(TestSubjectBean.TestItemEntity.SmallClozeRead bean, int itemNo, long smallItemID) {
        this.bean = bean;
        this.itemNo = itemNo;
        this.smallItemID = smallItemID;
    }

    public long getSmallItemID() {
        return smallItemID;
    }

    public void setSmallItemID(long smallItemID) {
        this.smallItemID = smallItemID;
    }

    public int getItemNo() {
        return itemNo;
    }

    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }

    public TestSubjectBean.TestItemEntity.SmallClozeRead getBean() {
        return bean;
    }

    public void setBean(TestSubjectBean.TestItemEntity.SmallClozeRead bean) {
        this.bean = bean;
    }
}
