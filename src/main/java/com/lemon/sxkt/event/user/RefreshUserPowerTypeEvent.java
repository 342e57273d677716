/*
 * Empty marker class: no fields, only an explicit no-argument constructor.
 */
package com.lemon.sxkt.event.user;

/**
 * 刷新用户的能量状态
 */

public class RefreshUserPowerTypeEvent {
    public RefreshUserPowerTypeEvent() {
    }
}
