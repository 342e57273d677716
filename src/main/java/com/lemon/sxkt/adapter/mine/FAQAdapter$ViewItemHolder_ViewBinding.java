/*
 * Connects a FAQAdapter.ViewItemHolder to its row views. The constructor finds the title text and
 * the clickable row layout in source and stores them on the holder, and unbind clears them again.
 */
package com.lemon.sxkt.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class FAQAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private FAQAdapter.ViewItemHolder target;

  public FAQAdapter$ViewItemHolder_ViewBinding(FAQAdapter.ViewItemHolder target, View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FAQAdapter.ViewItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
    target.layoutAll = null;
  }
}
