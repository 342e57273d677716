/*
 * Colours or makes see-through the status bar of an Activity window. setColor darkens a colour by
 * a black overlay through calculateStatusColor. setTranslucentForImageView lets content draw under
 * a semi-transparent black bar and pushes a chosen view down by the height from
 * getStatusBarHeight.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色与沉浸式
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     *
     * @param color          状态栏颜色
     * @param statusBarAlpha 叠加在颜色上的黑色透明度 0~255
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        // The colour only shows with the translucent flag cleared and bar-background drawing
        // enabled.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 内容延伸到状态栏下方（用于顶部为图片的页面），状态栏为半透明黑色
     *
     * @param statusBarAlpha   状态栏黑色透明度 0~255
     * @param needOffsetView 需要下移状态栏高度的view，可为null
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // For example, alpha 102 gives black at 40% opacity.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the layout start under the status bar; LAYOUT_STABLE keeps insets
        // from changing as bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // Adds to the existing margin, so calling this twice for one view shifts it twice.
            params.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimension by name; 0 when the resource is not found.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static int calculateStatusColor(int color, int alpha) {
        if (alpha <= 0) {
            return color;
        }
        // Blends toward black by alpha/255: rgb(200, 100, 50) with alpha 51 gives factor 0.8 and
        // rgb(160, 80, 40), rounded to nearest; the result is always opaque.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }
}
