/*
 * Wraps a single TestItemEntity set by the constructor and replaceable through setBean; like
 * TestSendTabChildEvent, it does not implement Serializable.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

/**
 * 刷新大图-小图tab事件
 */
public class TestSendTabEvent {

    private TestSubjectBean.TestItemEntity bean;

    public TestSendTabEvent(TestSubjectBean.TestItemEntity bean) {
        this.bean = bean;
    }

    public TestSubjectBean.TestItemEntity getBean() {
        return bean;
    }

    public void setBean(TestSubjectBean.TestItemEntity bean) {
        this.bean = bean;
    }
}
