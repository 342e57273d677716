/*
 * Binds VoucherActivity's header, tab strip and pager by view id, either from the activity
 * window's decor view or from a given root. Each lookup fails at once if the view is missing or
 * has another type. unbind clears the fields and may run only once.
 */
package com.lemon.sxkt.activity.mine.voucher;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.SegmentTab.CommonTabLayout;
import com.lemon.sxkt.view.ViewTop;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  public VoucherActivity_ViewBinding(VoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VoucherActivity target = this.target;
    // A second unbind is rejected because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.commonTabLayout = null;
    target.viewPager = null;
  }
}
