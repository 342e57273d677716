/*
 * Binds a main tab row's icon text view, title and outer layout from its root view into the
 * holder's fields, and releases them on unbind.
 */
package com.lemon.sxkt.adapter.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class MainTabRAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MainTabRAdapter.ItemViewHolder target;

  public MainTabRAdapter$ItemViewHolder_ViewBinding(MainTabRAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw, naming the field, when item_main_tab lacks the id or holds a different view
    // type there.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainTabRAdapter.ItemViewHolder target = this.target;
    // Only the first unbind succeeds; target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
    target.tvTitle = null;
    target.lineAll = null;
  }
}
