/*
 * Event carrying one int set at construction; getComplete returns it for the receiver to pick a
 * tab.
 */
package com.lemon.sxkt.event.mine;

import java.io.Serializable;

/**
 * 去完成积分任务：complete 为主界面要切换到的 tab 类型。
 */
public class IntegralCompleteEvent implements Serializable {
    private int complete;

    public IntegralCompleteEvent(int complete) {
        this.complete = complete;
    }

    public int getComplete() {
        return complete;
    }
}
