/*
 * Fills the four fields of MeRAdapter's top-row holder (the avatar, the user name, the vip-type
 * image and the horizontal list) from the row view by id. unbind empties them again and throws if
 * the bindings were already cleared.
 */
package com.lemon.sxkt.adapter.me;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.AutofitTextView;

public class MeRAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private MeRAdapter.ViewTopHolder target;

  public MeRAdapter$ViewTopHolder_ViewBinding(MeRAdapter.ViewTopHolder target, View source) {
    this.target = target;

    target.imvUser = Utils.findRequiredViewAsType(source, R.id.imvUser, "field 'imvUser'", ImageView.class);
    target.tvMeUserName = Utils.findRequiredViewAsType(source, R.id.tvMeUserName, "field 'tvMeUserName'", AutofitTextView.class);
    // The layout id image_vip_type is bound to the field imageVipType, so renaming either side
    // must keep this mapping.
    target.imageVipType = Utils.findRequiredViewAsType(source, R.id.image_vip_type, "field 'imageVipType'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeRAdapter.ViewTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvUser = null;
    target.tvMeUserName = null;
    target.imageVipType = null;
    target.recyclerView = null;
  }
}
