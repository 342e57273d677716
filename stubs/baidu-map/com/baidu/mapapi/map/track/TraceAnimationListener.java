/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * told how a trace animation goes.
 */
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

public interface TraceAnimationListener {
    void onTraceAnimationUpdate(int percent);

    void onTraceAnimationFinish();

    void onTraceUpdatePosition(LatLng position);
}
