/*
 * Binds the views of AdvertDetailsActivity using Butter Knife. The constructor looks up each
 * required view by id and assigns it to the activity's field. The two clickable views get
 * debounced listeners that forward to onClick, and they are kept so that unbind can detach those
 * listeners. unbind clears everything and may run only once.
 */
package com.lemon.sxkt.activity.energy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class AdvertDetailsActivity_ViewBinding implements Unbinder {
  private AdvertDetailsActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View view7f090109;

  private View view7f09029c;

  public AdvertDetailsActivity_ViewBinding(AdvertDetailsActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertDetailsActivity_ViewBinding(final AdvertDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.tvAdvertTile = Utils.findRequiredViewAsType(source, R.id.tvAdvertTile, "field 'tvAdvertTile'", TextView.class);
    target.tvAdvertName = Utils.findRequiredViewAsType(source, R.id.tvAdvertName, "field 'tvAdvertName'", TextView.class);
    // Found as a plain View first, so the same reference can be cast for the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.imvEnergyWdkj, "field 'imvEnergyWdkj' and method 'onClick'");
    target.imvEnergyWdkj = Utils.castView(view, R.id.imvEnergyWdkj, "field 'imvEnergyWdkj'", ImageView.class);
    view7f090109 = view;
    // The debouncing listener filters rapid repeated taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAdvertCount = Utils.findRequiredViewAsType(source, R.id.tvAdvertCount, "field 'tvAdvertCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEnergyUseRule, "field 'tvEnergyUseRule' and method 'onClick'");
    target.tvEnergyUseRule = Utils.castView(view, R.id.tvEnergyUseRule, "field 'tvEnergyUseRule'", TextView.class);
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layoutVoucher, "field 'layoutVoucher'", LinearLayout.class);
    target.layoutUseVoucher = Utils.findRequiredViewAsType(source, R.id.layoutUseVoucher, "field 'layoutUseVoucher'", RelativeLayout.class);
    target.tvEnergyBalance = Utils.findRequiredViewAsType(source, R.id.tvEnergyBalance, "field 'tvEnergyBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertDetailsActivity target = this.target;
    // A second call throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvAdvertTile = null;
    target.tvAdvertName = null;
    target.imvEnergyWdkj = null;
    target.tvAdvertCount = null;
    target.tvEnergyUseRule = null;
    target.layoutVoucher = null;
    target.layoutUseVoucher = null;
    target.tvEnergyBalance = null;

    // Removes the listeners so the views no longer hold a reference back to the activity.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
  }
}
