/*
 * Binds VoucherBindListActivity's header and swipe list by view id, either from the activity
 * window's decor view or from a given root. Each lookup throws if the view is absent or of the
 * wrong type. unbind nulls both fields and refuses a second call.
 */
package com.lemon.sxkt.activity.mine.voucher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class VoucherBindListActivity_ViewBinding implements Unbinder {
  private VoucherBindListActivity target;

  public VoucherBindListActivity_ViewBinding(VoucherBindListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherBindListActivity_ViewBinding(VoucherBindListActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    VoucherBindListActivity target = this.target;
    // Clearing the target first makes any later unbind fail here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
  }
}
