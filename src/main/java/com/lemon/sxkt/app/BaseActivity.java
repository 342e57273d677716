/*
 * A lightweight activity base that, in onCreate, gives subclasses a shared Gson and a permission
 * helper bound to this activity, and requires refreshView and emptyView from them.
 */
package com.lemon.sxkt.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lemon.sxkt.util.GsonUtils;
import com.lemon.sxkt.util.XCheckPermissionUtils;

/**
 * Activity基类：Gson与权限申请工具；刷新与空数据两个页面方法由子类实现
 */
public abstract class BaseActivity extends FragmentActivity {
    public Gson mGson;
    public XCheckPermissionUtils xCheckPermissionUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields stay null until this runs, so subclasses must call super.onCreate before
        // using them.
        mGson = GsonUtils.getCommonGson();
        xCheckPermissionUtil = new XCheckPermissionUtils(this);
    }

    /**
     * @Description: 刷新数据
     */
    protected abstract void refreshView();

    /**
     * @Description: 空数据view
     */
    protected abstract void emptyView();
}
