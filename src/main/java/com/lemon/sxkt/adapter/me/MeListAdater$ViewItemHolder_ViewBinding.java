/*
 * Binds the icon, title and whole-cell layout of a MeListAdater grid cell onto its holder's fields
 * by resource id, and nulls them again in unbind. Binding happens once in the constructor, and
 * unbind may follow only once.
 */
package com.lemon.sxkt.adapter.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class MeListAdater$ViewItemHolder_ViewBinding implements Unbinder {
  private MeListAdater.ViewItemHolder target;

  public MeListAdater$ViewItemHolder_ViewBinding(MeListAdater.ViewItemHolder target, View source) {
    this.target = target;

    target.imvMeListIcon = Utils.findRequiredViewAsType(source, R.id.imvMeListIcon, "field 'imvMeListIcon'", ImageView.class);
    target.tvMeListTitle = Utils.findRequiredViewAsType(source, R.id.tvMeListTitle, "field 'tvMeListTitle'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeListAdater.ViewItemHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvMeListIcon = null;
    target.tvMeListTitle = null;
    target.layoutAll = null;
  }
}
