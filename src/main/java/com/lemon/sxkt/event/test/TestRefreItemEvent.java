/*
 * Wraps a single TestItemEntity, set by the constructor and replaceable via setBean; getBean hands
 * back the stored reference, so receivers work on the same object the sender holds.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;

/**
 * 主题题目页面刷新事件
 */
public class TestRefreItemEvent implements Serializable {

    private TestSubjectBean.TestItemEntity bean;

    public TestSubjectBean.TestItemEntity getBean() {
        return bean;
    }

    public void setBean(TestSubjectBean.TestItemEntity bean) {
        this.bean = bean;
    }

    public TestRefreItemEvent(TestSubjectBean.TestItemEntity bean) {
        this.bean = bean;
    }
}
