/*
 * Binds the remark dialog's text view and background layout into DialogRemark, and sends debounced
 * taps on the background to its onViewClicked. unbind clears the fields and removes the listener.
 */
package com.lemon.sxkt.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class DialogRemark_ViewBinding implements Unbinder {
    private DialogRemark target;
    private View lineBgView;

    public DialogRemark_ViewBinding(final DialogRemark target, View source) {
        this.target = target;
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // The view is looked up once, because it is both the lineBg field and the click target.
        // The message names both uses for the error thrown when it is missing.
        View view = Utils.findRequiredView(source, R.id.lineBg, "field 'lineBg' and method 'onViewClicked'");
        target.lineBg = Utils.castView(view, R.id.lineBg, "field 'lineBg'", LinearLayout.class);
        // The view is kept here so that unbind can detach the listener after target's field is
        // nulled.
        lineBgView = view;
        // Rapid repeated taps are collapsed by ButterKnife's debouncing, so dismiss is requested
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogRemark target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvRemark = null;
        target.lineBg = null;
        // Removing the listener drops its captured reference to target.
        lineBgView.setOnClickListener(null);
        lineBgView = null;
    }
}
