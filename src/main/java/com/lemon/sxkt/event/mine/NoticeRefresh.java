package com.lemon.sxkt.event.mine;

/**
 * <b>description</b>： 收到通知并展示通知（刷新）
 */

/**
 * 公告和通知中心未读刷新事件
 */
public class NoticeRefresh {
}
