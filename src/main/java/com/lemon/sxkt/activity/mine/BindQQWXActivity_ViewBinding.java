/*
 * Assigns the activity's annotated view fields and wires both clickable views to toBind, then
 * clears them all in unbind. Each clickable view gets a debouncing listener that forwards the
 * tapped view, and toBind tells the two apart by id. unbind works only once, because it clears
 * target before releasing anything else.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.modify.ViewEditLogin;

public class BindQQWXActivity_ViewBinding implements Unbinder {
    private BindQQWXActivity target;

    private View btnToLoginView;
    private View layoutQrcodeLoginView;

    public BindQQWXActivity_ViewBinding(BindQQWXActivity target) {
        // Searching from the decor view needs the layout already set as the window's content.
        this(target, target.getWindow().getDecorView());
    }

    public BindQQWXActivity_ViewBinding(final BindQQWXActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if an id is missing or has another type, and the quoted
        // field name is used in that error.
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.viewLoginSchool = Utils.findRequiredViewAsType(source, R.id.viewLoginSchool, "field 'viewLoginSchool'", ViewEditLogin.class);
        target.viewLoginName = Utils.findRequiredViewAsType(source, R.id.viewLoginName, "field 'viewLoginName'", ViewEditLogin.class);
        target.viewLoginPwd = Utils.findRequiredViewAsType(source, R.id.viewLoginPwd, "field 'viewLoginPwd'", ViewEditLogin.class);
        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layoutLogin, "field 'layoutLogin'", LinearLayout.class);
        target.imvLoginLogo = Utils.findRequiredViewAsType(source, R.id.imvLoginLogo, "field 'imvLoginLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnToLogin, "method 'toBind'");
        btnToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBind(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutQrcodeLogin, "method 'toBind'");
        layoutQrcodeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toBind(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindQQWXActivity target = this.target;
        // A null target means the bindings were already released, so a second unbind throws
        // instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.viewLoginSchool = null;
        target.viewLoginName = null;
        target.viewLoginPwd = null;
        target.layoutLogin = null;
        target.imvLoginLogo = null;

        // Removing the listeners stops later taps from reaching the released activity.
        btnToLoginView.setOnClickListener(null);
        btnToLoginView = null;
        layoutQrcodeLoginView.setOnClickListener(null);
        layoutQrcodeLoginView = null;
    }
}
