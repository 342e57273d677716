/*
 * A clickable text span that, when tapped, opens its stored url in WebNewActivity inside the app,
 * passing the url and the app name as the page title.
 */
package com.lemon.sxkt.util.html;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.webview.WebNewActivity;

/**
 * html中的链接：点击后在App内的网页页面打开
 */
public class CustomUrlSpan extends ClickableSpan {
    private Context context;
    private String url;

    public CustomUrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, WebNewActivity.class);
        intent.putExtra("WebUrl", url);
        intent.putExtra("WebTitle", context.getString(R.string.app_name));
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity context starts the page in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
