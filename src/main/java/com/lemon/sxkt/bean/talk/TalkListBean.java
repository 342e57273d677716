/*
 * Holds one discussion post for a list row. It keeps the id, author, HTML content and date, plus
 * the first reply's author and content as two separate strings. Every field is read through
 * getters only, and nothing in the class assigns them.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;

/**
 * 讨论帖（列表项）。
 */
public class TalkListBean implements Serializable {
    private String articleId;
    private String userName;
    private String content;//HTML 内容
    private String writtenDate;
    private String firstReplyName;
    private String firstReplyContent;

    public String getArticleId() {
        return articleId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getWrittenDate() {
        return writtenDate;
    }

    public String getFirstReplyName() {
        return firstReplyName;
    }

    public String getFirstReplyContent() {
        return firstReplyContent;
    }
}
