/*
 * Carries a SmallClozeRead bean and an int examNo, both fixed at construction; the class offers
 * getters only, so a receiver cannot alter what was sent.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;

/**
 * 阅读理解小图下面的小图反馈报错事件
 */
public class TestReportErrorChildEvent implements Serializable {
    private TestSubjectBean.TestItemEntity.SmallClozeRead bean;
    private int examNo;

    public TestReportErrorChildEvent(TestSubjectBean.TestItemEntity.SmallClozeRead bean, int examNo) {
        this.bean = bean;
        this.examNo = examNo;
    }

    public int getExamNo() {
        return examNo;
    }

    public TestSubjectBean.TestItemEntity.SmallClozeRead getBean() {
        return bean;
    }
}
