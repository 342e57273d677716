/*
 * Pairs a list of TalkListBean entries with an ifNewReply flag that starts false.
 */
package com.lemon.sxkt.bean.talk;

import java.io.Serializable;
import java.util.List;

public class TalkBean implements Serializable {

    public boolean isIfNewReply() {
        return ifNewReply;
    }

    public void setIfNewReply(boolean ifNewReply) {
        this.ifNewReply = ifNewReply;
    }

    private boolean ifNewReply = false;
    /**
     * No method here assigns dataList, so a new instance returns null from getDataList.
     */
    private List<TalkListBean> dataList;

    public List<TalkListBean> getDataList() {
        return dataList;
    }
}
