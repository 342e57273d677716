/*
 * Holds one term's results: a term value, a term name, an English name and a list of TermScoreBean
 * course rows.
 */
package com.lemon.sxkt.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 成绩查询bean
 */

public class ScoreQueryBean implements Serializable {

    private int termValue;
    private String termName;
    private String termEnglishName;
    /**
     * Starts as an empty list, so a term with no scores yields zero rows instead of null. The
     * getter returns this same instance, so adding to it changes the bean.
     */
    private List<TermScoreBean> termScore = new ArrayList<>();

    public int getTermValue() {
        return termValue;
    }

    public String getTermName() {
        return termName;
    }

    public String getTermEnglishName() {
        return termEnglishName;
    }

    public void setTermEnglishName(String termEnglishName) {
        this.termEnglishName = termEnglishName;
    }

    public List<TermScoreBean> getTermScore() {
        return termScore;
    }
}
