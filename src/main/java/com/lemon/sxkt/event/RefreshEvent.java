/*
 * Mutable holder of a tag, a current tag, a refresh flag, and data, content and message fields.
 * Its four constructors fill tag, CurrentTAG and data in different combinations; none of them
 * touches content, msg or isRefresh, which start as null, null and false. Any field can be
 * replaced later through its setter.
 */
package com.lemon.sxkt.event;

import java.io.Serializable;
import java.util.Objects;

public class RefreshEvent implements Serializable {

    private String tag;
    private Objects data;
    private String content;
    private String msg;
    /**
     * Initialized to the empty string, so constructors without a current tag leave it non-null.
     */
    private String CurrentTAG = "";
    /**
     * Only setRefresh can make this true; every constructor leaves it false.
     */
    private boolean isRefresh = false;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshEvent(String tag, String currentTAG, Objects data) {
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

    public RefreshEvent(String tag) {
        this.tag = tag;
    }

    /**
     * The no-argument form gives tag the empty string instead of null.
     */
    public RefreshEvent() {
        tag = "";
    }

    /**
     * The parameter shadows the field, so the assignment needs this.
     */
    public RefreshEvent(String tag, String CurrentTAG) {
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
