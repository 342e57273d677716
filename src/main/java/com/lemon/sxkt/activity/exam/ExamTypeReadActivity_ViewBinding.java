/*
 * Binds the activity's title bar, list and button to the annotated fields, looking them up in the
 * window's decor view unless another root is given. The button's click goes through a debouncing
 * listener to onViewClicked. unbind clears the fields and the listener, and a second call throws.
 */
package com.lemon.sxkt.activity.exam;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;
import com.lemon.sxkt.view.test.ViewTestTop;

public class ExamTypeReadActivity_ViewBinding implements Unbinder {
    private ExamTypeReadActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    private View view7f090050;

    public ExamTypeReadActivity_ViewBinding(ExamTypeReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExamTypeReadActivity_ViewBinding(final ExamTypeReadActivity target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTestTop.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        // A missing view throws at bind time, and the message names both the field and the click
        // method.
        view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
        target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
        view7f090050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ExamTypeReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.swipeRecyclerView = null;
        target.btnGo = null;

        view7f090050.setOnClickListener(null);
        view7f090050 = null;
    }
}
