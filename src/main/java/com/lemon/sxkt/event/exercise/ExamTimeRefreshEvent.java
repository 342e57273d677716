/*
 * Event holding a remaining-time string and a finish flag; the one-argument constructor leaves
 * isFinish false, so only the two-argument form can signal that time is up.
 */
package com.lemon.sxkt.event.exercise;

import java.io.Serializable;

/**
 * 考试剩余时间刷新；isFinish 为 true 表示考试时间已到。
 */
public class ExamTimeRefreshEvent implements Serializable {
    private String time;
    private boolean isFinish;

    public ExamTimeRefreshEvent(String time) {
        this.time = time;
    }

    public ExamTimeRefreshEvent(String time, boolean isFinish) {
        this.time = time;
        this.isFinish = isFinish;
    }

    public String getTime() {
        return time;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
