/*
 * Holds the current term value and the list of available terms, mapped from JSON keys by Gson.
 */
package com.lemon.sxkt.bean.learn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TermBean implements Serializable {

    @SerializedName("currentTerm")
    private int currentTerm;

    /**
     * Has a getter but no setter, so it is filled only by deserialization and stays null
     * otherwise.
     */
    @SerializedName("listTerm")
    private List<ListTermBean> listTerm;

    public int getCurrentTerm() {
        return currentTerm;
    }

    public void setCurrentTerm(int currentTerm) {
        this.currentTerm = currentTerm;
    }

    public List<ListTermBean> getListTerm() {
        return listTerm;
    }

}
