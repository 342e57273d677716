/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * converts between degrees and the map's plane coordinates (here spherical Mercator metres).
 */
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class CoordUtil {
    private static final double R = 6378137.0;

    public static GeoPoint ll2mc(LatLng ll) {
        double x = Math.toRadians(ll.longitude) * R;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(ll.latitude) / 2)) * R;
        return new GeoPoint(y, x);
    }

    public static LatLng mc2ll(GeoPoint point) {
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(point.getY() / R)) - Math.PI / 2);
        double lng = Math.toDegrees(point.getX() / R);
        return new LatLng(lat, lng);
    }
}
