/*
 * ButterKnife binding that finds the top bar, the player and the expandable list in the activity's
 * view tree and stores them in its fields. unbind clears those fields.
 */
package com.lemon.sxkt.activity.main.newmain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.expandableListView.CustomExpandListview;
import com.lemon.sxkt.view.video.media.IjkPlayerView;

public class RecommendCourseMainActivity_ViewBinding implements Unbinder {
    private RecommendCourseMainActivity target;

    public RecommendCourseMainActivity_ViewBinding(RecommendCourseMainActivity target) {
        // With no root view given, lookups run against the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendCourseMainActivity_ViewBinding(RecommendCourseMainActivity target, View source) {
        this.target = target;

        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", IjkPlayerView.class);
        target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandableListview, "field 'expandableListview'", CustomExpandListview.class);
    }

    @Override
    public void unbind() {
        RecommendCourseMainActivity target = this.target;
        // A second unbind is refused, since the target reference was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.playerView = null;
        target.expandableListview = null;
    }
}
