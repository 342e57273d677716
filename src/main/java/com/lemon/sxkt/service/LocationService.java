/*
 * Process-wide wrapper around one Baidu LocationClient: getInstance builds the singleton and, on
 * the first call only, creates the client from the first context given and applies the shared
 * default option. Later calls ignore their contexts; if the first call had none, client stays null
 * and every client method returns false or does nothing. Callers then set an option, register
 * listeners and start or stop. setLocationOption stops a running client, so start must be called
 * again after it.
 */
package com.lemon.sxkt.service;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lemon.sxkt.util.CrashUtils;

/**
 * 百度地图 定位服务类 用法：
 * 1.init service
 * LocationService locationService = LocationService.getInstance(context);
 * 2.get permission
 * 3.set service option
 * locationService.setLocationOption(locationService.getDefaultLocationClientOption());
 * 4.set result listener
 * locationService.registerListener(mListener);
 * 5.start or stop service
 * locationService.start/ locationService.stop
 */
public class LocationService {
    /**
     * All of these are static, so every caller shares one client and one pair of options.
     */
    private static LocationService INSTANCE;
    private static LocationClient client = null;
    private static LocationClientOption mOption, DIYoption;
    /**
     * Guards only start and stop, so their isStarted check and the following call do not
     * interleave across threads.
     */
    private Object objLock = new Object();

    public static LocationService getInstance(Context... contexts) {
        if (INSTANCE == null) {
            synchronized (LocationService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocationService();

                    // Only the first context is used; a null or empty array leaves client null.
                    if (contexts != null && contexts.length > 0 && contexts[0] != null && client == null) {
                        try {
                            // Privacy consent is set before the client is constructed.
                            LocationClient.setAgreePrivacy(true);
                            client = new LocationClient(contexts[0]);
                            client.setLocOption(getDefaultLocationClientOption());
                        } catch (Exception e) {
                            // On failure INSTANCE is already assigned, so later getInstance calls
                            // return it without retrying and client stays null.
                            Log.e("LocationService", "Initialized location service failed.");
                            e.printStackTrace();
                            CrashUtils.putCrash(e);
                        }
                    }
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns false and registers nothing when the listener or client is null.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        boolean isSuccess = false;
        if (listener != null && client != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null && client != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Stops a running client first and records the option in DIYoption so getOption returns the
     * last one applied.
     */
    public boolean setLocationOption(LocationClientOption option) {
        boolean isSuccess = false;
        if (option != null && client != null) {
            if (client.isStarted()) {
                client.stop();
            }
            DIYoption = option;
            client.setLocOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    public static LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached in static mOption; every caller gets the same object, so a
        // caller's change to it affects later uses.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            mOption.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
            mOption.setScanSpan(3000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
            mOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            mOption.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            mOption.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
            mOption.setLocationNotify(false);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
            mOption.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            mOption.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            mOption.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            mOption.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
            mOption.setOpenGps(true);//可选，默认false，设置是否开启Gps定位
            mOption.setIsNeedAltitude(false);//可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        }
        return mOption;
    }

    /**
     * Returns the option last passed to setLocationOption, or a new blank option that is not
     * applied to the client.
     */
    public LocationClientOption getOption() {
        if (DIYoption == null) {
            DIYoption = new LocationClientOption();
        }
        return DIYoption;
    }

    public void start() {
        synchronized (objLock) {
            // Starting an already started client is skipped, so repeated calls do nothing.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }

    public boolean isStart() {
        return client != null && client.isStarted();
    }

    /**
     * False when there is no client; otherwise the SDK's own answer.
     */
    public boolean requestHotSpotState() {
        return client != null && client.requestHotSpotState();
    }
}
