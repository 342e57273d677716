/*
 * Binds and clears the three view fields of SettingAdapter.ViewHolderTitle for ButterKnife. The
 * constructor looks each field up by id in the row view, and unbind nulls them and the target, so
 * a second call throws IllegalStateException.
 */
package com.lemon.sxkt.adapter.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class SettingAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private SettingAdapter.ViewHolderTitle target;

  public SettingAdapter$ViewHolderTitle_ViewBinding(SettingAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    // Field names differ from the ids: txtTitle comes from tvItemTitle, txtContent from
    // tvItemRemark and lineAll from layoutContent.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.tvItemRemark, "field 'txtContent'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtContent = null;
    target.lineAll = null;
  }
}
