/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * one trace line to draw: its points and whether the map follows it (styles are not kept, as
 * there is no map renderer here).
 */
package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public class ag {
    List<GeoPoint> points;
    /** Whether the map moves along with the trace. */
    public boolean c;

    public ag(ap style) {
    }

    public void a(List<GeoPoint> points) {
        this.points = points;
    }

    public void a(ar line) {
    }
}
