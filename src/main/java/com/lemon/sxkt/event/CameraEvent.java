/*
 * Wraps a single Android Bitmap reference that the constructor stores and the accessors return or
 * replace as is.
 */
package com.lemon.sxkt.event;

import android.graphics.Bitmap;

import java.io.Serializable;

public class CameraEvent implements Serializable {
    private Bitmap bitmaps;

    public CameraEvent(Bitmap bitmaps) {
        this.bitmaps = bitmaps;
    }

    public Bitmap getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(Bitmap bitmaps) {
        this.bitmaps = bitmaps;
    }
}
