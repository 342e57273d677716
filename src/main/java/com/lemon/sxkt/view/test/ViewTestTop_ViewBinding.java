/*
 * Finds seven child views of a ViewTestTop by id, checks each against its expected widget class,
 * and stores them in its fields; unbind nulls them again under ButterKnife's Unbinder contract.
 * ButterKnife.bind(this, view) in ViewTestTop reaches the two-argument constructor, passing the
 * inflated view as source. unbind may run only once, because it clears target first and throws
 * when target is already null.
 */
package com.lemon.sxkt.view.test;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewTestTop_ViewBinding implements Unbinder {
  private ViewTestTop target;

  public ViewTestTop_ViewBinding(ViewTestTop target) {
    this(target, target);
  }

  public ViewTestTop_ViewBinding(ViewTestTop target, View source) {
    this.target = target;

    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layoutBack, "field 'layoutBack'", LinearLayout.class);
    target.imbBack = Utils.findRequiredViewAsType(source, R.id.imbBack, "field 'imbBack'", ImageButton.class);
    target.layoutSub = Utils.findRequiredViewAsType(source, R.id.layoutSub, "field 'layoutSub'", RelativeLayout.class);
    target.imbSub = Utils.findRequiredViewAsType(source, R.id.imbSub, "field 'imbSub'", ImageButton.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A missing id or a view of another class makes the lookup throw, so the inflated layout must
    // keep all seven ids.
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewTestTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.imbBack = null;
    target.layoutSub = null;
    target.imbSub = null;
    target.tvSub = null;
    target.tvTitle = null;
    target.lineAll = null;
  }
}
