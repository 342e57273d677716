/*
 * Binds the five views of one course row into an ItemViewHolder when its constructor calls
 * ButterKnife.bind, and clears them on unbind. Each lookup throws if its id is missing or its view
 * is of another type, so a layout mismatch shows up when the holder is created.
 */
package com.lemon.sxkt.adapter.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class HelpCourseInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HelpCourseInfoAdapter.ItemViewHolder target;

  public HelpCourseInfoAdapter$ItemViewHolder_ViewBinding(HelpCourseInfoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.tvHelpState = Utils.findRequiredViewAsType(source, R.id.tvHelpState, "field 'tvHelpState'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    target.layoutHelpTest = Utils.findRequiredViewAsType(source, R.id.layoutHelpTest, "field 'layoutHelpTest'", LinearLayout.class);
    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelpCourseInfoAdapter.ItemViewHolder target = this.target;
    // unbind can run only once: target is nulled before the fields, so a second call throws. The
    // holder's fields are null afterwards and must not be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
    target.tvHelpState = null;
    target.lineAll = null;
    target.layoutHelpTest = null;
    target.imvItemIcon = null;
  }
}
