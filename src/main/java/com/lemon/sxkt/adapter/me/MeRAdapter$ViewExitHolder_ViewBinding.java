/*
 * Looks up the exit text view by id and stores it in a MeRAdapter exit-row holder. unbind clears
 * that field and the stored target, and throws if it is called a second time.
 */
package com.lemon.sxkt.adapter.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class MeRAdapter$ViewExitHolder_ViewBinding implements Unbinder {
  private MeRAdapter.ViewExitHolder target;

  public MeRAdapter$ViewExitHolder_ViewBinding(MeRAdapter.ViewExitHolder target, View source) {
    this.target = target;

    target.tvMeExit = Utils.findRequiredViewAsType(source, R.id.tvMeExit, "field 'tvMeExit'", TextView.class);
  }

  @Override
  public void unbind() {
    MeRAdapter.ViewExitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeExit = null;
  }
}
