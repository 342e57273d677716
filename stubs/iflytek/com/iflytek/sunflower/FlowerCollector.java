/*
 * A plain stand-in for iFlytek's statistics (FlowerCollector) for this project: statistics can't
 * be sent from here, so events and page visits are accepted and dropped.
 */
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
