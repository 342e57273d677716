/*
 * One row of the tutoring user-info list. Each row is a hint row, a content row with title and
 * value, or a button row. The constructor used decides the row kind.
 */
package com.lemon.sxkt.bean.help;

import java.io.Serializable;

/**
 * 辅导用户信息列表的一行：提示行、内容行（标题+内容）或按钮行。
 */
public class HelpUserInfoBean implements Serializable {
    private String hint;
    private String content;
    /**
     * A list adapter can branch on this value to pick a layout per row.
     */
    private RcvViewType type;

    /**
     * 提示行或按钮行，content 为显示的文字。
     */
    public HelpUserInfoBean(String content, RcvViewType type) {
        this.content = content;
        this.type = type;
    }

    /**
     * 内容行：hint 为标题，content 为内容。
     */
    public HelpUserInfoBean(String hint, String content) {
        this.hint = hint;
        this.content = content;
        // The two-string constructor always makes a content row, so hint is set only on content
        // rows.
        this.type = RcvViewType.TYPE_CONTENT;
    }

    public String getHint() {
        return hint;
    }

    public String getContent() {
        return content;
    }

    public RcvViewType getType() {
        return type;
    }

    public enum RcvViewType {
        TYPE_HINT,
        TYPE_CONTENT,
        TYPE_BUTTON,
    }
}
