/*
 * Reports the device screen width and height in pixels from the system display metrics, needing no
 * Context.
 */
package com.lemon.sxkt.util;

import android.content.res.Resources;

/**
 * 屏幕宽高（像素）
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
