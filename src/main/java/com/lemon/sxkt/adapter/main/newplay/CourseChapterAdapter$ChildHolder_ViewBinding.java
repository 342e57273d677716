/*
 * Fills and clears the nine view fields of CourseChapterAdapter.ChildHolder.
 * ButterKnife.bind(this, v) in that holder's constructor finds this class by its name, and this
 * constructor then sets each field from the row view by its id.
 */
package com.lemon.sxkt.adapter.main.newplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;

public class CourseChapterAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the same holder; it is set to null on the first unbind.
   */
  private CourseChapterAdapter.ChildHolder target;

  public CourseChapterAdapter$ChildHolder_ViewBinding(CourseChapterAdapter.ChildHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row layout or the view has another type, so the child layout must carry all nine ids.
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
    CourseChapterAdapter.ChildHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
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
