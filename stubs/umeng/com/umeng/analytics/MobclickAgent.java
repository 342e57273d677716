/*
 * A plain stand-in for Umeng analytics (MobclickAgent) for this project: statistics can't be sent
 * from here, so page and sign-in events are accepted and dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** A page or activity came to the front; no statistics are kept. */
    public static void onResume(Context context) {
    }

    /** A page or activity left the front; no statistics are kept. */
    public static void onPause(Context context) {
    }

    /** The user signed in under this account id; no statistics are kept. */
    public static void onProfileSignIn(String id) {
    }
}
