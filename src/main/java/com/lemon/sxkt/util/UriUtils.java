/*
 * Takes a gallery result Intent and returns the file path for its data Uri, or null without an
 * Intent.
 */
package com.lemon.sxkt.util;

import android.content.Context;
import android.content.Intent;

/**
 * 相册选择结果转图片路径
 */
public class UriUtils {

    public static String getImagePath(Context context, Intent data) {
        if (data == null) {
            return null;
        }
        return ImageUtil.getImageAbsolutePath(context, data.getData());
    }
}
