package com.lemon.sxkt.event.talk;

/**
 * 发表完成侃侃回复后,关闭广播事件
 */
public class TalkPartDetailsReplayEvent {
}
