/*
 * Wires each view field of a DetailsAdapter.ViewHolder to the child with the matching id in the
 * row view, and later clears those fields. The constructor fills every field at once through
 * ButterKnife's Utils.findRequiredViewAsType, which fails when an id is missing from the layout or
 * has another view type, so a layout change breaks binding as soon as a row is created. unbind
 * nulls the stored target before clearing the fields, so each binding can be released once.
 */
package com.lemon.sxkt.adapter.main.newmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private DetailsAdapter.ViewHolder target;

  public DetailsAdapter$ViewHolder_ViewBinding(DetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
    target.imvArrow = Utils.findRequiredViewAsType(source, R.id.imvArrow, "field 'imvArrow'", ImageView.class);
    target.tvItemScore = Utils.findRequiredViewAsType(source, R.id.tvItemScore, "field 'tvItemScore'", TextView.class);
    target.tvItemState = Utils.findRequiredViewAsType(source, R.id.tvItemState, "field 'tvItemState'", TextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.PbItemDetails = Utils.findRequiredViewAsType(source, R.id.PbItemDetails, "field 'PbItemDetails'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.lineProgress = Utils.findRequiredViewAsType(source, R.id.line_progress, "field 'lineProgress'", LinearLayout.class);
    target.tvItemTips = Utils.findRequiredViewAsType(source, R.id.tvItemTips, "field 'tvItemTips'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailsAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemIcon = null;
    target.imvArrow = null;
    target.tvItemScore = null;
    target.tvItemState = null;
    target.tvItemTitle = null;
    target.PbItemDetails = null;
    target.tvProgress = null;
    target.lineProgress = null;
    target.tvItemTips = null;
    target.lineAll = null;
  }
}
