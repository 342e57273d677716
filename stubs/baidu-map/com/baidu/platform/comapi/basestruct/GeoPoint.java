/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * a point in the map's plane coordinates (y, x).
 */
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
    private final double y;
    private final double x;

    public GeoPoint(double y, double x) {
        this.y = y;
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public double getX() {
        return x;
    }
}
