/*
 * A small replacement of ZXingLite (com.king.zxing) for this project, written from its callers:
 * when the scanner's torch is used.
 */
package com.king.zxing.camera;

public enum FrontLightMode {
    /** By the ambient light: on when too dark, off when bright enough. */
    AUTO
}
