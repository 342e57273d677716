/*
 * Callback receiving the index of the item a wheel selects.
 */
package com.lemon.sxkt.time.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
