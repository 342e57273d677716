/*
 * Event carrying one int post type, fixed at construction and read back through getType.
 */
package com.lemon.sxkt.event.talk;

import java.io.Serializable;

/**
 * 刷新讨论列表；type 为帖子类型（0 全部，1 我的提问，2 每日一练）。
 */
public class TalkListReFreshEvent implements Serializable {
    private int type;

    public TalkListReFreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
