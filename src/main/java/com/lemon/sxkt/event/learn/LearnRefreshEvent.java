package com.lemon.sxkt.event.learn;

import java.io.Serializable;

/**
 * 信息列表刷新的event
 */

public class LearnRefreshEvent implements Serializable {
}
