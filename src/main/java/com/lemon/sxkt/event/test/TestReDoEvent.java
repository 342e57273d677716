/*
 * Holds a TestItemEntity and an optional smallNo. The one-argument constructor leaves smallNo at
 * -1 and the two-argument one sets it; setSmallNo can change it later, while bean stays fixed.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;

/**
 * 小图重做事件
 */
public class TestReDoEvent implements Serializable {

    /**
     * -1 means no small index was supplied.
     */
    private int smallNo = -1;
    private TestSubjectBean.TestItemEntity bean;

    public TestReDoEvent(TestSubjectBean.TestItemEntity bean) {
        this.bean = bean;
    }

    public TestReDoEvent(int smallNo, TestSubjectBean.TestItemEntity bean) {
        this.smallNo = smallNo;
        this.bean = bean;
    }

    public TestSubjectBean.TestItemEntity getBean() {
        return bean;
    }

    public int getSmallNo() {
        return smallNo;
    }

    public void setSmallNo(int smallNo) {
        this.smallNo = smallNo;
    }
}
