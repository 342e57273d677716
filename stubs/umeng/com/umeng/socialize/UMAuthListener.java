/*
 * A plain stand-in for Umeng share and sign-in (UMAuthListener) for this project: the outcome of a
 * platform sign-in, called on the main thread.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    /** The action number of a sign-in (authorisation). */
    int ACTION_AUTHORIZE = 0;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
