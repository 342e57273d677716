package com.lemon.sxkt.event.user;

/**
 * 刷新能量值
 */

public class RefreshUserEnergyEvent {
}
