/*
 * Renders HTML strings into a TextView with images that open a viewer when tapped. Each of the
 * three setTextHtml variants runs the same chain: ExamUtils.transExamHtml, then
 * Utils.doTransTextDrawable, then Html.fromHtml with its own image getter using icon_failure as
 * the fallback image and a fresh MyTagHandler whose callback calls showImg. Each variant makes the
 * TextView visible first, and any exception is printed and reported to CrashUtils rather than
 * thrown. The static helpers normalise full-width text and test for markup.
 */
package com.lemon.sxkt.util.html;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.utils.SimpleCommonUtils;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ExamUtils;
import com.lemon.sxkt.util.Utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.show.PhotoMode;
import me.nereo.multi_image_selector.show.PhotoShowActivity;

/**
 * 描述：    显示带有Html字符的资源,并加载网络图片
 */
public class TxtHtmlImgUtils {

    /**
     * Wraps the single URL in a one-element PhotoMode list and starts PhotoShowActivity with it
     * under "PhotoMode", with mIndex 0 so the viewer opens on that image.
     */
    public void showImg(Activity mActivity, String url) {

        ArrayList<PhotoMode> photoModeList = new ArrayList<>();
        PhotoMode photoMode1 = new PhotoMode();
        photoMode1.setPath(url);
        photoModeList.add(photoMode1);
        if (!CommonUtil.listIsEmpty(photoModeList)) {
            Intent intent = new Intent(mActivity, PhotoShowActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("PhotoMode", photoModeList);
            intent.putExtra("mIndex", 0);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 设置显示html的内容
     *
     * @param mActivity 当前的Activtiy对象
     * @param sources   需要的资源
     * @param tv        文本框对象
     */
    public void setTextHtml(Activity mActivity, String sources, MyTagHandler myTagHandler, Spanned content, TextView tv) {
        try {
            String transHtml = ExamUtils.transExamHtml(sources);
            // A new handler is built on every call, and the myTagHandler parameter is not used.
            // Its callback takes a tapped image's source and passes it to showImg.
            MyTagHandler myTagHandler0 = new MyTagHandler(mActivity);
            myTagHandler0.setCallBackInterface(new BackInterface.CallBackInterfaceStr() {
                @Override
                public void backStr(String tag) {
                    showImg(mActivity, tag);
                }
            });

            String str = Utils.doTransTextDrawable(transHtml);
            tv.setVisibility(View.VISIBLE);
            // The content parameter only picks the branch. Assigning it changes the local copy,
            // not the caller's reference, and both branches put the same parsed text on tv.
            if (content == null) {
                content = (Spannable) Html.fromHtml(str, new HtmlImageGetter(tv, ContextCompat.getDrawable(mActivity, R.mipmap.icon_failure)), myTagHandler0);
                tv.setText(content);
            } else {
                tv.setText(Html.fromHtml(str, new HtmlImageGetter(tv, ContextCompat.getDrawable(mActivity, R.mipmap.icon_failure)), myTagHandler0));
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * item中设置显示html的内容
     *
     * @param mActivity 当前的Activtiy对象
     * @param sources   需要的资源
     * @param tv        文本框对象
     */
    public void setTextHtmlForItem(Activity mActivity, String sources, MyTagHandler myTagHandler, Spanned content, TextView tv) {
        try {
            String transHtml = ExamUtils.transExamHtml(sources);
            MyTagHandler myTagHandler0 = new MyTagHandler(mActivity);
            myTagHandler0.setCallBackInterface(new BackInterface.CallBackInterfaceStr() {
                @Override
                public void backStr(String tag) {
                    showImg(mActivity, tag);
                }

            });

            String str = Utils.doTransTextDrawable(transHtml);
            tv.setVisibility(View.VISIBLE);
            if (content == null) {
                // Same as setTextHtml except that it uses HtmlImageGetterContent. That constructor
                // leaves matchParentWidth false, so images are sized by that class's window-width
                // limits rather than by the container width.
                content = (Spannable) Html.fromHtml(str, new HtmlImageGetterContent(tv, ContextCompat.getDrawable(mActivity, R.mipmap.icon_failure), mActivity), myTagHandler0);
                tv.setText(content);
            } else {
                tv.setText(Html.fromHtml(str, new HtmlImageGetterContent(tv, ContextCompat.getDrawable(mActivity, R.mipmap.icon_failure), mActivity), myTagHandler0));
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * 设置显示html的内容，并过滤表情
     *
     * @param mActivity 当前的Activtiy对象
     * @param sources   需要的资源
     * @param tv        文本框对象
     */
    public void setTextHtmlSpecial(Activity mActivity, String sources, MyTagHandler myTagHandler, Spanned content, TextView tv) {
        try {
            String transHtml = ExamUtils.transExamHtml(sources);
            MyTagHandler myTagHandler0 = new MyTagHandler(mActivity);
            myTagHandler0.setCallBackInterface(new BackInterface.CallBackInterfaceStr() {
                @Override
                public void backStr(String tag) {
                    showImg(mActivity, tag);
                }
            });

            String str = Utils.doTransTextDrawable(transHtml);
            tv.setVisibility(View.VISIBLE);
            if (content == null) {
                content = (Spannable) Html.fromHtml(str, new HtmlFXImageGetter(tv, ContextCompat.getDrawable(mActivity, R.mipmap.icon_failure)), myTagHandler0);
                // The parsed result is cast to Spannable and passed through the emoticon filter
                // before it is shown.
                tv.setText(SimpleCommonUtils.getSpannableEmoticonFilter(tv, (Spannable) content));
            } else {
                tv.setText(SimpleCommonUtils.getSpannableEmoticonFilter(tv, (Spannable) Html.fromHtml(str, new HtmlFXImageGetter(tv, ContextCompat.getDrawable(mActivity, R.mipmap.icon_failure)), myTagHandler0)));
            }

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Converts full-width characters to half-width. 12288 (the ideographic space) becomes a plain
     * space, and 65281 to 65374 shift down by 65248 into ASCII 33 to 126. For example, '！' (65281)
     * becomes '!' (33). A null input throws.
     */
    public static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return String.valueOf(c);
    }

    /**
     * 过滤掉部分特殊字符
     *
     * @param str 需要过滤的字符
     * @return 过滤后的字符
     */
    public static String stringFilter(String str) {
        // 全角转半角
        String afterStr = str.replaceAll("【", "[").replaceAll("】",
                "]").replaceAll("！", "!").replaceAll("：", ":");

        // After the four full-width marks are swapped, 『 and 』 are removed and the ends trimmed.
        // For example, "【答案】『A』 " becomes "[答案]A".
        Pattern p = Pattern.compile("[『』]");
        Matcher m = p.matcher(afterStr);
        return m.replaceAll("").trim();
    }

    public static boolean hasHtml(String source) {
        // && binds tighter than ||, so this is true when both '<' and '>' appear anywhere, even
        // outside a tag as in "3 < 5 > 2", or when "img src=" appears.
        return source.contains("<") && source.contains(">") ||
                source.contains("img src=");
    }

}
