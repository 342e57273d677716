/*
 * Logs the user out from any page by clearing stored login data and broadcasting refresh events.
 */
package com.lemon.sxkt.app;

import android.app.Activity;

import com.lemon.sxkt.event.FragmentReSetEvent;
import com.lemon.sxkt.event.main.MainTabRefreshEvent;
import com.lemon.sxkt.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户登录状态
 */
public class UserUtils {

    /**
     * 退出登录：清除本地登录信息，首页按未登录重建tab并刷新各页面
     */
    public static void exitLogin(Activity activity) {
        // A null activity is accepted and logs an empty page name.
        LogUtil.LOGE("退出登录:" + (activity == null ? "" : activity.getClass().getSimpleName()));
        AppUtils.clearUserLoginInfo();
        // Posted after the login data is cleared, so subscribers rebuild from the logged-out
        // state.
        EventBus.getDefault().post(new MainTabRefreshEvent());
        EventBus.getDefault().post(new FragmentReSetEvent());
    }
}
