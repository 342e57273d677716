/*
 * Base fragment for lazily loaded screens: the first data load is deferred until the fragment is
 * both shown to the user and its activity is created, then runs initView and either initHttp or
 * errorNetWord depending on connectivity. onCreateView inflates the subclass layout, binds views,
 * registers with EventBus and builds the shared helpers (error view, loading dialog, Gson, HTTP
 * client, popups). EventBus events carrying a tag equal to this fragment's class name are routed
 * to the abstract error, refresh, list-init and HTTP-init hooks. The isInitList and isInitHttp
 * flags gate one-time initialisation and the pull-to-refresh and load-more callbacks, and
 * onDestroyView resets the load flags and releases EventBus and the loading dialog.
 */
package com.lemon.sxkt.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lemon.sxkt.event.AppEvent;
import com.lemon.sxkt.event.ErrorEvent;
import com.lemon.sxkt.event.FragmentReSetEvent;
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

public abstract class LazyFragment extends BaseFragment {

    /**
     * Mirrors the last value passed to setUserVisibleHint; together with isViewInitiated and
     * isDataInitiated it decides in prepareFetchData whether loadData runs.
     */
    protected boolean isVisibleToUser;
    /**
     * Set once loadData has run for the current view and cleared in onDestroyView, so a recreated
     * view loads again once.
     */
    protected boolean isDataInitiated;
    protected boolean isViewInitiated;
    protected boolean isInitView = false;//是否初始化视图
    /**
     * Holds this fragment's fully qualified class name; the event handlers compare event tags
     * against it, so an event only reaches fragments of the matching class.
     */
    public String CurrentTAG = "";
    public ErrorView textViewEmpty;
    /**
     * Set by InitListEvent; also required before the delayed load-more callback in initRefresh
     * calls loadList, and before the refresh callback in initRefreshNoSet calls initList.
     */
    public boolean isInitList = false;//是否初始化列表
    /**
     * Set by InitHttpEvent; initRefresh's pull-to-refresh callback only calls initList once this
     * is true.
     */
    public boolean isInitHttp = false;//是否请求初始列表数据
    public PLoadingUtils pLoadingUtils;
    public Gson mGson;
    public OkHttpBase mOkHttpBase;
    public Fragment fragmentThis;
    public Activity mActivity;
    public Intent intent;
    public Bundle bundle;
    public PopIntegral popIntegral;//通用
    public DialogNewVersion dialogNew;//升级
    public static final String TAG = "LazyFragment";
    public int page_size = 20;
    /**
     * current_page starts at 1 and page_size at 20; neither is read or changed elsewhere in this
     * class.
     */
    public int current_page = 1;//列表请求数据下标
    public ErrorView viewErrorP;
    /**
     * Inflated layout kept across the try block in onCreateView so it can be returned even when a
     * later setup step throws.
     */
    private View view;//返回view

    /**
     * Called when the hosting pager changes which page is shown; the visibility is recorded first
     * because prepareFetchData reads it.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData(false);
    }

    /**
     * By now the view exists, so this marks the view ready and retries the deferred load in case
     * the fragment was already visible.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData(false);
    }

    /**
     * Builds the views, then requests data only when a network is connected; otherwise the
     * subclass shows its offline state. FragmentReSetEvent calls this directly, bypassing the
     * lazy-load flags.
     */
    public void loadData() {
        initView();
        if (NetWorkUtils.isNetworkConnected(mActivity)) {
            initHttp();
        } else {
            errorNetWord();
        }
    }

    /**
     * Loads only when visible, view-ready and not yet loaded, unless forceUpdate is true. Example:
     * onActivityCreated with visibility false does nothing; setUserVisibleHint(true) then loads
     * and sets isDataInitiated; hiding and showing again skips the load because isDataInitiated is
     * true.
     */
    protected void prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            loadData();
            // Set after loadData returns, so a load that throws leaves the flag false and a later
            // call tries again.
            isDataInitiated = true;
        }
    }

    /**
     * 初始化视图，处理逻辑
     */
    protected abstract void initView();

    protected abstract void callFinish();

    protected abstract void emptyView();

    protected abstract void noMoreView();

    protected abstract void errorView();

    protected abstract void refreshView();

    protected abstract void errorNetWord();

    protected abstract void transData();

    /**
     * 初始化列表数据
     */
    protected abstract void initList();

    /**
     * 初始化请求数据
     */
    protected abstract void initHttp();

    protected abstract void loadList();

    /**
     * 清空所有数据
     */
    protected abstract void clearData();

    protected abstract void getBundleArgs();

    protected abstract void initParam();

    /**
     * destroy
     */
    protected abstract void destroyData();

    /**
     * Captures the host activity and class tag early, before onCreateView repeats both.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        CurrentTAG = getClass().getName();
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread; every registered
     * LazyFragment reacts, since no tag is checked.
     */
    @Subscribe
    public void FragmentReSetEvent(FragmentReSetEvent event) {
        loadData();
    }


    /**
     * Every setup step sits in one try block: an exception is printed and sent to CrashUtils, and
     * whatever view was assigned so far is returned, so later steps may be left unset.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            CurrentTAG = this.getClass().getName();
            LogUtil.LOGE("RefreshTAG:", CurrentTAG);
            mActivity = getActivity();
            fragmentThis = this;
            textViewEmpty = new ErrorView(mActivity);

            dialogNew = new DialogNewVersion(mActivity);
            // Tapping refresh on the error view re-runs initList when online, or shows the offline
            // state otherwise.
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
            view = inflater.inflate(getContentViewId(), container, false); //要给Fragment绑定的布局ID

            if (pLoadingUtils == null) {
                pLoadingUtils = new PLoadingUtils(mActivity);
            }
            // Binding needs the inflated view, so it must follow the inflate call.
            ButterKnife.bind(this, view);
            // The check avoids registering twice, since EventBus throws when the same subscriber
            // is registered again.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);//registered EventBus
            }

            mGson = GsonUtils.getCommonGson();

            // Argument parsing has its own try block so a bad bundle does not stop the popup and
            // HTTP client setup below.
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

    protected abstract int getContentViewId();

    public void showErrorNet(SwipeRecyclerView mSwipeRecyclerView) {
        SwipeRecyclerViewUtils.showErrorNet(mSwipeRecyclerView, textViewEmpty, mActivity);
    }

    public void showErrorInfo(SwipeRecyclerView mSwipeRecyclerView, String msg) {
        SwipeRecyclerViewUtils.showErrorInfo(mSwipeRecyclerView, msg, textViewEmpty, mActivity);
    }

    public void showLoading(String msg) {
        pLoadingUtils.showLoading(msg);
    }

    public void dismissLoading() {
        pLoadingUtils.dismissLoading();
    }


    /**
     * This and the next three tagged handlers run on the main thread, so the subclass hooks may
     * touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ErrorEvent(ErrorEvent event) {
        if (event.getTag().equals(CurrentTAG)) {
            errorView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEvent(RefreshEvent event) {
        if (event.getTag().equals(CurrentTAG)) {
            refreshView();
        }
    }

    /**
     * A refresh event always runs initList; a non-refresh event runs it only the first time.
     * Example: two non-refresh events with this tag call initList once, and a third with refresh
     * set calls it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InitListEvent(InitListEvent event) {
        if (event.getTag().equals(CurrentTAG)) {
            LogUtil.LOGE("InitListEvent TAG" + event.getTag());
            if (event.isRefresh()) {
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
     * Same first-time-or-forced rule as InitListEvent, but for initHttp, and the network is
     * checked before calling it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InitHttpEvent(InitHttpEvent event) {
        if (event.getTag().equals(CurrentTAG)) {
            LogUtil.LOGE("InitHttpEvent   TAG" + event.getTag());
            if (event.isRefresh()) {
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
     * Empty subscriber; EventBus delivers AppEvent here on the posting thread and nothing happens.
     */
    @Subscribe
    public void AppEvent(AppEvent event) {

    }

    /**
     * 加载更多且后台返回不传；
     */
    public void noMoreAndOther(SwipeRecyclerView mSwipeRecyclerView, BaseMode mBaseMode) {
        // Ends the refresh animation and shows the server message from the response as a toast.
        mSwipeRecyclerView.completeRefresh();
        ToastUtils.toastMsg(mBaseMode.getMessage());
    }

    public void setNoMore(SwipeRecyclerView mSwipeRecyclerView) {
        SwipeRecyclerViewUtils.setNoMore(mSwipeRecyclerView, textViewEmpty, mActivity);
    }

    /**
     * The list setup calls below pass mActivity, so they rely on onCreate or onCreateView having
     * set it.
     */
    public void initRecycler(SwipeRecyclerView mSwipeRecyclerView) {
        SwipeRecyclerViewUtils.initRecycler(mSwipeRecyclerView, mActivity);
    }

    public void initGridRecycler(SwipeRecyclerView mSwipeRecyclerView, int spanCount) {
        SwipeRecyclerViewUtils.initGridRecycler(mSwipeRecyclerView, spanCount, mActivity);
    }

    /**
     * 设置间隔
     */
    public void initRecyclerDecoration(SwipeRecyclerView mSwipeRecyclerView, int spa, int spaH, int spaV) {
        SwipeRecyclerViewUtils.initRecyclerDecoration(mSwipeRecyclerView, spa, spaH, spaV);
    }

    public void initRecyclerDecorationAll(SwipeRecyclerView mSwipeRecyclerView, int spaH, int spaV, int lastBottom) {
        SwipeRecyclerViewUtils.initRecyclerDecorationAll(mSwipeRecyclerView, spaH, spaV, lastBottom);
    }

    public void initCommDecoration(SwipeRecyclerView mSwipeRecyclerView) {
        SwipeRecyclerViewUtils.initCommDecoration(mSwipeRecyclerView, mActivity);
    }

    /**
     * Turns off both pull-to-refresh and load-more for lists that show static content.
     */
    public void noRefresh(SwipeRecyclerView mSwipeRecyclerView) {
        mSwipeRecyclerView.setLoadMoreEnable(false);
        mSwipeRecyclerView.setRefreshEnable(false);
    }

    /**
     * Enables both gestures and wires the callbacks to the flags: pull-to-refresh calls initList
     * only after isInitHttp is set, and load-more calls loadList only after isInitList is set,
     * each falling back to errorNetWord when offline.
     */
    public void initRefresh(SwipeRecyclerView mSwipeRecyclerView) {
        mSwipeRecyclerView.setLoadMoreEnable(true);
        mSwipeRecyclerView.setRefreshEnable(true);

        mSwipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Posting defers the work to a later turn of the current thread's looper instead
                // of running it inside the listener callback.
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
                // Load-more waits 1000 ms before checking the flag and network.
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
        // Starts the refreshing indicator immediately; it stays until a subclass calls
        // completeRefresh or similar.
        mSwipeRecyclerView.setRefreshing(true);
    }

    /**
     * Variant with load-more disabled; refresh calls initList without a network check, gated by
     * isInitList instead of isInitHttp.
     */
    public void initRefreshNoSet(SwipeRecyclerView mSwipeRecyclerView) {
        mSwipeRecyclerView.setLoadMoreEnable(false);

        mSwipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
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
                // Load-more still posts a runnable after 1000 ms, but the runnable does nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
            }
        });
        mSwipeRecyclerView.setRefreshing(true);
    }

    public void showRecycler(SwipeRecyclerView mSwipeRecyclerView, boolean isShow) {
        SwipeRecyclerViewUtils.showRecycler(mSwipeRecyclerView, isShow);
    }

    /**
     * onResume and onPause report this screen to Umeng analytics for time-on-screen statistics.
     */
    @Override
    public void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计时长
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Clearing both flags makes the next view creation load data again through prepareFetchData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitiated = false;
        isDataInitiated = false;
        // Each teardown step has its own try block, so a failure in destroyData does not keep
        // EventBus registered or the loading dialog alive.
        try {
            destroyData();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // Unregistering here pairs with the registration in onCreateView, so a recreated view
        // registers again without duplicates.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        try {
            if (pLoadingUtils != null) {
                pLoadingUtils.Destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


}
