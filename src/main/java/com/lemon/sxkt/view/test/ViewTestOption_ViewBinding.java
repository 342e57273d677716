/*
 * Connects ViewTestOption's six annotated fields to the views with matching ids and clears them on
 * unbind.
 */
package com.lemon.sxkt.view.test;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewTestOption_ViewBinding implements Unbinder {
  private ViewTestOption target;

  /**
   * The one-argument form searches the target itself, which holds the inflated layout.
   */
  public ViewTestOption_ViewBinding(ViewTestOption target) {
    this(target, target);
  }

  /**
   * A missing id or a view of the wrong type throws here, with the quoted field name in the
   * message; fields are assigned in this order, so earlier ones may already be set when a later
   * lookup fails.
   */
  public ViewTestOption_ViewBinding(ViewTestOption target, View source) {
    this.target = target;

    target.layoutOption = Utils.findRequiredViewAsType(source, R.id.layoutOption, "field 'layoutOption'", LinearLayout.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", LinearLayout.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.tvOptionImg = Utils.findRequiredViewAsType(source, R.id.tvOptionImg, "field 'tvOptionImg'", TextView.class);
    target.tvOptionNormal = Utils.findRequiredViewAsType(source, R.id.tvOptionNormal, "field 'tvOptionNormal'", TextView.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
  }

  /**
   * Nulling target first means a second unbind throws IllegalStateException; the view fields are
   * then set to null.
   */
  @Override
  public void unbind() {
    ViewTestOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutOption = null;
    target.layoutItem = null;
    target.tvOption = null;
    target.tvOptionImg = null;
    target.tvOptionNormal = null;
    target.horizontalScrollView = null;
  }
}
