/*
 * Builds the styled consent notice shown by DialogUserFx. There are two SpanInfo entries, one for
 * each bracketed title that also appears in the body text, and each pairs white and red colors
 * with a ClickableSpan. TextColorSizeHelper.getTextSpan applies them to that body and returns the
 * result.
 */
package com.lemon.sxkt.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.UserFxActivity;
import com.lemon.sxkt.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogUserFxMultiUtils {

    public static SpannableStringBuilder fontContent(Context mContext) {
        List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
        spanInfos.add(new TextColorSizeHelper.SpanInfo("《用户协议》", Color.WHITE, Color.parseColor("#FF3233"), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A tap opens UserFxActivity with the page address under "WebUrl" and, under
                // "WebTitle", the app name followed by a string resource; the span keeps mContext
                // for as long as the returned text lives.
                Bundle bundle = new Bundle();
                bundle.putSerializable("WebUrl", "http://learning.example/openlearning/mobile/userxy.html");
                bundle.putSerializable("WebTitle", mContext.getResources().getString(R.string.appname) + mContext.getString(R.string.str_bind15));
                ActivityUtils.startActivity(bundle, mContext, UserFxActivity.class);
            }
        }, false, true));
        spanInfos.add(new TextColorSizeHelper.SpanInfo("《隐私政策》", Color.WHITE, Color.parseColor("#FF3233"), new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("WebUrl", "http://learning.example/openlearning/mobile/privacy_policy.html");
                bundle.putSerializable("WebTitle", mContext.getResources().getString(R.string.appname) + mContext.getString(R.string.str_bind16));
                ActivityUtils.startActivity(bundle, mContext, UserFxActivity.class);
            }
        }, false, true));
        return TextColorSizeHelper.getTextSpan(mContext,
                "请充分阅读并理解后，点击下面的按钮以接受我们的服务。\n1.你可以查看完整版《用户协议》和《隐私政策》以便了解我们收集、使用、共享、存储信息的情况，以及对信息的保护措施。\n2.如果你同意请点击下面的按钮以接受我们的服务。\n",
                spanInfos);
    }
}
