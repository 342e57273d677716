/*
 * Connects a LoadAdapter.ViewItemHolder to its row view: the constructor finds the required
 * ImageView imvLoadItem in the source view and stores it in the holder, and unbind clears it
 * again.
 */
package com.lemon.sxkt.adapter.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class LoadAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private LoadAdapter.ViewItemHolder target;

  @UiThread
  public LoadAdapter$ViewItemHolder_ViewBinding(LoadAdapter.ViewItemHolder target, View source) {
    this.target = target;

    target.imvLoadItem = Utils.findRequiredViewAsType(source, R.id.imvLoadItem, "field 'imvLoadItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadAdapter.ViewItemHolder target = this.target;
    // Target is set to null before the field is cleared, so each binding can be released once and
    // a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvLoadItem = null;
  }
}
