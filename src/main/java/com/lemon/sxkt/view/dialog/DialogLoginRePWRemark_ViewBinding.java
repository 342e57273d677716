/*
 * Binds DialogLoginRePWRemark's four view fields and routes clicks on line_btm to
 * target.onViewClicked through a debouncing listener. unbind clears those fields and the click
 * listener, and throws if it is called a second time.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogLoginRePWRemark_ViewBinding implements Unbinder {
  private DialogLoginRePWRemark target;

  /**
   * Kept so unbind can remove the click listener after the target's field is nulled.
   */
  private View lineBtmView;

  public DialogLoginRePWRemark_ViewBinding(final DialogLoginRePWRemark target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Fetched as a plain View so the same reference can be cast into lineBtm and kept for unbind.
    view = Utils.findRequiredView(source, R.id.line_btm, "field 'lineBtm' and method 'onViewClicked'");
    target.lineBtm = Utils.castView(view, R.id.line_btm, "field 'lineBtm'", LinearLayout.class);
    lineBtmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogLoginRePWRemark target = this.target;
    // Nulling target first marks the binding as cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.lineBtm = null;
    target.tvBtn = null;

    lineBtmView.setOnClickListener(null);
    lineBtmView = null;
  }
}
