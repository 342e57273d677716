package com.lemon.sxkt.event.talk;

import java.io.Serializable;

/**
 * 侃侃列表刷新事件
 */
public class TalkListEvent implements Serializable {
}
