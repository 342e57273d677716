/*
 * Wraps one string field, the current year as text, in a Serializable bean.
 */
package com.lemon.sxkt.bean.main;

import java.io.Serializable;

public class TermRegisterMode implements Serializable {

    private String current_year;

    public String getCurrent_year() {
        return current_year;
    }

    public void setCurrent_year(String current_year) {
        this.current_year = current_year;
    }
}
