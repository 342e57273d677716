/*
 * ButterKnife.bind(PopRechargePay, View) creates this binding. It looks up the PC-pay notice, the
 * grid and the guide text by id in the sheet layout and assigns them to PopRechargePay's fields.
 * unbind sets them back to null and throws if called twice.
 */
package com.lemon.sxkt.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PopRechargePay_ViewBinding implements Unbinder {
  private PopRechargePay target;

  @UiThread
  public PopRechargePay_ViewBinding(PopRechargePay target, View source) {
    this.target = target;

    // The PC-pay notice is bound here, but PopRechargePay does not use this field anywhere.
    target.tvSupportPCPay = Utils.findRequiredViewAsType(source, R.id.tvSupportPCPay, "field 'tvSupportPCPay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvUseGuide = Utils.findRequiredViewAsType(source, R.id.tvUseGuide, "field 'tvUseGuide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopRechargePay target = this.target;
    // The target is cleared after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupportPCPay = null;
    target.recyclerView = null;
    target.tvUseGuide = null;
  }
}
