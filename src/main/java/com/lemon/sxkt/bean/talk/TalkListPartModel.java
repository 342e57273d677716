/*
 * Models one discussion article entry: ids, title, date, author, content, reply and hit counts,
 * the latest reply's name and content, an icon string and a list of image strings. The text and
 * count fields have setter and getter pairs whose names drop the field's leading underscore. The
 * numeric fields from boardId to parentId can only be read. Nothing is computed; each accessor
 * touches one field.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;
import java.util.List;

public class TalkListPartModel implements Serializable {

    private String articleId;
    private String title;
    private String writtenDate;
    private int _replyCount;
    //是否自动发表
    private boolean _autoReply;
    private String _startUserName;
    private String content;
    //回复最后用户名称
    private String _lastReplyName;
    private int hits;
    private String _lastReplayContent;
    /**
     * Defaults to an empty string rather than null, so getUserIcon returns "" until setUserIcon
     * runs; passing null to the setter makes the getter return null.
     */
    private String _userIcon = "";
    private List<String> _forumImgList;
    private String _startUserId;

    /**
     * Declared above its field; like the getters for boardId through parentId it has no setter,
     * and no method in this class writes the field, so it stays 0 on a constructed instance.
     */
    public int getHasAnswerCount() {
        return hasAnswerCount;
    }

    /**
     * These numeric ids and int flags have getters only and are never written by this class, so
     * they read 0 on a new instance. The flags are plain ints, not booleans, so callers compare
     * their values rather than testing them as true or false.
     */
    private long boardId;
    private int emotion;
    private long faqCourseId;
    private int hasAnswer;
    private int hasAnswerCount;
    private int isAsk;
    private int isKey;
    private int isRead;
    private int isRedirect;
    private int isTop;
    private long lastReplyId;
    private long oldArticleId;
    private long parentId;

    public long getBoardId() {
        return boardId;
    }

    public long getParentId() {
        return parentId;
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

    public String getStartUserId() {
        return _startUserId;
    }

    public void setStartUserId(String startUserId) {
        this._startUserId = startUserId;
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

    public void setWrittenDate(String writtenDate) {
        this.writtenDate = writtenDate;
    }

    public void setReplyCount(int _replyCount) {
        this._replyCount = _replyCount;
    }

    public void setAutoReply(boolean _autoReply) {
        this._autoReply = _autoReply;
    }

    public void setStartUserName(String _startUserName) {
        this._startUserName = _startUserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLastReplyName(String _lastReplyName) {
        this._lastReplyName = _lastReplyName;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setLastReplayContent(String _lastReplayContent) {
        this._lastReplayContent = _lastReplayContent;
    }

    public void setUserIcon(String _userIcon) {
        this._userIcon = _userIcon;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getWrittenDate() {
        return writtenDate;
    }

    public int getReplyCount() {
        return _replyCount;
    }

    /**
     * Uses the get prefix for a boolean, unlike the is-style accessors in the other beans here.
     */
    public boolean getAutoReply() {
        return _autoReply;
    }

    public String getStartUserName() {
        return _startUserName;
    }

    public String getContent() {
        return content;
    }

    public String getLastReplyName() {
        return _lastReplyName;
    }

    public int getHits() {
        return hits;
    }

    public String getLastReplayContent() {
        return _lastReplayContent;
    }

    public String getUserIcon() {
        return _userIcon;
    }
}
