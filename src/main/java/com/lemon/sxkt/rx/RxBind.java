/*
 * Throttles view clicks with RxBinding: each overload subscribes to a view's click stream, keeps
 * only the first click in each CLICK_DELAY_TIME-second window, and forwards it to the view's
 * earlier listener, a no-argument callback or an id callback. The single-argument form recovers
 * the listener already on the view by reflection before subscribing.
 */
package com.lemon.sxkt.rx;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.lemon.sxkt.interfac.BackInterface;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class RxBind {
    //防止快速点击的时间
    private static int CLICK_DELAY_TIME = 2;//秒

    public static void rxViewBindSingClick(final View view) {
        // RxView replaces the view's own click listener, so that listener is kept and called.
        final View.OnClickListener listener = getOnClickListener(view);
        //点击
        RxView.clicks(view).throttleFirst(CLICK_DELAY_TIME, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // Null when no listener was set or reflection failed; the click is then
                        // consumed and nothing runs.
                        if (listener != null) {
                            listener.onClick(view);
                        }
                    }
                });
    }

    /**
     * Reads the View's private getListenerInfo result and its mOnClickListener field; any
     * reflection failure is printed and yields null.
     */
    private static View.OnClickListener getOnClickListener(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(view);
            Field onClickListener = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            onClickListener.setAccessible(true);
            return (View.OnClickListener) onClickListener.get(listenerInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * back is called without a null check on every passed click.
     */
    public static void rxViewBindSingClick(final View view, final BackInterface.CallBackInterface back) {
        //点击
        RxView.clicks(view).throttleFirst(CLICK_DELAY_TIME, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        back.callBackFunction();
                    }
                });
    }

    /**
     * Passes the view's own id, so one callback can tell several views apart.
     */
    public static void rxViewBindSingClick(final View view, final BackInterface.CallBackInterfaceInt back) {
        //点击
        RxView.clicks(view).throttleFirst(CLICK_DELAY_TIME, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        back.backInt(view.getId());
                    }
                });
    }

    /**
     * Each view gets its own throttle window, so taps on different views are not throttled against
     * each other; a null back is tolerated because it is checked on each click.
     */
    public static void rxViewBindSingClickM(final BackInterface.CallBackInterfaceInt back, View... views) {
        for (View view : views) {
            rxViewBindSingClick(view, new BackInterface.CallBackInterfaceInt() {
                @Override
                public void backInt(int id) {
                    if (back != null) {
                        back.backInt(id);
                    }
                }
            });
        }
    }
}
