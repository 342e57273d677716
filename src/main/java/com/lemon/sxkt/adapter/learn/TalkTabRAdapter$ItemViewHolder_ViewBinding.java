/*
 * Looks up the title, hint marker and outer layout of a tab row inside the given root view and
 * stores them in the holder's fields; unbind clears those fields again.
 */
package com.lemon.sxkt.adapter.learn;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TalkTabRAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TalkTabRAdapter.ItemViewHolder target;

  public TalkTabRAdapter$ItemViewHolder_ViewBinding(TalkTabRAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when the layout lacks the id or holds another
    // view type, so item_talk_tab must contain tv_title, view_hint and rey_all.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewHint = Utils.findRequiredView(source, R.id.view_hint, "field 'viewHint'");
    target.reyAll = Utils.findRequiredViewAsType(source, R.id.rey_all, "field 'reyAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TalkTabRAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewHint = null;
    target.reyAll = null;
  }
}
