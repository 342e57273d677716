/*
 * Wraps a single TestSubjectBean.TestItemEntity reference, set in the constructor and replaceable
 * through the setter; unlike the photo-post event it does not implement Serializable.
 */
package com.lemon.sxkt.event.energy;

import com.lemon.sxkt.bean.test.TestSubjectBean;

public class HttpPutImgItemEvent{
    private TestSubjectBean.TestItemEntity testSubjectBean;

    public HttpPutImgItemEvent(TestSubjectBean.TestItemEntity testSubjectBean) {
        this.testSubjectBean = testSubjectBean;
    }

    public TestSubjectBean.TestItemEntity getTestSubjectBean() {
        return testSubjectBean;
    }

    public void setTestSubjectBean(TestSubjectBean.TestItemEntity testSubjectBean) {
        this.testSubjectBean = testSubjectBean;
    }
}
