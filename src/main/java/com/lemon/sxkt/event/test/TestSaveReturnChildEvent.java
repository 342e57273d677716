/*
 * Carries a SmallClozeRead bean and an int examNo, set together by the constructor and read back
 * through getters; neither field has a setter.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;

/**
 * 阅读理解小图具体小题作答事件
 */
public class TestSaveReturnChildEvent implements Serializable {

    private TestSubjectBean.TestItemEntity.SmallClozeRead bean;
    private int examNo;

    /**
     * There is no null check here, so getBean returns null if the sender passed null.
     */
    public TestSaveReturnChildEvent(TestSubjectBean.TestItemEntity.SmallClozeRead bean, int examNo) {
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
