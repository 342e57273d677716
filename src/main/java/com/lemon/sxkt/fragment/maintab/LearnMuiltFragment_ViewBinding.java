/*
 * Binds LearnMuiltFragment's top bar and two buttons from its layout and routes both buttons' taps
 * to the fragment's onClick. Each button is looked up once, cast to Button, stored in the target,
 * and kept in a private field so unbind can detach its listener. unbind clears the target fields
 * and both listeners, and it can run only once, since a second call finds target null and throws.
 */
package com.lemon.sxkt.fragment.maintab;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class LearnMuiltFragment_ViewBinding implements Unbinder {
    private LearnMuiltFragment target;

    private View btnOnlineView;
    private View btnOfflineView;

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public LearnMuiltFragment_ViewBinding(final LearnMuiltFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_online, "field 'btnOnline' and method 'onClick'");
        target.btnOnline = Utils.castView(view, R.id.btn_online, "field 'btnOnline'", Button.class);
        btnOnlineView = view;
        // DebouncingOnClickListener calls doClick, which forwards the tapped view so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_offline, "field 'btnOffline' and method 'onClick'");
        target.btnOffline = Utils.castView(view, R.id.btn_offline, "field 'btnOffline'", Button.class);
        btnOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    }

    @Override
    public void unbind() {
        LearnMuiltFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOnline = null;
        target.btnOffline = null;
        target.viewTop = null;

        // Detaching the listeners removes the buttons' reference to the fragment held through the
        // captured target.
        btnOnlineView.setOnClickListener(null);
        btnOnlineView = null;
        btnOfflineView.setOnClickListener(null);
        btnOfflineView = null;
    }
}
