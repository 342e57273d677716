/*
 * Shows one forum board's topics for a course in three tabs (daily discussion, my questions, all),
 * with paged loading and markers on tabs that have new replies. Each tab click or event sets
 * typeSelect, which httpData sends as article_type. The response lands in resultList, and
 * refreshView appends it to mList, the list behind the row adapter; offset advances only on full
 * pages. First pages are cached per type in allList, myAskList and dailyList and reused until
 * their isRefresh flag is set again. EventBus events for added or refreshed topics force a reload,
 * and onDestroy posts events so other screens can refresh.
 */
package com.lemon.sxkt.activity.talk;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.learn.TalkTabRAdapter;
import com.lemon.sxkt.adapter.talk.TalkListPartRAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.learn.TalkTabModel;
import com.lemon.sxkt.bean.talk.TalkBean;
import com.lemon.sxkt.bean.talk.TalkListBean;
import com.lemon.sxkt.bean.talk.TalkListModel;
import com.lemon.sxkt.bean.talk.TalkNewReplayBean;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.learn.DetailsRefreshEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.event.talk.TalkListEvent;
import com.lemon.sxkt.event.talk.TalkListReFreshEvent;
import com.lemon.sxkt.event.talk.TalkPartAddEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.IntegralUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TalkPartListActivity extends BaseRecyclerActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;

    @BindView(R.id.recyclerView_tab)
    RecyclerView recyclerViewTab;

    /**
     * Both coursesModel and talkListModel come from the launching intent and are required;
     * talkListModel supplies the board id for every request.
     */
    private CoursesModel coursesModel;
    private TalkListModel talkListModel;
    private TalkTabRAdapter talkTabRAdapter;
    /**
     * Holds the three tabs in fixed order: index 0 daily, 1 my questions, 2 all. The showHint flag
     * of index 0 and 1 marks new replies.
     */
    private List<TalkTabModel> talkTabModelList;
    /**
     * Rows shown by the list adapter; refreshView clears it on a first page and appends later
     * pages.
     */
    private List<TalkListBean> mList;
    private TalkListPartRAdapter talkListPartRAdapter;

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    private RecyclerViewDivider recyclerViewDivider;
    /**
     * Set when the add button is tapped or a refresh event arrives; onDestroy then also posts the
     * course refresh events.
     */
    private boolean isTalkPart = false;

    //第一次新网络请求的结果
    private TalkBean allList, myAskList, dailyList;
    /**
     * allList, myAskList and dailyList keep the first page fetched for article types 0, 1 and 2.
     * Each isRefresh flag starts true and is cleared by any successful non-empty fetch of that
     * type. Add and refresh events set the flags again, so the next tab switch refetches instead
     * of reusing the cache.
     */
    private boolean isRefreshAll = true, isRefreshMyask = true, isRefreshDaily = true;
    /**
     * Latest response or reused cache; loadList, refreshView and noMoreView read it, so they
     * depend on a fetch or a cache reuse having set it first.
     */
    private TalkBean resultList;
    /**
     * article_type sent to the server: 2 daily, 1 my questions, 0 all. It starts at 2 to match tab
     * 0, which is selected at start-up.
     */
    private int typeSelect = 2;
    private String typeCode = "";

    @BindView(R.id.lineAll)
    LinearLayout lineAll;

    /**
     * Reads the course, board and type code extras; a failed cast is caught and reported. If
     * either the course or the board is missing, the user sees a toast and the screen finishes.
     * type_code stays empty when the extra is absent.
     */
    @Override
    protected void getBundleArgs() {
        try {
            if (getIntent().hasExtra("courses"))
                coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            if (getIntent().hasExtra("board_id"))
                talkListModel = (TalkListModel) getIntent().getSerializableExtra("board_id");
            if(getIntent().hasExtra("type_code"))
                typeCode = (String) getIntent().getSerializableExtra("type_code");
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        if (CommonUtil.objIsEmpty(coursesModel) || CommonUtil.objIsEmpty(talkListModel)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
            callFinish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_talk_part_list;
    }

    @Override
    protected void initTitleView() {
        //状态栏透明化
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        //白色状态栏
        OsBarUtil.setStatusBarDarkTheme(this, true);

        viewTop.setTitle(getString(R.string.str_talk29));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));

        // The right subtitle acts as the add-topic button; it is hidden later if a list request
        // returns code 2000.
        viewTop.showRight(true);
        viewTop.setSubTitle(getString(R.string.str_talk33));
        viewTop.setSubTitleColor(ContextCompat.getColor(mActivity, R.color.login1));
        // Passes the current typeSelect as article_type so the new topic is created for the open
        // tab.
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                //新增
                isTalkPart = true;
                bundle = new Bundle();
                bundle.putSerializable("courses", coursesModel);
                bundle.putSerializable("board_id", talkListModel);
                bundle.putSerializable("article_type", typeSelect);
                bundle.putSerializable("type_code",typeCode);
                ActivityUtils.startActivity(bundle, mActivity, AddTalkPartActivity.class);
            }
        });
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });

        //tab
        recyclerViewTab.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // The order of these three tabs fixes the index-to-type mapping used in the click handler
        // and in both refresh events.
        talkTabModelList = new ArrayList<>();
        talkTabModelList.add(new TalkTabModel(getString(R.string.str_talk30)));
        talkTabModelList.add(new TalkTabModel(getString(R.string.str_talk31)));
        talkTabModelList.add(new TalkTabModel(getString(R.string.str_talk32)));
        talkTabRAdapter = new TalkTabRAdapter(talkTabModelList, mActivity);

        // On a tab click, this resets paging to offset 0, scrolls to the top, re-arms load-more
        // and clears that tab's new-reply hint, then maps the tab to a type. A cached first page
        // is shown directly when it exists and is not flagged for refresh; otherwise initList
        // refetches. Example: tapping tab 1 after myAskList was fetched, with no event flagging it
        // since, sets typeSelect 1 and redraws from myAskList without a request.
        talkTabRAdapter.setCallBackInterface(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int i) {
                try {
                    talkTabRAdapter.setmSelect(i);
                    talkListPartRAdapter.notifyDataSetChanged();
                    offset = 0;

                    swipeRecyclerView.getRecyclerView().smoothScrollToPosition(offset);
                    swipeRecyclerView.setLoadingMore(false);
                    swipeRecyclerView.setLoadMoreEnable(true);
                    swipeRecyclerView.onLoadingMore();
                    talkTabModelList.get(i).setShowHint(false);

                    switch (i) {
                        case 0:
                            typeSelect = 2;
                            talkTabModelList.get(i).setShowHint(false);
                            if (!CommonUtil.objIsEmpty(dailyList) && !isRefreshDaily) {
                                resultList = dailyList;
                                refreshView();
                            } else {
                                initList();
                            }
                            break;

                        case 1:
                            talkTabModelList.get(i).setShowHint(false);
                            typeSelect = 1;
                            if (!CommonUtil.objIsEmpty(myAskList) && !isRefreshMyask) {
                                resultList = myAskList;
                                refreshView();
                            } else {
                                initList();
                            }
                            break;
                        case 2:
                            // Selecting the all tab clears both new-reply hints.
                            talkTabModelList.get(0).setShowHint(false);
                            talkTabModelList.get(1).setShowHint(false);
                            typeSelect = 0;
                            if (!CommonUtil.objIsEmpty(allList) && !isRefreshAll) {
                                resultList = allList;
                                refreshView();
                            } else {
                                initList();
                            }
                            break;

                    }

                    talkTabRAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

            }
        });
        // Tab 0 starts selected, matching the default typeSelect of 2.
        talkTabRAdapter.setmSelect(0);
        recyclerViewTab.setAdapter(talkTabRAdapter);

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // Repeats the course check from getBundleArgs before any list setup.
        if (CommonUtil.objIsEmpty(coursesModel))
            callFinish();

        // Every page request asks for 10 rows, and the paging checks in loadList, refreshView and
        // noMoreView compare against this size.
        page_size = 10;
        offset = 0;

        initRecycler(swipeRecyclerView);
        recyclerViewDivider = new RecyclerViewDivider(mActivity, 1, 0, ContextCompat.getColor(mActivity, R.color.colorWideScreen));
        swipeRecyclerView.getRecyclerView().addItemDecoration(recyclerViewDivider);
        mList = new ArrayList<>();
        talkListPartRAdapter = new TalkListPartRAdapter(mActivity, mList);
        // Opening a row passes the row itself plus the course, board, type and type code to the
        // details screen. Opening a row in the daily or question tab also clears that tab's
        // new-reply flag.
        talkListPartRAdapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int i) {
                bundle = new Bundle();
                bundle.putSerializable("courses", coursesModel);
                bundle.putSerializable("board_id", talkListModel);
                bundle.putSerializable("partdetails", (Serializable) mList.get(i));
                bundle.putSerializable("article_type", typeSelect);
                bundle.putSerializable("type_code",typeCode);
                ActivityUtils.startActivity(bundle, mActivity, TalkPartDetailsActivity.class);
                if (typeSelect == 1) {//我的提问
                    talkTabModelList.get(1).setShowHint(false);
                    talkListPartRAdapter.notifyDataSetChanged();
                } else if (typeSelect == 2) {//日常讨论
                    talkTabModelList.get(0).setShowHint(false);
                    talkListPartRAdapter.notifyDataSetChanged();
                }
            }
        });
        swipeRecyclerView.setAdapter(talkListPartRAdapter);

        initRefresh(swipeRecyclerView);
        httpGetNewReplay();
    }

    @Override
    protected void initList() {
        LogUtil.LOGE("初始化数据");
        swipeRecyclerView.setLoadMoreEnable(true);
        offset = 0;
        httpData();
    }

    @Override
    protected void loadList() {
        if (!CommonUtil.listIsEmpty(resultList.getDataList()) && (resultList.getDataList().size() % page_size != 0)) {
            LogUtil.LOGE("没有更多数据了");
            swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
            return;
        }
        if (!CommonUtil.listIsEmpty(resultList.getDataList())) {
            httpData();
        }
    }

    @Override
    protected void refreshView() {
        if (CommonUtil.listIsEmpty(resultList.getDataList()))
            return;

        if (offset == 0)
            mList.clear();

        mList.addAll(resultList.getDataList());
        talkListPartRAdapter.setAll(typeSelect == 0);
        talkListPartRAdapter.notifyDataSetChanged();


        // Offset moves to the row count only after a full page, so the next load starts after the
        // last row; a short page leaves offset unchanged.
        if (resultList.getDataList().size() == page_size)
            offset = mList.size();

        noMoreView();
    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        if (null != popIntegral)
            popIntegral.dismiss();

        if (null != popIntegral)
            popIntegral.dismiss();
    }

    @Override
    protected void emptyView() {
        clearnData();

        swipeRecyclerView.setEmptyView(textViewEmpty);

    }

    @Override
    protected void noMoreView() {
        if (CommonUtil.listIsEmpty(resultList.getDataList()) || resultList.getDataList().size() % page_size != 0) {
            if (offset < page_size) {
                //不足一页 特殊请求没有更多
                swipeRecyclerView.setLoadMoreEnable(false);
                LogUtil.LOGE("特殊没有更多");
            } else {
                swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
            }
        }
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
    }

    /**
     * Clears rows only on a first-page request, so an empty later page keeps the rows already
     * shown.
     */
    private void clearnData() {
        if (offset == 0) {
            mList.clear();
            talkListPartRAdapter.notifyDataSetChanged();
        }
    }

    //增加话题
    @Subscribe
    public void TalkPartAddEvent(TalkPartAddEvent event) {
        // After a topic is added, requests points through IntegralUtils with the bbs tag and the
        // course code. It then flags the all cache and the matching tab cache for refresh, selects
        // that tab, reloads it and re-checks new replies.
        IntegralUtils.httpIntegral(mOkHttpBase, mActivity, popIntegral, lineAll,
                "bbs", getString(R.string.str_talk27), coursesModel.getCourseCode(), coursesModel.getCourseCode());
        LogUtil.LOGE("刷新列表:");
        isRefreshAll = true;

        if (!CommonUtil.objIsEmpty(event)) {
            // Event type 1 maps to my questions (typeSelect 1, tab 1); type 0 maps to daily
            // (typeSelect 2, tab 0). Any other type keeps the current tab.
            if (event.getType() == 1) {
                typeSelect = 1;
                isRefreshMyask = true;

                talkTabModelList.get(1).setShowHint(false);
                talkTabRAdapter.setmSelect(1);
                talkTabRAdapter.notifyDataSetChanged();
            } else if (event.getType() == 0) {
                typeSelect = 2;
                isRefreshDaily = true;

                talkTabModelList.get(0).setShowHint(false);
                talkTabRAdapter.setmSelect(0);
                talkTabRAdapter.notifyDataSetChanged();
            }
        }

        initList();
        httpGetNewReplay();

    }

    @Subscribe
    public void TalkListReFreshEvent(TalkListReFreshEvent event) {
        // Here the event type is used as typeSelect directly: 1 selects tab 1, 0 selects tab 2
        // (all) and 2 selects tab 0 (daily). Only the all cache and the matching tab cache are
        // flagged, so other types keep their cache.
        LogUtil.LOGE("刷新列表:TalkListReFreshEvent");
        isRefreshAll = true;
        typeSelect = event.getType();

        if (event.getType() == 1) {
            //我的提问
            isRefreshMyask = true;
            talkTabModelList.get(1).setShowHint(false);
            talkTabRAdapter.setmSelect(1);
            talkTabRAdapter.notifyDataSetChanged();
        } else if (event.getType() == 0) {
            talkTabModelList.get(0).setShowHint(false);
            talkTabModelList.get(1).setShowHint(false);
            talkTabRAdapter.setmSelect(2);
            talkTabRAdapter.notifyDataSetChanged();
        } else if (event.getType() == 2) {
            isRefreshDaily = true;
            talkTabModelList.get(0).setShowHint(false);
            talkTabRAdapter.setmSelect(0);
            talkTabRAdapter.notifyDataSetChanged();
        }

        // Marks the screen so that onDestroy also posts the course refresh events.
        isTalkPart = true;
        initList();
        httpGetNewReplay();
    }

    private void httpData() {
        // Posts a page request for the current typeSelect to the forum action at the base URL kept
        // in shared preferences, with school, grade and user taken from shared preferences. Every
        // callback dismisses the loading dialog.
        HashMap params = new HashMap<>();

        String urlTitle = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_forum.action";
        LogUtil.LOGE("url:" + urlTitle);

        mOkHttpBase.setParam(params, "board_id", talkListModel.getBoardId());
        mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(params, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(params, "article_type", String.valueOf(typeSelect));

        mOkHttpBase.setParam(params, "page_size", String.valueOf(page_size));
        // offsetChange from the base class is added only to the value sent to the server; the
        // local offset stays as it was.
        mOkHttpBase.setParam(params, "offset", String.valueOf(offset + offsetChange));
        mOkHttpBase.setParam(params, "type_code", typeCode);
        showLoading("");
        LogUtil.LOGE("params:" + mGson.toJson(params));
        swipeRecyclerView.complete();

        mOkHttpBase.doPost(params, urlTitle, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String bean, String bean2, OkBaseMode mode) {
                dismissLoading();

                // Only a non-empty bean2 leads to parsing bean. An empty data list then leaves the
                // rows, caches and refresh flags as they were.
                if (!TextUtils.isEmpty(bean2)) {
                    resultList = new TalkBean();
                    resultList = mGson.fromJson(bean, TalkBean.class);

                    if (!CommonUtil.listIsEmpty(resultList.getDataList())) {
                        switch (typeSelect) {
                            // Only a first page is cached, but any non-empty page of the type
                            // clears its refresh flag.
                            case 0:
                                if (offset == 0)
                                    allList = resultList;
                                isRefreshAll = false;
                                break;
                            case 1:
                                if (offset == 0)
                                    myAskList = resultList;
                                isRefreshMyask = false;
                                break;
                            case 2:
                                if (offset == 0)
                                    dailyList = resultList;
                                isRefreshDaily = false;
                                break;
                        }
                        refreshView();
                    }
                }


            }

            @Override
            public void callBackNone(String bean, OkBaseMode mode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(mode)) {
                    textViewEmpty.setText(mode.getMsg());
                    if (mode.getCode().equals("2000"))
                        viewTop.showRight(false);

                    if (mode.getCode().equals(OkHttpBase.NoData)) {//1001初始没数据
                        emptyView();
                    } else if (mode.getCode().equals(OkHttpBase.NoMore)) {//1002 加载更多没有更多了
                        swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
                    } else if (mode.getCode().equals("1011")) {//1011空数据
                        emptyView();
                    } else {
                        emptyView();
                    }
                }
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


    /**
     * Asks the same action for new-reply flags on the board: isQuestion turns on the my-questions
     * tab hint and isNormal the daily tab hint. Hints are only turned on here; tab clicks, row
     * clicks and events turn them off. Failed or empty replies leave the hints unchanged.
     */
    private void httpGetNewReplay() {
        HashMap params = new HashMap<>();

        String urlTitle = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_forum.action?req=hasNewReply";
        LogUtil.LOGE("url:" + urlTitle);

        mOkHttpBase.setParam(params, "board_id", talkListModel.getBoardId());
        mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(params, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        LogUtil.LOGE("params:" + mGson.toJson(params));
        swipeRecyclerView.complete();

        mOkHttpBase.doPost(params, urlTitle, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String bean, String bean2, OkBaseMode mode) {

                if (!TextUtils.isEmpty(bean2)) {
                    TalkNewReplayBean talkNewReplayBean = new TalkNewReplayBean();

                    talkNewReplayBean = mGson.fromJson(bean, TalkNewReplayBean.class);

                    if (!CommonUtil.objIsEmpty(talkNewReplayBean)) {
                        if (talkNewReplayBean.isQuestion()) {
                            talkTabModelList.get(1).setShowHint(true);
                            talkTabRAdapter.notifyDataSetChanged();
                        }
                        if (talkNewReplayBean.isNormal()) {
                            talkTabModelList.get(0).setShowHint(true);
                            talkTabRAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void callBackNone(String bean, OkBaseMode mode) {
                CommonUtil.objIsEmpty(mode);
            }

            @Override
            public void callEmpty() {
            }

            @Override
            public void callError() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new TalkListEvent());

        if(isTalkPart){
            EventBus.getDefault().post(new DetailsRefreshEvent(coursesModel.getCourseId()));

            EventBus.getDefault().post(new LearnCourseEvent());
        }
    }
}
