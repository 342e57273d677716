/*
 * Holds the access token and openid of a QQ authorization, read-only through getters.
 */
package com.lemon.sxkt.bean.user;

import java.io.Serializable;

/**
 * QQ 授权结果。
 */
public class QQloginUserinfosBean implements Serializable {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
