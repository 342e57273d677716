/*
 * Copies six child views of a ViewTestTag, found by id, into its package-level fields, and nulls
 * them again under ButterKnife's Unbinder contract. The one-argument constructor searches the
 * target itself as the view root, while the other searches a given source view. ButterKnife's
 * lookup throws if an id is missing or the view has the wrong type. unbind works once only.
 */
package com.lemon.sxkt.view.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewTestTag_ViewBinding implements Unbinder {
  private ViewTestTag target;

  public ViewTestTag_ViewBinding(ViewTestTag target) {
    this(target, target);
  }

  public ViewTestTag_ViewBinding(ViewTestTag target, View source) {
    this.target = target;

    target.tvTestTagType = Utils.findRequiredViewAsType(source, R.id.tvTestTagType, "field 'tvTestTagType'", TextView.class);
    target.tvTestTagHints = Utils.findRequiredViewAsType(source, R.id.tvTestTagHints, "field 'tvTestTagHints'", TextView.class);
    target.imvTestTagCar = Utils.findRequiredViewAsType(source, R.id.imvTestTagCar, "field 'imvTestTagCar'", ImageView.class);
    target.tvTestTagNum = Utils.findRequiredViewAsType(source, R.id.tvTestTagNum, "field 'tvTestTagNum'", TextView.class);
    target.tvTestTagSum = Utils.findRequiredViewAsType(source, R.id.tvTestTagSum, "field 'tvTestTagSum'", TextView.class);
    target.tvTestTagClozeRead = Utils.findRequiredViewAsType(source, R.id.tvTestTagClozeRead, "field 'tvTestTagClozeRead'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewTestTag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind hits the check above and
    // throws.
    this.target = null;

    target.tvTestTagType = null;
    target.tvTestTagHints = null;
    target.imvTestTagCar = null;
    target.tvTestTagNum = null;
    target.tvTestTagSum = null;
    target.tvTestTagClozeRead = null;
  }
}
