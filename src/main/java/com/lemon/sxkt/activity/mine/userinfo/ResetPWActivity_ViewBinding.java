/*
 * Connects ResetPWActivity to its layout. The constructor fetches each required view by id into
 * the activity's fields and sends taps on btnTo, debounced, to onViewClicked. unbind nulls those
 * fields and removes the button listener, and it can run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.lemon.sxkt.activity.mine.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.modify.ViewEditLogin;

public class ResetPWActivity_ViewBinding implements Unbinder {
    private ResetPWActivity target;

    /**
     * Holds the button separately so its listener can still be removed in unbind.
     */
    private View btnToView;

    public ResetPWActivity_ViewBinding(ResetPWActivity target) {
        // With no root given, the lookup runs over the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPWActivity_ViewBinding(final ResetPWActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong class makes the lookup throw with the field name in
        // its message, so the layout must keep these ids.
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.viewLoginPwd = Utils.findRequiredViewAsType(source, R.id.viewLoginPwd, "field 'viewLoginPwd'", ViewEditLogin.class);
        target.viewLoginPwdNew1 = Utils.findRequiredViewAsType(source, R.id.viewLoginPwdNew1, "field 'viewLoginPwdNew1'", ViewEditLogin.class);
        target.viewLoginPwdNew2 = Utils.findRequiredViewAsType(source, R.id.viewLoginPwdNew2, "field 'viewLoginPwdNew2'", ViewEditLogin.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnTo, "field 'btnTo' and method 'onViewClicked'");
        target.btnTo = Utils.castView(view, R.id.btnTo, "field 'btnTo'", TextView.class);
        btnToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layoutLogin, "field 'layoutLogin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ResetPWActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means any later unbind call fails fast at the check
        // above.
        this.target = null;

        target.viewTop = null;
        target.viewLoginPwd = null;
        target.viewLoginPwdNew1 = null;
        target.viewLoginPwdNew2 = null;
        target.btnTo = null;
        target.layoutLogin = null;

        btnToView.setOnClickListener(null);
        btnToView = null;
    }
}
