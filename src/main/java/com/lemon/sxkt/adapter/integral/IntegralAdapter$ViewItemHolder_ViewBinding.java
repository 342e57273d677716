/*
 * Binds and releases the two TextViews of a sign-in cell holder. The constructor finds the points
 * number and the hint label in the cell, and unbind clears both.
 */
package com.lemon.sxkt.adapter.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class IntegralAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private IntegralAdapter.ViewItemHolder target;

  public IntegralAdapter$ViewItemHolder_ViewBinding(IntegralAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Both lookups are required, so an item layout without tv_num or tv_hint makes the binding
    // fail.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralAdapter.ViewItemHolder target = this.target;
    // A null target shows the views were already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvHint = null;
  }
}
