/*
 * Connects ViewTalkTab's two annotated fields to the views with matching ids and clears them again
 * on unbind.
 */
package com.lemon.sxkt.view.talk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.SegmentTab.CommonTabLayout;

public class ViewTalkTab_ViewBinding implements Unbinder {
  private ViewTalkTab target;

  public ViewTalkTab_ViewBinding(ViewTalkTab target) {
    this(target, target);
  }

  /**
   * Each lookup fails if the id is missing from source or the view has another type; the quoted
   * field name labels that error.
   */
  public ViewTalkTab_ViewBinding(ViewTalkTab target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", CommonTabLayout.class);
    target.tvTalkTabAdd = Utils.findRequiredViewAsType(source, R.id.tvTalkTabAdd, "field 'tvTalkTabAdd'", TextView.class);
  }

  /**
   * Clearing target before the fields makes a second unbind throw instead of running again.
   */
  @Override
  public void unbind() {
    ViewTalkTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.tvTalkTabAdd = null;
  }
}
