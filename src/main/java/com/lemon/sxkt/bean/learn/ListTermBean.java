/*
 * Maps one term entry read with Gson. Its SerializedName keys match the field names.
 */
package com.lemon.sxkt.bean.learn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListTermBean implements Serializable {
    /**
     * The initializers give 0 and an empty name when a key is absent, because the implicit no-arg
     * constructor runs before Gson fills the fields.
     */
    @SerializedName("termValue")
    private int  termValue= 0;

    @SerializedName("termName")
    private String  termName= "";

    public int getTermValue() {
        return termValue;
    }

    public String getTermName() {
        return termName;
    }
}
