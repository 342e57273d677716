/*
 * Binds the row layout, course name and icon fields of a HomeCourseAdapter.ViewHolder by id and
 * clears them on unbind. Lookup fails immediately when an id is missing or its view type differs.
 * unbind can run once; a repeated call throws IllegalStateException because the target is nulled
 * first.
 */
package com.lemon.sxkt.adapter.main.newmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class HomeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCourseAdapter.ViewHolder target;

  public HomeCourseAdapter$ViewHolder_ViewBinding(HomeCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutItemHomeCourse = Utils.findRequiredViewAsType(source, R.id.layoutItemHomeCourse, "field 'layoutItemHomeCourse'", RelativeLayout.class);
    target.tvItemHomeCourse = Utils.findRequiredViewAsType(source, R.id.tvItemHomeCourse, "field 'tvItemHomeCourse'", TextView.class);
    target.imvViewCourseIcon = Utils.findRequiredViewAsType(source, R.id.imvViewCourseIcon, "field 'imvViewCourseIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeCourseAdapter.ViewHolder target = this.target;
    // Guard against a second unbind; the target is nulled before the fields so a repeat is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItemHomeCourse = null;
    target.tvItemHomeCourse = null;
    target.imvViewCourseIcon = null;
  }
}
