/*
 * Binds LoginModifyActivity's thirteen view fields from a root view and sends clicks from seven of
 * them to the single target method onViewClicked. The clickable views are found with
 * findRequiredView, cast into their fields and kept in private fields. Each one gets a
 * DebouncingOnClickListener that passes the clicked view on, so onViewClicked has to tell them
 * apart by that view. The other fields are looked up and cast in one step. unbind() clears every
 * field and detaches each listener, and it fails if called twice.
 */
package com.lemon.sxkt.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.modify.ViewQuickLogin;

public class LoginModifyActivity_ViewBinding implements Unbinder {
    private LoginModifyActivity target;

    /**
     * One reference per clickable view, held only so unbind() can remove the listener that
     * captures the activity.
     */
    private View schoolBtnView;
    private View schoolArrowView;
    private View eyeView;
    private View userFxView;
    private View userYsView;
    private View loginBtnView;
    private View resetPwView;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must be present in the
     * activity's layout or construction throws.
     */
    public LoginModifyActivity_ViewBinding(LoginModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing, naming the field and method in the
     * message, so a layout change that drops any of these ids fails here at bind time.
     */
    public LoginModifyActivity_ViewBinding(final LoginModifyActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first, so the same object can be cast into btnSchool and also
        // carry the click listener.
        view = Utils.findRequiredView(source, R.id.btn_school, "field 'btnSchool' and method 'onViewClicked'");
        target.btnSchool = Utils.castView(view, R.id.btn_school, "field 'btnSchool'", Button.class);
        schoolBtnView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
        // doClick, which forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are located and cast in one step and keep no extra
        // reference.
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
        target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rey_school_arrow, "field 'reySchoolArrow' and method 'onViewClicked'");
        target.reySchoolArrow = Utils.castView(view, R.id.rey_school_arrow, "field 'reySchoolArrow'", RelativeLayout.class);
        schoolArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
        // The password-eye area is clickable while the password field bound just before it is not;
        // onViewClicked receives the eye's view.
        view = Utils.findRequiredView(source, R.id.rey_pw_eye, "field 'reyPwEye' and method 'onViewClicked'");
        target.reyPwEye = Utils.castView(view, R.id.rey_pw_eye, "field 'reyPwEye'", RelativeLayout.class);
        eyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_fx, "field 'tvUserFx' and method 'onViewClicked'");
        target.tvUserFx = Utils.castView(view, R.id.tv_user_fx, "field 'tvUserFx'", TextView.class);
        userFxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name uses the capitalised tvUserYS as declared in the activity; the binding
        // string must match it.
        view = Utils.findRequiredView(source, R.id.tv_user_ys, "field 'tvUserYS' and method 'onViewClicked'");
        target.tvUserYS = Utils.castView(view, R.id.tv_user_ys, "field 'tvUserYS'", TextView.class);
        userYsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a field; any click handling for this view is not wired here.
        target.viewQuickLogin = Utils.findRequiredViewAsType(source, R.id.viewQuickLogin, "field 'viewQuickLogin'", ViewQuickLogin.class);
        // The login button follows the same pattern as the other clickable views and shares the
        // onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resetPw, "field 'resetPw' and method 'onViewClicked'");
        target.resetPw = Utils.castView(view, R.id.resetPw, "field 'resetPw'", TextView.class);
        resetPwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement checkbox is bound without a listener, so its checked state has to be read
        // by the activity.
        target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginModifyActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind() always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views after unbinding.
        target.btnSchool = null;
        target.viewTop = null;
        target.etSchool = null;
        target.reySchoolArrow = null;
        target.etCode = null;
        target.etPw = null;
        target.reyPwEye = null;
        target.tvUserFx = null;
        target.tvUserYS = null;
        target.viewQuickLogin = null;
        target.btnLogin = null;
        target.resetPw = null;
        target.checkAgree = null;

        // Removing each listener breaks the link from the view back to the activity, because each
        // anonymous listener captures target.
        schoolBtnView.setOnClickListener(null);
        schoolBtnView = null;
        schoolArrowView.setOnClickListener(null);
        schoolArrowView = null;
        eyeView.setOnClickListener(null);
        eyeView = null;
        userFxView.setOnClickListener(null);
        userFxView = null;
        userYsView.setOnClickListener(null);
        userYsView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        resetPwView.setOnClickListener(null);
        resetPwView = null;
    }
}
