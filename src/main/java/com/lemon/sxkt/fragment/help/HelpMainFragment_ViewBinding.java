/*
 * Binds HelpMainFragment's three view fields to views found by id in the given root view, and
 * unbind sets those fields back to null.
 */
package com.lemon.sxkt.fragment.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.ViewVerify;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class HelpMainFragment_ViewBinding implements Unbinder {
    private HelpMainFragment target;

    public HelpMainFragment_ViewBinding(HelpMainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.viewVerify = Utils.findRequiredViewAsType(source, R.id.viewVerify, "field 'viewVerify'", ViewVerify.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    }

    @Override
    public void unbind() {
        HelpMainFragment target = this.target;
        // Unbinding works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewVerify = null;
        target.swipeRecyclerView = null;
        target.viewTop = null;
    }
}
