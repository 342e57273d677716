/*
 * Binds IntegralActivity's annotated fields to their views, looking each one up by id under a
 * source view and checking its type. The exchange button's clicks go through
 * DebouncingOnClickListener to target.onViewClicked. unbind clears every bound field and removes
 * the click listener, and a second call throws.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class IntegralActivity_ViewBinding implements Unbinder {
    private IntegralActivity target;

    /**
     * Holds the exchange button so unbind can detach its click listener.
     */
    private View view7f090053;

    public IntegralActivity_ViewBinding(IntegralActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;
        View view;
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.recyclerViewSign = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign, "field 'recyclerViewSign'", RecyclerView.class);
        target.recyclerViewTask = Utils.findRequiredViewAsType(source, R.id.recyclerView_task, "field 'recyclerViewTask'", RecyclerView.class);
        // The button is looked up once and then serves both as the bound field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.btn_integral, "field 'btnIntegral' and method 'onViewClicked'");
        target.btnIntegral = Utils.castView(view, R.id.btn_integral, "field 'btnIntegral'", Button.class);
        view7f090053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSignHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_hint, "field 'tvSignHint'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IntegralActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.tvIntegral = null;
        target.recyclerViewSign = null;
        target.recyclerViewTask = null;
        target.btnIntegral = null;
        target.tvSignHint = null;
        target.swipeRefreshLayout = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        view7f090053.setOnClickListener(null);
        view7f090053 = null;
    }
}
