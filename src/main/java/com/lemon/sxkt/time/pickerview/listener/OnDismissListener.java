/*
 * Callback receiving one untyped Object when a dismiss happens.
 */
package com.lemon.sxkt.time.pickerview.listener;

public interface OnDismissListener {
    public void onDismiss(Object object);
}
