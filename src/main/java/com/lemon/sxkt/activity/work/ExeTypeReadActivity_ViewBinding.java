/*
 * Binds ExeTypeReadActivity's three view fields from a root view and sends clicks on the btn_go
 * button to onViewClicked through a DebouncingOnClickListener. unbind reverses both steps and can
 * run only once per binding.
 */
package com.lemon.sxkt.activity.work;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class ExeTypeReadActivity_ViewBinding implements Unbinder {
  private ExeTypeReadActivity target;

  private View view7f090050;

  public ExeTypeReadActivity_ViewBinding(ExeTypeReadActivity target) {
    // The one-argument form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ExeTypeReadActivity_ViewBinding(final ExeTypeReadActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    // The button is looked up once, then cast for the field and kept in view7f090050 so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    view7f090050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExeTypeReadActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
    target.btnGo = null;

    view7f090050.setOnClickListener(null);
    view7f090050 = null;
  }
}
