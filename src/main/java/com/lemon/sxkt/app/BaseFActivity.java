/*
 * Template base for most pages. onCreate sets the layout, binds views, builds the shared helpers,
 * registers on EventBus and then runs the subclass hooks in a fixed order. onDestroy runs
 * destroyData, EventBus unregistration and loading teardown, each guarded on its own. The back key
 * can close the loading indicator, and onResume and onPause bracket page-time reporting to
 * MobclickAgent.
 */
package com.lemon.sxkt.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lemon.sxkt.event.AppEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.pop.PopIntegral;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.GsonUtils;
import com.lemon.sxkt.util.PLoadingUtils;
import com.lemon.sxkt.util.XCheckPermissionUtils;
import com.lemon.sxkt.view.dialog.DialogNewVersion;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通页面基类：EventBus、loading、通用弹窗与网络请求对象。
 * onCreate中依次：布局与ButterKnife绑定 → 通用对象 → getBundleArgs → initTitleView → initView → initHttp
 */
public abstract class BaseFActivity extends FragmentActivity {
    /**
     * Public and reassignable, so subclasses can set their own log tag.
     */
    public String TAG = "BaseFActivity";
    /**
     * Set to this in onCreate; null before that.
     */
    public Activity mActivity;
    public Intent intent;
    public Bundle bundle;
    public Gson mGson;
    public OkHttpBase mOkHttpBase;
    /**
     * Built in onCreate only when still null, so a value set earlier, for example by a subclass
     * field initializer, is kept.
     */
    public PLoadingUtils pLoadingUtils;
    public DialogNewVersion dialogNew;//通用提示
    public PopIntegral popIntegral;//积分提示
    public XCheckPermissionUtils xCheckPermissionUtil;
    //为true时按返回键隐藏loading，为false时不隐藏
    public boolean loadingNoHint = true;

    /**
     * 显示loading
     */
    public void showLoading(String message) {
        // Calls pLoadingUtils with no null check, so this and dismissLoading must run only after
        // onCreate.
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
        // Acts on key-down and repeats (any action but UP), so the loading indicator closes before
        // the key is released.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            // The null check covers key events that arrive before onCreate has created
            // pLoadingUtils.
            if (loadingNoHint && pLoadingUtils != null) {
                dismissLoading();
            }
        }
        // The event always goes on to the default handling, so Back still closes the page after
        // dismissing the loading indicator.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局须在ButterKnife.bind之前设置
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // Any exception in set-up or the hooks is reported and onCreate returns normally, skipping
        // the remaining steps. For example, if initView throws, initHttp is never called.
        try {
            mActivity = this;
            if (pLoadingUtils == null) {
                pLoadingUtils = new PLoadingUtils(mActivity);
            }
            xCheckPermissionUtil = new XCheckPermissionUtils(mActivity);
            dialogNew = new DialogNewVersion(mActivity);
            popIntegral = new PopIntegral(mActivity);
            // 向事件总线注册,在页面销毁时进行解绑操作
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            mGson = GsonUtils.getCommonGson();
            // Like pLoadingUtils, an instance assigned before onCreate is kept; otherwise the
            // shared singleton is used.
            if (mOkHttpBase == null) {
                mOkHttpBase = OkHttpBase.getInstance();
            }
            // 参数读取失败不影响后续初始化
            try {
                getBundleArgs();
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
            // Title, then views, then requests, so request callbacks can rely on views that
            // already exist.
            initTitleView();
            initView();
            initHttp();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public void onResume() {
        // Must stay paired with the onPause call for page-time statistics to balance.
        super.onResume();
        //进入页面时间统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //离开页面时间统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs first; the page's own cleanup follows.
        super.onDestroy();
        // 每一步单独捕获，一步出错不影响其它清理
        try {
            destroyData();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        try {
            // The isRegistered guard matters when onCreate failed before registering, because
            // unregistering an object that is not registered is not attempted.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        try {
            // pLoadingUtils may be null if onCreate failed before creating it.
            if (pLoadingUtils != null) {
                pLoadingUtils.Destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * 在此处接收AppEvent的EventBus事件（保证每个子类都有订阅方法，可以注册EventBus）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppEvent(AppEvent event) {
    }

    /**
     * 获取页面的布局
     */
    protected abstract int getContentViewId();

    /**
     * 获取接收到的参数
     */
    protected abstract void getBundleArgs();

    /**
     * 初始化请求参数
     */
    protected abstract void initParam();

    /**
     * title相关方法与点击方法
     */
    protected abstract void initTitleView();

    /**
     * 视图初始化
     */
    protected abstract void initView();

    /**
     * 请求接口
     */
    protected abstract void initHttp();

    /**
     * 解析数据
     */
    protected void transData() {
    }

    /**
     * @Description: 初始化或者刷新列表数据
     */
    protected abstract void initList();

    /**
     * @Description: 加载更多
     */
    protected abstract void loadList();

    /**
     * @Description: 刷新数据
     */
    protected abstract void refreshView();

    /**
     * @Description: 没有更多
     */
    protected abstract void noMoreView();

    /**
     * @Description: 空数据view
     */
    protected abstract void emptyView();

    /**
     * @Description: 网络请求出错显示
     */
    protected abstract void errorView();

    /**
     * @Description: 清空所有数据
     */
    protected abstract void clearData();

    /**
     * 关闭页面
     */
    protected abstract void callFinish();

    /**
     * @Description: 页面销毁时清除数据
     */
    protected abstract void destroyData();
}
