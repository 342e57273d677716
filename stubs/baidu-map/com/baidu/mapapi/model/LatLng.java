/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * a latitude and longitude in degrees.
 */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
