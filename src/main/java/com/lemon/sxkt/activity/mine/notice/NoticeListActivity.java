/*
 * Lists the notices of one push type in pages of 20, fetched by POST from the server whose base
 * URL is stored in preferences. initList resets offset and requests the first page, and loadList
 * requests the next one. Each response fills resultList, and refreshView appends it to dataList,
 * the list the adapter displays, moving offset forward. noMoreView and emptyView choose the
 * end-of-list and empty states from resultList's size. Tapping a row opens
 * NoticeNewDetailsActivity and sets isReadNotic, so that destroyData posts NoticeRefresh on
 * EventBus.
 */
package com.lemon.sxkt.activity.mine.notice;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.notice.NoticeAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.notice.NoticeBean;
import com.lemon.sxkt.event.mine.NoticeRefresh;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 系统通知，公告
 */
public class NoticeListActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;


    private NoticeAdapter adapter;

    private List<NoticeBean> dataList;
    /**
     * Holds only the latest page. It is cleared before each request and replaced by each response.
     */
    private List<NoticeBean> resultList;
    /**
     * getBundleArgs overwrites this with the "CommonType" extra, which is null when that extra is
     * absent.
     */
    private String strPushType = "2";
    /**
     * Set by a row tap and read in destroyData.
     */
    private boolean isReadNotic = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_list_layout;
    }

    @Override
    protected void getBundleArgs() {
        try {
            strPushType = (String) getIntent().getSerializableExtra("CommonType");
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
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        //设置状态栏字体为黑色  参数False为白色
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setStatebarHegiht();
        // Types "3", "1" and "2" each select a title; any other value, including null, leaves the
        // title unset.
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
    protected void initHttp() {

    }

    @Override
    protected void initView() {
        // page_size and offset are base-class fields. offset counts the rows already loaded and is
        // sent with the request.
        page_size = 20;
        offset = 0;
        initRecycler(swipeRecyclerView);
        RecyclerViewDivider dividerItemDecoration = new RecyclerViewDivider(mActivity,
                LinearLayoutManager.VERTICAL, 0, ContextCompat.getColor(mActivity, R.color.colorWideScreen));
        dividerItemDecoration.setmLeft(0);
        dividerItemDecoration.setSubSize(0);
        swipeRecyclerView.getRecyclerView().addItemDecoration(dividerItemDecoration);

        dataList = new ArrayList<>();
        adapter = new NoticeAdapter(dataList, mActivity);
        // position indexes dataList directly, because the adapter was built on that same list.
        adapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                isReadNotic = true;
                bundle = new Bundle();
                bundle.putSerializable("notice", dataList.get(position));
                bundle.putSerializable("CommonType", strPushType);
                ActivityUtils.startActivity(bundle, mActivity, NoticeNewDetailsActivity.class);
            }
        });
        swipeRecyclerView.setAdapter(adapter);

        initRefresh(swipeRecyclerView);
    }


    @Override
    protected void initList() {
        LogUtil.LOGE("初始化数据");
        swipeRecyclerView.setLoadMoreEnable(true);
        // An offset of 0 makes refreshView clear dataList before adding the new page, so a
        // pull-to-refresh replaces the rows instead of appending to them.
        offset = 0;
        try {
            httpGetNotice();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void loadList() {
        // A row count that is not a multiple of page_size means the last page was short. For
        // example, 20+20+7 gives 47, and 47 % 20 = 7, so paging stops; at 40 rows the next page is
        // requested.
        if (dataList.size() % page_size != 0) {
            LogUtil.LOGE("没有更多数据了");
            swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
            return;
        }
        // A null or empty last page skips the request.
        if (!CommonUtil.listIsEmpty(resultList)) {
            httpGetNotice();
        }
    }

    @Override
    protected void refreshView() {
        LogUtil.LOGE("刷新View");
        // For example, offset 0 with a page of 20 gives dataList 20 and offset 20; a following
        // page of 7 gives 27 rows with offset still 20.
        if (offset == 0) {
            dataList.clear();
        }
        if (CommonUtil.listIsEmpty(resultList)) {
            resultList = new ArrayList<>();
        }
        dataList.addAll(resultList);
        LogUtil.LOGE("data.size():" + dataList.size());
        // offset advances only after a full page; after a short page it stays at the start of that
        // page.
        if (resultList.size() == page_size) {
            offset = dataList.size();
        }
        swipeRecyclerView.complete();
        adapter.notifyDataSetChanged();
        if (!CommonUtil.listIsEmpty(resultList) && dataList.size() == resultList.size()) {
            // Jumps to the top only when the first page arrives, not on appended pages.
            swipeRecyclerView.getRecyclerView().scrollToPosition(0);
        }
        // Run after every refresh, so that a short page ends paging straight away.
        noMoreView();
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {
        //阅读完公告刷新
        if (isReadNotic) {
            EventBus.getDefault().post(new NoticeRefresh());
        }
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void emptyView() {
        // Rows are cleared only when offset is 0, so an empty answer for a later page keeps the
        // rows already loaded.
        clearnData();
        textViewEmpty.setText(getString(R.string.str_listNone));
        swipeRecyclerView.setEmptyView(textViewEmpty);
    }

    @Override
    protected void noMoreView() {
        // A short or empty last page means there is nothing more to load.
        if (CommonUtil.listIsEmpty(resultList) || resultList.size() % page_size != 0) {
            LogUtil.LOGE("没有更多数据了");
            // For example, a first page of 7 leaves offset at 0, so load-more is switched off
            // without a footer. Pages of 20 then 7 leave offset at 20, so the list_no_more footer
            // is shown.
            if (offset < page_size) {
                swipeRecyclerView.setLoadMoreEnable(false);
                LogUtil.LOGE("特殊没有更多");
            } else {
                swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
            }
        }
    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    private void clearnData() {
        if (offset == 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 我的公告消息
     */
    private void httpGetNotice() {
        showLoading("");
        swipeRecyclerView.complete();
        if (!CommonUtil.listIsEmpty(resultList)) {
            resultList.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        String url = String.valueOf(MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_push_record_list.action?req=showUserPushinfoList");
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "page_size", String.valueOf(page_size));
        // The offset sent is the loaded-row offset plus the base-class offsetChange.
        mOkHttpBase.setParam(map, "offset", String.valueOf(offset + offsetChange));
        mOkHttpBase.setParam(map, "push_type", strPushType);

        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                resultList = new ArrayList<>();
                // Gson parses the body as a JSON array of NoticeBean.
                resultList = mGson.fromJson(result, new TypeToken<List<NoticeBean>>() {
                }.getType());
                // Only a non-empty page reaches refreshView; an empty one goes straight to the
                // end-of-list check and leaves dataList untouched.
                if (!CommonUtil.listIsEmpty(resultList)) {
                    refreshView();
                } else {
                    noMoreView();
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                swipeRecyclerView.complete();
                // Resetting resultList to empty makes noMoreView below treat the list as finished.
                resultList = new ArrayList<>();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    // The NoData code shows the empty view, and every other code goes to
                    // noMoreView. A null okBaseMode only stops the loading indicators.
                    if (okBaseMode.getCode().equals(OkHttpBase.NoData)) {
                        emptyView();
                    } else if (okBaseMode.getCode().equals(OkHttpBase.NoMore)) {
                        noMoreView();
                    } else {
                        noMoreView();
                    }
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                swipeRecyclerView.complete();
                emptyView();
            }

            @Override
            public void callError() {
                // A failed request only stops the indicators; the rows already shown stay as they
                // were.
                dismissLoading();
                swipeRecyclerView.complete();
            }
        });

    }
}
