/*
 * Holds an item number plus an ExamSubmitModel that may be absent, both replaceable through
 * setters. Built with only the number, the model field is null, so code calling getExamSubmitModel
 * must allow for that.
 */
package com.lemon.sxkt.event.exercise;

import com.lemon.sxkt.bean.exercise.ExamSubmitModel;

public class ExamDoEvent {

    private int itemNo;
    private ExamSubmitModel examSubmitModel;

    /**
     * Leaves examSubmitModel null; use the two-argument form to supply one.
     */
    public ExamDoEvent(int itemNo) {
        this.itemNo = itemNo;
    }
    public ExamDoEvent(int itemNo, ExamSubmitModel examSubmitModel) {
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
