/*
 * Carries a list of TestSubjectBean.TestItemEntity items from one side to another.
 */
package com.lemon.sxkt.event.learn;

import com.lemon.sxkt.bean.test.TestSubjectBean;

import java.io.Serializable;
import java.util.List;

public class PostExaminationAnswerCarEvent implements Serializable {
    /**
     * The list is stored by reference, not copied, so edits made after construction are shared by
     * both holders. Null is also accepted.
     */
    private List<TestSubjectBean.TestItemEntity> dataList;

    public PostExaminationAnswerCarEvent(List<TestSubjectBean.TestItemEntity> dataList){
        this.dataList = dataList;
    }

    public List<TestSubjectBean.TestItemEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<TestSubjectBean.TestItemEntity> dataList) {
        this.dataList = dataList;
    }
}
