/*
 * Models one row of a profile list. The type, from the nested enum, picks the kind of row, and
 * title, content, hint, icon id and three flags carry the row's data. Several constructors set
 * different subsets of fields, and any field a constructor leaves out keeps its declared default.
 */
package com.lemon.sxkt.bean.mine.userinfo;

import java.io.Serializable;

public class UserProfileBean implements Serializable {
    /**
     * Row kinds a caller can branch on; TYPE_CONTENT is the default for constructors that take no
     * type.
     */
    public enum RcvViewType {
        TYPE_TOP,
        TYPE_CONTENT,
        TYPE_CONTENT2,
        TYPE_QCODE,
        TYPE_EMPTY
    }

    /**
     * Title, content and hint start as empty strings, not null, so a constructor that skips them
     * leaves them non-null.
     */
    private String title = "";
    private String content = "";
    private String hint = "";
    /**
     * A value of -1 means no icon was given; only the (title, iconId, type) constructor and
     * setIconId change it.
     */
    private int iconId = -1;
    private boolean isShowLine = true;
    private boolean isEdit = false;
    private boolean isNumber = false;
    private RcvViewType type = RcvViewType.TYPE_CONTENT;

    /**
     * Sets only the row kind; every text field stays empty, iconId stays -1 and the flags keep
     * their defaults.
     */
    public UserProfileBean(RcvViewType type) {
        this.type = type;
    }

    /**
     * Only this constructor turns a null content into an empty string; the others and setContent
     * store content as passed, so null can still get through them.
     */
    public UserProfileBean(String title, String content) {
        this.title = title;
        if (content == null) {
            this.content = "";
        } else {
            this.content = content;
        }
    }

    public UserProfileBean(String title, int iconId, RcvViewType type) {
        this.title = title;
        this.iconId = iconId;
        this.type = type;
    }

    /**
     * Type stays TYPE_CONTENT and isNumber stays false.
     */
    public UserProfileBean(String title, String content, boolean isEdit, boolean isShowLine) {
        this.title = title;
        this.content = content;
        this.isEdit = isEdit;
        this.isShowLine = isShowLine;
    }

    public UserProfileBean(String title, String content, boolean isShowLine) {
        this.title = title;
        this.content = content;
        this.isShowLine = isShowLine;
    }

    /**
     * Same as the four-argument form, plus the isNumber flag.
     */
    public UserProfileBean(String title, String content, boolean isEdit, boolean isShowLine, boolean isNumber) {
        this.title = title;
        this.content = content;
        this.isEdit = isEdit;
        this.isShowLine = isShowLine;
        this.isNumber = isNumber;
    }

    /**
     * The only constructor that sets a hint; the flags keep their defaults, so isShowLine is true.
     */
    public UserProfileBean(String title, String content, String hint, RcvViewType type) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.type = type;
    }

    public boolean isNumber() {
        return isNumber;
    }

    public void setNumber(boolean number) {
        isNumber = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    public RcvViewType getType() {
        return type;
    }

    public void setType(RcvViewType type) {
        this.type = type;
    }
}
