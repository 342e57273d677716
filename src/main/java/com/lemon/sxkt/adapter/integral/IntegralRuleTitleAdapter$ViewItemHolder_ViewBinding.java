/*
 * Looks up the title TextView and the nested RecyclerView of a rule-title row holder in its
 * inflated row view, and nulls them again on unbind.
 */
package com.lemon.sxkt.adapter.integral;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class IntegralRuleTitleAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private IntegralRuleTitleAdapter.ViewItemHolder target;

  public IntegralRuleTitleAdapter$ViewItemHolder_ViewBinding(IntegralRuleTitleAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the row layout or the view has a
    // different type, so layout changes surface immediately.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralRuleTitleAdapter.ViewItemHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
  }
}
