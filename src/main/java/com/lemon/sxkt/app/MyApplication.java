/*
 * Application class that installs multidex and, on certain device models, stops a platform
 * finalizer watchdog, then in onCreate runs third-party setup and seeds stored preferences. It
 * publishes itself through the static myApplication field, which MyPath reads when that class is
 * first loaded. Preference seeding differs between the first launch and later ones.
 */
package com.lemon.sxkt.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.lemon.sxkt.R;
import com.lemon.sxkt.httputils.aes.AES;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SystemUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * @description: App的话参数处理类
 */
public class MyApplication extends Application {
    public static MyApplication myApplication;
    public static ApplicationUtil applicationUtil;
    private static AES mAes;
    /**
     * Not read within this class.
     */
    public int specialSchoolConfiguration = 0;

    /**
     * init is caught on its own so a failing third-party setup still lets initParams run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            try {
                init();
            }catch (Exception e){
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            initParams();
            try {
                // Glide keeps its request on a view tag; giving it this id leaves the plain view
                // tag free for app code.
                ViewTarget.setTagId(R.id.indexTag);
            }catch (Exception e){
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Must assign myApplication before the resource lookup below, which reads it. Example: first
     * launch clears login data, blanks the province fields and stores isFirstInitiate false; each
     * later launch calls SetSXKT, which sets province_id to "1883". app_update_onetime is reset to
     * true on every launch.
     */
    public void initParams() {
        myApplication=this;
        MySPUtilsName.saveSP("app_update_onetime",true);
        String strKey = MyApplication.myApplication.getResources().getString(R.string.strKey);
        Boolean isFirst = (Boolean) MySPUtilsName.getSP("isFirstInitiate", true);
        if (isFirst) {

            AppUtils.clearUserLoginInfo();
            MySPUtilsName.saveSP("province_name", "");
            MySPUtilsName.saveSP("isFirstInitiate", false);
            MySPUtilsName.saveSP("province_id", "");
        } else {
            LogUtil.LOGE("strKeychangeSchool" + strKey);
            SetSXKT();
        }
    }

    private void init() {
        applicationUtil = new ApplicationUtil(this);
        applicationUtil.thirdPartyInit();
    }

    /**
     * Overwrites the stored province selection and school configuration with fixed values.
     */
    public static void SetSXKT() {
        MySPUtilsName.saveSP("special_school_configuration", 1);
        MySPUtilsName.saveSP("province_id", "1883");
        MySPUtilsName.saveSP("province_URL", "http://learning.example/openlearning");
        MySPUtilsName.saveSP("province_name", "湖南");
        MySPUtilsName.saveSP("province_exam_URL", "http://learning.example/openlearning");
        MySPUtilsName.saveSP("firstchangeProvince", true);
    }


    /**
     * True only if an entry in the running process list has this process's pid and a name equal to
     * the package name; false when no entry matches.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * MultiDex.install must run here, before onCreate, so classes in secondary dex files can be
     * loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //Context的初始化添加方法
        MultiDex.install(this);
        //针对部分OPPO机型的兼容处理
        fixOppoAssetManager();
    }

    /**
     * Only models whose name contains one of the listed strings go on; an empty model name skips
     * it.
     */
    private void fixOppoAssetManager() {
        String modelName = SystemUtil.getSystemModel();
        //只有以下机型需要执行fixOppoAssetManager方法
        if (!TextUtils.isEmpty(modelName) && (modelName.contains("OPPO R9") || modelName.contains("OPPO A5")
                || modelName.contains("OPPO R9S") || modelName.contains("OPPO R9S PLUS")
                || modelName.contains("OPPO R9Sk") || modelName.contains("OPPO A57")
                || modelName.contains("OPPO A57T") || modelName.contains("OPPO R9M")
                || modelName.contains("OPPO A59S") || modelName.contains("OPPO R9TM")
                || modelName.contains("OPPO R9ST")
                || modelName.contains("OPPO R9KM") || modelName.contains("OPPO R37M"))) {
            try {
                //通过反射停止FinalizerWatchdogDaemon
                Class clazz = Class
                        .forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                // Reflection reaches the platform's finalizer watchdog thread through its static
                // INSTANCE field and calls stop on it, inherited from the superclass. Any failure
                // is caught as Throwable and logged.
                Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);
                Field field = clazz.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                method.invoke(field.get(null));
            } catch (Throwable e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }
    }
}
