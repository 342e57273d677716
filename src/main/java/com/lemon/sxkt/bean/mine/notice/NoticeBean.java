/*
 * Read-only push message record: id, title, HTML content, time, a type code and a version string.
 */
package com.lemon.sxkt.bean.mine.notice;

import java.io.Serializable;

/**
 * 我的消息（推送记录）。
 */
public class NoticeBean implements Serializable {
    private String pushId;
    private String title;
    private String content;//HTML 内容
    private String pushDate;
    /**
     * The int code selects among the three kinds listed; other values have no meaning defined
     * here.
     */
    private int pushType;//0 系统通知，1 个人消息，2 公告
    /**
     * Kept as a string, so it is not compared numerically here.
     */
    private String version;

    public String getPushId() {
        return pushId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPushDate() {
        return pushDate;
    }

    public int getPushType() {
        return pushType;
    }

    public String getVersion() {
        return version;
    }
}
