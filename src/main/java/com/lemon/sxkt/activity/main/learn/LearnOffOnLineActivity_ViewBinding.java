/*
 * Binds the five view fields of a LearnOffOnLineActivity to views looked up by id, and releases
 * them again in unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails
 * when the id is absent or the view has another type. Unbinding may happen only once.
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

public class LearnOffOnLineActivity_ViewBinding implements Unbinder {
  private LearnOffOnLineActivity target;

  public LearnOffOnLineActivity_ViewBinding(LearnOffOnLineActivity target) {
    // Uses the window's decor view as the root, so any id inside the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LearnOffOnLineActivity_ViewBinding(LearnOffOnLineActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRefreshLayoutLearn = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutLearn, "field 'swipeRefreshLayoutLearn'", SwipeRefreshLayout.class);
    target.tvLearnCourseCount = Utils.findRequiredViewAsType(source, R.id.tvLearnCourseCount, "field 'tvLearnCourseCount'", TextView.class);
    target.layoutCourse = Utils.findRequiredViewAsType(source, R.id.layoutCourse, "field 'layoutCourse'", LinearLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    LearnOffOnLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check above and throw.
    this.target = null;

    target.viewTop = null;
    target.swipeRefreshLayoutLearn = null;
    target.tvLearnCourseCount = null;
    target.layoutCourse = null;
    target.swipeRecyclerView = null;
  }
}
