package com.lemon.sxkt.event.test;

/**
 * 随堂测试刷新事件
 */
public class GoTestCarEvent {
}
