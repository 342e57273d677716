package com.lemon.sxkt.event.mine;

/**
 * 我的积分刷新事件
 */
public class IntegralMeEvent {
}
