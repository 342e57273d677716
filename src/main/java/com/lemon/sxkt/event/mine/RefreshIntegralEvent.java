package com.lemon.sxkt.event.mine;

/**
 * 刷新积分
 */
public class RefreshIntegralEvent {
}
