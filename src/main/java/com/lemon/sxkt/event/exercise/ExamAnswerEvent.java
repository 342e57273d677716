/*
 * Carries an item number and an optional ExamSubmitModel, both changeable through setters. The
 * one-argument constructor leaves the model null, so readers must handle a null result from
 * getExamSubmitModel.
 */
package com.lemon.sxkt.event.exercise;

import com.lemon.sxkt.bean.exercise.ExamSubmitModel;

public class ExamAnswerEvent {

    private int itemNo;
    private ExamSubmitModel examSubmitModel;

    /**
     * Item-only form: examSubmitModel stays null until setExamSubmitModel is called.
     */
    public ExamAnswerEvent(int itemNo) {
        this.itemNo = itemNo;
    }
    public ExamAnswerEvent(int itemNo, ExamSubmitModel examSubmitModel) {
        this.itemNo = itemNo;
        this.examSubmitModel = examSubmitModel;
    }
    public int getItemNo() {
        return itemNo;
    }
    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }
    public ExamSubmitModel getExamSubmitModel() {
        return examSubmitModel;
    }
    public void setExamSubmitModel(ExamSubmitModel examSubmitModel) {
        this.examSubmitModel = examSubmitModel;
    }
}
