/*
 * Abstract base activity whose onCreate sets the layout, binds views, creates the loading helper,
 * registers on EventBus and takes the shared HTTP client before it calls the subclass hooks
 * initTitleView, initView and initHttp in that order. A back key press that is not a release
 * dismisses the loading indicator. onResume and onPause report page time to the analytics agent.
 * onDestroy runs destroyData, unregisters from EventBus and destroys the loading helper. Every
 * exception caught here is printed and passed to CrashUtils.putCrash instead of being rethrown.
 */
package com.lemon.sxkt.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.lemon.sxkt.event.AppEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.GsonUtils;
import com.lemon.sxkt.util.PLoadingUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全屏显示，EventBus
 */
public abstract class BaseFullScrActivity extends BaseActivity {
    public String TAG = "BaseFullScrActivity";
    public Activity mActivity;
    public Intent intent;
    public Bundle bundle;
    /**
     * Created in onCreate, so showLoading and dismissLoading, which use it without a null check,
     * must only be called after onCreate has run.
     */
    public PLoadingUtils pLoadingUtils;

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
     * 监听返回键，按下时关闭loading
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { // 拦截返回按钮事件
            // Any action other than ACTION_UP, normally the key-down, dismisses the loading, and
            // the event still goes to super so normal back handling goes on.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                dismissLoading();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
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
        super.onDestroy();
        // Each cleanup step has its own try, so a failure in destroyData cannot stop EventBus
        // unregistration or the loading helper's Destroy.
        try {
            destroyData();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        try {
            // Unregisters only when registered, the same guard that onCreate uses for register.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // inflated content.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // If a subclass hook throws, the rest of this block is skipped and the activity stays on
        // screen partly initialized.
        try {
            mActivity = this;
            if (pLoadingUtils == null) {
                pLoadingUtils = new PLoadingUtils(mActivity);
            }
            // 向事件总线注册,在页面销毁时进行解绑操作
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            mGson = GsonUtils.getCommonGson();
            if (mOkHttpBase == null) {
                mOkHttpBase = OkHttpBase.getInstance();
            }
            // Hook order: title views first, then the other views, then the network request, so
            // initHttp can rely on views set up earlier.
            initTitleView();
            initView();
            initHttp();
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

    protected abstract void initList();

    protected abstract void loadList();

    /**
     * 回调监听
     */
    protected abstract void callFinish();


    /**
     * @Description: 网络请求出错显示
     */
    protected abstract void errorView();

    /**
     * @Description: 刷新按钮刷新数据
     */
    protected abstract void refreshView();

    /**
     * @Description: 没有更多重来
     */
    protected abstract void noMoreView();

    /**
     * @Description: 空数据view
     */
    protected abstract void emptyView();

    /**
     * @Description: 清空所有数据
     */
    protected abstract void clearData();

    /**
     * @Description: 程序结束清除数据
     */
    protected abstract void destroyData();


}
