/*
 * Debounce state for one named click.
 */
package com.lemon.sxkt.interfac;

/**
 * 一个点击事件的防抖记录：间隔内再次点击视为重复
 */
public class OneClick {
    private static final long CLICK_DELAY_TIME = 1000;
    private final String methodName;
    private long lastTime = 0;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * @return true 距上次有效点击不足间隔，为重复点击
     */
    public boolean check() {
        long now = System.currentTimeMillis();
        // A lastTime of 0 lets the first click through, and only accepted clicks move lastTime;
        // for example, clicks at t, t+600 and t+1100 ms return false, true, false.
        if (lastTime != 0 && now - lastTime < CLICK_DELAY_TIME) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
