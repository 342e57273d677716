/*
 * Connects the three views of HelpCourseMainActivity to their layout ids and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * the given view.
 */
package com.lemon.sxkt.activity.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.expandableListView.CustomExpandListview;
import com.lemon.sxkt.view.video.media.IjkPlayerView;

public class HelpCourseMainActivity_ViewBinding implements Unbinder {
  private HelpCourseMainActivity target;

  public HelpCourseMainActivity_ViewBinding(HelpCourseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCourseMainActivity_ViewBinding(HelpCourseMainActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist with the given type; the quoted field name identifies
    // which binding failed.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", IjkPlayerView.class);
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandableListview, "field 'expandableListview'", CustomExpandListview.class);
  }

  @Override
  public void unbind() {
    HelpCourseMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.playerView = null;
    target.expandableListview = null;
  }
}
