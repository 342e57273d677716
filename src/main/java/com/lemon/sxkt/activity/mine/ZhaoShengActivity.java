/*
 * Shows a rules page fetched from the server in a WebView and lets the user share a link to it.
 * initHttp posts school_code and user_id to the getRules endpoint; on success the JSON is parsed
 * into rulesBean and refreshView configures and loads the WebView, or finishes the activity if
 * nothing was parsed. Once rulesBean is set, the title bar's right button opens a share board,
 * provided the network is up. After a completed share, add_share reports a platform index and
 * IntegralUtils requests points. proDialog is shown when a share starts, and closed by the share
 * error and cancel callbacks, by every add_share response and in onResume.
 */
package com.lemon.sxkt.activity.mine;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.bean.mine.RulesBean;
import com.lemon.sxkt.httputils.NetWorkUtils;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.URLParameters;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.IntegralUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.LoadingDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;

/**
 * 招生说明
 */
public class ZhaoShengActivity extends BaseFActivity {
    /**
     * Title bar. Its right (share) button stays hidden until refreshView, and each finished page
     * load re-applies the school rule to it.
     */
    @BindView(R.id.viewTop)
    ViewTop viewTop;//标题栏

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Only used as the view argument passed to IntegralUtils.httpIntegral after a successful
     * share.
     */
    @BindView(R.id.lineAll)
    LinearLayout lineAll;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rebuilt on every ShareWeb call and closed in onConfigurationChanged; null until the first
     * share.
     */
    private ShareAction mShareAction;

    /**
     * Null until getRules succeeds. The share click, ShareWeb and add_share read its url, title
     * and rulesId, and the share click returns early while it is empty.
     */
    private RulesBean rulesBean;

    /**
     * Non-cancelable progress dialog used only around a share: opened in shareListener.onStart.
     */
    private LoadingDialog proDialog;

    /**
     * Only the first entry is checked before sharing, but the whole array is requested with
     * request code 123 when that check fails.
     */
    static final String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_new;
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
    protected void initTitleView() {
        proDialog = new LoadingDialog.Builder(mActivity)
                .setShowMessage(false)
                .setCancelable(false)
                .setCancelable(false)
                .create();

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);

        // Placeholder title; refreshView replaces it with the rules title once data arrives.
        viewTop.setTitle(getResources().getString(R.string.app_name));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        // Hidden at start, so a share cannot begin before rulesBean exists.
        viewTop.showRight(false);
        viewTop.showLeft(true);

        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        // Guards run in order: no rules means nothing happens, no network gives a toast, and a
        // missing storage permission triggers a request instead of the share board.
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                //分享给好友
                if (CommonUtil.objIsEmpty(rulesBean)) return;
                if (NetWorkUtils.isNetworkConnected(mActivity)) {
                    // Below API 23 permissions are granted at install time, so the runtime check
                    // is skipped and sharing starts directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断Android版本是否是Android6.0以上
                        if (ActivityCompat.checkSelfPermission(mActivity, mPermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
                            //如果没有授予该权限，就去提示用户请求
                            ActivityCompat.requestPermissions(mActivity, mPermissionList, 123);
                        } else ShareWeb();
                    } else ShareWeb();
                } else {
                    Utils.showToast(getString(R.string.str_meAbout7));
                }
            }
        });
        // School configuration 1 or 2 forces the share button hidden; any other value, including
        // the default 0, leaves it as set just above.
        int school_config = (int) MySPUtilsName.getSP("special_school_configuration", 0);
        switch (school_config) {
            case 1:
                viewTop.showRight(false);
                break;
            case 2:
                viewTop.showRight(false);
                break;
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initView() {
        // Pull-to-refresh is turned off; the page is loaded once, from the getRules callback.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {
        // Only network step: everything else on screen waits for httpGetShareContent's success
        // callback.
        httpGetShareContent();
    }

    @Override
    protected void loadList() {

    }

    /**
     * 加载webview
     */
    @Override
    protected void refreshView() {
        // An empty rulesBean closes the screen, since there is no URL to load or share.
        if (CommonUtil.objIsEmpty(rulesBean)) {
            callFinish();
            return;
        }
        viewTop.setTitle(rulesBean.getTitle());
        viewTop.showRight(true);
        viewTop.setSubTitle(getString(R.string.str_meAbout8));
        // Settings are applied before loadUrl so the first page already runs with them; any
        // exception is logged and reported to CrashUtils, leaving the loading indicator up.
        try {
            // Hidden again in MyWebViewClient.onPageFinished.
            pLoadingUtils.showLoading(getString(R.string.str_meAbout9));
            webView.getSettings().setAllowFileAccess(false);//禁止访问文件
            webView.getSettings().setAllowFileAccessFromFileURLs(false);//禁止访问文件
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);//禁止访问文件
            webView.getSettings().setJavaScriptEnabled(true);//设置访问JavaScript脚本
            webView.getSettings().setSupportZoom(true);//设置是否支持缩放
            webView.getSettings().setBuiltInZoomControls(true);//设置是否显示放大缩小的按钮
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.setWebViewClient(new MyWebViewClient());//设置自己的WebViewClient处理浏览跳转页面而不是在本机浏览器打开
            webView.setDownloadListener(new MyWebViewDownLoadListener());
            // Lets an HTTPS page load some plain-HTTP subresources instead of blocking them all.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//Android5.0后不允许加载不安全的请求链接
            // The page URL is the get_service_new_test() base plus rulesBean's relative url; for
            // example a url of "/rules.html" is appended directly to that base.
            webView.loadUrl(URLParameters.get_service_new_test() + rulesBean.getUrl());//加载您要显示的网页
            LogUtil.LOGE("加载的地址:", URLParameters.get_service_new_test() + rulesBean.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void noMoreView() {

    }

    /**
     * 分享web
     */
    private void ShareWeb() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(false);
        config.isOpenShareEditActivity(true);
        config.setSinaAuthType(1);
        config.setFacebookAuthType(1);
        config.setShareToLinkedInFriendScope(0);//领英好友分享范围
        // The board offers six platforms; a tap on one runs the callback below with that platform.
        mShareAction = new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Sharing continues only if the chosen platform's app is installed;
                        // otherwise a toast is shown and nothing is sent.
                        boolean isInstall = UMShareAPI.get(mActivity).isInstall(mActivity, share_media);
                        if (isInstall) {
                            UMImage image = new UMImage(mActivity, R.mipmap.uc_logo);//资源文件
                            // The shared link uses the province_exam_URL base, not the base the
                            // WebView loaded, followed by the same relative url.
                            UMWeb web = new UMWeb(MySPUtilsName.getSP("province_exam_URL", "") + rulesBean.getUrl());
                            web.setThumb(image);  //缩略图
                            web.setDescription(rulesBean.getTitle());//描述
                            web.setTitle(getResources().getString(R.string.appname));//标题
                            // shareListener is registered both as listener and callback, so its
                            // onStart/onResult/onError/onCancel drive proDialog and the
                            // statistics.
                            mShareAction.withMedia(web)
                                    .setPlatform(share_media)
                                    .withText(rulesBean.getTitle())
                                    .setListenerList(shareListener)
                                    .setCallback(shareListener)
                                    .share();
                        } else {
                            ToastUtils.toastMsg(getString(R.string.str_meAbout10));
                        }
                    }
                });
        // Shows the share board; the actual share happens only from its click callback.
        mShareAction.open();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.LOGE("onStart");
            SocializeUtils.safeShowDialog(proDialog);//开启Dialog
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.LOGE(platform + "onResult");
            // Maps the platform to a fixed index: SINA 0, WEIXIN 1, WEIXIN_CIRCLE 2,
            // WEIXIN_FAVORITE 3, QQ 4, QZONE 5, TENCENT 6, ALIPAY 7, YIXIN 8, YIXIN_CIRCLE 9,
            // anything else -1. A share to QQ sends share_type 4.
            int shareinde = (platform == SHARE_MEDIA.SINA) ? 0 : (platform == SHARE_MEDIA.WEIXIN) ? 1 : (platform == SHARE_MEDIA.WEIXIN_CIRCLE) ? 2
                    : (platform == SHARE_MEDIA.WEIXIN_FAVORITE) ? 3 : (platform == SHARE_MEDIA.QQ) ? 4 : (platform == SHARE_MEDIA.QZONE) ? 5
                    : (platform == SHARE_MEDIA.TENCENT) ? 6 : (platform == SHARE_MEDIA.ALIPAY) ? 7 : (platform == SHARE_MEDIA.YIXIN) ? 8
                    : (platform == SHARE_MEDIA.YIXIN_CIRCLE) ? 9 : -1;

            // proDialog opened in onStart is closed by the add_share response handlers, not here.
            add_share(shareinde);

            // Runs right after add_share is sent, without waiting for its response.
            IntegralUtils.httpIntegral(mOkHttpBase, mActivity, popIntegral, lineAll, "share", getString(R.string.str_meAbout11), "", "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.LOGE("onError");
            SocializeUtils.safeCloseDialog(proDialog);//关闭Dialog
        }

        /**
         * 分享取消的回调
         *
         * @param platform
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.LOGE("onCancel");
            SocializeUtils.safeCloseDialog(proDialog);//关闭Dialog
        }
    };

    /**
     * 分享统计
     */
    private void add_share(int shareType) {
        // Posts user_id, school_code, rule_id and share_type to submitShare; each of the four
        // response callbacks closes proDialog so the dialog cannot stay open.
        LogUtil.LOGE("分享统计");
        HashMap<String, String> map = new HashMap<String, String>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=submitShare";
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "rule_id", rulesBean.getRulesId().toString());
        mOkHttpBase.setParam(map, "share_type", String.valueOf(shareType));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode b) {
                // The server message is toasted only when the callback's msg is non-empty.
                if (!TextUtils.isEmpty(msg)) Utils.showToast(b.getMsg());
                SocializeUtils.safeCloseDialog(proDialog);//关闭Dialog
            }

            @Override
            public void callBackNone(String s, OkBaseMode b) {
                SocializeUtils.safeCloseDialog(proDialog);//关闭Dialog
                if (!CommonUtil.objIsEmpty(b)) Utils.showToast(b.getMsg());
            }

            @Override
            public void callEmpty() {
                SocializeUtils.safeCloseDialog(proDialog);//关闭Dialog
            }

            @Override
            public void callError() {
                SocializeUtils.safeCloseDialog(proDialog);//关闭Dialog
            }
        });
    }

    /**
     * 转屏/全屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation dismisses the page loading indicator and closes any open share board.
        dismissLoading();
        if (mShareAction != null) mShareAction.close();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK tied to this activity, then dismisses any integral popup still
        // showing.
        UMShareAPI.get(mActivity).release();
        if (popIntegral != null) popIntegral.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a share app lands here, so proDialog is closed even if no share callback
        // arrived.
        SocializeUtils.safeCloseDialog(proDialog);//关闭Dialog
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dismissLoading();
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so the callbacks in shareListener fire after the
        // external app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void destroyData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks back through the WebView history; only with no history left does the
        // default handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void clearData() {

    }

    /*
     *  Webview下载监听
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not saved by the app: the URL is handed to any activity that can view
            // it, and if none exists the exception is only printed.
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

    /*
     *  Webview 监听
     */
    final class MyWebViewClient extends WebViewClient {//WebViewClient帮助WebView去处理一些页面控制和请求通知


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {


            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            try {
                // Hides the loading indicator shown in refreshView, then re-shows the share button
                // and applies the school configuration rule again.
                pLoadingUtils.hidden();
                pLoadingUtils.setDefault();
                viewTop.showRight(true);
                int school_config = (int) MySPUtilsName.getSP("special_school_configuration", 0); //获取当前学校的配置
                switch (school_config) {
                    case 1:
                        viewTop.showRight(false);
                        break;
                    case 2:
                        viewTop.showRight(false);
                        break;
                }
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
            // Leaves SSL errors to the default WebViewClient handling, which cancels the load.
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * 获取招生说明
     */
    private void httpGetShareContent() {
        // Requests the rules record for the current school and user. Only a successful response
        // sets rulesBean and loads the page.
        HashMap<String, String> map = new HashMap<String, String>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=getRules";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode b) {
                dismissLoading();
                // The raw result is parsed with Gson; refreshView then decides between loading the
                // page and finishing.
                rulesBean = mGson.fromJson(result, RulesBean.class);
                refreshView();
            }

            @Override
            public void callBackNone(String result, OkBaseMode b) {
                // On a response without data the server message is toasted and the screen stays
                // with its placeholder title.
                if (!CommonUtil.objIsEmpty(b)) Utils.showToast(b.getMsg());
                dismissLoading();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

}
