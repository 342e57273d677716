/*
 * Connects NewAboutActivity's view fields to the views with matching ids under a root view, which
 * is the window's decor view by default, and wires three tappable rows to the activity's onClick.
 * Those three rows are looked up without a type, cast, and also kept in private fields so that
 * unbind can remove their click listeners later; the other views are only assigned. unbind nulls
 * every activity field, detaches the three listeners and clears the stored references, and throws
 * IllegalStateException if it is called again.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class NewAboutActivity_ViewBinding implements Unbinder {
    private NewAboutActivity target;

    /**
     * These three references are kept only so unbind can detach the click listeners after the
     * activity's own fields have been cleared.
     */
    private View viewLayoutAboutUserFx;
    private View viewLayoutAboutUserFx2;
    private View viewLayoutAboutScore;

    public NewAboutActivity_ViewBinding(NewAboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call target.onClick.
     */
    public NewAboutActivity_ViewBinding(final NewAboutActivity target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tv_about_author, "field 'tvAuther'", TextView.class);
        target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tvAboutVersion, "field 'tvAboutVersion'", TextView.class);
        target.imvAboutArrow = Utils.findRequiredViewAsType(source, R.id.imvAboutArrow, "field 'imvAboutArrow'", ImageView.class);
        target.tvAboutScore = Utils.findRequiredViewAsType(source, R.id.tvAboutScore, "field 'tvAboutScore'", TextView.class);
        // The lookup and the cast are split so the untyped view can both fill the field and
        // receive a listener; the error text names both the field and the onClick method.
        view = Utils.findRequiredView(source, R.id.layoutAboutUserFx, "field 'layoutAboutUserFx' and method 'onClick'");
        target.layoutAboutUserFx = Utils.castView(view, R.id.layoutAboutUserFx, "field 'layoutAboutUserFx'", RelativeLayout.class);
        viewLayoutAboutUserFx = view;
        // DebouncingOnClickListener drops a burst of clicks so onClick runs once for them, and
        // NewAboutActivity.onClick adds its own AntiShake check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three rows forward to the same onClick, which tells them apart by view id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAboutUserFx2, "field 'layoutAboutUserFx2' and method 'onClick'");
        target.layoutAboutUserFx2 = Utils.castView(view, R.id.layoutAboutUserFx2, "field 'layoutAboutUserFx2'", RelativeLayout.class);
        viewLayoutAboutUserFx2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvAboutUserFx = Utils.findRequiredViewAsType(source, R.id.tvAboutUserFx, "field 'tvAboutUserFx'", TextView.class);
        target.imvAboutArrow2 = Utils.findRequiredViewAsType(source, R.id.imvAboutArrow2, "field 'imvAboutArrow2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutAboutScore, "field 'layoutAboutScore' and method 'onClick'");
        target.layoutAboutScore = Utils.castView(view, R.id.layoutAboutScore, "field 'layoutAboutScore'", RelativeLayout.class);
        viewLayoutAboutScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NewAboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the remaining cleanup, so any later call is stopped by the
        // check above.
        this.target = null;

        target.viewTop = null;
        target.tvAuther = null;
        target.tvAboutVersion = null;
        target.imvAboutArrow = null;
        target.tvAboutScore = null;
        target.layoutAboutUserFx = null;
        target.layoutAboutUserFx2 = null;
        target.tvAboutUserFx = null;
        target.imvAboutArrow2 = null;
        target.layoutAboutScore = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, each of which holds the activity.
        viewLayoutAboutUserFx.setOnClickListener(null);
        viewLayoutAboutUserFx = null;
        viewLayoutAboutUserFx2.setOnClickListener(null);
        viewLayoutAboutUserFx2 = null;
        viewLayoutAboutScore.setOnClickListener(null);
        viewLayoutAboutScore = null;
    }
}
