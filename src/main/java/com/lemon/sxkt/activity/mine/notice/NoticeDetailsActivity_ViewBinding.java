/*
 * Connects NoticeDetailsActivity's four view fields to views in its layout, and clears them later.
 * The constructor looks up each id under a source view and casts the result to the field's type.
 * unbind sets the fields back to null and can succeed only once.
 */
package com.lemon.sxkt.activity.mine.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  private NoticeDetailsActivity target;

  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    // With no source given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
    // names the field in the message.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.tvNoticeDetailsTime = Utils.findRequiredViewAsType(source, R.id.tvNoticeDetailsTime, "field 'tvNoticeDetailsTime'", TextView.class);
    target.tvNoticeDetailsContent = Utils.findRequiredViewAsType(source, R.id.tvNoticeDetailsContent, "field 'tvNoticeDetailsContent'", TextView.class);
    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvNoticeDetailsTime = null;
    target.tvNoticeDetailsContent = null;
    target.imvItemIcon = null;
  }
}
