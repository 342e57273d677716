/*
 * Wraps one Bitmap given to the constructor and returns that same stored reference from getBitmap;
 * there is no setter to replace it.
 */
package com.lemon.sxkt.event.mine.userinfo;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * <b>description</b>： 个人资料事件通信
 */

public class UserInfoEvent implements Serializable {

    private Bitmap bitmap;

    public UserInfoEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
