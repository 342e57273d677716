/*
 * One emoji: icon is a drawable resource id and emoji is the text to insert; both fields are
 * public and mutable.
 */
package com.lemon.sxkt.emoji.data;

import java.io.Serializable;

/**
 * 一个表情：emoji 是插入输入框的 Unicode 字符，icon 是它在表情页和文字里显示的图片。
 */
public class EmojiBean implements Serializable {

    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
