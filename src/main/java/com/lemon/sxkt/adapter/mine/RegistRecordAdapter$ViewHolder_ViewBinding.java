/*
 * Connects a RegistRecordAdapter.ViewHolder to the six views of one registration row. The
 * constructor finds each view by id in source, checks that it has the expected type and stores it
 * on the holder, and unbind drops all six references.
 */
package com.lemon.sxkt.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class RegistRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegistRecordAdapter.ViewHolder target;

  public RegistRecordAdapter$ViewHolder_ViewBinding(RegistRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the row
    // layout must contain all six ids.
    target.tvItemTerm = Utils.findRequiredViewAsType(source, R.id.tvItemTerm, "field 'tvItemTerm'", TextView.class);
    target.tvItemState = Utils.findRequiredViewAsType(source, R.id.tvItemState, "field 'tvItemState'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tvItemTime, "field 'tvItemTime'", TextView.class);
    target.tvItemRegist = Utils.findRequiredViewAsType(source, R.id.tvItemRegist, "field 'tvItemRegist'", TextView.class);
    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegistRecordAdapter.ViewHolder target = this.target;
    // Repeat calls throw, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTerm = null;
    target.tvItemState = null;
    target.tvItemTime = null;
    target.tvItemRegist = null;
    target.imvItemIcon = null;
    target.lineAll = null;
  }
}
