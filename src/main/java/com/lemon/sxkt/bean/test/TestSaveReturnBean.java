/*
 * Holds the grading result for one saved practice answer: the item id, the correct and chosen
 * options, and two int flags for the item and its sub-question.
 */
package com.lemon.sxkt.bean.test;

import java.io.Serializable;

/**
 * 练习保存答案后的判题结果。
 */
public class TestSaveReturnBean implements Serializable {
    /**
     * itemId is a long, unlike the string ids of the other beans.
     */
    private long itemId;
    private String correctOption;//正确答案
    private String myOption;//我的答案
    private int status;//对错
    private int smallStatus;//小题对错

    public long getItemId() {
        return itemId;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public String getMyOption() {
        return myOption;
    }

    public int getStatus() {
        return status;
    }

    public int getSmallStatus() {
        return smallStatus;
    }
}
