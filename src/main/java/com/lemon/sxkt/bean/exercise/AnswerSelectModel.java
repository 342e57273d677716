/*
 * Immutable wrapper for one selected option of a choice question, fixed at construction.
 */
package com.lemon.sxkt.bean.exercise;

import java.io.Serializable;

/**
 * 选择题选中的一个选项（如 "A"）。
 */
public class AnswerSelectModel implements Serializable {
    private String answer;

    /**
     * The answer cannot change afterwards because the class has no setter.
     */
    public AnswerSelectModel(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
