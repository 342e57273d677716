/*
 * Abstract base activity for paged list screens built on SwipeRecyclerView. onCreate sets the
 * status bar and layout, binds views, creates the loading helper and an ErrorView whose refresh
 * callback reruns initList, registers on EventBus, reads intent extras and builds the update
 * helper. It then calls initHttp when a network is connected and errorNetWord when not.
 * ErrorEvent, RefreshEvent and InitListEvent are acted on only when their tag equals this
 * activity's class name, so a posted event reaches the matching page alone. Pull-to-refresh,
 * load-more and the ErrorView refresh all pass the same isInitHttp and connectivity checks, and
 * the app update check starts in onResume and is cancelled in onPause and onDestroy.
 */
package com.lemon.sxkt.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.event.AppEvent;
import com.lemon.sxkt.event.ErrorEvent;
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
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.dialog.DialogNewVersion;
import com.lemon.sxkt.view.recyclerview.ErrorView;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus,SwipeRecyclerView等
 * 添加APP自动更新应用
 */

public abstract class BaseRecyclerActivity extends BaseActivity {
    public String TAG = "BaseRecyclerActivity";
    /**
     * Set in onCreate to the fully qualified class name, the same string the event handlers
     * compare event tags against.
     */
    public String RefreshTAG = "";
    public Activity mActivity;

    public Intent intent;
    public Bundle bundle;
    public ErrorView textViewEmpty;//空列表显示
    /**
     * Paging defaults: 20 items per page, with the first page numbered 1.
     */
    public int page_size = 20;
    public int current_page = 1;
    //用于判断是否点击刷新才请求的接口
    public boolean isInitHttp = true;
    public DialogNewVersion dialogNew;//更新app

    public int offset = 0;
    public int offsetChange = 1;
    /**
     * Starts true, meaning more pages are assumed until a response says otherwise.
     */
    public boolean isMoreData = true;//是否有更多数据

    public PLoadingUtils pLoadingUtils;
    //为true时按返回键隐藏loading，为false时不隐藏
    public boolean loadingNoHint = true;

    public OkHttpBase mOkHttpBase;


    /**
     * 显示loading
     *
     * @param message
     */
    public void showLoading(String message) {
        pLoadingUtils.showLoading(message);
    }

    /**
     * 关闭loading
     */
    public void dismissLoading() {
        pLoadingUtils.dismissLoading();
    }

    /**
     * 监听返回键，按下时按loadingNoHint决定是否关闭loading
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { // 拦截返回按钮事件
            // For a non-release back action, loadingNoHint decides: true dismisses the loading,
            // false leaves it showing and only logs.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                //是否隐藏
                if (loadingNoHint) {
                    LogUtil.LOGE("隐藏loading");
                    dismissLoading();
                } else {
                    LogUtil.LOGE("不隐藏loading");
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorAccent), 0);
        setContentView(getContentViewId());
        ButterKnife.bind(this);

        try {
            mActivity = this;
            if (pLoadingUtils == null) {
                pLoadingUtils = new PLoadingUtils(mActivity);
            }


            // The ErrorView and the update dialog are built before any hook runs, so the
            // showErrorNet, setNoMore and showErrorInfo helpers have a view to pass on.
            textViewEmpty = new ErrorView(mActivity);
            dialogNew = new DialogNewVersion(mActivity);
            // Tapping refresh on the error view does nothing while isInitHttp is false; otherwise
            // it calls initList when online and errorNetWord when offline.
            textViewEmpty.setCallRefresh(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    //显示为错误数据
                    if (isInitHttp) {//可以请求数据
                        LogUtil.LOGE("点击刷新数据");
                        if (NetWorkUtils.isNetworkConnected(mActivity)) {
                            initList();
                        } else {
                            errorNetWord();
                        }

                    }
                }
            });
            // Computed at runtime, so each subclass gets its own name, for example the full
            // package plus class of the concrete activity.
            RefreshTAG = mActivity.getClass().getName();
            // 向事件总线注册,在页面销毁时进行解绑操作
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            mGson = GsonUtils.getCommonGson();
            // getBundleArgs runs only when the intent carries extras, and a failure there is
            // logged without aborting the rest of onCreate.
            try {
                if (getIntent().getExtras() != null) {
                    getBundleArgs();
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            popIntegral = new PopIntegral(mActivity);
            if (mOkHttpBase == null) {
                mOkHttpBase = OkHttpBase.getInstance();
            }
            // 设置状态栏颜色为白色
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
            initTitleView();
            initView();
            // Created after initView; if an earlier step throws, appUpdateUtils stays null and the
            // try blocks in onResume, onPause and onDestroy catch the resulting
            // NullPointerException.
            appUpdateUtils = new AppUpdateUtils(mActivity, mOkHttpBase, mGson);
            // The first request is made only with a connection; offline, the subclass's
            // errorNetWord handles the screen instead.
            if (NetWorkUtils.isNetworkConnected(mActivity)) {
                initHttp();
            } else {
                errorNetWord();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * title相关方法与点击方法
     */
    protected abstract void initTitleView();

    /**
     * 视图初始化
     */
    protected abstract void initView();

    /**
     * 初始化请求参数
     */
    protected abstract void initParam();

    /**
     * 请求接口
     */
    protected abstract void initHttp();

    /**
     * 解析数据
     */
    protected abstract void transData();

    /**
     * 获取页面的布局
     */
    protected abstract int getContentViewId();

    /**
     * 获取接收到的参数
     */
    protected abstract void getBundleArgs();

    /**
     * 在此处接收AppEvent的EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppEvent(AppEvent event) {
    }

    /**
     * 在此处接收ErrorEvent的EventBus事件，tag为当前页面类名时处理
     * <p>
     * 方法说明：网络或者服务器错误
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ErrorEvent(ErrorEvent event) {
        // getTag() is dereferenced, so a posted event must carry a non-null tag or this handler
        // throws.
        if (event.getTag().equals(mActivity.getClass().getName())) {
            errorView();
        }
    }

    /**
     * 在此处接收RefreshEvent的EventBus事件，tag为当前页面类名时处理
     * <p>
     * 方法说明：刷新重来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEvent(RefreshEvent event) {
        // Same class-name filter as ErrorEvent; a match hands off to the subclass's refreshView.
        if (event.getTag().equals(mActivity.getClass().getName())) {
            refreshView();
        }
    }

    /**
     * 在此处接收InitListEvent的EventBus事件，tag为当前页面类名时处理
     * <p>
     * 方法说明：刷新重来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InitListEvent(InitListEvent event) {
        // Reloads the first page through the same connectivity check as pull-to-refresh.
        if (event.getTag().equals(mActivity.getClass().getName())) {
            if (NetWorkUtils.isNetworkConnected(mActivity)) {
                initList();
            } else {
                errorNetWord();
            }
        }
    }


    /**
     * @Description: 刷新显示错误网络界面
     */
    public void showErrorNet(SwipeRecyclerView recyclerView) {
        // Thin wrappers like this one pass the shared textViewEmpty and the activity to
        // SwipeRecyclerViewUtils, so subclasses only supply the list view.
        SwipeRecyclerViewUtils.showErrorNet(recyclerView, textViewEmpty, mActivity);
    }

    /**
     * @Description: 没有更多和接口错误重试重来
     */
    protected abstract void noMoreView();


    /**
     * @Description: 除了没有更多的其他错误数据重来
     */
    protected abstract void errorView();

    /**
     * @Description: 请求网络错误
     */
    protected abstract void errorNetWord();

    /**
     * @Description: 加载更多tab
     */
    protected abstract void loadList();

    /**
     * @Description: 初始化或者刷新数据tab
     */
    protected abstract void initList();

    /**
     * 清空所有数据
     */
    protected abstract void clearData();

    protected abstract void callFinish();

    /**
     * @Description: 显示没有更多以及除了没有更多以外的错误
     */
    public void noMoreAndOther(SwipeRecyclerView recyclerView, BaseMode mode) {
        // Ends the refresh state first, then toasts the message from the response model, so mode
        // must not be null.
        recyclerView.completeRefresh();
        ToastUtils.toastMsg(mode.getMessage());
    }


    /**
     * @Description: 刷新显示完全没有数据
     */
    public void setNoMore(SwipeRecyclerView recyclerView) {
        SwipeRecyclerViewUtils.setNoMore(recyclerView, textViewEmpty, mActivity);
    }

    /**
     * @Description: 刷新显示错误界面
     */
    public void showErrorInfo(SwipeRecyclerView recyclerView, String text) {
        SwipeRecyclerViewUtils.showErrorInfo(recyclerView, text, textViewEmpty, mActivity);
    }

    /**
     * @Description: 初始化常规RecyclerView
     */
    public void initRecycler(SwipeRecyclerView recyclerView) {
        SwipeRecyclerViewUtils.initRecycler(recyclerView, mActivity);
    }

    public void setNoALLRefreshSwipeRecyclerView(SwipeRecyclerView swipeRecyclerView) {
        SwipeRecyclerViewUtils.setNoALLRefreshSwipeRecyclerView(swipeRecyclerView);
    }

    /**
     * 初始化RecyclerView的下拉刷新与上拉加载监听，并开启刷新
     */
    public void initRefresh(SwipeRecyclerView swipeRecyclerView) {
        // Both callbacks defer their work through a Handler on the current thread's looper instead
        // of running it inside the listener call.
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh is posted with no delay, so it runs after the current message finishes.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        //显示为错误数据
                        if (isInitHttp) {//可以请求数据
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
                LogUtil.LOGE("运行");
                // Load-more waits 1000 ms before it checks isInitHttp and connectivity and then
                // calls loadList.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //显示为错误数据
                        if (isInitHttp) {//可以请求数据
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
        // Puts the view into the refreshing state right after the listeners are attached.
        swipeRecyclerView.setRefreshing(true);
    }

    /**
     * 同步下载APP功能开始
     */
    public PopIntegral popIntegral;
    public File mTmpFile;
    public AppUpdateUtils appUpdateUtils;

    @Override
    public void onResume() {
        super.onResume();
        // Analytics and the update check each have their own try, so a failure in one does not
        // skip the other.
        try {
            //进入页面时间统计
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        try {
            // The update check runs on every resume and is cancelled in onPause, which ties it to
            // the activity being in the foreground.
            appUpdateUtils.updateApp();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            //离开页面时间统计
            MobclickAgent.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            appUpdateUtils.cancelUpdateApp();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update is cancelled first, before destroyData, EventBus unregistration and the
        // loading helper teardown, each of which is guarded separately.
        try {
            appUpdateUtils.cancelUpdateApp();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        try {
            destroyData();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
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

    /**
     * @Description: 销毁画面相关数据
     */
    protected abstract void destroyData();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
