/*
 * Butter Knife binder for TermRegRecordActivity. It finds the title view and the swipe recycler
 * view under the source view and stores them in the activity's fields, and unbind sets those
 * fields back to null. No click handlers are bound here.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class TermRegRecordActivity_ViewBinding implements Unbinder {
  private TermRegRecordActivity target;

  public TermRegRecordActivity_ViewBinding(TermRegRecordActivity target) {
    // The decor view of the activity's window is used as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TermRegRecordActivity_ViewBinding(TermRegRecordActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    TermRegRecordActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
  }
}
