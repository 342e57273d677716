/*
 * Static helpers for system-level chores on an Android screen: placing a phone call on the UI
 * thread, hiding or showing the soft keyboard for an activity, dialog or field, and ending the
 * process. It also reads screen size, app version and device fields, checks network state, and
 * measures or clears cached data. Most helpers catch failures, print them, pass them to
 * CrashUtils.putCrash and then return a fallback value instead of throwing. The only shared state
 * is the static intent field written by openCall.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.httputils.NetWorkUtils;
import com.lemon.sxkt.tag.MySPUtilsName;

public class SystemUtil {
    private static String TAG = "SystemUtil";
    //直接拨打电话
    @JavascriptInterface
    public static void openCall(final Activity mActivity, final String phone) {
        LogUtil.LOGE(TAG, "电话号码:" + phone);
        try {
            // ACTION_CALL dials at once with no confirmation screen and needs the CALL_PHONE
            // permission. runOnUiThread hands the Intent creation and start to the main thread, so
            // the surrounding try covers only the posting of the Runnable; startActivity runs
            // later, outside it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    mActivity.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Written by each openCall run and read nowhere else here; being static, every call overwrites
     * the previous value.
     */
    private static Intent intent;

    /**
     * Json 数据转换
     *
     * @param o
     * @return
     */
    public static String tranJson(Object o) {
        // Stays "" when Gson throws, so callers get an empty string rather than an exception.
        String jsonStr = "";
        try {
            jsonStr = new Gson().toJson(o);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return jsonStr;
    }

    //隐藏键盘
    public static void HideKeyboard(Activity activity) {
        try {
            InputMethodManager systemService = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService != null) {
                // The token of the activity's decor view identifies the window whose keyboard is
                // dismissed; flag 0 adds no extra hide conditions.
                systemService.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }


    //隐藏键盘
    public static void HideKeyboardForDialog(Activity activity, Dialog dialog) {
        try {
            InputMethodManager systemService = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService != null) {
                // A dialog has its own window, so its decor-view token is used instead of the
                // activity's; the activity only supplies the InputMethodManager.
                systemService.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    //隐藏键盘
    public static void HideKeyboardForEdt(Activity activity, EditText editText) {
        try {
            InputMethodManager systemService = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService != null) {
                // Uses the field's own window token, which works whether the field sits in an
                // activity or a dialog.
                systemService.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    //显示键盘,且获取焦点
    public static void ShowKeyboard(View v) {
        try {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            // showSoftInput acts on the focused view, so focusability and focus are set before the
            // request.
            v.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(v, 0);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    public static void setFocusable(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // requestFocusFromTouch also gives the view focus in touch mode, which requestFocus alone
        // does not.
        v.requestFocusFromTouch();
    }

    //显示键盘
    public static void ShowKeyboard(Activity activity) {
        // Sets the window to show the keyboard when it gains focus and to resize its layout to fit
        // above it; it does not open the keyboard on the spot.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    //退出系统
    public static void exitSystem() {

        try {
            int mPid = android.os.Process.myPid();
            Log.e(TAG, "killProcess: " + mPid);
            // killProcess on the app's own pid normally ends everything here; the finally block's
            // System.exit(0) only takes effect if the process is still alive afterwards or the
            // kill threw.
            android.os.Process.killProcess(mPid);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        } finally {
            Log.e(TAG, "exit");
            System.exit(0);
        }

    }

    //获取屏幕宽度
    @SuppressWarnings("deprecation")
    public static float getWindowWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Raw pixel width of the default display, returned as a float; getWidth is deprecated,
        // hence the suppression.
        float windowW = wm.getDefaultDisplay().getWidth();
        return windowW;
    }
    //获取屏幕高度
    @SuppressWarnings("deprecation")
    public static float getWindowHight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        float windowH = wm.getDefaultDisplay().getHeight();
        return windowH;
    }

    //获取版本号
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Stays 0 if the package lookup throws.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            LogUtil.LOGE("versionCode", String.valueOf(versionCode));
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return versionCode;
    }

    //获取版本号名称
    public static String getAppVersionName(Context context) {
        // "1.0" is kept as the answer if the package lookup throws.
        String versionName = "1.0";
        try {
            // ---get the package info---
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            LogUtil.LOGE("versionName", versionName);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return versionName;
    }

    //是否开启流量播放
    public static boolean isNetSetWifi() {
        boolean mNetPlayOnlyWift = (boolean) MySPUtilsName.getSP("netPlayOnlyWift", false);
        // True only when the stored "netPlayOnlyWift" flag (default false) is on and the current
        // network type is anything but 1; with the flag off the result is false.
        if (mNetPlayOnlyWift) {
            if (NetWorkUtils.getAPNType(MyApplication.myApplication) != 1) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    //判断是否有网络
    public static boolean hasNetConnect() {
        //判断是否有网络
        if (!NetWorkUtils.isNetworkConnected(MyApplication.myApplication)) {
            // Besides returning false, this shows a toast, so callers need not warn the user
            // themselves.
            ToastUtils.toastMsg("网络连接异常,请检查网络后再试");
            return false;
        } else {//有网络
            return true;
        }

    }

    //获取设备版本号
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    //获取设备型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //获取设备厂商
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    //获取手机状态栏高度
    public static int getSystemTopH() {
        int statuesBar = 0;
        try {
            // Reads the framework's internal status_bar_height dimen by reflection: the field
            // holds a resource id, which the app's Resources turn into pixels. Any failure leaves
            // 0.
            Class<?> aClass = Class.forName("com.android.internal.R$dimen");
            Object obj = aClass.newInstance();
            int height = Integer.parseInt(aClass.getField("status_bar_height").get(obj).toString());
            statuesBar = MyApplication.myApplication.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        LogUtil.LOGE("状态栏高度", statuesBar);
        return statuesBar;
    }

    //获取缓存
    public static String getCache(Activity activity) {
        String strCache = "";
        try {
            // Any exception yields "" rather than a partial size.
            strCache = CacheManage.getTotalCacheSize(activity);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            return "";
        }
        LogUtil.LOGE("strCache:" + strCache);
        return strCache;
    }
    //清除缓存
    public static void clearCache(final Activity activity) {
        try {
            // The two databases are deleted before the file caches; if any step throws, the later
            // steps are skipped and the failure toast is shown instead of the success one.
            activity.deleteDatabase(Constants.DATABASE_NAME);
            activity.deleteDatabase(Constants.DATABASE_CACHE_NAME);
            CacheManage.clearAllCache(activity);
            Utils.showToast(activity.getString(R.string.str_set9));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(activity.getString(R.string.str_set12));
            CrashUtils.putCrash(e);
        }
    }
}
