/*
 * Shows and hides the soft keyboard for an EditText, guesses whether the keyboard is open from the
 * visible window frame, and moves the cursor to the end of the text.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框与软键盘
 */
public class EditUtils {

    public static void showSoftInput(Context context, EditText editText) {
        // The input method shows only for the focused view, so focus is forced first.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘是否弹出：窗口可见区域比根布局矮出四分之一以上时认为键盘在显示
     */
    public static boolean isSHowKeyboard(Activity activity, EditText editText) {
        View root = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        int rootHeight = root.getRootView().getHeight();
        if (rootHeight <= 0) {
            return false;
        }
        // For example, a root 2000 px tall with a visible bottom at 1200 hides 800 px, which is
        // more than 500, so the keyboard counts as shown.
        return rootHeight - rect.bottom > rootHeight / 4;
    }

    /**
     * 光标移到文字末尾
     */
    public static void setEditTextPoint(EditText editText) {
        CharSequence text = editText.getText();
        // Null text puts the cursor at 0.
        editText.setSelection(text == null ? 0 : text.length());
    }
}
