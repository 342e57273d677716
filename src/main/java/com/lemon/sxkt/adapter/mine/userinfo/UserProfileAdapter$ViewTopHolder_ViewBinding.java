/*
 * Fills the icon and name fields of a UserProfileAdapter.ViewTopHolder from its row view and
 * clears them in unbind. A missing id fails at construction, and a second unbind throws because
 * target is already null.
 */
package com.lemon.sxkt.adapter.mine.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class UserProfileAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private UserProfileAdapter.ViewTopHolder target;

  @UiThread
  public UserProfileAdapter$ViewTopHolder_ViewBinding(UserProfileAdapter.ViewTopHolder target,
      View source) {
    this.target = target;

    target.imvUserIcon = Utils.findRequiredViewAsType(source, R.id.imvUserIcon, "field 'imvUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    UserProfileAdapter.ViewTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvUserIcon = null;
    target.tvUserName = null;
  }
}
