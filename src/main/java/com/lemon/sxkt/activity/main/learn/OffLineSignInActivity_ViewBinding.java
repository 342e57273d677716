/*
 * ButterKnife binding that looks up the sign-in screen's six bound views and assigns them to the
 * activity's fields. unbind releases the activity and nulls each field.
 */
package com.lemon.sxkt.activity.main.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class OffLineSignInActivity_ViewBinding implements Unbinder {
  private OffLineSignInActivity target;

  public OffLineSignInActivity_ViewBinding(OffLineSignInActivity target) {
    // The one-argument constructor searches the activity window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  public OffLineSignInActivity_ViewBinding(OffLineSignInActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is missing from the layout or
    // has the wrong view type.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.imvItemIcon = Utils.findRequiredViewAsType(source, R.id.imvItemIcon, "field 'imvItemIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    target.swipeRefreshLayoutLearn = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutLearn, "field 'swipeRefreshLayoutLearn'", SwipeRefreshLayout.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    OffLineSignInActivity target = this.target;
    // A second unbind throws IllegalStateException because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.imvItemIcon = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.swipeRefreshLayoutLearn = null;
    target.swipeRecyclerView = null;
  }
}
