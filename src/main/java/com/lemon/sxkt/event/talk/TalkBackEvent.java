package com.lemon.sxkt.event.talk;

/**
 * 侃侃详情、个人中心侃侃列表返回时刷新侃侃列表事件
 */
public class TalkBackEvent {
}
