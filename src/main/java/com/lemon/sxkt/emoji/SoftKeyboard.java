/*
 * Watches one activity's decor view and reports soft keyboard show and hide to a single listener.
 * The constructor registers a global layout listener. checkKeyboard keeps the last state in isShow
 * and calls the listener only when it changes.
 */
package com.lemon.sxkt.emoji;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：每次布局后比较窗口可见区域的底边与根视图高度，
 * 被遮住的部分超过根视图高度的四分之一即视为软键盘弹出（导航栏不会超过）。
 * 只在状态改变时回调一次。
 */
public class SoftKeyboard {

    private final View mRootView;
    private KeyBoardListener mKeyBoardListener;
    private boolean isShow = false;

    public SoftKeyboard(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboard();
            }
        });
    }

    private void checkKeyboard() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = mRootView.getRootView().getHeight();
        // For a 1920 px root and a visible bottom of 1100, the cover is 820, above 480, so the
        // keyboard is shown with height 820. A 126 px bar stays below the threshold.
        int coverHeight = rootHeight - r.bottom;
        // rootHeight > 0 makes a view that is not laid out yet read as hidden.
        boolean show = rootHeight > 0 && coverHeight > rootHeight / 4;
        if (show == isShow) {
            return;
        }
        // The state updates even when no listener is set, so a listener set later hears only later
        // changes.
        isShow = show;
        if (mKeyBoardListener != null) {
            mKeyBoardListener.onKeyboardChange(show, show ? coverHeight : 0);
        }
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.mKeyBoardListener = listener;
    }

    public interface KeyBoardListener {
        /**
         * @param isShow         软键盘是否显示
         * @param keyboardHeight 软键盘高度（收起时为 0）
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
