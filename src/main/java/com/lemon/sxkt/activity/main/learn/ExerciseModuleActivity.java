/*
 * Shows a single exercise-module page for one course, with an energy counter in the title bar.
 * getBundleArgs reads the course, remark and type_code from the intent and closes the screen when
 * no course is given. initView passes those values in a bundle to an ExeModuleFragment, which is
 * the only page of the ViewPager. Tapping the energy counter opens the energy screen, and each
 * RefreshEnergyEvent reloads the counter from preferences.
 */
package com.lemon.sxkt.activity.main.learn;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.fragment.learn.ExeModuleFragment;
import com.lemon.sxkt.fragment.learn.ExeRuleFragment;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ExerciseModuleActivity extends BaseFActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private CoursesModel coursesModel;//课程实体

    private ExeModuleFragment moduleFragment;//模块fragment

    private ExeRuleFragment ruleFragment;//规则fragment

    private FragmentPagerAdapter fragmentPagerAdapter;//fragment适配器

    private List<Fragment> fragmentList;

    /**
     * Stays "" unless the intent carries type_code, and the fragment receives it either way.
     */
    private String type_code = "";

    /**
     * Comes from getStringExtra, so it is null when the intent has no remark, and the null is
     * passed on to the fragment as it is.
     */
    private String remark = ""; //区分标识

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exercise_module;
    }

    /**
     * A missing or empty course shows a hint and finishes. A failed read or cast is logged and
     * reported instead of crashing.
     */
    @Override
    protected void getBundleArgs() {
        try {
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");

            remark = getIntent().getStringExtra("remark");

            if (getIntent().hasExtra("type_code")) {
                type_code = (String) getIntent().getSerializableExtra("type_code");
            }

            if (CommonUtil.objIsEmpty(coursesModel)) {
                ToastUtils.toastMsg(getString(R.string.str_helpCourse8));
                callFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_learn31));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        // Energy is read from the "my_power" preference, defaulting to 0, and shown as text.
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>();

        // Reuses the bundle field rather than a local and hands the same three extras to the
        // fragment under the same keys.
        bundle = new Bundle();
        bundle.putSerializable("courses", coursesModel);
        bundle.putSerializable("type_code", type_code);
        bundle.putSerializable("remark", remark);
        moduleFragment = new ExeModuleFragment();
        moduleFragment.setArguments(bundle);
        fragmentList.add(moduleFragment);

        // Clears leftover page views and listeners before attaching a fresh adapter, so running
        // initView again does not stack listeners or stale pages.
        viewPager.removeAllViews();
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        fragmentPagerAdapter.notifyDataSetChanged();
        // The limit equals the page count, so every page stays in memory; with the single fragment
        // here it is 1.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void destroyData() {
    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void emptyView() {
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void noMoreView() {
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void loadList() {
    }

    @Override
    protected void transData() {
    }

    /**
     * 体力值更新
     */
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
    }
}
