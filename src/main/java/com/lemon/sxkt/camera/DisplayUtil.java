/*
 * Reads the screen size in pixels from the resources' display metrics and derives height divided
 * by width.
 */
package com.lemon.sxkt.camera;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtil {

    /**
     * 屏幕宽高（px）
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 屏幕高宽比，如 1920x1080 为 1.778
     */
    public static float getScreenRate(Context context) {
        Point p = getScreenMetrics(context);
        // In landscape the width is the larger side, so the rate falls below 1; for example,
        // 1080/1920 = 0.5625.
        return (float) p.y / (float) p.x;
    }
}
