/*
 * Shows one system notice passed in from SystemNoticeListActivity: its title, its formatted push
 * date and its HTML content in a WebView. getBundleArgs loads the bean from the "notice" extra and
 * finishes the screen if it is absent. initView then fills the views from that bean, so it relies
 * on noticeBean having been set. Back presses first walk back through the WebView's history before
 * leaving the screen.
 */
package com.lemon.sxkt.activity.mine.notice;

import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.main.SystemNoticeBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.TimeUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.WebviewUtils;
import com.lemon.sxkt.view.ViewTop;

public class SystemNoticeNewDetailsActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNoticeDetailsTime)
    TextView tvNoticeDetailsTime;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_notice_new_details;
    }

//     获取bundle参数
    @Override
    protected void getBundleArgs() {
        try{
            noticeBean = (SystemNoticeBean) getIntent().getSerializableExtra("notice");
            LogUtil.LOGE(mGson.toJson(noticeBean));
            // A missing bean shows a toast and finishes the activity. An extra of the wrong type
            // fails the cast, which is caught and reported to CrashUtils without finishing.
            if (CommonUtil.objIsEmpty(noticeBean)){
                ToastUtils.toastMsg(getString(R.string.str_min7));
                callFinish();
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

//     初始化参数
    @Override
    protected void initParam() {

    }

//     数据转换
    @Override
    protected void transData() {

    }

//     标题
    @Override
    protected void initTitleView() {
        viewTop.setTitle(getString(R.string.str_notice2));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

//     初始化view
    @Override
    protected void initView() {
        tvTitle.setText(noticeBean.getTitle());
        tvNoticeDetailsTime.setText(TimeUtil.tranTimeForDate(noticeBean.getPushDate()));
        LogUtil.LOGE("通知内容",noticeBean.getContent());
        webviewUtils = new WebviewUtils(mActivity,webView);
        webviewUtils.initBase();
        // getBaseStr wraps the notice content into the page handed to the WebView. The page is
        // Base64-encoded so that loadData takes the bytes as they are; unencoded data would have
        // characters such as # and % read as URL syntax. getBytes uses the platform default
        // charset, which is UTF-8 on Android and matches the declared charset.
        String baseStr = Base64.encodeToString(webviewUtils.getBaseStr(noticeBean.getContent()).getBytes(), Base64.DEFAULT);
        webView.loadData(baseStr, "text/html; charset=UTF-8", "base64");
    }

//     初始化网络
    @Override
    protected void initHttp() {

    }

//     初始化数据
    @Override
    protected void initList() {

    }

//     刷新数据
    @Override
    protected void refreshView() {

    }

//     加载更多数据
    @Override
    protected void loadList() {

    }

//     回调方法
    @Override
    protected void callFinish() {
        mActivity.finish();
    }

//     空数据页面
    @Override
    protected void emptyView() {

    }

//     请求错误页面
    @Override
    protected void errorView() {

    }

    /*没有更多页面*/
    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    /**
     * noticeBean is set in getBundleArgs and read by initView. webviewUtils configures the WebView
     * and builds the page from the notice content.
     */
    private SystemNoticeBean noticeBean;
    private WebviewUtils webviewUtils;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back goes to the previous page and consumes the key;
        // otherwise the activity handles it as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onPause(){
        super.onPause();
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up the @BindView views in the window's decor view, so it must run after the
        // content view has been set.
        ButterKnife.bind(this);
    }
}
