/*
 * Binds and releases the time and hint TextViews of an exchange record row holder. The constructor
 * fills both from the row, and unbind clears them once.
 */
package com.lemon.sxkt.adapter.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class IntegralRecordAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private IntegralRecordAdapter.ViewItemHolder target;

  public IntegralRecordAdapter$ViewItemHolder_ViewBinding(IntegralRecordAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Both views are required lookups, so a layout that lacks either id stops the holder from
    // being created.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralRecordAdapter.ViewItemHolder target = this.target;
    // unbind can succeed only once, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvHint = null;
  }
}
