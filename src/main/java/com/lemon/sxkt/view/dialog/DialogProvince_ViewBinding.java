/*
 * Binds the views of an inflated province dialog layout into the fields of a DialogProvince and
 * routes taps on lineAll to its onViewClicked. The constructor does all lookups at once, and
 * unbind reverses every assignment so the dialog no longer holds the views.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogProvince_ViewBinding implements Unbinder {
    private DialogProvince target;
    private View lineAllView;

    public DialogProvince_ViewBinding(final DialogProvince target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The same view serves as both a field and a click target, so it is found once and kept in
        // lineAllView, which lets unbind detach the listener later.
        View view = Utils.findRequiredView(source, R.id.lineAll, "field 'lineAll' and method 'onViewClicked'");
        target.lineAll = Utils.castView(view, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
        lineAllView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so onViewClicked runs once
        // per burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DialogProvince target = this.target;
        // A second unbind call is an error rather than a no-op, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.lineAll = null;
        target.swipeRefreshLayout = null;
        // The listener has to be removed here as well, since it captures target and would
        // otherwise keep the dialog reachable from the view.
        lineAllView.setOnClickListener(null);
        lineAllView = null;
    }
}
