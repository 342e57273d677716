/*
 * Wraps the shared LocationService for one Activity and keeps the first usable address it reports.
 * init must run before start: it obtains the service, registers the listener and chooses location
 * options from the launching Intent. The listener stores an accepted address in locationAddress
 * and then unregisters itself and stops the service. getLocationAddress returns an empty string
 * until such an address arrives.
 */
package com.lemon.sxkt.bdUtils;

import android.app.Activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.lemon.sxkt.service.LocationService;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;

public class BaiduLocation {
    private Activity activity;
    private LocationService locationService;
    private Gson mGson;
    /**
     * Starts empty and is only overwritten, never cleared.
     */
    private String locationAddress = "";

    public BaiduLocation(Activity activity) {
        this.activity = activity;
        mGson = new Gson();
    }

    public void init(){
        locationService = LocationService.getInstance();
        locationService.registerListener(mListener);
        //通过Intent取值，选择定位参数
        int type = activity.getIntent().getIntExtra("from", 0);
        LogUtil.LOGE("locationService__type",type);
        // An extra of 0, which is also the default when the extra is absent, selects the default
        // client options and 1 selects the service's own option; any other value leaves the
        // options as they were.
        if (type == 0) {
            locationService.setLocationOption(LocationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
    }

    public void start(){
        // start does nothing if init has not been called, since init is where the service is
        // obtained.
        if(locationService == null){
            return;
        }
        locationService.start();
    }
    //百度sdk 定位监听
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Accepts a result only if it has a non-empty address and is not a server error; any
            // describe text is appended after a colon, so "addr" with describe "d" becomes
            // "addr:d".
            if(!CommonUtil.strIsEmpty(location.getAddrStr()) && location.getLocType() != BDLocation.TypeServerError){
                locationAddress = location.getAddrStr();
                if(!CommonUtil.strIsEmpty(location.getLocationDescribe().toString())){
                    locationAddress += ":" +location.getLocationDescribe().toString();
                }
                LogUtil.LOGE("获取定位信息","获取定位信息成功"+mGson.toJson(location));
                // Unregistering and stopping here makes the first accepted result final, so later
                // callbacks cannot overwrite it.
                locationService.unregisterListener(mListener); //注销掉监听
                locationService.stop(); //停止定位服务
            }
            // An empty address restarts locating to retry; a non-empty address flagged as a server
            // error matches neither branch, so the listener stays registered and no restart is
            // issued.
            if(CommonUtil.strIsEmpty(location.getAddrStr())){
                LogUtil.LOGE("获取定位信息","获取定位信息失败"+mGson.toJson(location));
                locationService.start();// 开启定位服务
            }


        }

        /**
         * 定位SDK诊断信息回调
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            LogUtil.LOGE("=============", locType+"---"+diagnosticType+"-----"+diagnosticMessage);
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
        }

        /**
         * 连接热点信号
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            LogUtil.LOGE("=============", i+"--------"+s);
            super.onConnectHotSpotMessage(s, i);
        }
    };

    public String getLocationAddress() {
        return locationAddress;
    }

    public LocationService getLocationService() {
        return locationService;
    }
}
