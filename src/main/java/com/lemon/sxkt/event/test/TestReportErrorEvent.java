/*
 * Holds a TestItemEntity and an optional smallNo, with bean as the first argument in both
 * constructors.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;

/**
 * 小图反馈报错事件
 */
public class TestReportErrorEvent implements Serializable {

    /**
     * Stays -1 when only the bean is given, which tells a receiver that no smallNo was passed.
     */
    private int smallNo = -1;
    private TestSubjectBean.TestItemEntity bean;

    public TestReportErrorEvent(TestSubjectBean.TestItemEntity bean) {
        this.bean = bean;
    }

    public TestReportErrorEvent(TestSubjectBean.TestItemEntity bean, int smallNo) {
        this.bean = bean;
        this.smallNo = smallNo;
    }

    public int getSmallNo() {
        return smallNo;
    }

    public TestSubjectBean.TestItemEntity getBean() {
        return bean;
    }
}
