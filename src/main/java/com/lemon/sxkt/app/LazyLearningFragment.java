/*
 * Base fragment that delays its first data request until it is both visible and has its view
 * ready, then hands loading to subclass hooks. setUserVisibleHint and onActivityCreated both feed
 * prepareFetchData, which calls loadData at most once unless forced; loadData picks initHttp or
 * errorNetWord by network state. onCreateView builds the shared helpers and registers with
 * EventBus, and onDestroyView unregisters. In between, tag-matched events and the swipe list's
 * refresh and load-more callbacks drive initHttp, initList and loadList, with the isInitHttp and
 * isInitList flags recording which stage has started and gating the list callbacks.
 */
package com.lemon.sxkt.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lemon.sxkt.event.AppEvent;
import com.lemon.sxkt.event.ErrorEvent;
import com.lemon.sxkt.event.InitHttpEvent;
import com.lemon.sxkt.event.InitListEvent;
import com.lemon.sxkt.event.RefreshEvent;
import com.lemon.sxkt.httputils.NetWorkUtils;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.BaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.pop.PopIntegral;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.GsonUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.PLoadingUtils;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.dialog.DialogNewVersion;
import com.lemon.sxkt.view.recyclerview.ErrorView;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LazyLearningFragment extends BaseFragment {
    /**
     * Set once onActivityCreated has run initView; one of the three conditions prepareFetchData
     * checks.
     */
    protected boolean isViewInitiated;
    /**
     * Becomes true after the first loadData call and stays true, so later visibility changes do
     * not reload unless forceUpdate is passed.
     */
    protected boolean isDataInitiated;
    protected boolean isVisibleToUser;
    /**
     * Holds the concrete subclass's class name; every tagged event must carry exactly this string
     * to reach the handlers below, so all live instances of the same subclass react to the same
     * event.
     */
    public String CurrentTAG = "";
    public PopIntegral popIntegral;
    private View view;
    /**
     * Set by InitListEvent; until then the load-more callback in initRefresh and the refresh
     * callback in initRefreshNoSet ignore the gesture.
     */
    public boolean isInitList = false;
    /**
     * Set by InitHttpEvent; until then the pull-to-refresh callback in initRefresh does nothing.
     */
    public boolean isInitHttp = false;
    public final static String TAG = "LazyFragment";
    public Bundle bundle;
    protected boolean isInitView = false;
    public Activity mActivity;
    public PLoadingUtils pLoadingUtils;
    public Intent intent;
    public Gson mGson;
    public ErrorView viewErrorP;
    public ErrorView textViewEmpty;
    /**
     * Of these hooks, this class itself calls only initView, initHttp, initList, loadList,
     * destroyData, errorView, errorNetWord, refreshView, getBundleArgs and getContentViewId.
     */
    protected abstract void transData();
    protected abstract void initParam();
    protected abstract void getBundleArgs();
    protected abstract void initView();
    protected abstract void initHttp();
    protected abstract void initList();
    protected abstract void loadList();
    protected abstract void destroyData();
    protected abstract void noMoreView();
    protected abstract void errorView();
    protected abstract void errorNetWord();
    protected abstract void refreshView();
    protected abstract void clearData();
    protected abstract int getContentViewId();
    protected abstract void emptyView();
    protected abstract void callFinish();
    public DialogNewVersion dialogNew;
    /**
     * The visibility hint can arrive before or after the view exists, so both this and
     * onActivityCreated try the load and whichever comes second actually starts it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData(false);
    }
    /**
     * Example: if setUserVisibleHint(true) came first, prepareFetchData skipped because
     * isViewInitiated was false; setting it here lets the second call load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        initView();
        prepareFetchData(false);
    }
    /**
     * Offline, no request is made and the subclass shows its network error instead.
     */
    public void loadData() {
        if (NetWorkUtils.isNetworkConnected(mActivity)) {
            initHttp();
        } else {
            errorNetWord();
        }
    }
    /**
     * Loads only when visible, after onActivityCreated, and either not yet loaded or forced.
     * isDataInitiated is set even when loadData fell to errorNetWord, so a later retry through
     * here needs forceUpdate true.
     */
    protected void prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            loadData();
            isDataInitiated = true;
        }
    }
    public OkHttpBase mOkHttpBase;
    /**
     * Paging defaults that this class never reads.
     */
    public int page_size = 20;//RESULTS_PER_PAGE
    public int current_page = 1;
    public boolean isInitData = false;

    /**
     * mActivity is taken here and taken again in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivity = getActivity();
        CurrentTAG = getClass().getName();
    }

    /**
     * Each setup step that could throw is caught and logged, so a failing step skips the rest of
     * the block but does not crash the host activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            CurrentTAG = getClass().getName();
            LogUtil.LOGE("RefreshTAG:", CurrentTAG);
            mActivity = getActivity();
            textViewEmpty = new ErrorView(mActivity);
            dialogNew = new DialogNewVersion(mActivity);
            // Tapping the empty or error view reloads the list through initList rather than
            // initHttp, and only when the network is up.
            textViewEmpty.setCallRefresh(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    LogUtil.LOGE("点击刷新数据");
                    if (NetWorkUtils.isNetworkConnected(mActivity)) {
                        initList();
                    } else {
                        errorNetWord();
                    }
                }
            });
            view = inflater.inflate(getContentViewId(), container, false);
            if (pLoadingUtils == null) {
                pLoadingUtils = new PLoadingUtils(mActivity);
            }
            // Binding needs the inflated view, so it must follow inflate.
            ButterKnife.bind(this, view);
            // EventBus throws on a second register of the same subscriber, hence the check when
            // the view is recreated.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            mGson = GsonUtils.getCommonGson();
            // Caught on its own so bad arguments still leave popIntegral and mOkHttpBase set up.
            try {
                getBundleArgs();
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            popIntegral = new PopIntegral(mActivity);
            if (mOkHttpBase == null) {
                mOkHttpBase = OkHttpBase.getInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return view;
    }


    /**
     * Both error helpers put the shared textViewEmpty into the list, so its tap-to-refresh
     * callback from onCreateView applies there.
     */
    public void showErrorNet(SwipeRecyclerView mRecyclerView) {
        SwipeRecyclerViewUtils.showErrorNet(mRecyclerView, textViewEmpty, mActivity);
    }

    public void showErrorInfo(SwipeRecyclerView mRecyclerView, String msg) {
        SwipeRecyclerViewUtils.showErrorInfo(mRecyclerView, msg, textViewEmpty, mActivity);
    }

    /**
     * pLoadingUtils exists only after onCreateView, so these must not be called before it.
     */
    public void showLoading(String msg) {
        pLoadingUtils.showLoading(msg);
    }

    public void dismissLoading() {
        pLoadingUtils.dismissLoading();
    }


    /**
     * Delivered on the main thread, so errorView and refreshView may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ErrorEvent(ErrorEvent error) {
        if (error.getTag().equals(CurrentTAG)) {
            errorView();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEvent(RefreshEvent refresh) {
        if (refresh.getTag().equals(CurrentTAG)) {
            refreshView();
        }
    }
    /**
     * A refresh event always reruns initList; a plain one runs it only the first time, e.g. two
     * plain events in a row call initList once. Either way isInitList becomes true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InitListEvent(InitListEvent initListEvent) {
        if (initListEvent.getTag().equals(CurrentTAG)) {
            LogUtil.LOGE("InitListEvent TAG" + initListEvent.getTag());
            if (initListEvent.isRefresh()) {
                LogUtil.LOGE("强制刷新CurrentTAG：" + CurrentTAG);
                isInitList = true;
                initList();

            } else {
                if (!isInitList) {
                    LogUtil.LOGE("CurrentTAG：" + CurrentTAG);
                    isInitList = true;
                    initList();
                }
            }
        }
    }

    /**
     * Same first-time or forced rule as InitListEvent, but the call also checks the network and
     * falls to errorNetWord offline; isInitHttp is set even then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InitHttpEvent(InitHttpEvent initHttpEvent) {
        if (initHttpEvent.getTag().equals(CurrentTAG)) {
            LogUtil.LOGE("InitHttpEvent   TAG" + initHttpEvent.getTag());
            if (initHttpEvent.isRefresh()) {
                LogUtil.LOGE("强制刷新CurrentTAG：" + CurrentTAG);
                isInitHttp = true;
                if (NetWorkUtils.isNetworkConnected(mActivity)) {
                    initHttp();
                } else {
                    errorNetWord();
                }
            } else {
                if (!isInitHttp) {
                    LogUtil.LOGE("CurrentTAG：" + CurrentTAG);
                    isInitHttp = true;
                    if (NetWorkUtils.isNetworkConnected(mActivity)) {
                        initHttp();
                    } else {
                        errorNetWord();
                    }
                }
            }

        }
    }

    /**
     * Ends the refresh spinner and shows the server's message from baseMode.
     */
    public void noMoreAndOther(SwipeRecyclerView mRecyclerView, BaseMode baseMode) {
        mRecyclerView.completeRefresh();
        ToastUtils.toastMsg(baseMode.getMessage());
    }

    public void setNoMore(SwipeRecyclerView mRecyclerView) {
        SwipeRecyclerViewUtils.setNoMore(mRecyclerView, textViewEmpty, mActivity);
    }

    //初始化标准化的RecyclerView
    public void initRecycler(SwipeRecyclerView mRecyclerView) {
        SwipeRecyclerViewUtils.initRecycler(mRecyclerView, mActivity);
    }

    public void initGridRecycler(SwipeRecyclerView mRecyclerView, int column) {
        SwipeRecyclerViewUtils.initGridRecycler(mRecyclerView, column, mActivity);
    }

    //初始化标准化的RecyclerView的间距
    public void initRecyclerDecoration(SwipeRecyclerView mRecyclerView, int top, int right, int bottom) {
        // Makes the same call as initRecyclerDecorationAll.
        SwipeRecyclerViewUtils.initRecyclerDecorationAll(mRecyclerView, top, right, bottom);
    }

    //初始化标准化的RecyclerView的间距
    public void initRecyclerDecorationAll(SwipeRecyclerView mRecyclerView, int top, int right, int bottom) {
        SwipeRecyclerViewUtils.initRecyclerDecorationAll(mRecyclerView, top, right, bottom);
    }

    //初始化标准化的RecyclerView的间距
    public void initCommDecoration(SwipeRecyclerView mRecyclerView) {
        SwipeRecyclerViewUtils.initCommDecoration(mRecyclerView, mActivity);
    }


    //初始化标准化的刷新组件 不带刷新组件
    public void noRefresh(SwipeRecyclerView mRecyclerView) {
        // Turns off both gestures, so the list acts as a plain list.
        mRecyclerView.setLoadMoreEnable(false);
        mRecyclerView.setRefreshEnable(false);
    }

    //初始化标准化的刷新组件
    public void initRefresh(SwipeRecyclerView mRecyclerView) {
        // Pull-to-refresh reloads via initList once isInitHttp is set; load-more calls loadList
        // once isInitList is set. Both check the network first.
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Posting defers initList until the current refresh callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isInitHttp) {
                            LogUtil.LOGE("下拉刷新数据");
                            if (NetWorkUtils.isNetworkConnected(mActivity)) {
                                initList();
                            } else {
                                errorNetWord();
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoadMore() {
                // The one-second delay runs loadList after the load-more gesture rather than
                // inside its callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isInitList) {
                            LogUtil.LOGE("上啦加载更多");
                            if (NetWorkUtils.isNetworkConnected(mActivity)) {
                                loadList();
                            } else {
                                errorNetWord();
                            }
                        }
                    }
                }, 1000);
            }
        });
        mRecyclerView.setRefreshing(true);
    }
    //初始化标准化的刷新组件
    public void initRefreshNoSet(SwipeRecyclerView mRecyclerView) {
        // Unlike initRefresh, refresh is gated by isInitList and calls initList with no network
        // check, and load-more is disabled.
        mRecyclerView.setLoadMoreEnable(false);
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isInitList) {
                            LogUtil.LOGE("下拉刷新数据");
                            initList();
                        }
                    }
                });
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }
        });
        mRecyclerView.setRefreshing(true);
    }

    /**
     * isOk is passed straight to the utility, which decides what to show.
     */
    public void showRecycler(SwipeRecyclerView mRecyclerView, boolean isOk) {
        SwipeRecyclerViewUtils.showRecycler(mRecyclerView, isOk);
    }


    @Subscribe
    public void AppEvent(AppEvent event) {

    }

    /**
     * Reports the host activity's resume and pause to the analytics agent, paired across these two
     * callbacks.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }


    /**
     * Each cleanup step is caught separately so a failure in destroyData cannot leave this
     * fragment registered with EventBus or the loader undestroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            destroyData();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // Pairs with the register in onCreateView, which runs again when the view is recreated.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        try {
            if (pLoadingUtils != null)
                pLoadingUtils.Destroy();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


}
