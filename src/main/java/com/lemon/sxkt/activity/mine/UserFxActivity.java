/*
 * Shows a web page whose URL and title come from the intent extras "WebUrl" and "WebTitle", and
 * closes the screen with a hint toast if either is missing or empty. The title bar gets a back
 * button that finishes the activity, and the hardware back key first steps back through the
 * WebView's own history. The inherited loading indicator is shown just before the page load
 * starts. It is hidden when MyWebViewClient reports the page finished, or when destroyData runs.
 */
package com.lemon.sxkt.activity.mine;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;

/**
 * 分销
 */
public class UserFxActivity extends BaseFActivity {

    private ProgressDialog proDialog;

    /**
     * Empty defaults let the emptiness checks below treat an absent extra the same as an empty
     * one.
     */
    private String strUrl = "";
    private String strTitle = "";

    @BindView(R.id.viewTop)
    ViewTop viewTop;//头

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_fx;
    }

    @Override
    protected void getBundleArgs() {
        try {
            // getExtras can be null when the activity is started without extras; each containsKey
            // check keeps the default when its key is absent.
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

        // Both values are required; for example, a valid URL with an empty title still shows the
        // hint and finishes.
        if (CommonUtil.objIsEmpty(strUrl) || CommonUtil.objIsEmpty(strTitle)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
            callFinish();
        }
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setStatebarHegiht();

        // Falls back to the app name when no title was supplied.
        if (CommonUtil.strIsEmpty(strTitle)) {
            viewTop.setTitle(getString(R.string.app_name));
        } else {
            viewTop.setTitle(strTitle);
        }

        viewTop.setBackImg(R.mipmap.icon_integral11);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.white));
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setTitleSize(12);
        viewTop.showLeft(true);
        viewTop.showRight(false);


        // The title bar's back button ends the screen through the same callFinish used by the
        // checks above.
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });

        OsBarUtil.setStatusBarDarkTheme(this, true);
        OsBarUtil.setStatusBarColor(this, ContextCompat.getColor(mActivity, R.color.color_integral_21), ContextCompat.getColor(mActivity, R.color.white));
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        // An empty URL finishes the activity, matching the check in getBundleArgs.
        if (CommonUtil.strIsEmpty(strUrl)) {
            callFinish();
        }

        try {
            // The loader stays visible until MyWebViewClient.onPageFinished or destroyData hides
            // it.
            pLoadingUtils.showLoading(getString(R.string.str_meAbout6));

            WebSettings settings = webView.getSettings();
            settings.setAllowFileAccess(false);//主要是为了防止File域攻击
            settings.setAllowFileAccessFromFileURLs(false);// 设置JavaScript是否可以访问本地文件
            settings.setAllowUniversalAccessFromFileURLs(false);//用来设置JavaScript在运行的时候能不能访问不属于同源站点的资源
            // JavaScript runs, while the three file-access settings above keep scripts from
            // reading file URLs.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);// 设置可以支持缩放
            settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
            settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
            // The value is a percentage, so page text is drawn at 250 percent of its normal size.
            settings.setTextZoom(250);//设置文字大小
            // A WebViewClient is set so links open inside this WebView instead of an external
            // browser, and so the loader can be hidden on finish.
            webView.setWebViewClient(new MyWebViewClient());

            System.out.println(strUrl);
            //加载网络url
            webView.loadUrl(strUrl);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    /**
     * Finishing goes through mActivity, the activity reference held by the base class.
     */
    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        // Hiding the loader here covers the case where the page never reached onPageFinished
        // before the screen closed.
        pLoadingUtils.hidden();
    }

    @Override
    protected void clearData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history while it has entries and consumes the key by returning
        // true; with no history, the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 浏览器加载
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Hides and resets the loader once any page finishes; a failure there is reported, and
         * super is still called.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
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

        /**
         * Only the default handling runs, and the base WebViewClient cancels the load on an SSL
         * error.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }
}
