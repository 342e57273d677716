/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * the background task that rebuilds a changed trace on the manager's overlay.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

public class f implements Runnable {
    private final c manager;
    private final TraceOverlay overlay;

    public f(c manager, TraceOverlay overlay) {
        this.manager = manager;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        manager.c(overlay);
    }
}
