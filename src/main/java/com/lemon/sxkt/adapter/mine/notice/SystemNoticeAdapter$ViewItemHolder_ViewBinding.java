/*
 * Binds the time, content and container views of a SystemNoticeAdapter row into its ViewItemHolder
 * and clears them on unbind. The lookups run once in the constructor and fail there if any id is
 * missing or has another type.
 */
package com.lemon.sxkt.adapter.mine.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class SystemNoticeAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private SystemNoticeAdapter.ViewItemHolder target;

  public SystemNoticeAdapter$ViewItemHolder_ViewBinding(SystemNoticeAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tvNoticeTime, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tvNoticeContent, "field 'tvNoticeContent'", TextView.class);
    target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layoutNotice, "field 'layoutNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemNoticeAdapter.ViewItemHolder target = this.target;
    // target serves as the bound flag: after the first unbind it is null, so any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTime = null;
    target.tvNoticeContent = null;
    target.layoutNotice = null;
  }
}
