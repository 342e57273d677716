/*
 * Models a discussion article in detail together with its second-level replies. The outer class
 * holds the article's ids, title, author, date, content, icon and image strings, plus a list of
 * SecondArticleReplayEntity replies. Each reply carries its own id, author, parent name and
 * content. Text fields and the two lists have setters and getters. The numeric ids and int flags,
 * plus _autoReply and _replyCount, have getters only and are never written here, so they read 0 or
 * false on a new instance.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;
import java.util.List;

public class TalkPartDetailsModel implements Serializable {
    /**
     * articleId is a String here but a long in SecondArticleReplayEntity, so comparing an
     * article's id with its replies' ids needs a conversion.
     */
    private String articleId;
    private String title;
    private String userId;
    private String _userName;
    private String writtenDate;
    private String content;
    private String _userIcon;
    private List<SecondArticleReplayEntity> _secondArticleReplay;
    private List<String> _forumImgList;

    //模块ID
    private long boardId;
    private long parentId;
    private int hits;
    private long lastReplyId;
    private int emotion;
    private int isKey;
    private long faqCourseId;
    private int isTop;
    private long oldArticleId;
    private int isRedirect;
    private int isAsk;
    private int hasAnswer;
    private int isRead;
    private boolean _autoReply;
    private int _replyCount;

    public long getBoardId() {
        return boardId;
    }

    public long getParentId() {
        return parentId;
    }

    public int getHits() {
        return hits;
    }

    public long getLastReplyId() {
        return lastReplyId;
    }

    public int getEmotion() {
        return emotion;
    }

    public int getIsKey() {
        return isKey;
    }

    public long getFaqCourseId() {
        return faqCourseId;
    }

    public int getIsTop() {
        return isTop;
    }

    public long getOldArticleId() {
        return oldArticleId;
    }

    public int getIsRedirect() {
        return isRedirect;
    }

    public int getIsAsk() {
        return isAsk;
    }

    public int getHasAnswer() {
        return hasAnswer;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * These two getters keep the field's underscore in their names, unlike getAutoReply and
     * getReplyCount in TalkListPartModel, so code moving between the two models must use different
     * accessor names.
     */
    public boolean is_autoReply() {
        return _autoReply;
    }

    public int get_replyCount() {
        return _replyCount;
    }

    public List<String> getForumImgList() {
        return _forumImgList;
    }

    public void setForumImgList(List<String> forumImgList) {
        this._forumImgList = forumImgList;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String _userName) {
        this._userName = _userName;
    }

    public void setWrittenDate(String writtenDate) {
        this.writtenDate = writtenDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserIcon(String _userIcon) {
        this._userIcon = _userIcon;
    }

    /**
     * Stores the caller's list reference as given, and the getter hands back that same reference,
     * so changes made through either side are shared.
     */
    public void setSecondArticleReplay(List<SecondArticleReplayEntity> _secondArticleReplay) {
        this._secondArticleReplay = _secondArticleReplay;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return _userName;
    }

    public String getWrittenDate() {
        return writtenDate;
    }

    public String getContent() {
        return content;
    }

    public String getUserIcon() {
        return _userIcon;
    }

    public List<SecondArticleReplayEntity> getSecondArticleReplay() {
        return _secondArticleReplay;
    }

    /**
     * Implements Serializable itself, which Java serialization of the outer model requires of
     * every element held in _secondArticleReplay.
     */
    public static class SecondArticleReplayEntity implements Serializable {
        private long articleId;
        private String title;
        private String userId;
        private String _userName;
        private String _parentName;
        private String content;
        private long boardId;
        private long parentId;
        private int hits;
        private long lastReplyId;
        private int emotion;
        private int isKey;
        private long faqCourseId;
        private int isTop;
        private long oldArticleId;
        private int isRedirect;
        private int isAsk;
        private int hasAnswer;
        private int isRead;
        private boolean _autoReply;
        private int _replyCount;
        private String writtenDate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The int argument widens into the long field, so values set through this method stay
         * within int range even though getArticleId returns a long.
         */
        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String _userName) {
            this._userName = _userName;
        }

        public void setParentName(String _parentName) {
            this._parentName = _parentName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getArticleId() {
            return articleId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return _userName;
        }

        public String getParentName() {
            return _parentName;
        }

        public String getContent() {
            return content;
        }
    }
}
