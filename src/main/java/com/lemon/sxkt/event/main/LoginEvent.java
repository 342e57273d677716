package com.lemon.sxkt.event.main;

/**
 * 登录的event
 */

public class LoginEvent {
}
