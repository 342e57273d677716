/*
 * A plain stand-in for Umeng share (UMImage) for this project: an image to share, given as an app
 * resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
