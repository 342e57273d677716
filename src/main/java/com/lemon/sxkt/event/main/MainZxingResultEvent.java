/*
 * A result string plus a tag string, the same shape as MainZxingExamResultEvent. The two classes
 * share no base type, so each must be handled separately.
 */
package com.lemon.sxkt.event.main;

import java.io.Serializable;

/**
 * mainfragment中的返回的zxing的二维码数据
 */

public class MainZxingResultEvent implements Serializable {

    private String strResult;
    /**
     * Stored as given; no comparison or check happens in this class.
     */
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

    public MainZxingResultEvent(String strResult, String tag) {
        this.strResult = strResult;
        this.tag = tag;
    }
}
