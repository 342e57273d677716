/*
 * Binds IntegralFragment's annotated view fields to views found under the given root and routes
 * clicks on the exchange button to onViewClicked. unbind clears all of these references and
 * detaches the listener, and it may run only once.
 */
package com.lemon.sxkt.fragment.maintab;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  /**
   * Keeps the exchange button so unbind can remove its click listener.
   */
  private View view2131296339;

  public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an exception naming the field when the id is missing or
    // the view has a different type.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_integral, "field 'btnIntegral' and method 'onViewClicked'");
    target.btnIntegral = Utils.castView(view, R.id.btn_integral, "field 'btnIntegral'", Button.class);
    view2131296339 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before onViewClicked applies its
    // own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSignHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_hint, "field 'tvSignHint'", TextView.class);
    target.recyclerViewSign = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign, "field 'recyclerViewSign'", RecyclerView.class);
    target.recyclerViewTask = Utils.findRequiredViewAsType(source, R.id.recyclerView_task, "field 'recyclerViewTask'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvIntegral = null;
    target.btnIntegral = null;
    target.tvSignHint = null;
    target.recyclerViewSign = null;
    target.recyclerViewTask = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener stops it from calling back into a fragment whose views have already
    // been released.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
