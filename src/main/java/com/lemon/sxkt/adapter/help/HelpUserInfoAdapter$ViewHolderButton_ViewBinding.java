/*
 * Binds and releases the button view of a button row holder. The constructor looks up
 * btnItemVerify in the inflated row as a TextView, and unbind clears it again.
 */
package com.lemon.sxkt.adapter.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class HelpUserInfoAdapter$ViewHolderButton_ViewBinding implements Unbinder {
  private HelpUserInfoAdapter.ViewHolderButton target;

  public HelpUserInfoAdapter$ViewHolderButton_ViewBinding(HelpUserInfoAdapter.ViewHolderButton target,
      View source) {
    this.target = target;

    target.btnItemVerify = Utils.findRequiredViewAsType(source, R.id.btnItemVerify, "field 'btnItemVerify'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpUserInfoAdapter.ViewHolderButton target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnItemVerify = null;
  }
}
