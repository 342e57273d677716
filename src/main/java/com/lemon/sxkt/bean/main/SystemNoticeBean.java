/*
 * Read-only system notice: title, HTML content and push time.
 */
package com.lemon.sxkt.bean.main;

import java.io.Serializable;

/**
 * 系统通知。
 */
public class SystemNoticeBean implements Serializable {
    private String title;
    /**
     * Holds markup, so it needs HTML rendering rather than plain text display.
     */
    private String content;//HTML 内容
    private String pushDate;//推送时间

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPushDate() {
        return pushDate;
    }
}
