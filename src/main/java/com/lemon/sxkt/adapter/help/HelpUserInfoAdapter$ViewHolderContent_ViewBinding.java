/*
 * Binds and releases the two text views of a content row holder. The constructor finds the title
 * and the content TextViews in the inflated row, and unbind sets both back to null.
 */
package com.lemon.sxkt.adapter.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class HelpUserInfoAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private HelpUserInfoAdapter.ViewHolderContent target;

  public HelpUserInfoAdapter$ViewHolderContent_ViewBinding(HelpUserInfoAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    // Both views are required, so a row layout that lacks either id fails while the holder is
    // being built.
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tvItemContent, "field 'tvItemContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpUserInfoAdapter.ViewHolderContent target = this.target;
    // Target is cleared before the fields, so unbind works only once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
    target.tvItemContent = null;
  }
}
