/*
 * A plain stand-in for the Baidu Location SDK (BDAbstractLocationListener) for this project:
 * receives the fixes a LocationClient delivers, on the main thread.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Diagnostic notes about a failed fix; none are sent by this stand-in. */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }

    /** Answer to LocationClient.requestHotSpotState(). */
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
