/*
 * Holds a success flag and a code string, both set once in the constructor and only read back
 * through getters.
 */
package com.lemon.sxkt.event.user;

import java.io.Serializable;

/**
 * 微信授权登陆成功 code
 */

public class WXLoginEvent implements Serializable {
    private boolean result;
    private String code;

    public WXLoginEvent(boolean result, String code) {
        this.result = result;
        this.code = code;
    }

    public boolean isResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
