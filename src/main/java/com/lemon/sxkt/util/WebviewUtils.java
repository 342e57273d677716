/*
 * Configures a WebView for showing HTML fragments and wraps a fragment in a complete page.
 * initBase should run before content is loaded so its settings apply; getBaseStr builds the page
 * string to load.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示html内容的WebView设置
 */
public class WebviewUtils {
    private Activity mActivity;
    private WebView webView;

    public WebviewUtils(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.webView = webView;
    }

    /**
     * 基本设置：自适应屏幕宽度，禁止访问本地文件，页面内链接在本WebView打开
     */
    public void initBase() {
        WebSettings settings = webView.getSettings();
        // JavaScript runs while file access from pages stays off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // Wide viewport with overview mode fits the page to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // With a WebViewClient set, clicked links load inside this WebView instead of another app.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * 把html片段包成完整页面：按屏幕宽度显示，图片不超出屏幕
     */
    public String getBaseStr(String content) {
        if (content == null) {
            content = "";
        }
        // Content is inserted as-is; the CSS caps images and tables at screen width and the
        // viewport disables pinch zoom.
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
                + "<style>body{margin:12px;font-size:15px;line-height:1.6;color:#333333;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;}table{max-width:100%;}</style>"
                + "</head><body>" + content + "</body></html>";
    }
}
