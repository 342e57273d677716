package com.lemon.sxkt.event.mine;

/**
 * 广播事件通知个人中心去请求未下载的积分
 */
public class MineDownPointEvent {
}
