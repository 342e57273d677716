/*
 * Binds four views of the TalkPartListActivity layout into the activity's fields, and nulls them
 * again on unbind. Each lookup runs in the constructor and searches the given root view, or the
 * window's decor view when no root is given. A lookup throws if the id is missing or the view has
 * another type.
 */
package com.lemon.sxkt.activity.talk;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class TalkPartListActivity_ViewBinding implements Unbinder {
  private TalkPartListActivity target;

  public TalkPartListActivity_ViewBinding(TalkPartListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TalkPartListActivity_ViewBinding(TalkPartListActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    target.recyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'recyclerViewTab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TalkPartListActivity target = this.target;
    // target is cleared before the fields are, so unbind works only once; any later call finds
    // null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
    target.lineAll = null;
    target.recyclerViewTab = null;
  }
}
