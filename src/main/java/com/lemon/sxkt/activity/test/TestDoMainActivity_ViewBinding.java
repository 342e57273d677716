/*
 * Binds the title bar, tag view and pager of TestDoMainActivity into its fields, and nulls them on
 * unbind. It searches the window's decor view unless another root view is given.
 */
package com.lemon.sxkt.activity.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.CustomViewPager;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.test.ViewTestTag;

public class TestDoMainActivity_ViewBinding implements Unbinder {
  private TestDoMainActivity target;

  public TestDoMainActivity_ViewBinding(TestDoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestDoMainActivity_ViewBinding(TestDoMainActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or holds another view type there.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.viewTestTag = Utils.findRequiredViewAsType(source, R.id.viewTestTag, "field 'viewTestTag'", ViewTestTag.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    TestDoMainActivity target = this.target;
    // target is cleared before the fields are, so unbind works once and throws on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewTestTag = null;
    target.viewPager = null;
  }
}
