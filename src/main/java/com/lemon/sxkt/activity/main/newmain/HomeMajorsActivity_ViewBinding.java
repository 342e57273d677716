/*
 * Connects HomeMajorsActivity's title bar, refresh layout and expandable list fields to the views
 * with the matching ids, and sets them back to null on unbind.
 */
package com.lemon.sxkt.activity.main.newmain;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class HomeMajorsActivity_ViewBinding implements Unbinder {
    private HomeMajorsActivity target;

    public HomeMajorsActivity_ViewBinding(HomeMajorsActivity target) {
        // This constructor searches the activity window's decor view, so it should only run after
        // the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeMajorsActivity_ViewBinding(HomeMajorsActivity target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field if the id is missing or the view has a
        // different type.
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandableListview, "field 'expandableListview'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        HomeMajorsActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.swipeRefreshLayout = null;
        target.expandableListview = null;
    }
}
