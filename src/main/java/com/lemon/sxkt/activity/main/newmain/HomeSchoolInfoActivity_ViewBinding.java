/*
 * Connects HomeSchoolInfoActivity's title bar, ViewHomeAll and expandable list fields to the views
 * with the matching ids, and sets them back to null on unbind.
 */
package com.lemon.sxkt.activity.main.newmain;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.modify.ViewHomeAll;

public class HomeSchoolInfoActivity_ViewBinding implements Unbinder {
    private HomeSchoolInfoActivity target;

    public HomeSchoolInfoActivity_ViewBinding(HomeSchoolInfoActivity target) {
        // This constructor searches the activity window's decor view, so it should only run after
        // the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeSchoolInfoActivity_ViewBinding(HomeSchoolInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field if the id is missing or the view has a
        // different type.
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.viewHomeAll = Utils.findRequiredViewAsType(source, R.id.viewHomeAll, "field 'viewHomeAll'", ViewHomeAll.class);
        target.elvSchoolInfo = Utils.findRequiredViewAsType(source, R.id.elvSchoolInfo, "field 'elvSchoolInfo'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        HomeSchoolInfoActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.viewHomeAll = null;
        target.elvSchoolInfo = null;
    }
}
