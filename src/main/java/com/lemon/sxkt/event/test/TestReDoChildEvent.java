/*
 * Carries a SmallClozeRead bean together with an int examNo, both fixed by the one constructor and
 * read back through getters; the class has no setters.
 */
package com.lemon.sxkt.event.test;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;

/**
 * 小图的小图（大图下面阅读理解小图下面的小图）重做事件
 */
public class TestReDoChildEvent implements Serializable {

    private TestSubjectBean.TestItemEntity.SmallClozeRead bean;
    private int examNo;

    public TestReDoChildEvent(TestSubjectBean.TestItemEntity.SmallClozeRead bean, int examNo) {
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
