/*
 * Pairs a long itemNo with a TestSubmitBean, both set together by the constructor. Each has its
 * own setter, so a receiver can change either field without touching the other.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubmitBean;

import java.io.Serializable;

/**
 * 小图提交答案事件
 */
public class TestAnsSubEvent implements Serializable {

    private long itemNo;
    private TestSubmitBean bean;

    public long getItemNo() {
        return itemNo;
    }

    public void setItemNo(long itemNo) {
        this.itemNo = itemNo;
    }

    public TestSubmitBean getBean() {
        return bean;
    }

    public void setBean(TestSubmitBean bean) {
        this.bean = bean;
    }

    public TestAnsSubEvent(long itemNo,TestSubmitBean bean) {
        this.itemNo = itemNo;
        this.bean = bean;
    }
}
