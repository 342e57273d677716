/*
 * Connects LoginResetPWActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and routes taps on btnTo through a debouncing listener
 * to onViewClicked. unbind reverses this by clearing every field and the button listener, and
 * calling it a second time throws IllegalStateException.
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

public class LoginResetPWActivity_ViewBinding implements Unbinder {
    private LoginResetPWActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity field has been cleared.
     */
    private View btnToView;

    public LoginResetPWActivity_ViewBinding(LoginResetPWActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginResetPWActivity_ViewBinding(final LoginResetPWActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or of the wrong
        // type, so layout ids and fields must stay in step.
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.viewLoginSchoolName = Utils.findRequiredViewAsType(source, R.id.viewLoginSchoolName, "field 'viewLoginSchoolName'", ViewEditLogin.class);
        target.viewLoginCode = Utils.findRequiredViewAsType(source, R.id.viewLoginCode, "field 'viewLoginCode'", ViewEditLogin.class);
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
        target.viewTopEmpty = Utils.findRequiredView(source, R.id.viewTopEmpty, "field 'viewTopEmpty'");
    }

    @Override
    public void unbind() {
        LoginResetPWActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above instead of touching
        // released views.
        this.target = null;

        target.viewTop = null;
        target.viewLoginSchoolName = null;
        target.viewLoginCode = null;
        target.btnTo = null;
        target.layoutLogin = null;
        target.viewTopEmpty = null;

        btnToView.setOnClickListener(null);
        btnToView = null;
    }
}
