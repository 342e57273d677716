/*
 * Looks up each of the nine views a ChildHolder needs in the inflated child row, stores them into
 * the holder's fields, and clears them again in unbind. The constructor runs once per holder, when
 * HelpCourseAdapter.ChildHolder calls ButterKnife.bind, so every field is filled before the
 * adapter first reads it.
 */
package com.lemon.sxkt.adapter.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;

public class HelpCourseAdapter$ChildHolder_ViewBinding implements Unbinder {
  private HelpCourseAdapter.ChildHolder target;

  public HelpCourseAdapter$ChildHolder_ViewBinding(HelpCourseAdapter.ChildHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // A layout lacking any of these ids therefore fails here, not later with a null field. The
    // quoted string names the field in that error.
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
    HelpCourseAdapter.ChildHolder target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // nulling the fields again. Afterwards every holder field is null and must not be used.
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
