/*
 * Connects the four text fields of an EnergyLookAdapter row holder to the views in its row layout,
 * and nulls them in unbind. A lookup fails if an id is missing or is not a TextView. Calling
 * unbind twice throws.
 */
package com.lemon.sxkt.adapter.energy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.energy.EnergyLookAdapter.ViewItemHolder;

public class EnergyLookAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private ViewItemHolder target;

  @UiThread
  public EnergyLookAdapter$ViewItemHolder_ViewBinding(ViewItemHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call hit the null check above.
    this.target = null;

    target.tvContent = null;
    target.tvNum = null;
    target.tvHint = null;
    target.tvOk = null;
  }
}
