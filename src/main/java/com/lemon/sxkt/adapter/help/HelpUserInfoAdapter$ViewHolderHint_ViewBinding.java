/*
 * Binds and releases the single hint TextView of a hint row holder. The constructor fills
 * tvItemHint from the row, and unbind clears it.
 */
package com.lemon.sxkt.adapter.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class HelpUserInfoAdapter$ViewHolderHint_ViewBinding implements Unbinder {
  private HelpUserInfoAdapter.ViewHolderHint target;

  public HelpUserInfoAdapter$ViewHolderHint_ViewBinding(HelpUserInfoAdapter.ViewHolderHint target,
      View source) {
    this.target = target;

    target.tvItemHint = Utils.findRequiredViewAsType(source, R.id.tvItemHint, "field 'tvItemHint'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpUserInfoAdapter.ViewHolderHint target = this.target;
    // A null target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemHint = null;
  }
}
