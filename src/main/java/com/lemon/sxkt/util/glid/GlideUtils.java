/*
 * Loads a drawable resource through Glide and puts it on a view, either as its background or as an
 * ImageView's drawable, from a custom ViewTarget callback rather than Glide's own view setter.
 * Both methods return without loading when the context is null.
 */
package com.lemon.sxkt.util.glid;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

public class GlideUtils {

    public static void setViewBackground(Context context, int resourceId, final View view) {
        if (context == null) {
            return;
        }
        // When Glide delivers the resource, its current drawable becomes the background of the
        // same view the target was built on.
        Glide.with(context).load(resourceId).into(new ViewTarget<View, GlideDrawable>(view) {
            @Override
            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                view.setBackground(glideDrawable.getCurrent());
            }
        });

    }

    public static void setViewImage(Context context, int resourceId, final ImageView imageView) {
        if (context == null) {
            return;
        }
        // The target is typed on View, so the ImageView gets its drawable only from the callback
        // below.
        Glide.with(context).load(resourceId).into(new ViewTarget<View, GlideDrawable>(imageView) {
            @Override
            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                imageView.setImageDrawable(glideDrawable.getCurrent());
            }
        });
    }


}
