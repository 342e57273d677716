/*
 * Holds one answer choice: the answer text and its content, both set by the constructor, plus two
 * flags, isSelect and isTrue, that start false and change only through setSelect and setTrue. The
 * class implements Serializable.
 */
package com.lemon.sxkt.bean.exercise;

import java.io.Serializable;

public class AnswerModel implements Serializable {
    private boolean isSelect = false;//是否选择
    private boolean isTrue = false;//是否选择正确
    private String answer;
    private String answer_content;


    /**
     * Only answer and answer_content are set here; both flags keep their false defaults until a
     * setter runs.
     */
    public AnswerModel(String answer, String answer_content) {
        this.answer = answer;
        this.answer_content = answer_content;
    }


    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }
}
