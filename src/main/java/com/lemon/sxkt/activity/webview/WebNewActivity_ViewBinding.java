/*
 * Binds WebNewActivity's viewTop and webView fields to views found by id, and clears them in
 * unbind. The one-argument constructor searches the window's decor view, and a missing view or a
 * view of another type makes the lookup throw.
 */
package com.lemon.sxkt.activity.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class WebNewActivity_ViewBinding implements Unbinder {
  private WebNewActivity target;

  public WebNewActivity_ViewBinding(WebNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebNewActivity_ViewBinding(WebNewActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebNewActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.webView = null;
  }
}
