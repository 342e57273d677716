/*
 * Holds a duration split into day, hour, minute and second parts, each a long, plus the isSubTime
 * flag. The parts are stored exactly as passed and nothing normalises them, so 90 seconds stays 90
 * rather than becoming 1 minute 30, and negative parts are kept too.
 */
package com.lemon.sxkt.bean;

import java.io.Serializable;

public class TimeModel implements Serializable {
    private long day;
    private long hour;
    private long min;
    private long seconds;
    private boolean isSubTime = false;

    /**
     * Leaves isSubTime at its initial false; only the five-argument constructor or setSubTime
     * changes it.
     */
    public TimeModel(long day, long hour, long min, long seconds) {
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.seconds = seconds;
    }

    public TimeModel(long day, long hour, long min, long seconds, boolean isSubTime) {
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.seconds = seconds;
        this.isSubTime = isSubTime;
    }

    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public long getHour() {
        return hour;
    }

    public void setHour(long hour) {
        this.hour = hour;
    }

    public long getMin() {
        return min;
    }

    public void setMin(long min) {
        this.min = min;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public boolean isSubTime() {
        return isSubTime;
    }

    public void setSubTime(boolean subTime) {
        isSubTime = subTime;
    }
}
