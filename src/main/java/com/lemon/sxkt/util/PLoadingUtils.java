/*
 * Wraps an HUDUtil progress overlay for one Activity and reference-counts loading requests so
 * nested callers share one overlay. showLoading raises mLoading and shows the HUD. dismissLoading
 * lowers it and hides the HUD only when it reaches zero. Destroy hides and drops the HUD so later
 * counted calls return early.
 */
package com.lemon.sxkt.util;

import android.app.Activity;

public class PLoadingUtils {
    /**
     * Number of showLoading calls not yet matched by dismissLoading; the HUD is hidden only when
     * this falls back to 0.
     */
    private int mLoading = 0;
    private Activity mActivity;

    private HUDUtil mHUDUtil;


    public PLoadingUtils(Activity mActivity) {
        this.mActivity = mActivity;
        init();
    }

    private void init() {
        mHUDUtil = HUDUtil.init(mActivity);
    }


    public void setCancel(boolean isCancel) {
        if (mHUDUtil == null) return;
        mHUDUtil.setCancel(isCancel);
    }

    public void show() {
        mHUDUtil.show();
    }

    public void hidden() {
        mHUDUtil.hidden();
    }

    public void setDefault() {
        // Keeps whatever instance setDefault returns, so every later call goes to that object.
        mHUDUtil = mHUDUtil.setDefault();
    }

    //设置loading界面是否可返回
    public void setLoadingUnAble(boolean cancel) {
        if (mHUDUtil == null) return;
        if (cancel) {
            mHUDUtil.setCancel(true);
            LogUtil.LOGE("设置loading可返回");
        } else {
            mHUDUtil.setCancel(false);
            LogUtil.LOGE("设置loading不可返回");
        }
    }

    public void showLoading(String labels) {
        LogUtil.LOGE("showLoading", mActivity.getClass().getName()+labels+"   "+mLoading);

        try {
            // 如果页面不存在， 直接返回 不处理
            if (ActivityUtils.isDestroy(mActivity)) return;
            // 判断是否已经初始化
            if (mHUDUtil == null) return;
            // Counted before the foreground check, so a request that does not show the HUD is
            // still balanced by a later dismissLoading.
            mLoading++;
            // 判断是否在最前

            if (!ActivityUtils.isAPPBroughtToBackground(mActivity)) {
                return;
            }

            // An empty label clears the previous label before showing, so text from an earlier
            // call does not remain on screen.
            if (TextUtils.isEmpty(labels)) {
                //设置label
                mHUDUtil.setLabel(null);
                mHUDUtil.showHUD();
            } else {
                mHUDUtil.showHUD(labels);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    public void dismissLoading() {
        try {
            // 页面销毁 不处理
            if (ActivityUtils.isDestroy(mActivity)) return;

            //loading没初始化  没有加载  不处理
            if (mHUDUtil == null || mLoading <= 0) {
                return;
            }

            mLoading--;
            // Example: two showLoading calls give 2; the first dismissLoading leaves 1 and the HUD
            // stays, the second reaches 0 and hides it.
            if (mLoading == 0) {
                mHUDUtil.hidden();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    //页面销毁 隐藏并释放loading
    public void Destroy() {
        try {
            if (ActivityUtils.isDestroy(mActivity)) return;
            if (mHUDUtil == null) return;
            mHUDUtil.hidden();
            // Once this is null, showLoading, dismissLoading, setCancel and setLoadingUnAble
            // return early.
            mHUDUtil = null;
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }
}
