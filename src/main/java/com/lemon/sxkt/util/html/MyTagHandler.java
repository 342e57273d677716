/*
 * Makes images in parsed HTML tappable: for an "img" tag, handleTag finds the ImageSpan on the
 * last character of the output so far, reads its source and lays a ClickableSpan over that same
 * character. A tap passes the source string to the callback set through setCallBackInterface, and
 * with no callback set a tap does nothing.
 */
package com.lemon.sxkt.util.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.LogUtil;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class MyTagHandler implements Html.TagHandler {
    private BackInterface.CallBackInterfaceStr callBackInterface;

    public BackInterface.CallBackInterfaceStr getCallBackInterface() {
        return callBackInterface;
    }

    public void setCallBackInterface(BackInterface.CallBackInterfaceStr callBackInterface) {
        this.callBackInterface = callBackInterface;
    }

    private class ClickableImage extends ClickableSpan {
        private String url;
        private Context context;

        public ClickableImage(Context context, String url) {
            this.context = context;
            this.url = url;

        }


        @Override
        public void onClick(View view) {
            //学生端点击（查看）图片适配问题
            LogUtil.LOGE("点击图片适配监听");
            if (callBackInterface != null) callBackInterface.backStr(url);
        }
    }


    private Context mContext;

    public MyTagHandler(Context context) {
        // Only the application context is kept, so the handler does not hold on to the Activity it
        // was built from.
        mContext = context.getApplicationContext();
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            //获取长度
            int len = output.length();
            //获取图片地址
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            // Relies on an ImageSpan ending at the last character. The opening flag is not
            // checked, so each call with an img tag adds another span over it.
            String imgURL = images[0].getSource();
            //使图片可点击并监听点击事件
            output.setSpan(new ClickableImage(mContext, imgURL), len - 1, len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }
}
