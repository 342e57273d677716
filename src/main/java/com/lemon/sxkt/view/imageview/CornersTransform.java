/*
 * Glide rounded-corner transform with a 3dp default radius; the second constructor takes any
 * radius in dp.
 */
package com.lemon.sxkt.view.imageview;

import android.content.Context;

/**
 * Glide 圆角变换（列表小图用），默认 3dp 圆角
 */
public class CornersTransform extends GlideRoundTransform {

    public CornersTransform(Context context) {
        super(context, 3);
    }

    public CornersTransform(Context context, int dp) {
        super(context, dp);
    }
}
