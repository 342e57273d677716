/*
 * Bridges page JavaScript to a native image viewer. Once an instance is added to a WebView, a
 * script can call openImage with an image path. The path is logged and opened in PhotoShowActivity
 * from the activity given at construction.
 */
package com.lemon.sxkt.interfac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.show.PhotoMode;
import me.nereo.multi_image_selector.show.PhotoShowActivity;

public class MJavascriptInterface {
    private Activity mActivity;

    public MJavascriptInterface(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 支持图片预览功能
     */
    @JavascriptInterface
    public void openImage(String img) {
        LogUtil.LOGE("图片地址", img);
        showImg(mActivity, img);
    }

    /**
     * Wraps the single path in a one-element PhotoMode list and starts the viewer at index 0,
     * which is that list's only entry.
     */
    public void showImg(Activity context, String img) {
        List<PhotoMode> photoPathList = new ArrayList<>();
        PhotoMode mode = new PhotoMode();
        mode.setPath(img);
        photoPathList.add(mode);
        if (!CommonUtil.listIsEmpty(photoPathList)) {
            Intent intent = new Intent(context, PhotoShowActivity.class);
            Bundle bundle = new Bundle();
            // ArrayList implements Serializable, so the cast succeeds. The list and the mIndex
            // extra travel to the viewer under these keys.
            bundle.putSerializable("PhotoMode", (Serializable) photoPathList);
            intent.putExtra("mIndex", 0);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

}
