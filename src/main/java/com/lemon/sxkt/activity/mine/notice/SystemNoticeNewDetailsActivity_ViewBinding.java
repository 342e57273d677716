/*
 * Connects SystemNoticeNewDetailsActivity's four view fields (title bar, title text, time text and
 * WebView) to their layout ids and sets them to null on unbind. ButterKnife.bind in the details
 * screen's onCreate uses this class.
 */
package com.lemon.sxkt.activity.mine.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class SystemNoticeNewDetailsActivity_ViewBinding implements Unbinder {
  private SystemNoticeNewDetailsActivity target;

  @UiThread
  public SystemNoticeNewDetailsActivity_ViewBinding(SystemNoticeNewDetailsActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeNewDetailsActivity_ViewBinding(SystemNoticeNewDetailsActivity target,
      View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNoticeDetailsTime = Utils.findRequiredViewAsType(source, R.id.tvNoticeDetailsTime, "field 'tvNoticeDetailsTime'", TextView.class);
    // Each lookup throws if the id is absent or holds a different view type, so the layout must
    // contain all four views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeNewDetailsActivity target = this.target;
    // Calling unbind twice throws. After the first call the activity's view fields are null, so
    // they must not be used once unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.tvNoticeDetailsTime = null;
    target.webView = null;
  }
}
