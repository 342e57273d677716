/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * a trace drawn on the map: its points, line and animation settings.
 */
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.a.b;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    /** Told when the trace changes or is removed. */
    public b mListener;
    List<LatLng> points = new ArrayList<>();
    int color = 0xFF4C7CFF;
    int width = 14;
    boolean animate = true;
    int animationTime = 300;
    int animationDuration = 0;
    int animationType = 0;
    boolean trackMove;

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public boolean isAnimate() {
        return animate;
    }

    public int getAnimationTime() {
        return animationTime;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public int getAnimationType() {
        return animationType;
    }

    public boolean isTrackMove() {
        return trackMove;
    }
}
