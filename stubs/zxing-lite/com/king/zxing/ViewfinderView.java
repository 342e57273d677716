/*
 * A small replacement of ZXingLite (com.king.zxing) for this project, written from its callers:
 * the scanner overlay, a framed square in the middle with the rest dimmed.
 */
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to View here, so the mask and frame colors below are fixed, unlike
     * ZXingLite's ViewfinderView, which reads its own color attributes.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#60000000"));
        framePaint.setColor(Color.parseColor("#1FB3E2"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int side = Math.min(w, h) * 5 / 8;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        canvas.drawRect(0, 0, w, top, maskPaint);
        canvas.drawRect(0, top, left, top + side, maskPaint);
        canvas.drawRect(left + side, top, w, top + side, maskPaint);
        canvas.drawRect(0, top + side, w, h, maskPaint);
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }
}
