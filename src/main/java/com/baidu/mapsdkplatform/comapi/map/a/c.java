/*
 * Connects trace overlays to a map view and relays engine animation messages to a listener. A
 * constructor adds an overlay object to the given surface or texture view and records which kind
 * it was. Then a() must be called: it creates the listener that later overlays receive and
 * registers the handler for the progress and position message ids. Drawing is started on a
 * background executor. The marker is built from an overlay's points, colour, width and animation
 * settings. c() undoes the registration and the view attachment and sets a flag that d() reports.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.ag;
import com.baidu.platform.comapi.map.ap;
import com.baidu.platform.comapi.map.ar;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comapi.util.j;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {

    /**
     * Base map taken from whichever view was given to the constructor; null if that view was null.
     */
    com.baidu.mapsdkplatform.comapi.map.d b;

    private MapSurfaceView g;

    private MapTextureView h;

    /**
     * Overlay added to the view in the constructor; every method that uses it returns early while
     * it is null.
     */
    com.baidu.mapsdkplatform.comapi.map.a.a a;

    // 1: attached to a MapSurfaceView, 2: attached to a MapTextureView
    private int c_3 = 1;

    /**
     * Single handler instance, registered in a() and unregistered in c() for both message ids.
     */
    private a e = new a();

    /**
     * Set once by c(); volatile so d() on another thread sees the released state.
     */
    private volatile boolean i = false;

    private TraceAnimationListener d;

    /**
     * Assigned only in a(), so overlays created before a() get a null listener.
     */
    private b f;

    /**
     * Forwards to the private a(TraceOverlay) for code outside this class.
     */
    static boolean access$5000(c instance, TraceOverlay overlay) {
        return instance.a(overlay);
    }

    /**
     * Built with the main looper and turns the two engine message ids into listener callbacks.
     */
    private class a extends i {
        a() {
            super(Looper.getMainLooper());
        }

        @Override
        public void a(Message paramMessage) {
            if (paramMessage.what == 65302) {
                // arg1 carries the animation progress in tenths of a percent
                if (paramMessage.arg1 > 0 && paramMessage.arg1 <= 1000) {
                    if (c.this.d != null) {
                        c.this.d.onTraceAnimationUpdate(paramMessage.arg1 / 10);
                    }
                }
                // arg2 == 1 marks the end and can come in the same message as a progress value.
                if (paramMessage.arg2 == 1) {
                    if (c.this.d != null) {
                        c.this.d.onTraceAnimationFinish();
                    }
                }
            } else if (paramMessage.what == 65303) {
                if(c.this.d != null) {
                    // arg2 becomes the first GeoPoint argument and arg1 the second, each divided
                    // by 100 as floats before mc2ll converts them back to LatLng.
                    LatLng latLng = CoordUtil
                            .mc2ll(new GeoPoint((float) paramMessage.arg2 / 100,
                                    (float) paramMessage.arg1 / 100));
                    c.this.d.onTraceUpdatePosition(latLng);
                }
            }
        }
    }

    public c(MapSurfaceView mapSurfaceView) {
        // A null view leaves every field null, so the other methods turn into no-ops.
        if (mapSurfaceView == null) {
            return;
        }
        a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        g = mapSurfaceView;
        b = mapSurfaceView.getBaseMap();
        g.addOverlay(a);
        a.SetOverlayShow(true);
        // Records the view kind so c() removes the overlay from the matching view.
        c_3 = 1;
    }

    public c(MapTextureView mapTextureView) {
        if (mapTextureView == null) {
            return;
        }
        a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        h = mapTextureView;
        b = mapTextureView.getBaseMap();
        h.addOverlay(a);
        a.SetOverlayShow(true);
        c_3 = 2;
    }

    public void a() {
        f = new d(this);
        MessageProxy.registerMessageHandler(65302, e);
        MessageProxy.registerMessageHandler(65303, e);
    }

    /**
     * Returns the overlay at once with the listener attached; the work submitted to the executor
     * finishes later.
     */
    public TraceOverlay a(TraceOptions traceOptions) {
        if (traceOptions == null) {
            return null;
        }

        TraceOverlay traceOverlay = traceOptions.getOverlay();
        traceOverlay.mListener = f;

        j.b().execute(new e(this, traceOverlay));
        return traceOverlay;
    }

    private boolean a(TraceOverlay traceOverlay) {
        if (traceOverlay == null ||
            a == null) {
            return false;
        }

        c();
        return false;
    }

    public void b() {
        if (a == null) {
            return;
        }
        // Empties the overlay, then calls its own a().
        a.clear();
        a.a();
    }

    final void b(TraceOverlay traceOverlay) {
        if (traceOverlay == null || a == null) {
            return;
        }

        // Clears what is drawn now on the calling thread before queuing the follow-up work.
        a.clear();
        j.b().execute(new f(this, traceOverlay));
    }

    final void c(TraceOverlay traceOverlay) {
        if (a == null || traceOverlay == null) {
            return;
        }

        boolean isAnimation = traceOverlay.isAnimate();
        int animationTime = traceOverlay.getAnimationTime();
        int animationDuration = traceOverlay.getAnimationDuration();
        int animationType = traceOverlay.getAnimationType();
        // Animation settings are passed to the overlay before the marker is added.
        a.a(isAnimation, animationTime, animationDuration, animationType);
        ag traceMarker = new ag(new ap().a(-15794282).b(14));
        traceMarker.a(d(traceOverlay));

        traceMarker.a(new ar().d(1032).a(traceOverlay.getColor())
                .b(traceOverlay.getWidth()));

        // The marker's c flag is copied from the overlay's track-move setting.
        traceMarker.c = traceOverlay.isTrackMove();
        a.a(traceMarker);
    }

    /**
     * Converts each LatLng to a GeoPoint with ll2mc, keeping the order. Returns null when the
     * overlay or its point list is null, and an empty list for an empty list.
     */
    private List<GeoPoint> d(TraceOverlay traceOverlay) {
        if (traceOverlay == null || traceOverlay.getPoints() == null) {
            return null;
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<GeoPoint> geoPoints = new ArrayList<>();
        for (LatLng ll : traceOverlay.getPoints()) {
            geoPoints.add(CoordUtil.ll2mc(ll));
            builder.include(ll);
        }

        return geoPoints;
    }

    /**
     * Unregisters both message ids first so that no callback reaches the listener after it is
     * cleared.
     */
    public void c() {
        MessageProxy.unRegisterMessageHandler(65302, e);
        MessageProxy.unRegisterMessageHandler(65303, e);
        if (c_3 == 1 && g != null) {
            g.removeOverlay(a);
        } else if (c_3 == 2 && h != null) {
            h.removeOverlay(a);
        }
        if (d != null) {
            d = null;
        }
        i = true;
    }

    public boolean d() {
        return i;
    }

    public void a(TraceAnimationListener animationListener) {
        d = animationListener;
    }
}
