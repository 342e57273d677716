package com.lemon.sxkt.event.mine;

import java.io.Serializable;

/**
 * <b>description</b>：个人信息事件
 */

/**
 * 刷新个人中心的个人信息事件
 */
public class RefreshUserInfoEvent implements Serializable {
}
