/*
 * Assigns ExamDoMainActivity's top bar, tag view and pager from views found under the given root,
 * failing if any of them is missing, and clears them again in unbind.
 */
package com.lemon.sxkt.activity.exam;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.test.ViewTestTag;
import com.lemon.sxkt.view.test.ViewTestTop;

public class ExamDoMainActivity_ViewBinding implements Unbinder {
  private ExamDoMainActivity target;

  public ExamDoMainActivity_ViewBinding(ExamDoMainActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExamDoMainActivity_ViewBinding(ExamDoMainActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTestTop.class);
    target.viewExamTag = Utils.findRequiredViewAsType(source, R.id.viewExamTag, "field 'viewExamTag'", ViewTestTag.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExamDoMainActivity target = this.target;
    // Calling unbind twice throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewExamTag = null;
    target.viewPager = null;
  }
}
