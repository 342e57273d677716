/*
 * Binds ZhaoShengActivity's four annotated view fields to the views with matching ids when the
 * binding is created, and sets them back to null on unbind.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class ZhaoShengActivity_ViewBinding implements Unbinder {
  private ZhaoShengActivity target;

  public ZhaoShengActivity_ViewBinding(ZhaoShengActivity target) {
    // Without an explicit root view, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoShengActivity_ViewBinding(ZhaoShengActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type, so a layout missing any of
    // these ids fails during binding.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhaoShengActivity target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.webView = null;
    target.lineAll = null;
    target.swipeRefreshLayout = null;
  }
}
