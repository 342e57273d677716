/*
 * Binds the four row views of a LearnTabAdapter.ViewItemHolder and clears them on unbind. viewleft
 * and viewLine are looked up as plain View with no cast, while tvItemTitle and lineAll are cast to
 * TextView and LinearLayout. Any missing id fails when the holder is built.
 */
package com.lemon.sxkt.adapter.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class LearnTabAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private LearnTabAdapter.ViewItemHolder target;

  public LearnTabAdapter$ViewItemHolder_ViewBinding(LearnTabAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.viewleft = Utils.findRequiredView(source, R.id.viewleft, "field 'viewleft'");
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearnTabAdapter.ViewItemHolder target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewleft = null;
    target.viewLine = null;
    target.tvItemTitle = null;
    target.lineAll = null;
  }
}
