/*
 * Fills the eight view fields of a DialogExamOutHint from a root view by id and clears them again
 * on unbind. Each lookup uses Utils.findRequiredViewAsType, which fails instead of returning null
 * when a view is missing or has a different type. After construction, then, every field is
 * non-null.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;

public class DialogExamOutHint_ViewBinding implements Unbinder {
  private DialogExamOutHint target;

  @UiThread
  public DialogExamOutHint_ViewBinding(DialogExamOutHint target, View source) {
    this.target = target;

    target.tvDialogTestRemark = Utils.findRequiredViewAsType(source, R.id.tvDialogTestRemark, "field 'tvDialogTestRemark'", TextView.class);
    // The layout's progressCourse view must be a RoundCornerProgressBar, because setNum calls
    // setProgress on it.
    target.progressCourse = Utils.findRequiredViewAsType(source, R.id.progressCourse, "field 'progressCourse'", RoundCornerProgressBar.class);
    target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tvDoNum'", TextView.class);
    target.tvSubNum = Utils.findRequiredViewAsType(source, R.id.tv_sub_num, "field 'tvSubNum'", TextView.class);
    target.tvNumHint = Utils.findRequiredViewAsType(source, R.id.tv_num_hint, "field 'tvNumHint'", TextView.class);
    target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tvDialogCancel, "field 'tvDialogCancel'", TextView.class);
    target.tvDialogExit = Utils.findRequiredViewAsType(source, R.id.tvDialogExit, "field 'tvDialogExit'", TextView.class);
    target.lineHint = Utils.findRequiredViewAsType(source, R.id.lineHint, "field 'lineHint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogExamOutHint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind stops at the check above.
    this.target = null;

    // All eight fields are nulled, so any setter called on the dialog after this would dereference
    // null.
    target.tvDialogTestRemark = null;
    target.progressCourse = null;
    target.tvDoNum = null;
    target.tvSubNum = null;
    target.tvNumHint = null;
    target.tvDialogCancel = null;
    target.tvDialogExit = null;
    target.lineHint = null;
  }
}
