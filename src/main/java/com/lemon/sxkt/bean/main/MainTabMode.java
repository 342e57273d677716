/*
 * Bottom tab of the main screen: a title, an icon and a flag for always showing the title.
 */
package com.lemon.sxkt.bean.main;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 主界面底部 tab：标题与图标（选择器）。
 */
public class MainTabMode implements Serializable {
    private String title;
    /**
     * Transient, so Java serialization skips the icon and a deserialized copy has a null drawable.
     */
    private transient Drawable drawable;
    /**
     * No setter exists, so objects built by the constructor keep the default true.
     */
    private boolean isShow = true;//是否一直显示标题

    public MainTabMode(String title, Drawable drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isShow() {
        return isShow;
    }
}
