/*
 * Binds the three views of a group row into a GroupHolder: the icon that getGroupView switches
 * with the expanded state, the title and the finish marker. unbind nulls them again and may run
 * only once, since it clears target first.
 */
package com.lemon.sxkt.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class CourseRecommendChapterEAdapter$GroupHolder_ViewBinding implements Unbinder {
  private CourseRecommendChapterEAdapter.GroupHolder target;

  public CourseRecommendChapterEAdapter$GroupHolder_ViewBinding(
      CourseRecommendChapterEAdapter.GroupHolder target, View source) {
    this.target = target;

    target.imvItemBehind = Utils.findRequiredViewAsType(source, R.id.imvItemBehind, "field 'imvItemBehind'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    // imvItemIsFinish is looked up as a TextView to match its declared type in GroupHolder, so any
    // other view class at that id makes the lookup throw.
    target.imvItemIsFinish = Utils.findRequiredViewAsType(source, R.id.imvItemIsFinish, "field 'imvItemIsFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseRecommendChapterEAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemBehind = null;
    target.tvItemTitle = null;
    target.imvItemIsFinish = null;
  }
}
