/*
 * Binds the marker view and two TextViews of an OffLineSignRAdapter.ViewHolder and clears them on
 * unbind. view is fetched as a plain View, while tvTime and tvState are cast to TextView.
 */
package com.lemon.sxkt.adapter.learn;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class OffLineSignRAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLineSignRAdapter.ViewHolder target;

  public OffLineSignRAdapter$ViewHolder_ViewBinding(OffLineSignRAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    OffLineSignRAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvTime = null;
    target.tvState = null;
  }
}
