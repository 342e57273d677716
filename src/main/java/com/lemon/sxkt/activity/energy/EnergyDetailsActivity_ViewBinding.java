/*
 * Connects EnergyDetailsActivity's five view fields to their layout views and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws when an id is missing or holds a
 * different view type.
 */
package com.lemon.sxkt.activity.energy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class EnergyDetailsActivity_ViewBinding implements Unbinder {
  private EnergyDetailsActivity target;

  public EnergyDetailsActivity_ViewBinding(EnergyDetailsActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EnergyDetailsActivity_ViewBinding(EnergyDetailsActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.tvPowerNum = Utils.findRequiredViewAsType(source, R.id.tv_power_num, "field 'tvPowerNum'", TextView.class);
    target.tvPowerConsume = Utils.findRequiredViewAsType(source, R.id.tv_powerConsume, "field 'tvPowerConsume'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EnergyDetailsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.viewTop = null;
    target.tvPowerNum = null;
    target.tvPowerConsume = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
