/*
 * Static helpers for the soft keyboard and for dp sizing. openSoftKeyboard focuses the field, then
 * posts the show request to the view's queue. closeSoftKeyboard hides the keyboard through the
 * view's window token. dip2px turns dp into rounded pixels for the fixed sizes used in the emoji
 * widgets.
 */
package com.lemon.sxkt.emoji.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 表情键盘用到的软键盘与尺寸工具。
 */
public class EmoticonsKeyboardUtils {

    /**
     * 窗口是否全屏（全屏时 adjustResize 不起作用，按键要先交给表情栏处理）。
     */
    public static boolean isFullScreen(Activity activity) {
        // Masks the window flags and tests only the full-screen bit, so other flags set at the
        // same time do not change the result.
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 让输入框取得焦点并弹出软键盘；输入框还没加到窗口上时，等它加上后再弹出。
     */
    public static void openSoftKeyboard(final EditText et) {
        if (et == null) {
            return;
        }
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        if (!et.isFocused()) {
            et.requestFocus();
        }
        // Posting delays the show request until the view's message queue runs, after the focus
        // change has been handled.
        et.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(et, 0);
                }
            }
        });
    }

    public static void closeSoftKeyboard(View view) {
        // A view with no window token is not attached, so there is no window to hide the keyboard
        // from.
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 12 dp at density 1.33 gives
        // 15.96, plus 0.5 is 16.46, which becomes 16.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
