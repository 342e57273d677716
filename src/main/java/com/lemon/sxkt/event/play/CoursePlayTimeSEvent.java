package com.lemon.sxkt.event.play;

import java.io.Serializable;

public class CoursePlayTimeSEvent implements Serializable {
    /**
     * Defaults to false, so the one-argument constructor yields an event not marked as finished.
     */
    private boolean isFinish=false;//是否播放完毕

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    private int s;

    public CoursePlayTimeSEvent(int s) {
        this.s = s;
    }

    public CoursePlayTimeSEvent(int s, boolean isFinish) {
        this.s = s;
        this.isFinish = isFinish;
    }
}
