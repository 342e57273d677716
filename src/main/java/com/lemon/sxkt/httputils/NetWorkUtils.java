/*
 * Reports the device's connection state from the active NetworkInfo. Every public method goes
 * through getActiveInfo, so a null context or a missing ConnectivityManager reads as no network,
 * and every check requires isConnected before looking at the type.
 */
package com.lemon.sxkt.httputils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtils {
    /** 没有网络 */
    public static final int NETTYPE_NONE = 0;
    /** WIFI网络 */
    public static final int NETTYPE_WIFI = 1;
    /** 移动数据网络 */
    public static final int NETTYPE_MOBILE = 2;
    /** 其它已连接网络（以太网等） */
    public static final int NETTYPE_OTHER = 3;

    private static NetworkInfo getActiveInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The application context is used to get the system service, so passing an Activity does
        // not tie the manager to it.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否连接WIFI
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前是否连接移动数据
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 网络类型：0没有网络 1 WIFI 2移动数据 3其它
     */
    public static int getAPNType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // A network that exists but is not yet connected counts as none; for example, Wi-Fi that
        // is still connecting returns 0, not 1.
        if (info == null || !info.isConnected()) {
            return NETTYPE_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETTYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETTYPE_MOBILE;
            // Any other connected type, such as Ethernet, maps to 3.
            default:
                return NETTYPE_OTHER;
        }
    }
}
