/*
 * Immutable event whose only state is the tag string passed at construction, read back through
 * getTag.
 */
package com.lemon.sxkt.event;

import java.io.Serializable;

/**
 * 网络或服务器错误；tag 为要显示错误界面的页面类名。
 */
public class ErrorEvent implements Serializable {
    private String tag = "";

    public ErrorEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
