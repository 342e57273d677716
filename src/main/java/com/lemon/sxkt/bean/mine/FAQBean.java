/*
 * Holds one frequently asked question with an id, title, content and type. Only the title is set,
 * through the constructor, and no setters exist, so a new instance reads questionId 0 and a null
 * content and type.
 */
package com.lemon.sxkt.bean.mine;

import java.io.Serializable;

/**
 * 常见问题
 */

public class FAQBean implements Serializable{

    private long questionId;
    private String questionTitle;
    private String questionContent;
    private String questionType;

    public FAQBean(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionType() {
        return questionType;
    }
}
