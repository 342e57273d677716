package com.lemon.sxkt.event.main;

/**
 * 首页自动刷新的event
 */

public class HomeAutoRefresh {
}
