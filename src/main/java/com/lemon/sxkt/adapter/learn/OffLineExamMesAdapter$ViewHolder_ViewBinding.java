/*
 * Binds the four TextViews of an OffLineExamMesAdapter.ViewHolder and releases them on unbind.
 * Each id is looked up in the inflated row and cast to TextView, so a missing or wrongly typed
 * view fails when the holder is created.
 */
package com.lemon.sxkt.adapter.learn;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class OffLineExamMesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLineExamMesAdapter.ViewHolder target;

  public OffLineExamMesAdapter$ViewHolder_ViewBinding(OffLineExamMesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOffLineTitle = Utils.findRequiredViewAsType(source, R.id.tvOffLineTitle, "field 'tvOffLineTitle'", TextView.class);
    target.tvOffLineLoction = Utils.findRequiredViewAsType(source, R.id.tvOffLineLoction, "field 'tvOffLineLoction'", TextView.class);
    target.tvOffLineTime = Utils.findRequiredViewAsType(source, R.id.tvOffLineTime, "field 'tvOffLineTime'", TextView.class);
    target.tvOffLineType = Utils.findRequiredViewAsType(source, R.id.tvOffLineType, "field 'tvOffLineType'", TextView.class);
  }

  @Override
  public void unbind() {
    OffLineExamMesAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls target, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOffLineTitle = null;
    target.tvOffLineLoction = null;
    target.tvOffLineTime = null;
    target.tvOffLineType = null;
  }
}
