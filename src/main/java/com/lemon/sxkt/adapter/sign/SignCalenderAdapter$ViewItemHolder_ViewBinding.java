/*
 * Connects the sign calendar day holder to its day-number TextView in the item view, and lets
 * unbind detach it again so the holder no longer refers to that view.
 */
package com.lemon.sxkt.adapter.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class SignCalenderAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private SignCalenderAdapter.ViewItemHolder target;

  @UiThread
  public SignCalenderAdapter$ViewItemHolder_ViewBinding(SignCalenderAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tvSignDays, "field 'tvSignDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCalenderAdapter.ViewItemHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignDays = null;
  }
}
