/*
 * Shows a voucher screen with three tabs, each backed by a VoucherFragment, in a ViewPager kept in
 * step with a CommonTabLayout. getBundleArgs reads the starting page index and the GoodNewsBean
 * from the launching intent, and closes the screen with a toast when the bean is empty.
 * initTitleView then builds the tabs and pages, handing each fragment the same bean plus its own
 * type code, so the bean must already be set when it runs. The header's right button opens
 * VoucherBindListActivity. The other lifecycle hooks are left empty.
 */
package com.lemon.sxkt.activity.mine.voucher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.power.GoodNewsBean;
import com.lemon.sxkt.fragment.mine.voucher.VoucherFragment;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.SegmentTab.CommonTabLayout;
import com.lemon.sxkt.view.SegmentTab.listener.CustomTabEntity;
import com.lemon.sxkt.view.SegmentTab.listener.OnTabSelectListener;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.talk.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class VoucherActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab labels in display order; this order has to match the order of fragmentList, because the
     * same index is used for the tab and the page.
     */
    private ArrayList<CustomTabEntity> mTabEntities;

    private List<Fragment> fragmentList;
    private VoucherFragment voucherFragment;
    private FragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Used as a page index (0 to 2), not as a fragment type code; it defaults to the first page.
     */
    private int voucherType = 0;
    private GoodNewsBean goodNewsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_voucher_layout;
    }

    @Override
    protected void getBundleArgs() {
        if (getIntent().hasExtra("voucherType")) {
            // The cast unboxes the extra, so the sender must put an Integer; any other
            // Serializable throws ClassCastException here.
            voucherType = (int) getIntent().getSerializableExtra("voucherType");
        }
        if (getIntent().hasExtra("unUserdTicket")) {
            goodNewsBean = (GoodNewsBean) getIntent().getSerializableExtra("unUserdTicket");
        }
        // Without the bean the fragments would have nothing to show, so the screen is closed
        // instead.
        if (CommonUtil.objIsEmpty(goodNewsBean)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
            callFinish();
        }
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setTitle(getString(R.string.str_voucher1));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        viewTop.showRight(true);
        viewTop.setSubTitle(getString(R.string.str_homeExit1));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                ActivityUtils.startActivity(mActivity, VoucherBindListActivity.class);
            }
        });

        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(getString(R.string.str_voucher3), 0, 0));
        mTabEntities.add(new TabEntity(getString(R.string.str_voucher4), 0, 0));
        mTabEntities.add(new TabEntity(getString(R.string.str_voucher5), 0, 0));
        commonTabLayout.setTabData(mTabEntities);

        // The type codes do not follow page order: page 0 gets type 0, page 1 gets type 2 and page
        // 2 gets type 1. For example, voucherType 1 opens the second page, whose fragment has type
        // 2.
        fragmentList = new ArrayList<>();
        voucherFragment = new VoucherFragment();
        // A fresh Bundle for each fragment keeps the three argument sets separate; reusing one
        // would give every page the last type written.
        bundle = new Bundle();
        bundle.putSerializable("unUserdTicket", goodNewsBean);
        bundle.putSerializable("type", 0);
        voucherFragment.setArguments(bundle);
        fragmentList.add(voucherFragment);

        voucherFragment = new VoucherFragment();
        bundle = new Bundle();
        bundle.putSerializable("unUserdTicket", goodNewsBean);
        bundle.putSerializable("type", 2);
        voucherFragment.setArguments(bundle);
        fragmentList.add(voucherFragment);

        voucherFragment = new VoucherFragment();
        bundle = new Bundle();
        bundle.putSerializable("unUserdTicket", goodNewsBean);
        bundle.putSerializable("type", 1);
        voucherFragment.setArguments(bundle);
        fragmentList.add(voucherFragment);

        // Clears any page views already attached before the new adapter is installed.
        viewPager.removeAllViews();
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        fragmentPagerAdapter.notifyDataSetChanged();
        // The limit equals the page count (3), so the neighbouring fragments are kept alive while
        // swiping instead of being rebuilt.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Drops earlier listeners so the one added next is the only one that moves the tab strip.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping updates the tab strip; the tab listener below does the reverse, so
                // either control can drive the other.
                commonTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                viewPager.setCurrentItem(position);
            }
        });

        // Applied after both listeners are set, so the tab strip follows the initial page.
        viewPager.setCurrentItem(voucherType);

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }
}
