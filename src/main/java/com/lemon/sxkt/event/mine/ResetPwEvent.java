package com.lemon.sxkt.event.mine;

/**
 * <b>description</b>： 重置密码通知界面
 */

/**
 * 重置密码后通知界面关闭
 */
public class ResetPwEvent {
}
