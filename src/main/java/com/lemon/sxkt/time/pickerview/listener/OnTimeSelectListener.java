/*
 * Callback receiving a selected Date together with a View.
 */
package com.lemon.sxkt.time.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
	void onTimeSelect(Date date, View v);
}
