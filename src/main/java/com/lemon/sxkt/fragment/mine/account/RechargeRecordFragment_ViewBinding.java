/*
 * Binds the fragment's swipeRecyclerView field to the view with that id inside the given root
 * view, and unbind clears the field again. Calling unbind a second time throws
 * IllegalStateException, because the first call sets target to null.
 */
package com.lemon.sxkt.fragment.mine.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a SwipeRecyclerView.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
  }
}
