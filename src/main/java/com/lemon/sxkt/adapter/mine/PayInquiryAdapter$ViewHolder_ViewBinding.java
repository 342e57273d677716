/*
 * Connects a PayInquiryAdapter.ViewHolder to its five row views. The constructor looks each one up
 * by id in source with the expected type, and unbind clears all five fields so the holder no
 * longer references them.
 */
package com.lemon.sxkt.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PayInquiryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayInquiryAdapter.ViewHolder target;

  public PayInquiryAdapter$ViewHolder_ViewBinding(PayInquiryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemInquiry = Utils.findRequiredViewAsType(source, R.id.tvItemInquiry, "field 'tvItemInquiry'", TextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.tvItemTerm = Utils.findRequiredViewAsType(source, R.id.tvItemTerm, "field 'tvItemTerm'", TextView.class);
    target.tvItemTips = Utils.findRequiredViewAsType(source, R.id.tvItemTips, "field 'tvItemTips'", TextView.class);
    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayInquiryAdapter.ViewHolder target = this.target;
    // Only the first unbind is allowed. Target is nulled before the fields are cleared, so a
    // second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemInquiry = null;
    target.tvItemTitle = null;
    target.tvItemTerm = null;
    target.tvItemTips = null;
    target.imvItemIcon = null;
  }
}
