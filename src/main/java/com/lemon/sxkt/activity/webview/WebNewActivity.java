/*
 * Shows one web page inside the activity with a top title bar. getBundleArgs reads the URL and
 * title from the intent. initTitleView builds the bar from the title, and initView configures the
 * WebView and starts the load behind a loading indicator. MyWebViewClient hides the indicator when
 * a page finishes, MyWebViewDownLoadListener passes download links to other apps, and onKeyDown
 * makes the back key walk the WebView history before leaving. The title and URL set in
 * getBundleArgs are shared state that the later setup methods read.
 */
package com.lemon.sxkt.activity.webview;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;

public class WebNewActivity extends BaseFActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Both fields start as empty strings, so an extra that is absent and an extra that is empty
     * fail the same emptiness check in getBundleArgs.
     */
    private String strUrl = "", strTitle = "";
    private ProgressDialog proDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_new;
    }

    @Override
    protected void getBundleArgs() {
        try {
            // getExtras() is null when the intent carries no extras. Both strings then stay empty
            // and fall through to the check below.
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("WebUrl")) {
                    strUrl = getIntent().getExtras().getString("WebUrl");
                }
                if (getIntent().getExtras().containsKey("WebTitle")) {
                    strTitle = getIntent().getExtras().getString("WebTitle");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        // Both extras are required. If either is empty, a hint is toasted and callFinish closes
        // the activity.
        if (CommonUtil.objIsEmpty(strUrl) || CommonUtil.objIsEmpty(strTitle)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
            callFinish();
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setStatebarHegiht();
        // If the title is empty, the app name is shown in its place.
        if (CommonUtil.strIsEmpty(strTitle)) {
            viewTop.setTitle(getString(R.string.app_name));
        } else {
            viewTop.setTitle(strTitle);
        }
        viewTop.showLeft(true);
        viewTop.showRight(false);
        // The title bar's back arrow closes the activity at once. The hardware back key, handled
        // in onKeyDown, first steps back through the page history.
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        OsBarUtil.setStatusBarDarkTheme(this, true);
        OsBarUtil.setStatusBarColor(this, ContextCompat.getColor(mActivity, R.color.color_integral_21),
                ContextCompat.getColor(mActivity, R.color.color_home5));
    }

    @Override
    protected void initView() {
        if (CommonUtil.strIsEmpty(strUrl)) {
            callFinish();
        }
        try {
            // The loading indicator is shown before the load starts. onPageFinished hides it, and
            // so does destroyData if the activity goes away first.
            pLoadingUtils.showLoading(getString(R.string.str_meAbout6));

            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // A wide viewport together with overview mode makes pages lay out at their declared
            // width and start zoomed out to fit the screen. The zoom settings above still let the
            // user zoom in.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // The custom client keeps navigation inside this WebView and hides the loading
            // indicator when a page finishes.
            webView.setWebViewClient(new MyWebViewClient());
            webView.setDownloadListener(new MyWebViewDownLoadListener());
            System.out.println(strUrl);
            webView.loadUrl(strUrl);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


    @Override
    protected void transData() {

    }

    @Override
    protected void initHttp() {

    }


    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        // Hides the indicator so it does not stay on screen after the activity is destroyed
        // mid-load.
        pLoadingUtils.hidden();
    }

    @Override
    protected void clearData() {

    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            LogUtil.LOGE("url:" + url);
            // Downloads are not fetched in the WebView. They are handed to whatever app handles
            // ACTION_VIEW for the URL. If no app matches, the ActivityNotFoundException is
            // logged and reported.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            try {
                // The indicator is hidden and then reset with setDefault. Any exception here is
                // reported and does not stop the callback, which still calls super.
                pLoadingUtils.hidden();
                pLoadingUtils.setDefault();
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // This defers to the default WebViewClient behaviour, which cancels the load when the
            // certificate has an error.
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the WebView's own history and consumes the event. Only when there is no
        // page to go back to does the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
