/*
 * Callback receiving the new Date each time the selection changes.
 */
package com.lemon.sxkt.time.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
	void onTimeSelectChanged(Date date);
}
