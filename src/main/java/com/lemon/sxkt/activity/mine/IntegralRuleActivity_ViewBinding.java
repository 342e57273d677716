/*
 * Connects IntegralRuleActivity's title bar and list fields to views found by id under a root
 * view, which is the window's decor view by default. unbind nulls both fields and the stored
 * target, so calling it a second time throws IllegalStateException.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
    private IntegralRuleActivity target;

    public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target, View source) {
        this.target = target;

        // Lookup fails at bind time if the layout has no view with this id or the view has the
        // wrong type.
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.recyclerView = null;
    }
}
