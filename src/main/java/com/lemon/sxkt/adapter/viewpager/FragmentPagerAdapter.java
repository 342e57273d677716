package com.lemon.sxkt.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器。
 * 列表可整体替换（setList），每个Fragment对象有自己的id，替换后新Fragment不会被旧页面复用；
 * 页面可见时通过setUserVisibleHint通知Fragment（懒加载依赖此回调）。
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> list;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.list = list == null ? new ArrayList<Fragment>() : list;
    }

    /**
     * 替换页面列表，由调用者在合适的时机notifyDataSetChanged或重新setAdapter
     */
    public void setList(List<Fragment> list) {
        this.list = list == null ? new ArrayList<Fragment>() : list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(list.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = list.indexOf(object);
        return index >= 0 ? index : PagerAdapter.POSITION_NONE;
    }
}
