/*
 * Waits for a usable network connection and then calls a registered callback. start() calls back
 * at once if the network is already usable. Otherwise it starts a TimerTaskUtils that rechecks on
 * every tick and calls back each time the check passes, until stop() destroys the timer.
 */
package com.lemon.sxkt.util;

import android.content.Context;

import com.lemon.sxkt.httputils.NetWorkUtils;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.timer.TimerTaskUtils;

public class NetWorkBindUtils {

    private Context mContext;
    private TimerTaskUtils timerTaskUtils;
    private boolean stop = false;
    private BackInterface.CallBackInterface back;

    public NetWorkBindUtils(Context context) {

        mContext = context;
    }

    public void setBack(BackInterface.CallBackInterface back) {
        this.back = back;
    }

    public void start() {

        // A running timer makes start a no-op, so repeated calls never stack timers; stop() clears
        // the field so start can create one again.
        if (timerTaskUtils != null) {
            LogUtil.LOGE("网络监听计时器已存在");
            return;
        }

        if (getNewWork()) {

            if (back != null) {
                back.callBackFunction();
            }

            return;
        }

        LogUtil.LOGE("当前网络不可用");

        timerTaskUtils = new TimerTaskUtils(mContext);

        // 每5秒检查一次网络, 可用时回调
        timerTaskUtils.setTimeFinishDoBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {

                if (stop) {
                    stop();
                }

                if (getNewWork()) {
                    if (back != null)
                        back.callBackFunction();
                }
            }

        });

        // Nothing here stops the timer after a successful check; only stop() does, so the callback
        // fires again on every tick while the network stays usable.
        timerTaskUtils.initTimerTask(5000, 5000);
    }

    public void stop() {
        if (timerTaskUtils != null) {
            LogUtil.LOGE("计时器停止并销毁");
            timerTaskUtils.destroyTimerTask();
            timerTaskUtils = null;
        }
    }

    private Boolean getNewWork() {

        // A connection type counts only when the matching check agrees: type 1 needs
        // isWifiConnected, and types 2 and 3 need isMobileConnected. Type 0 or any other value
        // returns false.
        if (NetWorkUtils.getAPNType(mContext) != 0) {
            if (NetWorkUtils.getAPNType(mContext) == 1 && NetWorkUtils.isWifiConnected(mContext)) {
                LogUtil.LOGE("当前网络可用 1");
                return true;
            }
            if (NetWorkUtils.getAPNType(mContext) == 2 && NetWorkUtils.isMobileConnected(mContext)) {
                LogUtil.LOGE("当前网络可用 2");
                return true;
            }
            if (NetWorkUtils.getAPNType(mContext) == 3 && NetWorkUtils.isMobileConnected(mContext)) {
                LogUtil.LOGE("当前网络可用 3");
                return true;
            }
        }

        LogUtil.LOGE("当前网络不可用,获取不到网络状态");
        return false;
    }


}
