/*
 * Connects LearnTermFragment's fields to views in the inflated layout and disconnects them again.
 * The constructor looks up each required view by id, casts it into the matching field, and gives
 * the term row a debouncing click listener that forwards to onViewClicked. unbind nulls every
 * field and removes that listener.
 */
package com.lemon.sxkt.fragment.maintab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class LearnTermFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private LearnTermFragment target;

    /**
     * Holds the term row so unbind can detach its click listener.
     */
    private View view7f09019f;

    public LearnTermFragment_ViewBinding(final LearnTermFragment target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.tvLearnCourseCount = Utils.findRequiredViewAsType(source, R.id.tvLearnCourseCount, "field 'tvLearnCourseCount'", TextView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        target.layoutCourse = Utils.findRequiredViewAsType(source, R.id.layoutCourse, "field 'layoutCourse'", LinearLayout.class);
        target.swipeRefreshLayoutLearn = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutLearn, "field 'swipeRefreshLayoutLearn'", SwipeRefreshLayout.class);
        // Looked up as a plain View first because it gets both the field cast and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.lineTerm, "field 'lineTerm' and method 'onViewClicked'");
        target.lineTerm = Utils.castView(view, R.id.lineTerm, "field 'lineTerm'", LinearLayout.class);
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LearnTermFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.tvLearnCourseCount = null;
        target.tvTerm = null;
        target.swipeRecyclerView = null;
        target.layoutCourse = null;
        target.swipeRefreshLayoutLearn = null;
        target.lineTerm = null;

        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
    }
}
