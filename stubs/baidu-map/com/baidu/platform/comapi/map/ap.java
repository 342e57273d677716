/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only: a marker style (colour, size); there is no
 * map renderer here to draw it.
 */
package com.baidu.platform.comapi.map;

public class ap {
    public ap a(int color) {
        return this;
    }

    public ap b(int size) {
        return this;
    }
}
