/*
 * A plain stand-in for Umeng share's WeChat callback screen (WXCallbackActivity) for this project:
 * a plain Activity base that hands each intent it is started or restarted with to handleIntent.
 * WeChat results for Umeng shares are answered by ShareAction's setting here, so the base handling
 * has nothing to pass on; subclasses handle WeChat's own replies.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    protected void handleIntent(Intent intent) {
    }
}
