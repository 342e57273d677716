/*
 * Holds one points rule entry made of three strings: an id, a title and a url.
 */
package com.lemon.sxkt.bean.mine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 积分规则
 * */

public class RulesBean implements Serializable{
    @SerializedName("rulesId")
    private String rulesId;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getRulesId() {
        return rulesId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setRulesId(String rulesId) {
        this.rulesId = rulesId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
