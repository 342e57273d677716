/*
 * Callback receiving three chosen option indices along with a View.
 */
package com.lemon.sxkt.time.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
	void onOptionsSelect(int options1, int option2, int options3,View v);
}
