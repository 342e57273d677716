package com.lemon.sxkt.emoji.interfaces;

/**
 * 表情页的点击回调。
 */
public interface EmoticonClickListener {

    /**
     * @param o          被点的表情（EmojiBean 或 EmoticonEntity），删除键为 null
     * @param actionType 点击类型，普通表情为 PageSetAdapter.EMOTICON_CLICK_TEXT
     * @param isDelBtn   是否为删除键
     */
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
