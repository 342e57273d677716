/*
 * Formats text in TextView and EditText widgets. It colors character ranges, keywords, the part
 * before a slash or every digit with ForegroundColorSpan, toggles an underline, adds a hidden
 * two-character indent and moves the cursor to the end. Colors come from resources resolved
 * through the application context. isNum backs the two digit-coloring methods, and isEmpty is a
 * standalone null-or-empty check.
 */
package com.lemon.sxkt.util;

import android.graphics.Paint;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;

import java.math.BigDecimal;

public class TextUtils {
    /**
     * 横向并默认缩进
     *
     * @param textView
     */
    public static void setSStext(TextView textView) {
        // Two characters are prepended and painted with color 0, which is fully transparent, so
        // they take up room as an indent without being seen.
        SpannableStringBuilder ssb = new SpannableStringBuilder("缩进" + textView.getText());
        ssb.setSpan(
                new ForegroundColorSpan(0),            // 字体颜色
                0, 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

    /**
     * 设置下划线
     *
     * @param textView
     */
    public static void setDownPaint(TextView textView) {
        // setFlags replaces every paint flag, so the underline becomes the only flag before
        // anti-aliasing is switched back on.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        textView.getPaint().setAntiAlias(true);//抗锯齿
    }

    public static void setDownPaintReset(TextView textView) {
        // Setting 0 removes all paint flags, not just the underline.
        textView.getPaint().setFlags(0); //清除下划线
        textView.getPaint().setAntiAlias(false);//关闭抗锯齿
    }

    /**
     * 设置EditText 光标默认的偏移量
     *
     * @param editText
     */
    public static void setEditTextPoint(EditText editText) {
        Editable etext = editText.getText();
        // Places the cursor after the last character; for example, text of length 5 gets selection
        // 5.
        Selection.setSelection(etext, etext.length());
    }

    //设置特定位置字体颜色
    public static void setTextPositionColor(int start, int end, String tempStr, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tempStr);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAccent));//设置颜色
        // Colors the half-open range [start, end); for example, start 2 and end 4 on "abcdef"
        // color "cd". Indexes beyond the text throw.
        builder.setSpan(blueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置效果
        textView.setText(builder);//绑定对象
    }
    //设置特定位置字体颜色
    public static void setTextPositionColor(int start, int end, String tempStr,int color, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tempStr);
        // Here color is a color resource id handed to ContextCompat.getColor, not an ARGB value.
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, color));//设置颜色
        builder.setSpan(blueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置效果
        textView.setText(builder);//绑定对象
    }

    /**
     * 设置特定位置字体颜色(Spannable)
     *
     * @param start
     * @param end
     * @param tempStr
     * @param textView
     */
    public static void setSpannablePositionColor(int start, int end, Spannable tempStr, TextView textView) {
        // Copying the Spannable keeps its existing spans, so the new color is added on top of
        // earlier styling.
        SpannableStringBuilder builder = new SpannableStringBuilder(tempStr);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAccent));//设置颜色
        builder.setSpan(blueSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置效果
        textView.setText(builder);//绑定对象
    }

    /**
     * 文档回复字段扭转为蓝色
     *
     * @param keyStr
     * @param tempStr
     * @param textView
     */
    public static void setTalkReplayColor(String[] keyStr, Spannable tempStr, TextView textView) {
        SpannableString spannableString = new SpannableString(tempStr);
        for (int i = 0; i < keyStr.length; i++) {
            // Only the first occurrence of each key is colored, and every key must occur in the
            // text, since a missing one gives index -1 to setSpan.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAccent)), tempStr.toString().indexOf(keyStr[i]),
                    tempStr.toString().indexOf(keyStr[i]) + keyStr[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * 设置TextView局部颜色
     *
     * @param tempStr
     * @param textView
     */
    public static void setTextViewColor(String tempStr, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tempStr);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorBatchPay));//设置颜色
        // Colors from the start up to but excluding the first "/"; for example, "3/10" colors "3".
        // The text must contain a slash.
        builder.setSpan(blueSpan, 0, tempStr.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置效果
        textView.setText(builder);//绑定对象
    }

    //设置数字颜色
    public static void setNumberTextColor(String tempStr, TextView textView) {
        char[] chars = tempStr.toCharArray();
        SpannableString sp = new SpannableString(tempStr);
        for (int i = 0; i < chars.length; i++) {
            // Each digit gets its own one-character span; for example, "共12题" colors "1" and "2".
            if (isNum(String.valueOf(chars[i]))) {
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.login1)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(sp);
    }

    //设置数字颜色
    public static void setNumberExeTextColor(String tempStr, TextView textView) {
        char[] chars = tempStr.toCharArray();
        SpannableString sp = new SpannableString(tempStr);
        for (int i = 0; i < chars.length; i++) {
            if (isNum(String.valueOf(chars[i]))) {
                // Same per-digit loop as setNumberTextColor, with a different color resource.
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorTestAnswerWrong)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(sp);
    }

    /**
     * 是否是数字
     *
     * @param str
     * @return
     */
    private static boolean isNum(String str) {
        try {
            //利用Java中的类方法
            BigDecimal bigDec = new BigDecimal(str);
        } catch (Exception e) {
            //出错,肯定是非数字
            return false;
        }
        return true;
    }

    public static boolean isEmpty(CharSequence s) {
        if (s == null) {
            return true;
        } else {
            // Null or zero length counts as empty; whitespace-only text does not.
            return s.length() == 0;
        }

    }
}
