/*
 * Connects the count text, the title text and the whole-cell layout of a MeTopAdapter cell to its
 * holder fields by id, with the id rey_all feeding reyAll. unbind releases all three fields and
 * the target, and throws if called after the bindings were already cleared.
 */
package com.lemon.sxkt.adapter.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class MeTopAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private MeTopAdapter.ViewItemHolder target;

  public MeTopAdapter$ViewItemHolder_ViewBinding(MeTopAdapter.ViewItemHolder target, View source) {
    this.target = target;

    target.tvMeTopNum = Utils.findRequiredViewAsType(source, R.id.tvMeTopNum, "field 'tvMeTopNum'", TextView.class);
    target.tvMeTopTitle = Utils.findRequiredViewAsType(source, R.id.tvMeTopTitle, "field 'tvMeTopTitle'", TextView.class);
    target.reyAll = Utils.findRequiredViewAsType(source, R.id.rey_all, "field 'reyAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeTopAdapter.ViewItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeTopNum = null;
    target.tvMeTopTitle = null;
    target.reyAll = null;
  }
}
