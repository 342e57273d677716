/*
 * Wraps one ExamNumModel.ExamItemEntity reference. Both the constructor and the setter store it as
 * given without a null check, and the getter returns that same object.
 */
package com.lemon.sxkt.event.learn;

import com.lemon.sxkt.bean.exercise.ExamNumModel;

import java.io.Serializable;

/**
 * 重做考试
 */

public class TestReDoItemEvent implements Serializable {
    private ExamNumModel.ExamItemEntity examItemEntity;

    public TestReDoItemEvent(ExamNumModel.ExamItemEntity examItemEntity) {
        this.examItemEntity = examItemEntity;
    }

    public ExamNumModel.ExamItemEntity getExamItemEntity() {
        return examItemEntity;
    }

    public void setExamItemEntity(ExamNumModel.ExamItemEntity examItemEntity) {
        this.examItemEntity = examItemEntity;
    }
}
