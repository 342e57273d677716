/*
 * Reads the number of days in the current month for the default time zone, for example 29 for
 * February in a leap year.
 */
package com.lemon.sxkt.util;

import java.util.Calendar;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 当前月份的天数
     */
    public static int getDayCountOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
