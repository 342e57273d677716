/*
 * A plain stand-in for the Baidu Location SDK (LocationClient) for this project. No location
 * service can be reached here: the fix comes from the settings stubs.location (the address) and
 * stubs.location.describe (its description, e.g. "在xx附近"); with no stubs.location each fix fails
 * with TypeServerError and no address. Fixes come on the main thread, once on start() and then
 * every scan span (when at least 1000 ms) until stop(), as the SDK delivers them.
 */
package com.baidu.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** Answers of requestHotSpotState(), in onConnectHotSpotMessage. */
    public static final int CONNECT_HOT_SPOT_UNKNOWN = -1;
    public static final int CONNECT_HOT_SPOT_FALSE = 0;
    public static final int CONNECT_HOT_SPOT_TRUE = 1;

    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /** The user's consent to the location privacy terms, which must come before any client. */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("请先调用 setAgreePrivacy(true) 同意隐私政策");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    /**
     * Asks whether the device is on a mobile hotspot (a metered Wi-Fi network); the answer comes in
     * onConnectHotSpotMessage. Returns false when the client is not started.
     */
    public boolean requestHotSpotState() {
        if (!started) {
            return false;
        }
        int state = CONNECT_HOT_SPOT_UNKNOWN;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            state = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    ? CONNECT_HOT_SPOT_FALSE : CONNECT_HOT_SPOT_TRUE;
        }
        final int answer = state;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onConnectHotSpotMessage(null, answer);
                }
            }
        });
        return true;
    }

    private BDLocation currentLocation() {
        String address = System.getProperty("stubs.location");
        if (address == null) {
            return new BDLocation(BDLocation.TypeServerError, null, null);
        }
        String describe = System.getProperty("stubs.location.describe", "");
        return new BDLocation(BDLocation.TypeNetWorkLocation,
                option.isNeedAddress ? address : null,
                option.isNeedLocationDescribe ? describe : null);
    }
}
