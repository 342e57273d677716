/*
 * Connects the top bar, test tag view and view pager of HelpDoMainActivity to their layout ids,
 * and clears them in unbind. The one-argument constructor looks them up in the window's decor
 * view.
 */
package com.lemon.sxkt.activity.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.CustomViewPager;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.test.ViewTestTag;

public class HelpDoMainActivity_ViewBinding implements Unbinder {
  private HelpDoMainActivity target;

  public HelpDoMainActivity_ViewBinding(HelpDoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpDoMainActivity_ViewBinding(HelpDoMainActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and type; the quoted field name labels the failure.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.viewTestTag = Utils.findRequiredViewAsType(source, R.id.viewTestTag, "field 'viewTestTag'", ViewTestTag.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    HelpDoMainActivity target = this.target;
    // target becomes null after the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewTestTag = null;
    target.viewPager = null;
  }
}
