/*
 * Looks up the five views used by LearnTermActivity by id and stores them in its fields, then
 * releases them in unbind. ButterKnife's findRequiredViewAsType fails when an id is missing or a
 * view has an unexpected type. A second unbind throws IllegalStateException.
 */
package com.lemon.sxkt.activity.main.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class LearnTermActivity_ViewBinding implements Unbinder {
  private LearnTermActivity target;

  public LearnTermActivity_ViewBinding(LearnTermActivity target) {
    // Passes the decor view as the search root, so any view in the window's content can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public LearnTermActivity_ViewBinding(LearnTermActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRefreshLayoutLearn = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutLearn, "field 'swipeRefreshLayoutLearn'", SwipeRefreshLayout.class);
    target.tvLearnCourseCount = Utils.findRequiredViewAsType(source, R.id.tvLearnCourseCount, "field 'tvLearnCourseCount'", TextView.class);
    target.layoutCourse = Utils.findRequiredViewAsType(source, R.id.layoutCourse, "field 'layoutCourse'", LinearLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    LearnTermActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above detect a repeated unbind.
    this.target = null;

    target.viewTop = null;
    target.swipeRefreshLayoutLearn = null;
    target.tvLearnCourseCount = null;
    target.layoutCourse = null;
    target.swipeRecyclerView = null;
  }
}
