/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * the manager's listener on its traces: a change redraws the trace, a removal tears it down.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

public class d implements b {
    private final c manager;

    public d(c manager) {
        this.manager = manager;
    }

    @Override
    public void a(TraceOverlay overlay) {
        manager.b(overlay);
    }

    @Override
    public boolean b(TraceOverlay overlay) {
        return c.access$5000(manager, overlay);
    }
}
