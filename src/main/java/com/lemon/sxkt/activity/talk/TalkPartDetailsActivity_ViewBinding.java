/*
 * Binds four views of a TalkPartDetailsActivity layout into that activity's fields and sets them
 * back to null in unbind. No click handlers are attached, so this class keeps no view references
 * of its own.
 */
package com.lemon.sxkt.activity.talk;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.XhsEmoticonsKeyBoard;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class TalkPartDetailsActivity_ViewBinding implements Unbinder {
  private TalkPartDetailsActivity target;

  public TalkPartDetailsActivity_ViewBinding(TalkPartDetailsActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TalkPartDetailsActivity_ViewBinding(TalkPartDetailsActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    // The layout id is ek_bar while the field is ekBar, so renaming one does not rename the other.
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
  }

  @Override
  public void unbind() {
    TalkPartDetailsActivity target = this.target;
    // A repeated unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.swipeRecyclerView = null;
    target.lineAll = null;
    target.ekBar = null;
  }
}
