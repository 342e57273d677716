/*
 * Serializable holder for a notice, with an id, a type, an after_open value, a URL string and two
 * untyped Object slots; each is read and written through plain accessors that do no checks.
 */
package com.lemon.sxkt.receiver;

import java.io.Serializable;

public class BaseNoticMode implements Serializable {

    private String notice_id;
    private String type;
    private String after_open;
    /**
     * userCourse and data are plain Object, so callers must cast them back to whatever type they
     * stored.
     */
    private Object userCourse;
    private String url_str;
    private Object data;

    /**
     * JavaBean introspection sees this accessor pair as the property urlStr, not url_str.
     */
    public String getUrlStr() {
        return url_str;
    }

    public void setUrlStr(String url_str) {
        this.url_str = url_str;
    }

    public String getAfter_open() {
        return after_open;
    }

    public void setAfter_open(String after_open) {
        this.after_open = after_open;
    }

    public Object getUserCourse() {
        return userCourse;
    }

    public void setUserCourse(Object userCourse) {
        this.userCourse = userCourse;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public String getType() {
        return type;
    }
}
