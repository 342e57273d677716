/*
 * Wires DialogIntegral's @BindView fields to views found under the source view and routes clicks
 * on reyDown, reyUp, tv_exchange and tv_record to target.onViewClicked. ButterKnife.bind creates
 * it after the dialog's content is set; each findRequired call fails when the id is missing or the
 * view has the wrong type. unbind clears the target's fields and the four click listeners, and can
 * run only once.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogIntegral_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there, so it doubles as the already-unbound flag.
   */
  private DialogIntegral target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View reyDownView;
  private View reyUpView;
  private View tvExchangeView;
  private View tvRecordView;

  public DialogIntegral_ViewBinding(final DialogIntegral target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Looked up as a plain View first, so that the same reference can both be cast into the field
    // and keep its listener for unbind.
    view = Utils.findRequiredView(source, R.id.reyDown, "field 'reyDown' and method 'onViewClicked'");
    target.reyDown = Utils.castView(view, R.id.reyDown, "field 'reyDown'", RelativeLayout.class);
    reyDownView = view;
    // ButterKnife's debouncing listener can drop a rapid second click before it reaches
    // onViewClicked, which then applies its own AntiShake check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reyUp, "field 'reyUp' and method 'onViewClicked'");
    target.reyUp = Utils.castView(view, R.id.reyUp, "field 'reyUp'", RelativeLayout.class);
    reyUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageDown = Utils.findRequiredViewAsType(source, R.id.image_down, "field 'imageDown'", ImageView.class);
    target.imageUp = Utils.findRequiredViewAsType(source, R.id.image_up, "field 'imageUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lineIntegral = Utils.findRequiredViewAsType(source, R.id.lineIntegral, "field 'lineIntegral'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogIntegral target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvIntegral = null;
    target.reyDown = null;
    target.reyUp = null;
    target.recyclerView = null;
    target.imageDown = null;
    target.imageUp = null;
    target.tvExchange = null;
    target.lineIntegral = null;
    target.tvRecord = null;
    target.tvNum = null;

    // Listeners are detached through the saved views, because the target's fields are already null
    // at this point.
    reyDownView.setOnClickListener(null);
    reyDownView = null;
    reyUpView.setOnClickListener(null);
    reyUpView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
