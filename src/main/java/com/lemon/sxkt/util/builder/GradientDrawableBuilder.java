/*
 * Clone returns a new, empty GradientDrawable; its argument is neither read nor copied.
 */
package com.lemon.sxkt.util.builder;

import android.graphics.drawable.GradientDrawable;

public class GradientDrawableBuilder {

    private GradientDrawable gradientDrawable;

    public static GradientDrawable Clone(GradientDrawable set) {
        return new GradientDrawable();
    }
}
