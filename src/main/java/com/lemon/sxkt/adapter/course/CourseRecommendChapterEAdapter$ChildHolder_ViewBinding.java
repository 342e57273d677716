/*
 * Connects the nine views of one CourseRecommendChapterEAdapter child row to the fields of its
 * ChildHolder and releases them again. The constructor looks each view up by id inside the
 * inflated child row and casts it to the field's type, and unbind nulls the same fields so the
 * holder stops referencing the row's views. ButterKnife.bind in the ChildHolder constructor
 * creates this object, so the lookups run once per inflated row and not each time a row is reused.
 */
package com.lemon.sxkt.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;

public class CourseRecommendChapterEAdapter$ChildHolder_ViewBinding implements Unbinder {
  private CourseRecommendChapterEAdapter.ChildHolder target;

  public CourseRecommendChapterEAdapter$ChildHolder_ViewBinding(
      CourseRecommendChapterEAdapter.ChildHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type; the
    // quoted text names the field in that error.
    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.tvItemEnergy = Utils.findRequiredViewAsType(source, R.id.tvItemEnergy, "field 'tvItemEnergy'", TextView.class);
    target.layoutEnergy = Utils.findRequiredViewAsType(source, R.id.layoutEnergy, "field 'layoutEnergy'", LinearLayout.class);
    target.progressCourse = Utils.findRequiredViewAsType(source, R.id.progressCourse, "field 'progressCourse'", RoundCornerProgressBar.class);
    target.tvItemState = Utils.findRequiredViewAsType(source, R.id.tvItemState, "field 'tvItemState'", TextView.class);
    target.tvItemProgress = Utils.findRequiredViewAsType(source, R.id.tvItemProgress, "field 'tvItemProgress'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseRecommendChapterEAdapter.ChildHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemIcon = null;
    target.tvItemTitle = null;
    target.tvFinish = null;
    target.tvItemEnergy = null;
    target.layoutEnergy = null;
    target.progressCourse = null;
    target.tvItemState = null;
    target.tvItemProgress = null;
    target.layoutAll = null;
  }
}
