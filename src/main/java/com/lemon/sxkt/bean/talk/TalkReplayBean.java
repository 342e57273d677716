/*
 * Holds one reply in a discussion: the article id, the replier, the name being replied to, and the
 * reply text.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;

/**
 * 讨论回复。
 */
public class TalkReplayBean implements Serializable {
    private String articleId;
    private String userName;
    private String replyName;//被回复人
    private String content;

    public String getArticleId() {
        return articleId;
    }

    public String getUserName() {
        return userName;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getContent() {
        return content;
    }

    /**
     * content is the only writable field, so a caller can replace the reply text in place while id
     * and names stay as received.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
