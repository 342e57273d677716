/*
 * Connects ViewTestBottom's six annotated fields to the views with matching ids and clears them on
 * unbind.
 */
package com.lemon.sxkt.view.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewTestBottom_ViewBinding implements Unbinder {
  private ViewTestBottom target;

  /**
   * Uses the target itself as the view to search, which works because its layout is inflated into
   * it.
   */
  public ViewTestBottom_ViewBinding(ViewTestBottom target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing from source or the view has a different type, naming
   * the field in the message, so a layout lacking any of these ids fails at construction.
   */
  public ViewTestBottom_ViewBinding(ViewTestBottom target, View source) {
    this.target = target;

    target.tvTestHints = Utils.findRequiredViewAsType(source, R.id.tvTestHints, "field 'tvTestHints'", TextView.class);
    target.tvTestBottom = Utils.findRequiredViewAsType(source, R.id.tvTestBottom, "field 'tvTestBottom'", TextView.class);
    target.layoutLast = Utils.findRequiredViewAsType(source, R.id.layoutLast, "field 'layoutLast'", LinearLayout.class);
    target.tvTestBottomLast = Utils.findRequiredViewAsType(source, R.id.tvTestBottomLast, "field 'tvTestBottomLast'", TextView.class);
    target.tvTestBottomStart = Utils.findRequiredViewAsType(source, R.id.tvTestBottomStart, "field 'tvTestBottomStart'", TextView.class);
    target.layoutTips = Utils.findRequiredViewAsType(source, R.id.layoutTips, "field 'layoutTips'", LinearLayout.class);
  }

  /**
   * Nulling target before the fields makes any second unbind throw IllegalStateException.
   */
  @Override
  public void unbind() {
    ViewTestBottom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestHints = null;
    target.tvTestBottom = null;
    target.layoutLast = null;
    target.tvTestBottomLast = null;
    target.tvTestBottomStart = null;
    target.layoutTips = null;
  }
}
