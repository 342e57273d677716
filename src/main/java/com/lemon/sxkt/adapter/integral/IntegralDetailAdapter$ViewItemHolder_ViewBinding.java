/*
 * Binds and releases the five views of a points detail row holder. The constructor looks up name,
 * hint, amount, time and a LinearLayout container in the inflated row, and unbind nulls all five
 * after clearing target.
 */
package com.lemon.sxkt.adapter.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class IntegralDetailAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private IntegralDetailAdapter.ViewItemHolder target;

  public IntegralDetailAdapter$ViewItemHolder_ViewBinding(IntegralDetailAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This view is cast to LinearLayout, so a different view class at lineRight makes the lookup
    // fail.
    target.lineRight = Utils.findRequiredViewAsType(source, R.id.lineRight, "field 'lineRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailAdapter.ViewItemHolder target = this.target;
    // Clearing target first makes unbind a one-time call, and a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvHint = null;
    target.tvIntegral = null;
    target.tvTime = null;
    target.lineRight = null;
  }
}
