/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * the overlay a trace is drawn on. There is no map renderer here, so it keeps what would be drawn.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.platform.comapi.map.ag;

import java.util.ArrayList;
import java.util.List;

public class a {
    final List<ag> markers = new ArrayList<>();
    boolean show;

    public void SetOverlayShow(boolean show) {
        this.show = show;
    }

    /** Sets how the next trace is animated; there is no map renderer here to animate it. */
    public void a(boolean animate, int time, int duration, int type) {
    }

    public void a(ag marker) {
        markers.add(marker);
    }

    public void clear() {
        markers.clear();
    }

    /** Asks the map to redraw the overlay; there is no map renderer here. */
    public void a() {
    }
}
