package com.lemon.sxkt.event.user;

/**
 * 重新设置密码
 */

public class LoginRePWEvent {
}
