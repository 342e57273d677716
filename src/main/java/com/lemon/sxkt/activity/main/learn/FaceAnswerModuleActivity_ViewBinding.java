/*
 * Binds the activity's three views by id from a root view, or from the window's decor view by
 * default. unbind sets those fields back to null.
 */
package com.lemon.sxkt.activity.main.learn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class FaceAnswerModuleActivity_ViewBinding implements Unbinder {
  private FaceAnswerModuleActivity target;

  public FaceAnswerModuleActivity_ViewBinding(FaceAnswerModuleActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceAnswerModuleActivity_ViewBinding(FaceAnswerModuleActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaceAnswerModuleActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
    target.recyclerView = null;
  }
}
