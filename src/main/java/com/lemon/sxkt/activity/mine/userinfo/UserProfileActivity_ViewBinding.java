/*
 * Binds the views of the profile layout to UserProfileActivity's fields by id and sends clicks on
 * the password row and the scan text to its onViewClicked. The constructor looks each view up in
 * the given source and casts it to its field's type; the two clickable views are also kept in
 * their own fields so unbind can detach their listeners. unbind clears the target and every bound
 * field, and can run only once.
 */
package com.lemon.sxkt.activity.mine.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  private View view7f090370;

  private View view7f090210;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // source or the view has a different type.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imvUserIcon = Utils.findRequiredViewAsType(source, R.id.imvUserIcon, "field 'imvUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tvP'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rey_pw, "field 'reyPw' and method 'onViewClicked'");
    target.reyPw = Utils.castView(view, R.id.rey_pw, "field 'reyPw'", RelativeLayout.class);
    // Kept so unbind can remove this listener later.
    view7f090210 = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'layoutAll'", LinearLayout.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.etUserPhone, "field 'etUserPhone'", EditText.class);
    target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.etUserAddress, "field 'etUserAddress'", EditText.class);
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tvUserTitle, "field 'tvUserTitle'", TextView.class);
    target.imvUserQCode = Utils.findRequiredViewAsType(source, R.id.imvUserQCode, "field 'imvUserQCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineScan = Utils.findRequiredViewAsType(source, R.id.lineScan, "field 'lineScan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRefreshLayout = null;
    target.imvUserIcon = null;
    target.tvUserName = null;
    target.tvP = null;
    target.tvYear = null;
    target.tvCode = null;
    target.reyPw = null;
    target.layoutAll = null;
    target.etUserPhone = null;
    target.etUserAddress = null;
    target.tvUserTitle = null;
    target.imvUserQCode = null;
    target.tvScan = null;
    target.lineScan = null;

    // Detaches both click listeners so the views stop calling into the released activity.
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
  }
}
