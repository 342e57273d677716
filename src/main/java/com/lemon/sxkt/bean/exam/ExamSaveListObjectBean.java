/*
 * Records one saved answer option: its content, key, serial number, score and question type, all
 * strings set together through the only constructor. The key field optionContentKey is read and
 * written as getMyOptionKey and setMyOptionKey, so there is no getOptionContentKey.
 */
package com.lemon.sxkt.bean.exam;

import java.io.Serializable;

public class ExamSaveListObjectBean implements Serializable {

    private String optionContent;
    private String score; //分数
    private String optionContentKey; //答案选项Key

    public String getOptionSerial() {
        return optionSerial;
    }

    public void setOptionSerial(String optionSerial) {
        this.optionSerial = optionSerial;
    }

    private String optionSerial;//序号
    private String itemType; //题目类型

    /**
     * The arguments come in the order key, content, serial, score, type, which differs from the
     * field order. Since all are strings, passing content and key swapped still compiles.
     */
    public ExamSaveListObjectBean(String optionContentKey, String optionContent, String optionSerial, String score, String itemType) {
        this.optionContentKey = optionContentKey;
        this.optionContent = optionContent;
        this.optionSerial = optionSerial;
        this.score = score;
        this.itemType = itemType;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }


    public String getMyOptionKey() {
        return optionContentKey;
    }

    public void setMyOptionKey(String optionContentKey) {
        this.optionContentKey = optionContentKey;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
