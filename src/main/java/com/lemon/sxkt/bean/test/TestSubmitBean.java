/*
 * Carries one answer submission: the target item and its order number, the answer in several
 * forms, and exam-level ids, times and result as Strings. Answers can come as AnswerModel and
 * AnswerSelectModel lists from the exercise package, or as TestSubjectBean ItemAnswer lists for
 * sub-questions. It is a serializable holder: each field has a plain getter and setter named after
 * it, and no method derives one value from another.
 */
package com.lemon.sxkt.bean.test;

import com.lemon.sxkt.bean.exercise.AnswerModel;
import com.lemon.sxkt.bean.exercise.AnswerSelectModel;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 提交答案
 */

public class TestSubmitBean implements Serializable {
    /**
     * item_id, option_serial, smallName, smallTotalCount and smallId start as empty strings. Every
     * other field starts null, including all three lists, so callers must set or null-check them
     * before iterating.
     */
    private String item_id = "";//题目id
    private String option_serial = "";//选项类型
    private String subjectOrder;//要提交的题号
    private List<AnswerSelectModel> answerSelectModelList;// 公式选项Model集合
    private List<AnswerModel> answerModelList;// 答案内容
    private String smallName = "";//小题名称
    /**
     * Holds the parent item's type even though the field sits beside the sub-question fields,
     * matching TestItemEntity.smallItemType.
     */
    private String smallItemType;//大题的题类型
    private String smallTotalCount = "";//小题题目总数
    private String smallId = "";//小题id
    /**
     * Reuses TestSubjectBean's ItemAnswer type, so a sub-question's answers can be stored here
     * without conversion; the list is kept by reference, not copied.
     */
    private List<TestSubjectBean.TestItemEntity.ItemAnswer> smallItemAnswer;//作答类(小题型)

    /**
     * The submit time, answering time and result are kept as raw Strings; this class does no
     * formatting or parsing of them.
     */
    private String submit_time;//提交时间
    private String do_time;//作答时间
    private String result;//状态
    private String exam_id;//考试id
    /**
     * The exam, score and score-detail ids are Strings here, matching TestSubjectBean.examScoreId
     * and TestItemEntity.examScoreDetailId.
     */
    private String exam_score_id;//考试成绩id
    private String exam_score_detail_id;//考试成绩详情id


    public String getSmallName() {
        return smallName;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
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

    public String getSubjectOrder() {
        return subjectOrder;
    }

    public void setSubjectOrder(String subjectOrder) {
        this.subjectOrder = subjectOrder;
    }

    public List<AnswerSelectModel> getAnswerSelectModelList() {
        return answerSelectModelList;
    }

    public void setAnswerSelectModelList(List<AnswerSelectModel> answerSelectModelList) {
        this.answerSelectModelList = answerSelectModelList;
    }

    public List<AnswerModel> getAnswerModelList() {
        return answerModelList;
    }

    public void setAnswerModelList(List<AnswerModel> answerModelList) {
        this.answerModelList = answerModelList;
    }

    public String getSmallItemType() {
        return smallItemType;
    }

    public void setSmallItemType(String smallItemType) {
        this.smallItemType = smallItemType;
    }

    public String getSmallTotalCount() {
        return smallTotalCount;
    }

    public void setSmallTotalCount(String smallTotalCount) {
        this.smallTotalCount = smallTotalCount;
    }

    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public List<TestSubjectBean.TestItemEntity.ItemAnswer> getSmallItemAnswer() {
        return smallItemAnswer;
    }

    public void setSmallItemAnswer(List<TestSubjectBean.TestItemEntity.ItemAnswer> smallItemAnswer) {
        this.smallItemAnswer = smallItemAnswer;
    }
}
