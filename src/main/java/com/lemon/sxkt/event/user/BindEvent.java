/*
 * Immutable-by-API carrier of a bind result: a flag plus an optional LoginModel, which stays null
 * when the one-argument constructor is used; there are no setters.
 */
package com.lemon.sxkt.event.user;

import com.lemon.sxkt.bean.me.LoginModel;

import java.io.Serializable;

/**
 * 绑定成功后通知更新
 */

public class BindEvent implements Serializable {
    private boolean isBind;
    private LoginModel loginModel;

    public BindEvent(boolean isBind) {
        this.isBind = isBind;
    }

    public BindEvent(boolean isBind, LoginModel loginModel) {
        this.isBind = isBind;
        this.loginModel = loginModel;
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }

    public boolean isBind() {
        return isBind;
    }
}
