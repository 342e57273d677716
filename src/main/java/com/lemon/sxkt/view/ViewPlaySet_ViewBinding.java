/*
 * Binds the four TextViews of a ViewPlaySet to views found by id under a source view, and clears
 * them again on unbind. The constructor must run before those fields are read, and unbind may run
 * only once.
 */
package com.lemon.sxkt.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewPlaySet_ViewBinding implements Unbinder {
  private ViewPlaySet target;

  @UiThread
  public ViewPlaySet_ViewBinding(ViewPlaySet target) {
    // The one-argument form uses the target as its own source, so the ids are searched among the
    // target's own descendants.
    this(target, target);
  }

  @UiThread
  public ViewPlaySet_ViewBinding(ViewPlaySet target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView throws while binding,
    // so a successful bind leaves none of these fields null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvBtnLeft = Utils.findRequiredViewAsType(source, R.id.tv_btn_left, "field 'tvBtnLeft'", TextView.class);
    target.tvBtnRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_right, "field 'tvBtnRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPlaySet target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;
    target.tvBtnLeft = null;
    target.tvBtnRight = null;
  }
}
