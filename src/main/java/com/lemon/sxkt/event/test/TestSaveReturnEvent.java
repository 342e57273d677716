/*
 * Wraps a single TestItemEntity set by the constructor; getBean returns that stored reference, and
 * there is no way to replace it.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;

/**
 * 刷新大题-小图信息事件
 */
public class TestSaveReturnEvent implements Serializable {

    private TestSubjectBean.TestItemEntity bean;

    public TestSaveReturnEvent(TestSubjectBean.TestItemEntity bean) {
        this.bean = bean;
    }

    public TestSubjectBean.TestItemEntity getBean() {
        return bean;
    }
}
