/*
 * One emoticon group: iconUri goes to the toolbar button and emojiList is what PageSetAdapter
 * shows. The list is stored as passed, not copied, so later edits to it appear in the grid after a
 * redraw.
 */
package com.lemon.sxkt.emoji.data;

import java.io.Serializable;
import java.util.List;

/**
 * 一组表情（工具栏上的一个按钮）：iconUri 是工具栏按钮的图标，emojiList 是这一组的表情。
 */
public class PageSetEntity implements Serializable {

    private String iconUri;
    private List<EmojiBean> emojiList;

    public PageSetEntity(String iconUri, List<EmojiBean> emojiList) {
        this.iconUri = iconUri;
        this.emojiList = emojiList;
    }

    public String getIconUri() {
        return iconUri;
    }

    public List<EmojiBean> getEmojiList() {
        return emojiList;
    }
}
