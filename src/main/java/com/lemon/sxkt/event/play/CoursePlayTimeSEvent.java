/*
 * Carries a seconds count and an isFinish flag, each with a getter and a setter; both constructors
 * set seconds, and the flag stays false unless the two-argument form is used.
 */
package com.lemon.sxkt.event.play;

import java.io.Serializable;

public class CoursePlayTimeSEvent implements Serializable {
    private boolean isFinish=false;//是否播放完毕

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    private int seconds;

    /**
     * Leaves isFinish at its false initializer, so a receiver sees an unfinished play unless
     * setFinish is called later.
     */
    public CoursePlayTimeSEvent(int seconds) {
        this.seconds = seconds;
    }

    public CoursePlayTimeSEvent(int seconds, boolean isFinish) {
        this.seconds = seconds;
        this.isFinish = isFinish;
    }
}
