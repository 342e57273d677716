/*
 * Holds a tab title and whether the tab shows a hint marker.
 */
package com.lemon.sxkt.bean.learn;

import java.io.Serializable;

public class TalkTabModel implements Serializable {

    private String title;
    /**
     * false unless the two-argument constructor or setShowHint sets it.
     */
    private boolean showHint = false;

    /**
     * Stores the title as given, null included.
     */
    public TalkTabModel(String title) {
        this.title = title;
    }

    public TalkTabModel(String title, boolean showHint) {
        this.title = title;
        this.showHint = showHint;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowHint() {
        return showHint;
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }
}
