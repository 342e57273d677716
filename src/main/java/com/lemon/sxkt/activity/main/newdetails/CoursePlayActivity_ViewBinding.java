/*
 * Binds the course-play screen's views by id to CoursePlayActivity fields: the header, the player,
 * two ViewPlaySet panels, the play-time and choose controls, a switch and an expandable list. The
 * tv_chose view also gets a debounced click handler that calls the activity's onViewClicked.
 * unbind must run at most once; it nulls every bound field and removes that click handler. It uses
 * the stored view for the removal because the activity's field is cleared first.
 */
package com.lemon.sxkt.activity.main.newdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewPlaySet;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.expandableListView.CustomExpandListview;
import com.lemon.sxkt.view.togglebutton.SwitchButton;
import com.lemon.sxkt.view.video.media.IjkPlayerView;

public class CoursePlayActivity_ViewBinding implements Unbinder {
  private CoursePlayActivity target;

  /**
   * Kept apart from target.tvChose so unbind can still reach the view after clearing the
   * activity's fields.
   */
  private View tvChoseView;

  public CoursePlayActivity_ViewBinding(CoursePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePlayActivity_ViewBinding(final CoursePlayActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", IjkPlayerView.class);
    target.viewPlaySet = Utils.findRequiredViewAsType(source, R.id.view_play_set, "field 'viewPlaySet'", ViewPlaySet.class);
    // Both view_play_set and view_play_finish are bound as ViewPlaySet, so the two panels share
    // one view type.
    target.viewPlayFinish = Utils.findRequiredViewAsType(source, R.id.view_play_finish, "field 'viewPlayFinish'", ViewPlaySet.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_playTime, "field 'tvPlayTime'", TextView.class);
    // Looks the view up once, then casts it for the field; the message text names both the field
    // and the method for the error raised if the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_chose, "field 'tvChose' and method 'onViewClicked'");
    target.tvChose = Utils.castView(view, R.id.tv_chose, "field 'tvChose'", TextView.class);
    tvChoseView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linePlayTime = Utils.findRequiredViewAsType(source, R.id.line_play_time, "field 'linePlayTime'", RelativeLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.linePlayChose = Utils.findRequiredViewAsType(source, R.id.line_play_chose, "field 'linePlayChose'", LinearLayout.class);
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandableListview, "field 'expandableListview'", CustomExpandListview.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoursePlayActivity target = this.target;
    // Throws on a repeated unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.playerView = null;
    target.viewPlaySet = null;
    target.viewPlayFinish = null;
    target.tvPlayTime = null;
    target.tvChose = null;
    target.linePlayTime = null;
    target.switchButton = null;
    target.linePlayChose = null;
    target.expandableListview = null;
    target.lineAll = null;

    // Detaches the click handler so the view no longer holds a reference back to the activity.
    tvChoseView.setOnClickListener(null);
    tvChoseView = null;
  }
}
