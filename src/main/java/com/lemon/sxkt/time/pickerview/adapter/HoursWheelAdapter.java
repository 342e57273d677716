/*
 * Wheel adapter that labels hours from minValue to maxValue inclusive as "HH : 00".
 */
package com.lemon.sxkt.time.pickerview.adapter;

import com.lemon.sxkt.time.wheelview.adapter.WheelAdapter;

public class HoursWheelAdapter implements WheelAdapter {
	// 时间范围
	private int minValue;
	private int maxValue;

	public HoursWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;

	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			// Pads single digits, so with minValue 8, index 1 gives "09 : 00".
			return value < 10 ? "0" + value + " : 00" : value + " : 00";
		}
		return 0;
	}

	@Override
	public int getItemsCount() {
		// Inclusive count: the range 0 to 23 gives 24 items.
		return maxValue - minValue + 1;
	}

	@Override
	public int indexOf(Object o) {
		try {
			// Expects an Integer hour, not a label; a String label throws, so it returns -1.
			return (Integer) o - minValue;
		} catch (Exception e) {
			return -1;
		}
	}
}
