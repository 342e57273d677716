/*
 * A process-wide singleton that caches the latest position from Android's LocationManager and
 * turns coordinates into an address with Geocoder. initLocationListener registers one shared
 * listener for network and GPS updates. The listener stores every update in mLocation, and
 * getLocation returns that cached value, which stays null until the first update arrives.
 * isLocationProviderEnabled and getAddress do not touch the cache.
 */
package com.lemon.sxkt.bdUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;

import java.io.IOException;
import java.util.List;

public class LocationUtil {
    private LocationUtil() {

    }

    /**
     * Written by the listener on each update and read by getLocation; it is never reset.
     */
    private Location mLocation;

    /*
     * 单例
     */
    public static LocationUtil getInstance() {
        // The holder class is initialized on the first call, so the instance is created lazily and
        // only once.
        return LocationUtil.SingletonHolder.locationUtil;
    }

    // 静态内部类
    static class SingletonHolder {
        private  static  final LocationUtil locationUtil = new LocationUtil();
    }

    //自定义自己得location监听，用于返回获取得的位置
    private final LocationListener mLocationListener = new LocationListener() {
        private static final String TAG = "LocationListener";

        // Each update replaces the previous one whatever its provider, so the cache holds
        // whichever of GPS or network reported last.
        @Override
        public void onLocationChanged(Location location) {
            LogUtil.LOGE(TAG, String.format("location: longitude: %f, latitude: %f", location.getLongitude(), location.getLatitude()));
            // 赋值给成员变量 用于返回
            mLocation = location;
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtil.LOGE(TAG, "onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtil.LOGE(TAG, "onProviderEnabled");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtil.LOGE(TAG, "onStatusChanged");
        }
    };

    /*
     * 得到上一次获取得位置
     */
    public Location getLocation() {

        return mLocation;
    }


    /*
     * 判断是否已开启位置服务
     */
    public boolean isLocationProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Returns true if either GPS or network is enabled; a missing LocationManager counts as
        // disabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /*
     * 初始化 位置监听器
     */
    public void initLocationListener(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // Gives up with a toast only when neither fine nor coarse permission is granted; with only
        // coarse permission it continues, may register the network provider, and skips GPS below.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ToastUtils.toastMsg("请允许应用获取位置信息权限");
            return;
        }
        //四个参数：位置提供器（GPS_PROVIDER或NETWORK_PROVIDER，使用NETWORK_PROVIDER之前先检查它是否可用），监听位置变化的时间间隔（1秒），监听位置变化的距离间隔（10米），位置监听器（用于获取位置变化的回调）
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // The network provider is registered only when enabled, while GPS is registered
            // whenever fine permission is granted.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10, mLocationListener);
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, mLocationListener);
        }
    }


    /**
     * 根据经纬度获取位置信息
     *
     * @param lat 纬度
     * @param lng 经度
     **/
    public String getAddress(double lat, double lng) {
        // Uses the application context rather than a caller's context, and asks for at most one
        // result.
        Geocoder geocoder = new Geocoder(MyApplication.myApplication);
        List<Address> addresses = null;
        try {
            // An IOException is only printed, which leaves addresses null and leads to the
            // fallback text.
            addresses = geocoder.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String txtAddress = null;
        // A null or empty result gives the fixed fallback text; otherwise the first address line
        // of the first result is returned.
        if (addresses != null && !addresses.isEmpty()) {
            // Every result is logged, although with a limit of 1 there is at most one.
            for (Address address : addresses) {
                LogUtil.LOGE("getAddress", String.format("address: %s", address.toString()));
            }
            //暂时获取第一个地址
            txtAddress = addresses.get(0).getAddressLine(0);
        } else {
            txtAddress = "该设备暂不支持定位";
        }
        LogUtil.LOGE("txtAddress", txtAddress);
        return txtAddress;
    }
}
