/*
 * Describes one row for a list view: a title, optional content text and icon, an arrow-visibility
 * flag, a colour for empty rows, toggle and match states, and a RcvViewType that chooses the row
 * kind. Each constructor sets a subset of fields and leaves the rest at their declared defaults.
 * For example, a row built with only a title is TYPE_TITLE with empty content, no drawable and the
 * arrow shown.
 */
package com.lemon.sxkt.bean.comm;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class IconTitleModel implements Serializable {
    private String title = "";
    private String content = "";
    private Drawable drawable = null;
    private boolean isShowArror = true;//是否显示箭头
    private int emptyColor = 0;

    private boolean isOpen = false;
    private boolean isMatch = false;

    public IconTitleModel(String title) {
        this.title = title;
    }

    /**
     * Used for rows that carry only a colour and a type; every other constructor leaves emptyColor
     * at 0.
     */
    public IconTitleModel(int emptyColor, RcvViewType type) {
        this.emptyColor = emptyColor;
        this.type = type;
    }

    public IconTitleModel(RcvViewType type) {
        this.type = type;
    }

    public IconTitleModel(String title, boolean isMatch) {
        this.title = title;
        this.isMatch = isMatch;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }


    public IconTitleModel(String title, String content, boolean isMatch) {
        this.title = title;
        this.content = content;
        this.isMatch = isMatch;
    }

    public IconTitleModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * The only place isOpen is set, because there is no setter for it, so the toggle state is
     * fixed once the object is built.
     */
    public IconTitleModel(String title, RcvViewType type, boolean isOpen) {
        this.title = title;
        this.type = type;
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public IconTitleModel(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean isShowArror() {
        return isShowArror;
    }

    public void setShowArror(boolean visible) {
        isShowArror = visible;
    }

    public int getEmptyColor() {
        return emptyColor;
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public enum RcvViewType {
        TYPE_TITLE,
        TYPE_EMPTY,
        TYPE_TOGGLE,
    }

    /**
     * Declared after the constructors, but field initialisers run before any constructor body, so
     * constructors that pass a type overwrite TYPE_TITLE.
     */
    private RcvViewType type = RcvViewType.TYPE_TITLE;

    public RcvViewType getType() {
        return type;
    }

    public void setType(RcvViewType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
