/*
 * Connects a UserProfileAdapter.ViewQCodeHolder to the views of its inflated row and releases them
 * again, implementing ButterKnife's Unbinder. The constructor stores four looked-up views in the
 * holder's fields, and unbind clears those same fields; unbind may run only once.
 */
package com.lemon.sxkt.adapter.mine.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class UserProfileAdapter$ViewQCodeHolder_ViewBinding implements Unbinder {
  private UserProfileAdapter.ViewQCodeHolder target;

  @UiThread
  public UserProfileAdapter$ViewQCodeHolder_ViewBinding(UserProfileAdapter.ViewQCodeHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class; the quoted field
    // name is used in the error raised when the view is absent or of another type.
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
    target.imvUserQCode = Utils.findRequiredViewAsType(source, R.id.imvUserQCode, "field 'imvUserQCode'", ImageView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserProfileAdapter.ViewQCodeHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserTitle = null;
    target.imvUserQCode = null;
    target.tvScan = null;
    target.layoutAll = null;
  }
}
