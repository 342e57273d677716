/*
 * Read-only holder for a single meeting URL returned by the server.
 */
package com.lemon.sxkt.bean;

import java.io.Serializable;

/**
 * 微议（会议）地址。
 */
public class WeiYiModel implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
