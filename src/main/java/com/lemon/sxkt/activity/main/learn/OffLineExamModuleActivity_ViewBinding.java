/*
 * ButterKnife binding that finds the activity's three bound views in the layout and assigns them
 * to its fields, then clears them on unbind.
 */
package com.lemon.sxkt.activity.main.learn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class OffLineExamModuleActivity_ViewBinding implements Unbinder {
  private OffLineExamModuleActivity target;

  public OffLineExamModuleActivity_ViewBinding(OffLineExamModuleActivity target) {
    // With no source view given, the views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OffLineExamModuleActivity_ViewBinding(OffLineExamModuleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or has
    // another type.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OffLineExamModuleActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
    target.recyclerView = null;
  }
}
