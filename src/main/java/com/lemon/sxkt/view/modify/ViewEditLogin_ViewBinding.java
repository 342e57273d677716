/*
 * Assigns a ViewEditLogin's bound fields from views found by id in a source view, and sends clicks
 * on the clear icon to its editClear method. Each lookup is required, so a missing id or a view of
 * the wrong type throws in the constructor. unbind undoes all of this and may run only once for
 * each instance.
 */
package com.lemon.sxkt.view.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewEditLogin_ViewBinding implements Unbinder {
  private ViewEditLogin target;

  /**
   * Kept apart from target.imvViewLoginClear so that unbind can still detach the listener after
   * the target's fields are nulled.
   */
  private View imvViewLoginClearView;

  public ViewEditLogin_ViewBinding(ViewEditLogin target) {
    // With one argument, the target itself is the root searched for the child ids.
    this(target, target);
  }

  public ViewEditLogin_ViewBinding(final ViewEditLogin target, View source) {
    this.target = target;

    View view;
    target.reyAll = Utils.findRequiredViewAsType(source, R.id.reyAll, "field 'reyAll'", RelativeLayout.class);
    target.tvViewLoginHint = Utils.findRequiredViewAsType(source, R.id.tvViewLoginHint, "field 'tvViewLoginHint'", TextView.class);
    target.etViewLogin = Utils.findRequiredViewAsType(source, R.id.etViewLogin, "field 'etViewLogin'", EditText.class);
    target.imvViewLoginArrow = Utils.findRequiredViewAsType(source, R.id.imvViewLoginArrow, "field 'imvViewLoginArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imvViewLoginClear, "field 'imvViewLoginClear' and method 'editClear'");
    target.imvViewLoginClear = Utils.castView(view, R.id.imvViewLoginClear, "field 'imvViewLoginClear'", ImageView.class);
    imvViewLoginClearView = view;
    // Clicks reach editClear through this listener, where AntiShake.check is applied again before
    // the field is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClear(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewEditLogin target = this.target;
    // this.target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reyAll = null;
    target.tvViewLoginHint = null;
    target.etViewLogin = null;
    target.imvViewLoginArrow = null;
    target.imvViewLoginClear = null;

    // Removing the listener drops its reference to the old target.
    imvViewLoginClearView.setOnClickListener(null);
    imvViewLoginClearView = null;
  }
}
