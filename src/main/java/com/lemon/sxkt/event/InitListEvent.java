/*
 * Mutable holder of a tag, a current tag, a refresh flag, and data, content and message fields.
 * Its four constructors set only tag, CurrentTAG and data in different combinations; content and
 * msg always start null and isRefresh always starts false. All fields can be overwritten later
 * through their setters.
 */
package com.lemon.sxkt.event;

import java.io.Serializable;
import java.util.Objects;

public class InitListEvent implements Serializable {

    private String tag;
    private Objects data;
    /**
     * No constructor sets content or msg; they remain null until their setters run.
     */
    private String content, msg;
    private String CurrentTAG = "";
    /**
     * No constructor takes this flag, so setRefresh is the only way to make it true.
     */
    private boolean isRefresh = false;

    public InitListEvent(String tag, String currentTAG, Objects data) {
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

    public InitListEvent(String tag) {
        this.tag = tag;
    }

    /**
     * With no arguments, tag becomes the empty string and CurrentTAG keeps its empty default.
     */
    public InitListEvent() {
        tag = "";
    }

    /**
     * The parameter name shadows the field, hence the this qualifier.
     */
    public InitListEvent(String tag, String CurrentTAG) {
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

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
