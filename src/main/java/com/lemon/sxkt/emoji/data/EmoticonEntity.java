/*
 * Immutable pair of an image location string and the text to insert; EmoticonClickListener lists
 * it as one of the object types a click may pass.
 */
package com.lemon.sxkt.emoji.data;

import java.io.Serializable;

/**
 * 图片表情：iconUri 是图片地址（见 ImageLoader），content 是点击时插入的文字。
 */
public class EmoticonEntity implements Serializable {

    private String iconUri;
    private String content;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getContent() {
        return content;
    }
}
