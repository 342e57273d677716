/*
 * Shows one FAQ entry: the FAQBean passed under "faq" supplies a title, rendered as HTML into a
 * TextView, and content, loaded as a URL into a WebView. getBundleArgs reads the bean first, and
 * initView then depends on it. The back key walks WebView history before leaving the screen.
 * Downloads are handed to an external app, and the loading indicator is hidden once a page
 * finishes.
 */
package com.lemon.sxkt.activity.mine;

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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.FAQBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.ViewTop;

/**
 * 文件描述：常见问题解答详情
 */
public class FAQDetailsActivity extends BaseRecyclerActivity {

    @BindView(R.id.tvFaqDetails)
    TextView tvFaqDetails;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.viewTop)
    ViewTop viewTop;

    private MyTagHandler myTagHandler;
    /**
     * Set from the intent extra in getBundleArgs; if it is missing, the user gets a toast and the
     * screen finishes.
     */
    private FAQBean faqBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_faq_details;
    }

    @Override
    protected void getBundleArgs() {

        // The extra is written by FAQActivity's item click under the same key.
        if (getIntent().hasExtra("faq")) {
            faqBean = (FAQBean) getIntent().getSerializableExtra("faq");
        }
        if (CommonUtil.objIsEmpty(faqBean)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
            callFinish();
        }
    }

    @Override
    protected void initTitleView() {

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        //设置标题
        viewTop.setTitle(getString(R.string.str_FAQ8));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {

                callFinish();
            }
        });
    }

    @Override
    protected void initView() {

        //标题
        new TxtHtmlImgUtils().setTextHtmlSpecial(mActivity, faqBean.getQuestionTitle(),
                myTagHandler, null, tvFaqDetails);
        //详情
        webView.getSettings().setAllowFileAccess(false);
        // File-scheme access is turned off while JavaScript is turned on for the remote page.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);//双击缩放生效，为false无效
        webView.getSettings().setLoadWithOverviewMode(true);//双击缩放生效
        webView.setWebViewClient(new MyWebViewClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        if (faqBean.getQuestionContent().contains("http://") ||
                faqBean.getQuestionContent().contains("https://")) {
            webView.loadUrl(faqBean.getQuestionContent());
        } else {
            webView.loadUrl("http://" + faqBean.getQuestionContent());
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {

        mActivity.finish();
    }

    /**
     * webView监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through pages opened inside the WebView first; only when there is no history
        // does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 当用户点击某个超链接下载时会回调该自定义监听器。
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        /**
         * Each download link is passed to ACTION_VIEW so another app handles it. If no app
         * matches, the exception is only printed and the user sees nothing.
         */
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            LogUtil.LOGE("url:" + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onPageFinished is the only override that adds behaviour: it hides and resets the base
     * class's pLoadingUtils indicator. The other overrides just delegate.
     */
    final class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            try {
                pLoadingUtils.hidden();
                pLoadingUtils.setDefault();
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            super.onPageFinished(webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Delegating to super keeps the platform default, which cancels the load when an SSL
            // error occurs.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }
}
