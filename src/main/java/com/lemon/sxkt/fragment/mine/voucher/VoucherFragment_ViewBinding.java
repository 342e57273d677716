/*
 * Binds the fragment's swipeRecyclerView field to the matching view in the root view passed in,
 * and unbind sets it back to null. A second unbind throws IllegalStateException, because the first
 * call clears target.
 */
package com.lemon.sxkt.fragment.mine.voucher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
