/*
 * Mutable holder of a tag, a current tag, a refresh flag, and data, content and message fields.
 * Five constructors fill different subsets of these, and whatever a constructor skips keeps its
 * default: CurrentTAG stays the empty string, isRefresh stays false, and data, content and msg
 * stay null. Everything can be changed afterwards through the setters, so a reader sees whatever
 * was last set.
 */
package com.lemon.sxkt.event;

import java.io.Serializable;
import java.util.Objects;

public class InitHttpEvent implements Serializable {

    private String tag;
    private Objects data;
    private String content;
    private String msg;
    /**
     * Starts as the empty string, so it is non-null unless a caller passes null in.
     */
    private String CurrentTAG ="";
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public InitHttpEvent(String tag, String currentTAG, Objects data) {
        this.tag = tag;
        CurrentTAG = currentTAG;
        this.data = data;
    }

    public String getCurrentTAG() {
        return CurrentTAG;
    }

    public void setCurrentTAG(String currentTAG) {
        CurrentTAG = currentTAG;
    }

    /**
     * The only constructor that sets isRefresh; every other one leaves it false.
     */
    public InitHttpEvent(String tag, String currentTAG, boolean isRefresh) {
        this.tag = tag;
        CurrentTAG = currentTAG;
        this.isRefresh = isRefresh;
    }

    public InitHttpEvent(String tag) {
        this.tag = tag;
    }

    public InitHttpEvent() {
        // The no-argument form sets tag to the empty string rather than leaving it null.
        tag = "";
    }

    /**
     * The parameter shadows the field, which is why this form uses an explicit this qualifier.
     */
    public InitHttpEvent(String tag, String CurrentTAG) {
        this.tag = tag;
        this.CurrentTAG = CurrentTAG;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Objects getData() {
        return data;
    }

    public void setData(Objects data) {
        this.data = data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
