/*
 * Shows the account screen: a balance header with a recharge button above a tab strip paired with
 * a ViewPager of record lists. initView reads a stored flag. When it is set, the first tab and
 * page hold the recharge records and the header is visible. When it is not set, only the
 * energy-use page is built and the header is hidden. Tabs and pages drive each other so both stay
 * on the same index. The header balance comes from the stored "my_power" value; a recharge result
 * sends the screen back to the first page and re-queries the remaining energy before updating the
 * header.
 */
package com.lemon.sxkt.activity.mine.account;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.mine.account.BalanceRefreshEvent;
import com.lemon.sxkt.event.mine.account.RechargeResultEvent;
import com.lemon.sxkt.fragment.mine.account.EnergyUseRecordFragment;
import com.lemon.sxkt.fragment.mine.account.RechargeRecordFragment;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.view.SegmentTab.CommonTabLayout;
import com.lemon.sxkt.view.SegmentTab.listener.CustomTabEntity;
import com.lemon.sxkt.view.SegmentTab.listener.OnTabSelectListener;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.account.ViewAccount;
import com.lemon.sxkt.view.talk.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消费明细 充值记录
 */
public class AccountActivity extends BaseFActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.viewAccount)
    ViewAccount viewAccount;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles built in initView. Their order must match fragmentList so that tab i and page i
     * show the same list.
     */
    private ArrayList<CustomTabEntity> mTabEntities;
    //是否有年度付费模块
    private boolean isShowAnnualPayment = true;

    //viewpager
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Pages kept in the same order as mTabEntities, so one index serves both the strip and the
     * pager.
     */
    private List<Fragment> fragmentList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_layout;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setStatebarHegiht();
        viewTop.setTitle(getString(R.string.str_min1));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // The title bar's back action goes through callFinish, which closes the screen.
                callFinish();
            }
        });
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        //是否有年度付费模块
        isShowAnnualPayment = (boolean) MySPUtilsName.getSP("isShowAnnualPayment", false);
        // The default passed for the flag is false, so an unset flag gives the single-tab layout.
        mTabEntities = new ArrayList<>();
        //有年度付费模块
        if (isShowAnnualPayment){
            // With the flag on, the tabs are [str_min2, str_min3]. With it off, only [str_min3]
            // remains, at index 0.
            mTabEntities.add(new TabEntity(getString(R.string.str_min2), 0, 0));
        }
        mTabEntities.add(new TabEntity(getString(R.string.str_min3), 0, 0));
        commonTabLayout.setTabData(mTabEntities);

        // With a single tab the indicator is recoloured and the balance header is set to GONE, so
        // the recharge button is not reachable.
        if (!isShowAnnualPayment){
            commonTabLayout.setIndicatorColor(ContextCompat.getColor(mActivity, R.color.colorWhiteText));
            viewAccount.setVisibility(View.GONE);
        }
        // The initial balance is the stored "my_power" value as text, with 0 as the default.
        viewAccount.setBalance(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        viewAccount.setCallRecharge(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                ActivityUtils.startActivity(mActivity, RechargeActivity.class);
            }
        });
        //viewpager
        fragmentList = new ArrayList<>();
        // The pages mirror the tab order: with the flag on, index 0 is RechargeRecordFragment and
        // index 1 is EnergyUseRecordFragment; with it off, index 0 is the energy-use page.
        if (isShowAnnualPayment){
            fragmentList.add(new RechargeRecordFragment());
        }
        fragmentList.add(new EnergyUseRecordFragment());
        viewPager.removeAllViews();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(supportFragmentManager, fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        fragmentPagerAdapter.notifyDataSetChanged();
        // The limit equals the page count (1 or 2), so every page stays alive instead of being
        // rebuilt when the user swipes away.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Removing old listeners first keeps a repeated initView call from stacking duplicate sync
        // listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab highlight to the new page.
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager. Reselect does the same below, so a tapped tab
                // always shows its page.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                viewPager.setCurrentItem(position);
            }
        });

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Subscribe
    public void BalanceRefreshEvent(BalanceRefreshEvent balanceRefreshEvent) {
        // Only the header text changes here; the stored "my_power" value is left untouched.
        viewAccount.setBalance(String.valueOf(balanceRefreshEvent.getBalance()));
    }

    //已经充值成功
    @Subscribe
    public void RechargeResultEvent(RechargeResultEvent rechargeResultEvent) {
        // Index 0 is the recharge records page when the flag is on, and the energy-use page when
        // it is off.
        commonTabLayout.setCurrentTab(0);
        viewPager.setCurrentItem(0);
        //重新获取能量值
        httpGetResidualEnergy();
    }

    //查询剩余能量值
    private void httpGetResidualEnergy(){
        Map<String, String> mapHttpHead = new HashMap<>();
        // The request URL is the stored base URL with the getResidualEnergy action path appended.
        String urlHead = String.valueOf(MySPUtilsName.getSP("province_exam_URL", ""));
        String serviceUrl = "/newApp_mobile_integral_change.action?req=getResidualEnergy";
        String url_hq = urlHead + serviceUrl;
        // The user id is converted with String.valueOf. The other three values are cast, so they
        // must have been stored as strings.
        mOkHttpBase.setParam(mapHttpHead, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(mapHttpHead, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(mapHttpHead, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(mapHttpHead, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(mapHttpHead, url_hq, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String response, String message, OkBaseMode model) {
                try {
                    // The response data is decrypted, then parsed as an int and stored. If the
                    // text is not numeric, a NumberFormatException jumps to the catch, and the
                    // stored balance and header keep their old values.
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(model.getData())));
                    // The event is posted only after the new value is saved, so listeners that
                    // read "my_power" see the updated balance. The header is then re-read from
                    // storage.
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    viewAccount.setBalance(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are only logged and reported; no retry is made.
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String none, OkBaseMode model) {

            }

            @Override
            public void callEmpty() {

            }

            @Override
            public void callError() {

            }
        });
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }
}
