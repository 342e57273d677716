/*
 * Read-only course material entry: title, type, open permission, finished flag, URL and item id.
 */
package com.lemon.sxkt.bean.main;

import java.io.Serializable;

/**
 * 课程资料（电子教材）。
 */
public class SourceBean implements Serializable {
    private String title;
    private String sourceType;//资料类型
    /**
     * An int flag rather than a boolean, so callers compare it with 1.
     */
    private int allowOpen;//0 不可打开，1 可打开
    private boolean isFinish;//是否已学完
    private String sourceUrl;//资料地址
    private String scormItemId;

    public String getTitle() {
        return title;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getAllowOpen() {
        return allowOpen;
    }

    /**
     * The getter name doubles the "Is" because it wraps the field isFinish.
     */
    public boolean isIsFinish() {
        return isFinish;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getScormItemId() {
        return scormItemId;
    }
}
