/*
 * Looks up each bound view in the dialog content by id and stores it in the matching
 * DialogUpdateApp field. Clicks on the update button and the cancel link are sent to onViewClicked
 * through debouncing listeners. unbind() clears these fields and listeners again and may only be
 * called once.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewPercentProgress;

public class DialogUpdateApp_ViewBinding implements Unbinder {
  private DialogUpdateApp target;

  private View btnUpdateView;

  private View tvCancelView;

  /**
   * The findRequired lookups fail when a view with that id is missing from the layout, so the
   * layout must contain all five ids.
   */
  public DialogUpdateApp_ViewBinding(DialogUpdateApp target, View source) {
    this.target = target;

    View view;
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // DebouncingOnClickListener drops repeated clicks before they reach onViewClicked, in addition
    // to the AntiShake check there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reyUpdate = Utils.findRequiredViewAsType(source, R.id.reyUpdate, "field 'reyUpdate'", RelativeLayout.class);
    target.viewPercentProgress = Utils.findRequiredViewAsType(source, R.id.viewPercentProgress, "field 'viewPercentProgress'", ViewPercentProgress.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DialogUpdateApp target = this.target;
    // A second unbind() throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;
    target.btnUpdate = null;
    target.reyUpdate = null;
    target.viewPercentProgress = null;
    target.tvCancel = null;

    // The update and cancel views are kept as fields so their click listeners can be removed here.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
