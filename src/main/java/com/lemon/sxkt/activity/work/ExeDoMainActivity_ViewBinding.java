/*
 * Binds ExeDoMainActivity's viewTop, viewExeTag and viewPager fields to views found by id, and
 * clears them in unbind. The one-argument constructor searches the window's decor view.
 * Utils.findRequiredViewAsType throws when a view is absent or of another type, so the layout must
 * contain all three ids.
 */
package com.lemon.sxkt.activity.work;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.test.ViewTestTag;

public class ExeDoMainActivity_ViewBinding implements Unbinder {
  private ExeDoMainActivity target;

  public ExeDoMainActivity_ViewBinding(ExeDoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExeDoMainActivity_ViewBinding(ExeDoMainActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.viewExeTag = Utils.findRequiredViewAsType(source, R.id.viewExeTag, "field 'viewExeTag'", ViewTestTag.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExeDoMainActivity target = this.target;
    // Unbind may run only once. Later calls throw because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewExeTag = null;
    target.viewPager = null;
  }
}
