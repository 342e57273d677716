/*
 * Binds the course-details screen's header, pager and pager container to the activity's fields by
 * view id. It can look them up in the window's decor view or in a given root. unbind clears those
 * fields once and throws if called again.
 */
package com.lemon.sxkt.activity.main.newdetails;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Uses the whole window as the lookup root, so all three ids must be in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layoutViewPager = Utils.findRequiredViewAsType(source, R.id.layoutViewPager, "field 'layoutViewPager'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing fields that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewPager = null;
    target.layoutViewPager = null;
  }
}
