/*
 * Connects NoticeListActivity's top bar and swipe list fields to views in its layout. The
 * constructor looks up and casts each view under a source view. unbind nulls both fields and can
 * succeed only once.
 */
package com.lemon.sxkt.activity.mine.notice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    // With no source given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeListActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws rather than touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
  }
}
