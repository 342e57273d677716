/*
 * Connects the four view fields of an EnergyDetailsAdapter row holder to the views in its row
 * layout, and nulls them in unbind. Each lookup fails if the id is missing under the source view
 * or has another type. A second unbind finds target already null and throws IllegalStateException.
 */
package com.lemon.sxkt.adapter.energy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.energy.EnergyDetailsAdapter.ViewItemHolder;

public class EnergyDetailsAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private ViewItemHolder target;

  @UiThread
  public EnergyDetailsAdapter$ViewItemHolder_ViewBinding(ViewItemHolder target, View source) {
    this.target = target;

    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
    target.layoutItemCount = Utils.findRequiredViewAsType(source, R.id.layoutItemCount, "field 'layoutItemCount'", LinearLayout.class);
    target.tvEnergyTitle = Utils.findRequiredViewAsType(source, R.id.tvEnergyTitle, "field 'tvEnergyTitle'", TextView.class);
    target.tvEneryRemarks = Utils.findRequiredViewAsType(source, R.id.tvEneryRemarks, "field 'tvEneryRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewItemHolder target = this.target;
    // The null check makes double unbinding fail loudly instead of silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCount = null;
    target.layoutItemCount = null;
    target.tvEnergyTitle = null;
    target.tvEneryRemarks = null;
  }
}
