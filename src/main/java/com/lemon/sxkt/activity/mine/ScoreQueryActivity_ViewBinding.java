/*
 * Looks up ScoreQueryActivity's viewTop and viewPager in the source view, throwing when either id
 * is missing. unbind clears both fields and the target, and a second unbind throws.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class ScoreQueryActivity_ViewBinding implements Unbinder {

    private ScoreQueryActivity target;

    public ScoreQueryActivity_ViewBinding(ScoreQueryActivity target) {
        // Defaults the lookup root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ScoreQueryActivity_ViewBinding(ScoreQueryActivity target, View source) {
        this.target = target;

        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ScoreQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewTop = null;
        target.viewPager = null;
    }
}
