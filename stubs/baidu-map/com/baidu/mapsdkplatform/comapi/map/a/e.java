/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * the background task that builds a new trace on the manager's overlay.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

public class e implements Runnable {
    private final c manager;
    private final TraceOverlay overlay;

    public e(c manager, TraceOverlay overlay) {
        this.manager = manager;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        manager.c(overlay);
    }
}
