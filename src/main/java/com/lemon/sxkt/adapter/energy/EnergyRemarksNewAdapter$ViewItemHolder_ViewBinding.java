/*
 * Connects EnergyRemarksNewAdapter.ViewItemHolder to its inflated row. The constructor runs from
 * ButterKnife.bind in the holder's constructor, finds the title TextView by id in source and
 * stores it in the holder. unbind later clears that field again.
 */
package com.lemon.sxkt.adapter.energy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class EnergyRemarksNewAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private EnergyRemarksNewAdapter.ViewItemHolder target;

  @UiThread
  public EnergyRemarksNewAdapter$ViewItemHolder_ViewBinding(
      EnergyRemarksNewAdapter.ViewItemHolder target, View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyRemarksNewAdapter.ViewItemHolder target = this.target;
    // unbind can run only once per binding. The first call sets target to null, so a second call
    // finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
  }
}
