/*
 * Callback with no arguments, fired when the chosen time changes.
 */
package com.lemon.sxkt.time.pickerview.listener;

/**
 * 选择的时间返回
 */

public interface ISelectTimeCallback {
    void onTimeSelectChanged ();
}
