/*
 * Scans an activity's methods for ClickRxBind and, for each listed id that resolves to a view,
 * rebinds that view's click through RxBind so repeated taps are throttled. The annotated method
 * itself is never invoked.
 */
package com.lemon.sxkt.rx;

import android.app.Activity;
import android.view.View;

import com.lemon.sxkt.util.ActivityUtils;

import java.lang.reflect.Method;

/**
 * 全局点击事件接收
 */
public class ClickRxBindUtils {
    /**
     * 初始化接收
     *
     * @param act act
     */
    public static void ClickRxBind(Activity act) {
        // A destroyed activity is skipped.
        if (ActivityUtils.isDestroy(act)) {
            return;
        }
        // getMethods returns only public methods, including inherited ones, so non-public
        // annotated methods are ignored.
        Method[] methods = act.getClass().getMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(ClickRxBind.class)) {
                ClickRxBind task = method.getAnnotation(ClickRxBind.class);
                int[] ids = task.value();
                for (int id : ids) {
                    View view = act.findViewById(id);
                    // Ids missing from the current layout are skipped, so this must run after the
                    // content view is set.
                    if (view == null) {
                        continue;
                    }
                    RxBind.rxViewBindSingClick(view);
                }
            }
        }
    }
}
