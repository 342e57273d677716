/*
 * Splits app start-up work into three stages that callers run at different moments, as the class
 * comment lays out. Each stage works on the MyApplication given to the constructor. The first and
 * last stages catch their own failures and report them to CrashUtils, so a failing library setup
 * does not abort start-up.
 */
package com.lemon.sxkt.app;

import com.lemon.sxkt.bdUtils.LocationUtil;
import com.lemon.sxkt.httputils.OkHttpInit;
import com.lemon.sxkt.service.LocationService;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.GsonUtils;
import com.lemon.sxkt.util.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 应用初始化：
 * thirdPartyInit 在Application.onCreate中（此时MyApplication.myApplication尚未赋值）；
 * delayInitBeforeLogin 在用户同意隐私协议后；
 * delayInitAfterLogin 在登录并获得定位、存储权限后。
 */
public class ApplicationUtil {
    private final MyApplication application;

    public ApplicationUtil(MyApplication application) {
        this.application = application;
    }

    /**
     * 网络请求与数据解析的基础：全局Gson，以及请求使用的OkHttpClient
     */
    public void thirdPartyInit() {
        // Called only for its side effect of building the shared Gson before the first request;
        // the return value is discarded.
        GsonUtils.getInstance();
        try {
            // Hands OkHttpUtils the client configured by OkHttpInit; if building it throws, the
            // error is logged and start-up continues.
            OkHttpUtils.initClient(OkHttpInit.getInstance().getOkHttpClient(application));
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * 同意隐私协议后：创建定位服务（百度定位需在同意隐私政策后初始化）
     */
    public void delayInitBeforeLogin() {
        LogUtil.LOGE("同意隐私协议后初始化");
        // Called for its side effect of creating the location service singleton.
        LocationService.getInstance(application);
    }

    /**
     * 登录并获得定位权限后：开始监听系统定位，供考试拍照核验使用
     */
    public void delayInitAfterLogin() {
        LogUtil.LOGE("登录后初始化");
        try {
            // Must follow the login and permission grant described above; a failure here is
            // reported rather than thrown.
            LocationUtil.getInstance().initLocationListener(application);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
}
