/*
 * Logs a caught throwable at error level, with its stack trace, under the tag CrashUtils. A null
 * throwable is ignored.
 */
package com.lemon.sxkt.util;

import android.util.Log;

/**
 * 异常记录：捕获到的异常统一写入日志（带完整堆栈）
 */
public class CrashUtils {
    private static final String TAG = "CrashUtils";

    public static void putCrash(Throwable e) {
        if (e == null) {
            return;
        }
        Log.e(TAG, "捕获异常：" + e, e);
    }
}
