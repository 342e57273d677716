/*
 * Carries a SmallClozeRead bean and an int examNo, set together by the constructor and each
 * replaceable through its own setter.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;

public class TestRefreItemChildEvent implements Serializable {

    private TestSubjectBean.TestItemEntity.SmallClozeRead bean;
    /**
     * As a plain int this can never be null, and it keeps whatever value the caller passed, with
     * no range check.
     */
    private int examNo;

    public int getExamNo() {
        return examNo;
    }

    public void setExamNo(int examNo) {
        this.examNo = examNo;
    }

    public TestSubjectBean.TestItemEntity.SmallClozeRead getBean() {
        return bean;
    }

    public void setBean(TestSubjectBean.TestItemEntity.SmallClozeRead bean) {
        this.bean = bean;
    }

    public TestRefreItemChildEvent(TestSubjectBean.TestItemEntity.SmallClozeRead bean, int examNo) {
        this.bean = bean;
        this.examNo = examNo;
    }
}
