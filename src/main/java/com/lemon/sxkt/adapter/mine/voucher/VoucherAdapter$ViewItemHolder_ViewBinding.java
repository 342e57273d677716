/*
 * Looks up the five views of a voucher row under the given root and stores them in a
 * VoucherAdapter.ViewItemHolder. unbind then sets those fields to null so the holder no longer
 * refers to the views. The constructor fails when any id is missing from the inflated layout.
 * Calling unbind a second time throws because the target reference is already cleared.
 */
package com.lemon.sxkt.adapter.mine.voucher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class VoucherAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.ViewItemHolder target;

  @UiThread
  public VoucherAdapter$ViewItemHolder_ViewBinding(VoucherAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tvVoucherAmount, "field 'tvVoucherAmount'", TextView.class);
    target.tvVoucherRemark = Utils.findRequiredViewAsType(source, R.id.tvVoucherRemark, "field 'tvVoucherRemark'", TextView.class);
    target.tvVoucherUse = Utils.findRequiredViewAsType(source, R.id.tvVoucherUse, "field 'tvVoucherUse'", TextView.class);
    target.tvVoucherTime = Utils.findRequiredViewAsType(source, R.id.tvVoucherTime, "field 'tvVoucherTime'", TextView.class);
    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoucherAdapter.ViewItemHolder target = this.target;
    // target is cleared before the fields, which is what makes a repeated unbind fail at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoucherAmount = null;
    target.tvVoucherRemark = null;
    target.tvVoucherUse = null;
    target.tvVoucherTime = null;
    target.imvItemIcon = null;
  }
}
