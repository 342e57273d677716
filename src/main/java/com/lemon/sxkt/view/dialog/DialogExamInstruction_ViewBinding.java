/*
 * Connects a DialogExamInstruction's view fields to the views under a given root and later clears
 * them. The constructor looks up a WebView and two TextViews by id and assigns them to the target,
 * and unbind nulls the same three fields.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogExamInstruction_ViewBinding implements Unbinder {
  private DialogExamInstruction target;

  @UiThread
  public DialogExamInstruction_ViewBinding(DialogExamInstruction target, View source) {
    this.target = target;

    target.tvdialogContent = Utils.findRequiredViewAsType(source, R.id.tvdialogContent, "field 'tvdialogContent'", WebView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'tvDialogTitle'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogExamInstruction target = this.target;
    // A second unbind call fails here, because the first call already set target to null, so each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvdialogContent = null;
    target.tvDialogTitle = null;
    target.tvSubmit = null;
  }
}
