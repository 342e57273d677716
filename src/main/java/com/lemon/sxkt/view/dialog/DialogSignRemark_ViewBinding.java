/*
 * Fills the tvSignDialogRemarks field of a DialogSignRemark from a source view and clears it again
 * on unbind.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogSignRemark_ViewBinding implements Unbinder {
  private DialogSignRemark target;

  public DialogSignRemark_ViewBinding(DialogSignRemark target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with this id.
    target.tvSignDialogRemarks = Utils.findRequiredViewAsType(source, R.id.tvSignDialogRemarks, "field 'tvSignDialogRemarks'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSignRemark target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignDialogRemarks = null;
  }
}
