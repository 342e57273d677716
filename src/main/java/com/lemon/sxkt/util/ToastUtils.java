/*
 * Shows toasts through the application context. Most methods reuse one lazily created static
 * Toast, changing its text, gravity and duration before each show, so a new message replaces the
 * visible one instead of queueing behind it. toastMsg and toastLongMsg build a fresh Toast on each
 * call. Empty text is dropped without showing anything.
 */
package com.lemon.sxkt.util;

import android.view.Gravity;
import android.widget.Toast;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;

public class ToastUtils {
    /**
     * Created by getToast on first use and shared by every reusing method, static and instance
     * alike.
     */
    private static Toast mToast;

    public static void showButtomToast(String msg) {
        if (CommonUtil.strIsEmpty(msg)){
            return;
        }
        if (mToast == null) {
            getToast();
        }
        mToast.setText(msg);
        // Bottom gravity, with the vertical offset taken from the toast_y dimension.
        mToast.setGravity(Gravity.BOTTOM, 0, MyApplication.myApplication.getResources().getDimensionPixelOffset(R.dimen.toast_y));
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showButtomToast(int resId) {
        if (mToast == null) {
            getToast();
        }
        // No emptiness check here; Toast.setText resolves the id to text.
        mToast.setText(resId);
        mToast.setGravity(Gravity.BOTTOM, 0, MyApplication.myApplication.getResources().getDimensionPixelOffset(R.dimen.toast_y));
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showMiddleToast(int resId) {
        if (mToast == null) {
            getToast();
        }
        mToast.setText(resId);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showMiddleToast(String msg) {
        if (CommonUtil.strIsEmpty(msg)){
            return;
        }
        if (mToast == null) {
            getToast();
        }
        mToast.setText(msg);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Instance method, so it needs a ToastUtils object, though it still drives the shared static
     * toast; duration is passed straight to setDuration.
     */
    public void showMiddleToast(String msg, int duration) {
        if (CommonUtil.strIsEmpty(msg)){
            return;
        }
        if (mToast == null) {
            getToast();
        }
        mToast.setText(msg);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(duration);
        mToast.show();
    }

    //弹toast
    public void showMiddleToastLong(String msg) {
        if (CommonUtil.strIsEmpty(msg)){
            return;
        }
        if (mToast == null) {
            getToast();
        }
        mToast.setText(msg);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }


    private static void getToast() {
        // Created with empty text; callers set the real text before show.
        mToast = Toast.makeText(MyApplication.myApplication, "", Toast.LENGTH_SHORT);
    }

    public static void toastLongMsg(String msg) {
        if (CommonUtil.strIsEmpty(msg)){
            return;
        }
        try {
            // A new Toast on each call, so repeated messages queue rather than replace one
            // another.
            Toast.makeText(MyApplication.myApplication, msg, Toast.LENGTH_LONG).show();
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }
    public static void toastMsg(String msg) {
        if (CommonUtil.strIsEmpty(msg)){
            return;
        }
        try {
            Toast.makeText(MyApplication.myApplication, msg, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    public static void toastMsg(int msg) {
        try {
            // This int overload takes a string resource id and shows it for LENGTH_LONG.
            Toast.makeText(MyApplication.myApplication, msg,  Toast.LENGTH_LONG).show();
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }
}
