/*
 * Binds the six views of a bind-list voucher row into a VoucherBindListAdapter.ViewItemHolder and
 * clears them in unbind. Five lookups also cast the found view to the field's type. viewline is
 * fetched as a plain View because its field is declared as View. A missing id fails the
 * constructor, and a second unbind throws because target is already null.
 */
package com.lemon.sxkt.adapter.mine.voucher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class VoucherBindListAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private VoucherBindListAdapter.ViewItemHolder target;

  @UiThread
  public VoucherBindListAdapter$ViewItemHolder_ViewBinding(VoucherBindListAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvVoucherExeUse = Utils.findRequiredViewAsType(source, R.id.tvVoucherExeUse, "field 'tvVoucherExeUse'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.linePhone = Utils.findRequiredViewAsType(source, R.id.linePhone, "field 'linePhone'", LinearLayout.class);
    target.reyRihgt = Utils.findRequiredViewAsType(source, R.id.reyRihgt, "field 'reyRihgt'", RelativeLayout.class);
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.tvVoucherExeName = Utils.findRequiredViewAsType(source, R.id.tvVoucherExeName, "field 'tvVoucherExeName'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherBindListAdapter.ViewItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.tvVoucherExeUse = null;
    target.tvPhone = null;
    target.linePhone = null;
    target.reyRihgt = null;
    target.viewline = null;
    target.tvVoucherExeName = null;
  }
}
