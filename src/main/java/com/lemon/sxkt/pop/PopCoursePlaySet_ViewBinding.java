/*
 * Binds PopCoursePlaySet's four text views from its layout by id. It attaches no listeners, since
 * the buttons get theirs through setLeftClick and setRightClick. unbind nulls the fields and may
 * run only once.
 */
package com.lemon.sxkt.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PopCoursePlaySet_ViewBinding implements Unbinder {
  private PopCoursePlaySet target;

  public PopCoursePlaySet_ViewBinding(PopCoursePlaySet target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, R.id.tv_btn_left, "field 'tvBtnLeft'", TextView.class);
    target.tvBtnRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_right, "field 'tvBtnRight'", TextView.class);
  }

  @Override
  public void unbind() {
    PopCoursePlaySet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
  }
}
