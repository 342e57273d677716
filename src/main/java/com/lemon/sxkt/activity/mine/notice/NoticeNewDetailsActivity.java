package com.lemon.sxkt.activity.mine.notice;

import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.notice.NoticeBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.TimeUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.WebviewUtils;
import com.lemon.sxkt.view.ViewTop;

import java.util.HashMap;

/***
 * 我的消息详情：标题、时间与 HTML 内容，打开时记为已读
 */
public class NoticeNewDetailsActivity extends BaseRecyclerActivity {

    private ViewTop viewTop;
    private TextView tvTitle;
    private TextView tvNoticeDetailsTime;
    private WebView webView;

    private NoticeBean noticeBean;
    /**
     * push_type of the list this notice came from ("1", "2" or "3"); picks the title.
     */
    private String strPushType = "";
    private WebviewUtils webviewUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_new_details_model;
    }

    @Override
    protected void getBundleArgs() {
        try {
            noticeBean = (NoticeBean) getIntent().getSerializableExtra("notice");
            strPushType = (String) getIntent().getSerializableExtra("CommonType");
            LogUtil.LOGE(mGson.toJson(noticeBean));
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initTitleView() {
        viewTop = findViewById(R.id.viewTop);
        if (TextUtils.equals(strPushType, "3")) {
            viewTop.setTitle(getString(R.string.str_notice2));
        } else if (TextUtils.equals(strPushType, "1")) {
            viewTop.setTitle(getString(R.string.str_notice3));
        } else if (TextUtils.equals(strPushType, "2")) {
            viewTop.setTitle(getString(R.string.str_notice4));
        }
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvNoticeDetailsTime = findViewById(R.id.tvNoticeDetailsTime);
        webView = findViewById(R.id.webView);
        // Without a notice there is nothing to show: a hint, and the screen closes.
        if (CommonUtil.objIsEmpty(noticeBean)) {
            ToastUtils.toastMsg(getString(R.string.str_min7));
            callFinish();
            return;
        }
        tvTitle.setText(noticeBean.getTitle());
        tvNoticeDetailsTime.setText(TimeUtil.tranTimeForDate(noticeBean.getPushDate()));
        webviewUtils = new WebviewUtils(mActivity, webView);
        webviewUtils.initBase();
        String baseStr = Base64.encodeToString(webviewUtils.getBaseStr(noticeBean.getContent()).getBytes(), Base64.DEFAULT);
        webView.loadData(baseStr, "text/html; charset=UTF-8", "base64");
    }

    @Override
    protected void initHttp() {
        if (!CommonUtil.objIsEmpty(noticeBean)) {
            httpRead(noticeBean);
        }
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
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置已读消息（NoticeListActivity 关闭时据此刷新未读状态）
     */
    private void httpRead(NoticeBean bean) {
        HashMap<String, String> map = new HashMap<>();
        String url = String.valueOf(MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_push_record_list.action?req=saveUserReadPush");
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "version", String.valueOf(bean.getVersion()));
        mOkHttpBase.setParam(map, "push_id", String.valueOf(bean.getPushId()));
        mOkHttpBase.setParam(map, "type", String.valueOf(bean.getPushType()));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                LogUtil.LOGE("已读", String.valueOf(bean.getPushId()));
            }

            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {

            }

            @Override
            public void callEmpty() {

            }

            @Override
            public void callError() {

            }
        });
    }
}
