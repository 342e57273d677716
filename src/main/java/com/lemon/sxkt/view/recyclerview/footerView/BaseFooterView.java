/*
 * Abstract FrameLayout base for list footers; it implements FooterViewListener but defines none of
 * its four callbacks, so each concrete subclass must supply them, and its constructors only pass
 * arguments to FrameLayout.
 */
package com.lemon.sxkt.view.recyclerview.footerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseFooterView extends FrameLayout implements FooterViewListener {

    public BaseFooterView(Context context) {
        super(context);
    }

    public BaseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
