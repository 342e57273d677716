/*
 * Connects a DialogUserFx to its layout: it fills the content text, bottom bar and two button
 * fields, and routes clicks on agree, reject and exit to onViewClicked. Each clicked view is kept
 * in its own field so that unbind can remove its listener later; exit has a listener but no field
 * in the target. unbind clears the target first, so calling it twice throws IllegalStateException.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogUserFx_ViewBinding implements Unbinder {
    private DialogUserFx target;

    private View view7f090048;

    private View view7f09005b;

    private View view7f09004e;

    public DialogUserFx_ViewBinding(DialogUserFx target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.lineBtm = Utils.findRequiredViewAsType(source, R.id.lineBtm, "field 'lineBtm'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        view7f090048 = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick
        // forwards the view to onViewClicked, which then applies its own AntiShake check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
        target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
        view7f09005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
        view7f09004e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DialogUserFx target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.lineBtm = null;
        target.btnAgree = null;
        target.btnReject = null;

        // Removing the listeners means the views no longer hold references back to the target
        // after unbind.
        view7f090048.setOnClickListener(null);
        view7f090048 = null;
        view7f09005b.setOnClickListener(null);
        view7f09005b = null;
        view7f09004e.setOnClickListener(null);
        view7f09004e = null;
    }
}
