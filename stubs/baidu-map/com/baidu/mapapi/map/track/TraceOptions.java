/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * the options of a trace, which make its overlay.
 */
package com.baidu.mapapi.map.track;

public class TraceOptions {
    public TraceOverlay getOverlay() {
        return new TraceOverlay();
    }
}
