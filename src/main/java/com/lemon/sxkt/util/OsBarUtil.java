/*
 * Adjusts an Activity window's system bars: one method toggles dark status bar icons through the
 * decor view's system UI flags, the other paints the status bar and optionally the navigation bar.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏文字颜色与状态栏、导航栏颜色
 */
public class OsBarUtil {

    /**
     * @param dark true 状态栏文字与图标为深色（用于浅色背景），false 为浅色
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23, so older versions keep the default
        // icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Only the light-status-bar bit is changed, so flags set elsewhere survive.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * @param statusColor     状态栏颜色
     * @param navigationColor 导航栏颜色，0为不改变
     */
    public static void setStatusBarColor(Activity activity, int statusColor, int navigationColor) {
        Window window = activity.getWindow();
        // The colour only shows when the translucent flag is cleared and the window draws bar
        // backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        // Because 0 means unchanged, a colour value of 0 is never applied to the navigation bar.
        if (navigationColor != 0) {
            window.setNavigationBarColor(navigationColor);
        }
    }
}
