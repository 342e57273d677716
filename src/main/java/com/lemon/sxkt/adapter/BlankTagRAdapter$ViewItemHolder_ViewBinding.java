/*
 * Wires the two text views of one BlankTagRAdapter row into its ViewItemHolder and releases them
 * again. The constructor looks each view up by id in the row and stores it in the holder, and
 * unbind sets those fields back to null.
 */
package com.lemon.sxkt.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class BlankTagRAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private BlankTagRAdapter.ViewItemHolder target;

  public BlankTagRAdapter$ViewItemHolder_ViewBinding(BlankTagRAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvItemTestBlanksResultNo = Utils.findRequiredViewAsType(source, R.id.tvItemTestBlanksResultNo, "field 'tvItemTestBlanksResultNo'", TextView.class);
    target.tvItemTestBlanksResultContent = Utils.findRequiredViewAsType(source, R.id.tvItemTestBlanksResultContent, "field 'tvItemTestBlanksResultContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BlankTagRAdapter.ViewItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTestBlanksResultNo = null;
    target.tvItemTestBlanksResultContent = null;
  }
}
