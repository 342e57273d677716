/*
 * A fragment base that creates, in onCreate, a permission helper bound to the host activity for
 * subclasses to use.
 */
package com.lemon.sxkt.app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lemon.sxkt.util.XCheckPermissionUtils;

/**
 * Fragment基类：权限申请工具
 */
public abstract class BaseFragment extends Fragment {
    public XCheckPermissionUtils xCheckPermissionUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() already returns the host at this point because a fragment is attached
        // before onCreate runs.
        xCheckPermissionUtils = new XCheckPermissionUtils(getActivity());
    }
}
