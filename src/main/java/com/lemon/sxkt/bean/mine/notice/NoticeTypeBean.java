/*
 * Represents one notice-type entry with a title, an integer icon id, an unread flag and an unread
 * count. The only constructor requires all four values, and the setters can change them afterward.
 * As elsewhere, hasNoRead and noReadNum are stored separately, and no method derives one from the
 * other.
 */
package com.lemon.sxkt.bean.mine.notice;

import java.io.Serializable;

public class NoticeTypeBean implements Serializable {
    private String title;
    private int iconId;
    private boolean hasNoRead;
    private int noReadNum;

    /**
     * Being the only declared constructor, it removes Java's implicit no-argument constructor, so
     * every instance starts with all four values given.
     */
    public NoticeTypeBean(String title, int iconId, boolean hasNoRead, int noReadNum) {
        this.title = title;
        this.iconId = iconId;
        this.hasNoRead = hasNoRead;
        this.noReadNum = noReadNum;
    }

    public void setHasNoRead(boolean hasNoRead) {
        this.hasNoRead = hasNoRead;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }

    public boolean isHasNoRead() {
        return hasNoRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
