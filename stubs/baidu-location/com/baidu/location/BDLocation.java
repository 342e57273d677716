/*
 * A plain stand-in for the Baidu Location SDK (BDLocation) for this project: one fix, either an
 * address with its description, or a failure type with neither.
 */
package com.baidu.location;

public class BDLocation {
    /** A fix found through the network. */
    public static final int TypeNetWorkLocation = 161;
    /** The location server could not give a fix. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final String addrStr;
    private final String locationDescribe;

    BDLocation(int locType, String addrStr, String locationDescribe) {
        this.locType = locType;
        this.addrStr = addrStr;
        this.locationDescribe = locationDescribe;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
