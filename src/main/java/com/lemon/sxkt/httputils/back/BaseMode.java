/*
 * Holds one message string, empty by default, so getMessage returns an empty string until
 * setMessage stores another value.
 */
package com.lemon.sxkt.httputils.back;

import java.io.Serializable;

/**
 * 接口返回的基础信息
 */
public class BaseMode implements Serializable {
    private String message = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
