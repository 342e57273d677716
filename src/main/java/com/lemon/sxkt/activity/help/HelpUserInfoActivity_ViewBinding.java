/*
 * Implements ButterKnife's Unbinder for HelpUserInfoActivity: the constructor looks up the title
 * bar, list and refresh layout by id in a source view and assigns them to the activity's fields.
 * unbind sets those fields back to null once.
 */
package com.lemon.sxkt.activity.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class HelpUserInfoActivity_ViewBinding implements Unbinder {
    private HelpUserInfoActivity target;

    public HelpUserInfoActivity_ViewBinding(HelpUserInfoActivity target) {
        // Without an explicit root, the window's decor view is searched, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public HelpUserInfoActivity_ViewBinding(HelpUserInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view is not of
        // the given class, so a layout change shows up at bind time.
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HelpUserInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
