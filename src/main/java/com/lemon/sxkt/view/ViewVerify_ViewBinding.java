/*
 * Binds ViewVerify's five views by id into its fields and nulls them on unbind. Each lookup throws
 * if its id is missing or has another view class, so a successful bind leaves no field null.
 */
package com.lemon.sxkt.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class ViewVerify_ViewBinding implements Unbinder {
  private ViewVerify target;

  @UiThread
  public ViewVerify_ViewBinding(ViewVerify target) {
    // The one-argument form uses the target as its own source, so the ids are looked up among its
    // own children.
    this(target, target);
  }

  @UiThread
  public ViewVerify_ViewBinding(ViewVerify target, View source) {
    this.target = target;

    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    target.imvHelpWechat = Utils.findRequiredViewAsType(source, R.id.imvHelpWechat, "field 'imvHelpWechat'", ImageView.class);
    target.etHelpCode = Utils.findRequiredViewAsType(source, R.id.etHelpCode, "field 'etHelpCode'", EditText.class);
    target.etHelpStudentName = Utils.findRequiredViewAsType(source, R.id.etHelpStudentName, "field 'etHelpStudentName'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewVerify target = this.target;
    // unbind works only once because target is cleared first; after it, a click whose handler
    // reads the input fields would hit null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHelp = null;
    target.imvHelpWechat = null;
    target.etHelpCode = null;
    target.etHelpStudentName = null;
    target.button = null;
  }
}
