/*
 * Binds and releases the single TextView of a rule text row holder. The constructor fills
 * tvContent from the row, and unbind sets it to null.
 */
package com.lemon.sxkt.adapter.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class IntegralRuleContentAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private IntegralRuleContentAdapter.ViewItemHolder target;

  public IntegralRuleContentAdapter$ViewItemHolder_ViewBinding(IntegralRuleContentAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralRuleContentAdapter.ViewItemHolder target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
