/*
 * Wires PopIntegralSet to its layout. Both text views are found by id, assigned to the target and
 * given ButterKnife debouncing listeners that forward to onViewClicked. unbind clears the fields,
 * removes the listeners and fails if called a second time.
 */
package com.lemon.sxkt.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PopIntegralSet_ViewBinding implements Unbinder {
  private PopIntegralSet target;

  private View tvRecordView;

  private View tvRuleView;

  public PopIntegralSet_ViewBinding(final PopIntegralSet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    // Kept here so unbind can still remove the listener after the target's field has been set to
    // null.
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PopIntegralSet target = this.target;
    // The first unbind sets target to null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecord = null;
    target.tvRule = null;

    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
