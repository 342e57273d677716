/*
 * Connects SettingProvinceAdapter.ViewItemHolder to its row view for ButterKnife. The constructor
 * resolves four fields by id, and unbind clears them along with target, after which another unbind
 * throws IllegalStateException.
 */
package com.lemon.sxkt.adapter.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class SettingProvinceAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private SettingProvinceAdapter.ViewItemHolder target;

  public SettingProvinceAdapter$ViewItemHolder_ViewBinding(
      SettingProvinceAdapter.ViewItemHolder target, View source) {
    this.target = target;

    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
    // viewLine is declared as a plain View, so it is looked up without a type cast and any view
    // type under that id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SettingProvinceAdapter.ViewItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.tvItemTitle = null;
    target.imvItemIcon = null;
    target.viewLine = null;
  }
}
