/*
 * A TextView that always reports itself as focused, so behaviour that checks focus, such as
 * marquee scrolling, runs without the view holding real focus.
 */
package com.lemon.sxkt.view.video.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Ignores the real focus state entirely.
        return true;
    }
}
