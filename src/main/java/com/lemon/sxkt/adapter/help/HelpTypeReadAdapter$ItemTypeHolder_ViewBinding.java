/*
 * Fills an ItemTypeHolder's title and content views from the row, throwing at bind time if either
 * id is missing or not a TextView. unbind nulls target before both fields, so a repeated call
 * throws an IllegalStateException.
 */
package com.lemon.sxkt.adapter.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class HelpTypeReadAdapter$ItemTypeHolder_ViewBinding implements Unbinder {
  private HelpTypeReadAdapter.ItemTypeHolder target;

  public HelpTypeReadAdapter$ItemTypeHolder_ViewBinding(HelpTypeReadAdapter.ItemTypeHolder target,
      View source) {
    this.target = target;

    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tvTestTitle, "field 'tvTestTitle'", TextView.class);
    target.tvTestContent = Utils.findRequiredViewAsType(source, R.id.tvTestContent, "field 'tvTestContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpTypeReadAdapter.ItemTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestTitle = null;
    target.tvTestContent = null;
  }
}
