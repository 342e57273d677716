/*
 * ButterKnife.bind(PopLogin, View) creates this binding. It looks up the search field and list by
 * id in the inflated popup layout and writes them into PopLogin's package-private fields. It also
 * wires the cancel view's clicks to PopLogin.cancel, and unbind undoes all of it.
 */
package com.lemon.sxkt.pop;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PopLogin_ViewBinding implements Unbinder {
  private PopLogin target;

  private View tvOrgCancelView;

  @UiThread
  public PopLogin_ViewBinding(final PopLogin target, View source) {
    this.target = target;

    View view;
    target.etOrgContent = Utils.findRequiredViewAsType(source, R.id.etOrgContent, "field 'etOrgContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The cancel view is kept so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tvOrgCancel, "method 'cancel'");
    tvOrgCancelView = view;
    // The debouncing listener filters out rapid repeat clicks before cancel runs, adding to the
    // AntiShake check inside cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopLogin target = this.target;
    // A second unbind call fails here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrgContent = null;
    target.recyclerView = null;

    tvOrgCancelView.setOnClickListener(null);
    tvOrgCancelView = null;
  }
}
