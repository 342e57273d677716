/*
 * Connects the four views of a NoticeTypeAdapter row to its ViewItemHolder fields by id and
 * releases them on unbind. Each lookup fails during construction if the view is absent or not of
 * the declared type.
 */
package com.lemon.sxkt.adapter.mine.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class NoticeTypeAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private NoticeTypeAdapter.ViewItemHolder target;

  public NoticeTypeAdapter$ViewItemHolder_ViewBinding(NoticeTypeAdapter.ViewItemHolder target, View source) {
    this.target = target;

    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
    target.imvNoticeIcon = Utils.findRequiredViewAsType(source, R.id.imvNoticeIcon, "field 'imvNoticeIcon'", ImageView.class);
    target.tvNoticeState = Utils.findRequiredViewAsType(source, R.id.tvNoticeState, "field 'tvNoticeState'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeTypeAdapter.ViewItemHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null; the first call also
    // nulls the fields so the holder drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAll = null;
    target.imvNoticeIcon = null;
    target.tvNoticeState = null;
    target.tvNoticeTitle = null;
  }
}
