/*
 * Finds the icon, the auto-fitting course-name text and the clickable row layout in a course
 * item's root view and assigns them to the holder; unbind drops those references and can succeed
 * only once.
 */
package com.lemon.sxkt.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.AutofitTextView;

public class HomeExitCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeExitCourseAdapter.ViewHolder target;

  public HomeExitCourseAdapter$ViewHolder_ViewBinding(HomeExitCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if item_home_mode_course lacks the id or the view
    // there is not of the requested class.
    target.imvViewCourseIcon = Utils.findRequiredViewAsType(source, R.id.imvViewCourseIcon, "field 'imvViewCourseIcon'", ImageView.class);
    target.tvItemHomeCourse = Utils.findRequiredViewAsType(source, R.id.tvItemHomeCourse, "field 'tvItemHomeCourse'", AutofitTextView.class);
    target.layoutItemHomeCourse = Utils.findRequiredViewAsType(source, R.id.layoutItemHomeCourse, "field 'layoutItemHomeCourse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeExitCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the exception above
    // instead of clearing the fields twice.
    this.target = null;

    target.imvViewCourseIcon = null;
    target.tvItemHomeCourse = null;
    target.layoutItemHomeCourse = null;
  }
}
