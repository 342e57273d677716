/*
 * Connects ExamModuleActivity to its layout. Its toolbar and swipe list are found by id, by
 * default in the decor view, and written into the activity's fields, and a missing view is an
 * error. unbind nulls both fields, and a second call throws.
 */
package com.lemon.sxkt.activity.main.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class ExamModuleActivity_ViewBinding implements Unbinder {
  private ExamModuleActivity target;

  @UiThread
  public ExamModuleActivity_ViewBinding(ExamModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamModuleActivity_ViewBinding(ExamModuleActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamModuleActivity target = this.target;
    // Guards against a repeated unbind, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
  }
}
