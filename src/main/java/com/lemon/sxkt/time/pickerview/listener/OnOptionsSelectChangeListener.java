/*
 * Callback receiving three option indices each time the selection changes.
 */
package com.lemon.sxkt.time.pickerview.listener;

public interface OnOptionsSelectChangeListener {
	void onOptionsSelectChanged(int options1, int option2, int options3);
}
