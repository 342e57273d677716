/*
 * Assigns RechargeActivity's six bound view fields by looking up views by id under a root view,
 * and sets them back to null on unbind.
 */
package com.lemon.sxkt.activity.mine.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tvRechargeBalance, "field 'tvRechargeBalance'", TextView.class);
    target.tvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tvRechargeTips, "field 'tvRechargeTips'", TextView.class);
    target.tvRechargeTips2 = Utils.findRequiredViewAsType(source, R.id.tvRechargeTips2, "field 'tvRechargeTips2'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.recyclerView = null;
    target.tvRechargeBalance = null;
    target.tvRechargeTips = null;
    target.tvRechargeTips2 = null;
    target.layoutAll = null;
  }
}
