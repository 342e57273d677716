/*
 * Butter Knife binding for FAQActivity. The constructor looks up each required view under a root
 * view and assigns it to the activity's fields. It also routes clicks on the customer-service and
 * feedback layouts to FAQActivity.onClick. unbind releases all of this; calling it a second time
 * throws.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class FAQActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private FAQActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view7f09015a;
    private View view7f090176;

    public FAQActivity_ViewBinding(FAQActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public FAQActivity_ViewBinding(final FAQActivity target, View source) {

        this.target = target;

        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout without this
        // view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.layoutCusService, "field 'layoutCusService' and method 'onClick'");
        target.layoutCusService = Utils.castView(view, R.id.layoutCusService, "field 'layoutCusService'", LinearLayout.class);
        view7f09015a = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks shared across bound views;
        // onClick still applies its own AntiShake check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSugg, "field 'layoutSugg' and method 'onClick'");
        target.layoutSugg = Utils.castView(view, R.id.layoutSugg, "field 'layoutSugg'", LinearLayout.class);
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {

        FAQActivity target = this.target;
        // A second unbind fails loudly instead of clearing fields on an already released target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.viewTop = null;
        target.layoutCusService = null;
        target.layoutSugg = null;
        target.layoutBottom = null;
        target.tvItemTitle = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners drops their reference to the activity.
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
    }
}
