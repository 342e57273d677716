/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * a map view that holds overlays (it draws no map).
 */
package com.baidu.platform.comapi.map;

import android.content.Context;
import android.view.SurfaceView;

import com.baidu.mapsdkplatform.comapi.map.a.a;
import com.baidu.mapsdkplatform.comapi.map.d;

import java.util.ArrayList;
import java.util.List;

public class MapSurfaceView extends SurfaceView {
    private final d baseMap = new d();
    private final List<a> overlays = new ArrayList<>();

    public MapSurfaceView(Context context) {
        super(context);
    }

    public d getBaseMap() {
        return baseMap;
    }

    public void addOverlay(a overlay) {
        overlays.add(overlay);
    }

    public void removeOverlay(a overlay) {
        overlays.remove(overlay);
    }
}
