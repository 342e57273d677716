/*
 * Connects the activity's annotated fields to views looked up by id and routes clicks on the go
 * button to onViewClicked. The one-argument constructor searches the window's decor view, and
 * unbind clears every reference it set.
 */
package com.lemon.sxkt.activity.test;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class TestTypeReadActivity_ViewBinding implements Unbinder {
    private TestTypeReadActivity target;
    private View btnGoView;

    public TestTypeReadActivity_ViewBinding(TestTypeReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestTypeReadActivity_ViewBinding(final TestTypeReadActivity target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
        // One lookup serves both the btnGo field and the click listener, so a missing view fails
        // with a message naming both.
        view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
        target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
        btnGoView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TestTypeReadActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.swipeRecyclerView = null;
        target.lineAll = null;
        target.btnGo = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btnGoView.setOnClickListener(null);
        btnGoView = null;
    }
}
