/*
 * Attaches the section title text and the nested RecyclerView of a MeRAdapter list row to the
 * holder's fields. Binding fails with an error naming the field when the inflated layout lacks
 * either id or has the wrong view type. unbind nulls both fields and may run only once.
 */
package com.lemon.sxkt.adapter.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class MeRAdapter$ViewListHolder_ViewBinding implements Unbinder {
  private MeRAdapter.ViewListHolder target;

  public MeRAdapter$ViewListHolder_ViewBinding(MeRAdapter.ViewListHolder target, View source) {
    this.target = target;

    target.tvMeContentTitle = Utils.findRequiredViewAsType(source, R.id.tvMeContentTitle, "field 'tvMeContentTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeRAdapter.ViewListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeContentTitle = null;
    target.recyclerView = null;
  }
}
