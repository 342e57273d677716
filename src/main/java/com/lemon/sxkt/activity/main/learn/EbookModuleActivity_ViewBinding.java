/*
 * Binds the e-book list screen's title bar, swipe list and root layout fields to views found by id
 * under a root view. unbind nulls those fields again and may run only once; a second call throws.
 */
package com.lemon.sxkt.activity.main.learn;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class EbookModuleActivity_ViewBinding implements Unbinder {
  private EbookModuleActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public EbookModuleActivity_ViewBinding(EbookModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EbookModuleActivity_ViewBinding(EbookModuleActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EbookModuleActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
    target.lineAll = null;
  }
}
