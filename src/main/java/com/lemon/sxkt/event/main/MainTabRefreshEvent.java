package com.lemon.sxkt.event.main;

/**
 * mainTab切换页面之后的刷新event
 */

public class MainTabRefreshEvent {
}
