/*
 * Fills ViewQuickLogin's two button fields from views found by id in a source view, and unbind
 * nulls them. A missing id or a view of the wrong type throws in the constructor.
 */
package com.lemon.sxkt.view.modify;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewQuickLogin_ViewBinding implements Unbinder {
  private ViewQuickLogin target;

  public ViewQuickLogin_ViewBinding(ViewQuickLogin target) {
    // With one argument, the target itself is the root searched for the buttons.
    this(target, target);
  }

  public ViewQuickLogin_ViewBinding(ViewQuickLogin target, View source) {
    this.target = target;

    target.imbQuickQQ = Utils.findRequiredViewAsType(source, R.id.imbQuickQQ, "field 'imbQuickQQ'", ImageButton.class);
    target.imbQuickWX = Utils.findRequiredViewAsType(source, R.id.imbQuickWX, "field 'imbQuickWX'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ViewQuickLogin target = this.target;
    // this.target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imbQuickQQ = null;
    target.imbQuickWX = null;
  }
}
