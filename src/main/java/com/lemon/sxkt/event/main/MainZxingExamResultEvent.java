/*
 * Holds a result string and a tag string. The constructor sits after the accessors but sets both
 * fields exactly as the setters do.
 */
package com.lemon.sxkt.event.main;

import java.io.Serializable;

/**
 * mainfragment中的返回的考试二维码数据
 */

public class MainZxingExamResultEvent implements Serializable {

    /**
     * Raw text as passed, with no check for empty or null.
     */
    private String strResult;
    private String tag;

    public String getStrResult() {
        return strResult;
    }

    public void setStrResult(String strResult) {
        this.strResult = strResult;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public MainZxingExamResultEvent(String strResult, String tag) {
        this.strResult = strResult;
        this.tag = tag;
    }
}
