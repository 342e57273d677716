/*
 * Wraps one TestSubmitBean given to the constructor and replaceable through setBean; getBean
 * returns whatever reference is currently stored, without making a copy.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubmitBean;

import java.io.Serializable;

/**
 * 提交答案事件
 */
public class TestAnsSubChildEvent implements Serializable {

    private TestSubmitBean bean;

    public TestSubmitBean getBean() {
        return bean;
    }

    public void setBean(TestSubmitBean bean) {
        this.bean = bean;
    }

    public TestAnsSubChildEvent(TestSubmitBean bean) {
        this.bean = bean;
    }
}
