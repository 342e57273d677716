/*
 * ButterKnife binding that finds the title bar and the WebView in the activity's view tree and
 * assigns them to its fields. unbind nulls those fields and drops the activity reference.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class UserFxActivity_ViewBinding implements Unbinder {
  private UserFxActivity target;

  @UiThread
  public UserFxActivity_ViewBinding(UserFxActivity target) {
    // Without an explicit source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFxActivity_ViewBinding(UserFxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFxActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.webView = null;
  }
}
