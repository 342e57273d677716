/*
 * Connects the icon and title fields of an EnergyRemarksAdapter row holder to its row layout, and
 * nulls them in unbind. A lookup fails if an id is missing or has the wrong type. A second unbind
 * throws, because target is already null.
 */
package com.lemon.sxkt.adapter.energy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.energy.EnergyRemarksAdapter.ViewItemHolder;

public class EnergyRemarksAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private ViewItemHolder target;

  @UiThread
  public EnergyRemarksAdapter$ViewItemHolder_ViewBinding(ViewItemHolder target, View source) {
    this.target = target;

    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch a repeated call.
    this.target = null;

    target.imgType = null;
    target.tvItemTitle = null;
  }
}
