/*
 * Binds the single ErrorView field of TalkDetailsPartRAdapter.ViewHolderEmpty to the view with id
 * viewError, looked up from the holder's root view, and clears it in unbind.
 */
package com.lemon.sxkt.adapter.talk;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.recyclerview.ErrorView;

public class TalkDetailsPartRAdapter$ViewHolderEmpty_ViewBinding implements Unbinder {
  private TalkDetailsPartRAdapter.ViewHolderEmpty target;

  @UiThread
  public TalkDetailsPartRAdapter$ViewHolderEmpty_ViewBinding(
      TalkDetailsPartRAdapter.ViewHolderEmpty target, View source) {
    this.target = target;

    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailsPartRAdapter.ViewHolderEmpty target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewError = null;
  }
}
