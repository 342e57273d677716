/*
 * Starts activities from any Context and reports whether an activity is finished or is showing on
 * top. isAPPBroughtToBackground builds on isDestroy and asks ActivityManager for the top task.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * 页面跳转与页面状态
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(null, context, cls);
    }

    /**
     * 带参数跳转，bundle为null时不带参数；非Activity的context以新任务启动
     */
    public static void startActivity(Bundle bundle, Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 页面是否已经销毁（或正在关闭）
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 该页面是否在最前显示（用于只在当前显示的页面上弹出loading）
     */
    public static boolean isAPPBroughtToBackground(Activity activity) {
        // Returns true when this activity's class is at the top of the first running task, and
        // also when the manager or the task list is unavailable. A null or finished activity gives
        // false.
        if (isDestroy(activity)) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return true;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top == null || top.getClassName().equals(activity.getClass().getName());
    }
}
