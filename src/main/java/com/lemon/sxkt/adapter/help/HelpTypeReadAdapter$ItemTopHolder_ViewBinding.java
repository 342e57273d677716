/*
 * Stores the summary row's title view in an ItemTopHolder, throwing if the id is missing or not a
 * TextView. unbind clears the field, and a second call throws because target is already null.
 */
package com.lemon.sxkt.adapter.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class HelpTypeReadAdapter$ItemTopHolder_ViewBinding implements Unbinder {
  private HelpTypeReadAdapter.ItemTopHolder target;

  public HelpTypeReadAdapter$ItemTopHolder_ViewBinding(HelpTypeReadAdapter.ItemTopHolder target,
      View source) {
    this.target = target;

    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tvTestTitle, "field 'tvTestTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpTypeReadAdapter.ItemTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestTitle = null;
  }
}
