/*
 * Connects MeFragment's fields to views in the inflated layout and disconnects them again. The
 * three clickable rows each get a debouncing listener, and all of them forward to the same
 * onViewClicked, which has to tell them apart by view id. The image, recycler view and refresh
 * layout are only bound, not given listeners. unbind nulls every field and removes all three
 * listeners, and calling it twice throws.
 */
package com.lemon.sxkt.fragment.maintab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    /**
     * These three fields keep the clickable rows so unbind can detach their listeners.
     */
    private View view7f09020f;
    private View view7f090214;
    private View view7f090212;

    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        target.imgNotic = Utils.findRequiredViewAsType(source, R.id.img_notic, "field 'imgNotic'", ImageView.class);
        // Each clickable row is found as a View, cast into its field and then given the shared
        // click forwarding.
        view = Utils.findRequiredView(source, R.id.rey_notic, "field 'reyNotic' and method 'onViewClicked'");
        target.reyNotic = Utils.castView(view, R.id.rey_notic, "field 'reyNotic'", RelativeLayout.class);
        view7f09020f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rey_set, "field 'reySet' and method 'onViewClicked'");
        target.reySet = Utils.castView(view, R.id.rey_set, "field 'reySet'", RelativeLayout.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rey_saoma, "field 'reySaoma' and method 'onViewClicked'");
        target.reySaoma = Utils.castView(view, R.id.rey_saoma, "field 'reySaoma'", RelativeLayout.class);
        view7f090212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without listeners; the fragment attaches its own behaviour.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        // Clearing the target first makes any later unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgNotic = null;
        target.reyNotic = null;
        target.reySet = null;
        target.reySaoma = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // Listeners are removed so the rows no longer call back into the fragment after unbinding.
        view7f09020f.setOnClickListener(null);
        view7f09020f = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f090212.setOnClickListener(null);
        view7f090212 = null;
    }
}
