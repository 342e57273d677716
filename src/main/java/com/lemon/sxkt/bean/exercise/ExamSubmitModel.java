/*
 * Carries one exam answer submission: ids for the exam, its score record, its score detail and the
 * item answered, the chosen option serials, two timing strings, a result string and three answer
 * lists that each hold a different element type. It is plain state with getters and setters and no
 * logic. Nothing here keeps the ids, the lists and smallItemType consistent, so the code that
 * fills an instance must do that.
 */
package com.lemon.sxkt.bean.exercise;

import java.io.Serializable;
import java.util.List;

public class ExamSubmitModel implements Serializable {

    /**
     * In this combined declaration only item_id and option_serial start as empty strings. exam_id,
     * exam_score_id, exam_score_detail_id, submit_time and do_time start as null. Both times are
     * stored as strings, and no format is enforced.
     */
    private String exam_id, exam_score_id, exam_score_detail_id, item_id = "", option_serial = "", submit_time, do_time;

    private List<AnswerModel> answerModelList;
    /**
     * The element type is nested two levels inside ExamNumModel, so renaming or moving that
     * nesting also breaks this field and its two accessors.
     */
    private List<ExamNumModel.ExamItemEntity.SmallItemAnswerEntity> smallItemAnswer;
    private List<AnswerSelectModel> answerSelectModelList;

    private String result;
    private String subjectOrder;
    /**
     * Defaults to 0 when never set, and no range is checked on the setter.
     */
    private int smallItemType;

    public int getSmallItemType() {
        return smallItemType;
    }

    public void setSmallItemType(int smallItemType) {
        this.smallItemType = smallItemType;
    }

    public String getSubjectOrder() {
        return subjectOrder;
    }

    public void setSubjectOrder(String subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    /**
     * Leaves every reference field except item_id and option_serial at null, including all three
     * lists, so readers must handle null lists.
     */
    public ExamSubmitModel() {
    }


    /**
     * Replaces the empty-string default of item_id with the argument, which may be null. All other
     * fields keep their declared defaults.
     */
    public ExamSubmitModel(String item_id, String result) {
        this.item_id = item_id;
        this.result = result;
    }

    public List<AnswerSelectModel> getAnswerSelectModelList() {
        return answerSelectModelList;
    }

    public void setAnswerSelectModelList(List<AnswerSelectModel> answerSelectModelList) {
        this.answerSelectModelList = answerSelectModelList;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_score_id() {
        return exam_score_id;
    }

    public void setExam_score_id(String exam_score_id) {
        this.exam_score_id = exam_score_id;
    }

    public String getExam_score_detail_id() {
        return exam_score_detail_id;
    }

    public void setExam_score_detail_id(String exam_score_detail_id) {
        this.exam_score_detail_id = exam_score_detail_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getOption_serial() {
        return option_serial;
    }

    public void setOption_serial(String option_serial) {
        this.option_serial = option_serial;
    }

    public List<AnswerModel> getAnswerModelList() {
        return answerModelList;
    }

    public void setAnswerModelList(List<AnswerModel> answerModelList) {
        this.answerModelList = answerModelList;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getDo_time() {
        return do_time;
    }

    public void setDo_time(String do_time) {
        this.do_time = do_time;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ExamNumModel.ExamItemEntity.SmallItemAnswerEntity> getSmallItemAnswer() {
        return smallItemAnswer;
    }

    public void setSmallItemAnswer(List<ExamNumModel.ExamItemEntity.SmallItemAnswerEntity> smallItemAnswer) {
        this.smallItemAnswer = smallItemAnswer;
    }
}
