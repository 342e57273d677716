/*
 * Butter Knife binding that assigns FAQDetailsActivity's three required views from a root view and
 * clears them again in unbind.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class FAQDetailsActivity_ViewBinding implements Unbinder {

    private FAQDetailsActivity target;

    public FAQDetailsActivity_ViewBinding(FAQDetailsActivity target) {
        // The decor view is the root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public FAQDetailsActivity_ViewBinding(FAQDetailsActivity target, View source) {

        this.target = target;

        // Each lookup throws if the id is absent or has another type.
        target.tvFaqDetails = Utils.findRequiredViewAsType(source, R.id.tvFaqDetails, "field 'tvFaqDetails'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    }

    @Override
    public void unbind() {

        FAQDetailsActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvFaqDetails = null;
        target.webView = null;
        target.viewTop = null;
    }
}
