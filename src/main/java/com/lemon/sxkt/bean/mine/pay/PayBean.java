/*
 * Wraps one payInfo string that is read-only from code, since there is no setter.
 */
package com.lemon.sxkt.bean.mine.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayBean implements Serializable {
    /**
     * The Gson annotation maps the JSON key "payInfo" to this field, so Gson can fill it by
     * reflection.
     */
    @SerializedName("payInfo")
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
