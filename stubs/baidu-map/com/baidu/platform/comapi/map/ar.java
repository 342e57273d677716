/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only: a line style (kind, colour, width); there is
 * no map renderer here to draw it.
 */
package com.baidu.platform.comapi.map;

public class ar {
    public ar d(int kind) {
        return this;
    }

    public ar a(int color) {
        return this;
    }

    public ar b(int width) {
        return this;
    }
}
