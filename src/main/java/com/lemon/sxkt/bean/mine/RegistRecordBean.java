/*
 * Read-only term registration record: term, date, status text and two flags.
 */
package com.lemon.sxkt.bean.mine;

import java.io.Serializable;

/**
 * 学期注册记录。
 */
public class RegistRecordBean implements Serializable {
    private String term;
    private String registerDate;
    private String registerStatus;
    /**
     * The two flags are independent: a current term may be unregistered.
     */
    private boolean isCurrentTerm;//是否当前学期
    private boolean status;//是否已注册

    public String getTerm() {
        return term;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    /**
     * The getter name doubles the "Is" because it wraps the field isCurrentTerm.
     */
    public boolean isIsCurrentTerm() {
        return isCurrentTerm;
    }

    public boolean isStatus() {
        return status;
    }
}
