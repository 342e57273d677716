/*
 * Draws an ImageView's normal content clipped to the largest circle centred in the view, so a
 * rectangular picture shows as a round one; onDraw rebuilds the clip from the current size on
 * every draw.
 */
package com.lemon.sxkt.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形显示的ImageView
 */
public class ImageViewPlus extends ImageView {
    /**
     * Reused across draws so no Path is allocated per frame.
     */
    private final Path clipPath = new Path();

    public ImageViewPlus(Context context) {
        super(context);
    }

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        // For a 200x100 view the circle is centred at (100, 50) with radius 50, half the smaller
        // side.
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // save/restore keeps the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
