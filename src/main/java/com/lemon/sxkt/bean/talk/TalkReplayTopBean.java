/*
 * Holds the opening post of a discussion detail: id, author, date, HTML content and a list of
 * image URLs, all read through getters.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;
import java.util.List;

/**
 * 讨论帖正文（详情头部）。
 */
public class TalkReplayTopBean implements Serializable {
    private String articleId;
    private String userName;
    private String writtenDate;
    private String content;//HTML 内容
    private List<String> urlList;//图片地址

    public String getArticleId() {
        return articleId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWrittenDate() {
        return writtenDate;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the held list itself, so edits made by the caller change this bean.
     */
    public List<String> getUrlList() {
        return urlList;
    }
}
