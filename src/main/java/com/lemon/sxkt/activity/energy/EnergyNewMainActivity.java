/*
 * Hosts a single EnergyMainFragment in a ViewPager with a translucent status bar and dark status
 * bar icons. Of the base class's lifecycle hooks, only initTitleView and initView do any work; the
 * rest are left empty. initView builds a one-item fragment list, passes the fragment a bundle with
 * CURRENT_DATA set to true, and installs it through a FragmentPagerAdapter.
 */
package com.lemon.sxkt.activity.energy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.fragment.energy.EnergyMainFragment;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class EnergyNewMainActivity extends BaseRecyclerActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragmentList;
    private FragmentPagerAdapter fragmentPagerAdapter;

    private EnergyMainFragment energyMainFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_energy_new_main;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {
        // Alpha 0 with no offset view lets content draw under the status bar, and the second call
        // switches the status bar icons to the dark style.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>();
        // bundle is not declared here, so it comes from the base class; it is replaced on every
        // initView call.
        bundle = new Bundle();
        bundle.putBoolean("CURRENT_DATA", true);

        energyMainFragment = new EnergyMainFragment();
        energyMainFragment.setArguments(bundle);
        fragmentList.add(energyMainFragment);

        // Drops any page views left from an earlier adapter before the new one is attached.
        viewPager.removeAllViews();
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);

        fragmentPagerAdapter.notifyDataSetChanged();

        // The limit equals the page count at this moment, here 1, so the only page is never torn
        // down as off-screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        //清空一下
        viewPager.clearOnPageChangeListeners();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void destroyData() {

    }
}
