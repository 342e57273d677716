/*
 * Connects ExerciseModuleActivity to its layout. The constructor finds viewTop and viewPager by
 * id, by default in the window's decor view, and assigns them to the activity, failing if either
 * is missing. unbind clears both fields and throws when called twice.
 */
package com.lemon.sxkt.activity.main.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class ExerciseModuleActivity_ViewBinding implements Unbinder {
  private ExerciseModuleActivity target;

  @UiThread
  public ExerciseModuleActivity_ViewBinding(ExerciseModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseModuleActivity_ViewBinding(ExerciseModuleActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseModuleActivity target = this.target;
    // Makes unbind single-use: target is cleared immediately after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.viewPager = null;
  }
}
