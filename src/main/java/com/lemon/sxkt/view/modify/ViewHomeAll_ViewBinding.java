/*
 * Fills ViewHomeAll's three bound fields from views found by id in a source view, and unbind nulls
 * them again. Each lookup is required, so a missing id or a view of the wrong type throws in the
 * constructor. No listeners are attached here, so unbind only clears references.
 */
package com.lemon.sxkt.view.modify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewHomeAll_ViewBinding implements Unbinder {
  private ViewHomeAll target;

  public ViewHomeAll_ViewBinding(ViewHomeAll target) {
    // With one argument, the target itself is the root searched for the child ids.
    this(target, target);
  }

  public ViewHomeAll_ViewBinding(ViewHomeAll target, View source) {
    this.target = target;

    target.autoVerticalScrollTextView = Utils.findRequiredViewAsType(source, R.id.autoVerticalScrollTextView, "field 'autoVerticalScrollTextView'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHomeAll target = this.target;
    // this.target is nulled on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoVerticalScrollTextView = null;
    target.layoutContent = null;
    target.tvItemTitle = null;
  }
}
