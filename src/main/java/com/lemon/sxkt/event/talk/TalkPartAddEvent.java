/*
 * Carries an int type, which stays 0 when the no-argument constructor is used.
 */
package com.lemon.sxkt.event.talk;

/**
 * 首页侃侃列表刷新事件
 */
public class TalkPartAddEvent {

    int type = 0;

    public TalkPartAddEvent() {

    }

    public TalkPartAddEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
