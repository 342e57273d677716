/*
 * Pairs a small item id with one TestItemEntity. The smallItemId field has the same name and type
 * as in GetExaminationInfoEvent, so a reply can be checked against its request.
 */
package com.lemon.sxkt.event.learn;

import com.lemon.sxkt.bean.test.TestSubjectBean;

/**
 * 返回考试大题的event
 */

public class PostExaminationInfoEvent {

    private long smallItemId;
    /**
     * Held by reference and unchecked, and nothing here ties this data to the id.
     */
    private TestSubjectBean.TestItemEntity data;

    public PostExaminationInfoEvent(long smallItemId, TestSubjectBean.TestItemEntity data) {
        this.smallItemId = smallItemId;
        this.data = data;
    }

    public long getSmallItemId() {
        return smallItemId;
    }

    public void setSmallItemId(long smallItemId) {
        this.smallItemId = smallItemId;
    }

    public TestSubjectBean.TestItemEntity getData() {
        return data;
    }

    public void setData(TestSubjectBean.TestItemEntity data) {
        this.data = data;
    }
}
