/*
 * ButterKnife.bind(ViewItemHolder, View) creates this binding for each item row. It looks up the
 * icon, title and row container by id in the inflated item view and stores them in the holder's
 * fields. unbind clears those fields and can run only once.
 */
package com.lemon.sxkt.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PopRechargePayAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private PopRechargePayAdapter.ViewItemHolder target;

  @UiThread
  public PopRechargePayAdapter$ViewItemHolder_ViewBinding(PopRechargePayAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the item layout or the view has a
    // different type, so the layout and the holder must agree.
    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopRechargePayAdapter.ViewItemHolder target = this.target;
    // A second unbind is rejected, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemIcon = null;
    target.tvItemTitle = null;
    target.layoutAll = null;
  }
}
