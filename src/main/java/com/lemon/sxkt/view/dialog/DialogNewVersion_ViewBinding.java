/*
 * Fills the four TextView fields of a DialogNewVersion, the two buttons, the title and the remark,
 * by looking each one up by id in the source view. A missing view or one of the wrong type fails
 * when the binding is built. unbind nulls the fields, and throws if it is called again.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogNewVersion_ViewBinding implements Unbinder {
  private DialogNewVersion target;

  public DialogNewVersion_ViewBinding(DialogNewVersion target, View source) {
    this.target = target;

    target.tvDialogExit = Utils.findRequiredViewAsType(source, R.id.tvDialogExit, "field 'tvDialogExit'", TextView.class);
    target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tvDialogCancel, "field 'tvDialogCancel'", TextView.class);
    target.tvDialogTestTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTestTitle, "field 'tvDialogTestTitle'", TextView.class);
    target.tvDialogTestRemark = Utils.findRequiredViewAsType(source, R.id.tvDialogTestRemark, "field 'tvDialogTestRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogNewVersion target = this.target;
    // Reached on a repeat call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogExit = null;
    target.tvDialogCancel = null;
    target.tvDialogTestTitle = null;
    target.tvDialogTestRemark = null;
  }
}
