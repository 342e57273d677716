/*
 * Describes the unread state of one notice type with three independent values: a flag, a type name
 * and an unread count. Nothing ties the flag to the count, so a count of 5 with the flag false is
 * possible unless callers keep them in step.
 */
package com.lemon.sxkt.bean.mine.notice;

import java.io.Serializable;

public class HasNoReadBean implements Serializable {
    /**
     * Starts false, so a new instance reports nothing unread until setHasNoRead(true) is called.
     */
    private boolean hasNoRead = false;
    private String typeName;
    private int noReadPushInfo;

    public boolean isHasNoRead() {
        return hasNoRead;
    }

    public void setHasNoRead(boolean hasNoRead) {
        this.hasNoRead = hasNoRead;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getNoReadPushInfo() {
        return noReadPushInfo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setNoReadPushInfo(int noReadPushInfo) {
        this.noReadPushInfo = noReadPushInfo;
    }
}
