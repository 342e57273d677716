/*
 * Carries a push-notice result: a flag telling whether any notice is still unread, and the notices
 * themselves as SystemNoticeBean items.
 */
package com.lemon.sxkt.bean.main;

import java.io.Serializable;
import java.util.List;

public class RecommendNoticeBean implements Serializable {
    private boolean hasNoRead;//是否有未读的推送信息 true表示有，false表示没有
    /**
     * Starts null; nothing in this class creates the list.
     */
    private List<SystemNoticeBean> pushInfoList;

    public boolean isHasNoRead() {
        return hasNoRead;
    }

    public void setHasNoRead(boolean hasNoRead) {
        this.hasNoRead = hasNoRead;
    }

    public List<SystemNoticeBean> getPushInfoList() {
        return pushInfoList;
    }

    public void setPushInfoList(List<SystemNoticeBean> pushInfoList) {
        this.pushInfoList = pushInfoList;
    }
}
