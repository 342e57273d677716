/*
 * Fills a GroupHolder's three fields from the inflated group row and clears them again on unbind.
 * A second unbind throws because target is already null.
 */
package com.lemon.sxkt.adapter.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class HelpCourseAdapter$GroupHolder_ViewBinding implements Unbinder {
  private HelpCourseAdapter.GroupHolder target;

  public HelpCourseAdapter$GroupHolder_ViewBinding(HelpCourseAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.imvItemBehind = Utils.findRequiredViewAsType(source, R.id.imvItemBehind, "field 'imvItemBehind'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    // imvItemIsFinish is bound as a TextView here. The lookup throws if the layout's view with
    // that id is not a TextView.
    target.imvItemIsFinish = Utils.findRequiredViewAsType(source, R.id.imvItemIsFinish, "field 'imvItemIsFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpCourseAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvItemBehind = null;
    target.tvItemTitle = null;
    target.imvItemIsFinish = null;
  }
}
