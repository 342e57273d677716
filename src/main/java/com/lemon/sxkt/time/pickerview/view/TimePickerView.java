/*
 * Single-wheel hour picker. The constructor fills a WheelView with the hours minHour to maxHour.
 * Each selection turns the wheel index back into today's date at that whole hour and then calls
 * the listener.
 */
package com.lemon.sxkt.time.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lemon.sxkt.time.pickerview.adapter.HoursWheelAdapter;
import com.lemon.sxkt.time.pickerview.listener.OnTimeSelectListener;
import com.lemon.sxkt.time.wheelview.listener.OnItemSelectedListener;
import com.lemon.sxkt.time.wheelview.view.WheelView;

import java.util.Calendar;

/**
 * 整点时间选择：一个从 minHour 到 maxHour 的小时滚轮，停下时把当天该整点回调给 OnTimeSelectListener
 */
public class TimePickerView extends FrameLayout {
    private final WheelView wvHours;
    /**
     * Kept so the selection callback can map a wheel index back to an hour.
     */
    private final int minHour;

    public TimePickerView(Context context, int minHour, int maxHour, final OnTimeSelectListener listener) {
        super(context);
        this.minHour = minHour;
        wvHours = new WheelView(context);
        wvHours.setAdapter(new HoursWheelAdapter(minHour, maxHour));
        wvHours.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // With a null listener the wheel still scrolls, but selections are ignored.
                if (listener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // The index is an offset from minHour; for example, minHour 8 and index 3 give
                    // 11:00:00.000 of the current day.
                    calendar.set(Calendar.HOUR_OF_DAY, TimePickerView.this.minHour + index);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    listener.onTimeSelect(calendar.getTime(), TimePickerView.this);
                }
            }
        });
        addView(wvHours, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
