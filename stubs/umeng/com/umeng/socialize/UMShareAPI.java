/*
 * A plain stand-in for Umeng share and QQ sign-in (UMShareAPI) for this project. No platform app
 * can be reached here, so:
 * - a platform's app counts as installed only when a setting gives its answer: stubs.share.result
 *   (any platform, see ShareAction), or stubs.qq.openid for QQ and QZONE;
 * - QQ sign-in answers the identity from the settings stubs.qq.openid, stubs.qq.token (the access
 *   token) and stubs.qq.name; without stubs.qq.openid it fails as when QQ is not installed.
 * Results are called back on the main thread, as the SDK does.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;

    /** Pending callbacks; release() drops them so none reaches a closed screen. */
    final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (System.getProperty("stubs.share.result") != null) {
            return true;
        }
        return (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE)
                && System.getProperty("stubs.qq.openid") != null;
    }

    /** Signs in with the platform's app; only QQ has an identity setting here. */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final String openid = platform == SHARE_MEDIA.QQ ? System.getProperty("stubs.qq.openid") : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (openid == null) {
                    listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE,
                            new IllegalStateException(platform.getShowWord() + "未安装，无法授权登录"));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("openid", openid);
                data.put("uid", openid);
                String token = System.getProperty("stubs.qq.token");
                if (token != null) {
                    data.put("access_token", token);
                    data.put("accessToken", token);
                }
                String name = System.getProperty("stubs.qq.name");
                if (name != null) {
                    data.put("name", name);
                    data.put("screen_name", name);
                }
                listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, data);
            }
        });
    }

    /** Platform apps report back here; no platform app is started by this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing of a sign-in or share is kept across a screen's recreation here. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** The screen is closing: its pending sign-in and share results are dropped. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
