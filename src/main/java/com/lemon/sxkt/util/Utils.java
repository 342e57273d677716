/*
 * Small UI helpers used across screens: toasts routed through ToastUtils, Alipay status messages,
 * keyboard hiding, button enabling, a file existence check and HTML tidying for mixed text and
 * image display.
 */
package com.lemon.sxkt.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;

import java.io.File;

/**
 * 提示、键盘、按钮等常用方法
 */
public class Utils {

    /**
     * 短提示，空内容不提示
     */
    public static void showToast(String msg) {
        ToastUtils.toastMsg(msg);
    }

    /**
     * 再按一次退出
     */
    public static void showExitToast() {
        showToast("再按一次退出程序");
    }

    /**
     * 网络请求失败
     */
    public static void show_net_failed() {
        // The text comes from string resources through the application instance.
        showToast(MyApplication.myApplication.getString(R.string.app_http_error));
    }

    /**
     * 支付宝返回状态码的提示
     */
    public static void showAlipayError(String resultStatus) {
        String msg;
        // Codes are compared as strings; null or any unlisted code falls to the generic failure
        // message.
        if ("9000".equals(resultStatus)) {
            msg = "支付成功";
        } else if ("8000".equals(resultStatus)) {
            msg = "支付结果确认中";
        } else if ("6001".equals(resultStatus)) {
            msg = "已取消支付";
        } else if ("6002".equals(resultStatus)) {
            msg = "网络连接出错，支付失败";
        } else if ("6004".equals(resultStatus)) {
            msg = "支付结果未知，请查询订单状态";
        } else if ("5000".equals(resultStatus)) {
            msg = "重复请求，请勿重复支付";
        } else {
            msg = "支付失败";
        }
        showToast(msg);
    }

    /**
     * 隐藏该输入框弹出的键盘
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached to a window for the
            // keyboard to close.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 按钮可用/不可用（不可用时半透明）
     */
    public static void set_enable(Button button, boolean enable) {
        if (button == null) {
            return;
        }
        button.setEnabled(enable);
        button.setClickable(enable);
        // Half alpha makes the disabled state visible.
        button.setAlpha(enable ? 1f : 0.5f);
    }

    public static boolean fileIsExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 整理html以便图文混排显示：段落改为换行，去掉结尾多余的换行
     */
    public static String doTransTextDrawable(String html) {
        if (html == null) {
            return "";
        }
        // Opening p tags of any case, with or without attributes, are removed and each closing tag
        // becomes <br>, so "<p>a</p><p>b</p>" turns into "a<br>b<br>".
        String str = html.replaceAll("(?i)<p[^>]*>", "").replaceAll("(?i)</p>", "<br>");
        // Trailing <br> tags are removed one at a time in any letter case, leaving "a<br>b" in
        // that example.
        while (str.toLowerCase().endsWith("<br>")) {
            str = str.substring(0, str.length() - 4);
        }
        return str;
    }
}
