/*
 * Base class for list fragments. onCreateView builds a shared empty/error view whose tap reloads
 * the list, inflates the subclass layout, binds views and registers on EventBus. It then reads
 * arguments and calls initView, followed by initHttp, or errorNetWord when offline. EventBus
 * events whose tag equals this fragment's class name route to the abstract hooks errorView,
 * refreshView, initList and initHttp. The flags isInitList and isInitHttp let non-forced events
 * run their hook only until the flag is set, and they also gate the pull-to-refresh and load-more
 * callbacks wired by initRefresh. onDestroyView calls destroyData, unregisters from EventBus and
 * destroys the loading helper.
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
import com.lemon.sxkt.util.timer.LearnTimeUtils;
import com.lemon.sxkt.view.dialog.DialogNewVersion;
import com.lemon.sxkt.view.recyclerview.ErrorView;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRecyclerFragment extends BaseFragment {
    public Bundle bundle;
    public Intent intent;
    public Activity mActivity;
    public static final String TAG = "BaseRecyclerFragment";
    public Gson mGson;
    public PopIntegral popIntegral;
    public OkHttpBase mOkHttpBase;
    /**
     * Holds the fully qualified class name and is compared with every event tag. Two live
     * instances of the same fragment class therefore both react to one event.
     */
    public String CurrentTAG = "";
    private View view;
    public LearnTimeUtils learnTimeUtils;
    public PLoadingUtils pLoadingUtils;
    public ErrorView viewErrorP;
    /**
     * Set by InitListEvent and never cleared in this class. While false, non-forced InitListEvents
     * call initList, and initRefresh ignores load-more.
     */
    public boolean isInitList = false;
    /**
     * Set by InitHttpEvent before its network check, so a non-forced event that arrives offline
     * still blocks later non-forced retries. initRefresh also needs it true before pull-to-refresh
     * runs.
     */
    public boolean isInitHttp = false;
    public ErrorView textViewEmpty;
    public int page_size = 20;
    public int current_page = 1;
    public String strErrorHint = "";
    public DialogNewVersion dialogNew;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is set here and again in onCreateView, so it is current whenever the view is
        // rebuilt.
        mActivity = getActivity();
        CurrentTAG = getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any setup failure is printed and reported to CrashUtils instead of crashing. The method
        // still returns view, which keeps its previous value (null on first creation) if inflation
        // never happened.
        try {
            CurrentTAG = getClass().getName();
            LogUtil.LOGE("RefreshTAG:", CurrentTAG);
            mActivity = getActivity();
            // A new error view is built for each created view. Its refresh callback reloads
            // through initList when online, or calls errorNetWord when offline.
            textViewEmpty = new ErrorView(mActivity);
            dialogNew = new DialogNewVersion(mActivity);
            textViewEmpty
                    .setCallRefresh(new BackInterface.CallBackInterface() {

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

            // The loading helper survives view recreation and is only created the first time.
            if (pLoadingUtils == null) {
                pLoadingUtils = new PLoadingUtils(mActivity);
            }
            ButterKnife.bind(this, view);
            // Checking registration first avoids EventBus's exception on a second register when
            // the view is recreated without onDestroyView having unregistered.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            mGson = GsonUtils.getCommonGson();
            // A failing getBundleArgs is caught on its own so the rest of the setup still runs.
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

            // initView runs before the first request, so subclass views already exist when
            // initHttp or errorNetWord touch them.
            initView();
            if (NetWorkUtils.isNetworkConnected(mActivity)) {
                initHttp();
            } else {
                errorNetWord();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return view;
    }

    protected abstract void getBundleArgs();

    protected abstract int getContentViewId();

    protected abstract void transData();

    protected abstract void clearData();

    protected abstract void initList();

    protected abstract void initHttp();

    protected abstract void initView();

    protected abstract void destroyData();

    protected abstract void loadList();

    protected abstract void errorView();

    protected abstract void noMoreView();

    protected abstract void errorNetWord();

    protected abstract void refreshView();

    protected abstract void emptyView();

    /**
     * 错误界面（网络）
     *
     * @param mSwipeRecycler(更多)
     */
    public void showErrorNet(SwipeRecyclerView mSwipeRecycler) {

        SwipeRecyclerViewUtils.showErrorNet(mSwipeRecycler, textViewEmpty, mActivity);

    }

    /**
     * 错误界面（其他信息）
     *
     * @param strError
     * @param mSwipeRecycler(
     *                         更多)
     */
    public void showErrorInfo(SwipeRecyclerView mSwipeRecycler, String strError) {
        SwipeRecyclerViewUtils.showErrorInfo(mSwipeRecycler, strError, textViewEmpty, mActivity);

    }

    protected abstract void callFinish();

    public void showLoading(String loading) {
        pLoadingUtils.showLoading(loading);
    }

    public void dismissLoading() {
        pLoadingUtils.dismissLoading();
    }

    /**
     * Runs on the main thread. It reacts only when the event tag matches CurrentTAG.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ErrorEvent(ErrorEvent mErrorTag) {
        if (mErrorTag.getTag().equals(CurrentTAG)) {
            errorView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEvent(RefreshEvent mReFreshTag) {
        if (mReFreshTag.getTag().equals(CurrentTAG)) {
            refreshView();
        }
    }

    /**
     * With isRefresh true, initList always runs. Otherwise it runs only while isInitList is false,
     * and in both cases isInitList is set first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InitListEvent(InitListEvent mReFreshTag) {
        if (mReFreshTag.getTag().equals(CurrentTAG)) {
            LogUtil.LOGE("InitListEvent TAG" + mReFreshTag.getTag());
            if (mReFreshTag.isRefresh()) {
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
     * Same forced/once logic as InitListEvent, but it calls initHttp, or errorNetWord when there
     * is no network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InitHttpEvent(InitHttpEvent mReFreshTag) {
        if (mReFreshTag.getTag().equals(CurrentTAG)) {
            LogUtil.LOGE("InitHttpEvent   TAG" + mReFreshTag.getTag());
            if (mReFreshTag.isRefresh()) {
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

    protected abstract void initParam();


    /**
     * Subscribes in the default posting mode and does nothing here; subclasses can override it to
     * handle AppEvent.
     */
    @Subscribe
    public void AppEvent(AppEvent mAppEvent) {

    }


    /**
     * Ends the refresh animation and shows the server message carried by mBaseMode as a toast.
     */
    public void noMoreAndOther(SwipeRecyclerView mSwipeRecycler, BaseMode mBaseMode) {
        mSwipeRecycler.completeRefresh();
        ToastUtils.toastMsg(mBaseMode.getMessage());
    }

    /**
     * 无更多
     *
     * @param mSwipeRecycler
     */
    public void setNoMore(SwipeRecyclerView mSwipeRecycler) {

        SwipeRecyclerViewUtils.setNoMore(mSwipeRecycler, textViewEmpty, mActivity);
    }

    /**
     * 列表控件
     *
     * @param mSwipeRecycler
     */
    public void initRecycler(SwipeRecyclerView mSwipeRecycler) {
        SwipeRecyclerViewUtils.initRecycler(mSwipeRecycler, mActivity);

    }

    /**
     * 网格列表控件
     *
     * @param mSwipeRecycler
     * @param column
     */
    public void initGridRecycler(SwipeRecyclerView mSwipeRecycler, int column) {
        SwipeRecyclerViewUtils.initGridRecycler(mSwipeRecycler, column, mActivity);

    }

    /**
     * 列表分割线
     *
     * @param mSwipeRecycler
     * @param inch
     * @param right
     * @param left
     */
    public void initRecyclerDecoration(SwipeRecyclerView mSwipeRecycler, int inch, int right, int left) {

        SwipeRecyclerViewUtils.initRecyclerDecoration(mSwipeRecycler, inch, right, left);
    }

    public void initRecyclerDecorationAll(SwipeRecyclerView mSwipeRecycler, int inch, int right, int left) {
        SwipeRecyclerViewUtils.initRecyclerDecorationAll(mSwipeRecycler, inch, right, left);

    }

    /**
     * 列表分割线
     *
     * @param mSwipeRecycler
     */
    public void initCommDecoration(SwipeRecyclerView mSwipeRecycler) {

        SwipeRecyclerViewUtils.initCommDecoration(mSwipeRecycler, mActivity);
    }

    /**
     * Turns off both pull-to-refresh and load-more on the list.
     */
    public void noRefresh(SwipeRecyclerView mSwipeRecycler) {
        mSwipeRecycler.setLoadMoreEnable(false);
        mSwipeRecycler.setRefreshEnable(false);
    }

    /**
     * Enables both gestures and routes them to the subclass. Refresh calls initList and load-more
     * calls loadList; each falls back to errorNetWord when offline.
     */
    public void initRefresh(SwipeRecyclerView mSwipeRecycler) {
        mSwipeRecycler.setLoadMoreEnable(true);
        mSwipeRecycler.setRefreshEnable(true);
        mSwipeRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {

            @Override
            public void onRefresh() {
                // new Handler() binds to the calling thread's Looper, so the reload runs on a
                // later message of that thread rather than inside the gesture callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh is ignored until an InitHttpEvent has set isInitHttp.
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
                // Load-more waits 1000 ms and is ignored until an InitListEvent has set
                // isInitList.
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
        // Puts the list into its refreshing state as soon as the listeners are attached.
        mSwipeRecycler.setRefreshing(true);
    }

    /**
     * A refresh-only setup with load-more disabled. Unlike initRefresh, it checks isInitList and
     * calls initList without a network check.
     */
    public void initRefreshNoSet(SwipeRecyclerView mSwipeRecycler) {
        mSwipeRecycler.setLoadMoreEnable(false);
        mSwipeRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {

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
                // Load-more is disabled here, and this callback only posts an empty runnable after
                // 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
            }
        });
        mSwipeRecycler.setRefreshing(true);
    }

    /**
     * 切换显示内容
     *
     * @param mSwipeRecycler
     */
    public void showRecycler(SwipeRecyclerView mSwipeRecycler, boolean isShow) {
        SwipeRecyclerViewUtils.showRecycler(mSwipeRecycler, isShow);

    }

    /**
     * Umeng MobclickAgent page statistics need onResume and onPause paired with the fragment
     * lifecycle.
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
     * Each teardown step has its own try block, so a failure in destroyData does not skip
     * unregistering from EventBus or destroying the loading helper.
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

        try {
            // Unregistering here pairs with the register in onCreateView, so events stop reaching
            // a fragment whose views are gone.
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
