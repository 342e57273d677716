/*
 * Shows a term's courses as swipeable LearnDetailsFragment pages that loop around. getBundleArgs
 * reads the term, course list, current term and start index from the intent, and closes the screen
 * if the list is empty. initTitleView fills the header and wires back and score-query actions.
 * refreshView builds the pages, adds copies at both edges when there is more than one course, and
 * starts on the requested course. Each settled selection is posted on EventBus as a
 * CourseDetailsEvent, and leaving the screen posts a user-energy refresh.
 */
package com.lemon.sxkt.activity.main.newdetails;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.ScoreQueryActivity;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.bean.learn.CourseDetailsModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.learn.CourseDetailsEvent;
import com.lemon.sxkt.event.user.RefreshUserEnergyEvent;
import com.lemon.sxkt.fragment.maintab.LearnDetailsFragment;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends BaseFActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layoutViewPager)
    RelativeLayout layoutViewPager;

    /**
     * Pages in display order; with more than one course it is dataList plus one copy at each end,
     * so its size is dataList.size() + 2.
     */
    private List<Fragment> fragmentList;
    private LearnDetailsFragment detailsFragment;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<CoursesModel> dataList;
    /**
     * Only ever set to an empty list in initView.
     */
    private List<CourseDetailsModel> courseDetailsModelList;
    private String strTerm = "";
    /**
     * Despite the name this holds an int; it is passed on as "term" when ScoreQueryActivity is
     * opened.
     */
    private int strCurrentTerm = 0;
    /**
     * Used as a dataList position rather than a key: refreshView shows page courseId + 1.
     */
    private int courseId = 0;
    /**
     * Holds a page index into fragmentList, including the edge copies, not a dataList index; -1
     * until a page is selected.
     */
    private int mSelectCourse =- 1;

    @Override
    protected void getBundleArgs() {
        // Any failed cast of an extra is caught and reported to CrashUtils, so the fields keep
        // their defaults instead of the activity crashing.
        try {
            if (getIntent().hasExtra("term")) {
                strTerm = (String) getIntent().getSerializableExtra("term");
            }

            if (getIntent().hasExtra("courses")) {
                dataList = (List<CoursesModel>) getIntent().getSerializableExtra("courses");
            }

            if (getIntent().hasExtra("current_term")) {
                strCurrentTerm = (Integer) getIntent().getSerializableExtra("current_term");
            }

            if (getIntent().hasExtra("course_id")){
                courseId= (Integer) getIntent().getSerializableExtra("course_id");
            }

            // A missing or empty course list leaves nothing to page through, so the user is told
            // and the screen closes.
            if (CommonUtil.listIsEmpty(dataList)) {
                ToastUtils.toastMsg(getString(R.string.str_AppHint1));
                callFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_details;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setFitsSystemWindows(true);
        StatusBarUtil.setTranslucentForImageView(CourseDetailsActivity.this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(CourseDetailsActivity.this, true);

        // The title is the term followed by the course count and a string resource in brackets, so
        // it reads dataList.size() at this point.
        viewTop.setTitle(strTerm+"("+dataList.size()+getString(R.string.str_learnHint12)+")");
        viewTop.setStatebarHegiht();
        viewTop.setSubTitle(getString(R.string.str_me11));
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setSubTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });

        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // Assigns the shared bundle field, so a later refreshView overwrites it; the value
                // is only read right here.
                bundle = new Bundle();
                bundle.putSerializable("term", strCurrentTerm);
                ActivityUtils.startActivity(bundle, mActivity, ScoreQueryActivity.class);
            }
        });
    }

    @Override
    protected void initView() {
        courseDetailsModelList = new ArrayList<>();
    }

    @Override
    protected void initHttp() {
        // Checks dataList again because the empty case in getBundleArgs only requests finish and
        // does not stop later setup.
        if (!CommonUtil.listIsEmpty(dataList)) {
            refreshView();
        } else {
            ToastUtils.toastMsg(getString(R.string.str_helpCourse8));
            callFinish();
        }
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        showLoading("");
        fragmentList = new ArrayList<>();
        // Leading copy of the last course; for courses A, B, C the pages become [C, A, B, C, A].
        // It is marked UnLoad false, while real pages get true.
        if (dataList.size() > 1) {
            bundle = new Bundle();
            bundle.putSerializable("courses", dataList.get(dataList.size() - 1));
            bundle.putSerializable("itemNo", dataList.size() - 1);
            // Overwrites the "itemNo" value put on the line above with the same number as an int,
            // matching how the real pages store it.
            bundle.putInt("itemNo", dataList.size() - 1);
            bundle.putBoolean("UnLoad", false);
            detailsFragment = new LearnDetailsFragment();
            detailsFragment.setArguments(bundle);
            fragmentList.add(detailsFragment);
        }

        // Real course i lands on page i + 1 when the copies are present, or on page i when there
        // is a single course.
        for(int i = 0;i < dataList.size();i++){
            bundle = new Bundle();
            bundle.putSerializable("courses",dataList.get(i));
            bundle.putInt("itemNo",i);
            bundle.putBoolean("UnLoad",true);
            detailsFragment = new LearnDetailsFragment();
            detailsFragment.setArguments(bundle);
            fragmentList.add(detailsFragment);
        }

        // Trailing copy of the first course, so swiping past the last real course shows the first
        // one again.
        if (dataList.size() > 1) {
            bundle = new Bundle();
            bundle.putSerializable("courses", dataList.get(0));
            bundle.putInt("itemNo", 0);
            bundle.putBoolean("UnLoad", false);
            detailsFragment = new LearnDetailsFragment();
            detailsFragment.setArguments(bundle);
            fragmentList.add(detailsFragment);
        }

        viewPager.removeAllViews();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(supportFragmentManager, fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        fragmentPagerAdapter.notifyDataSetChanged();
        // Keeps the neighbours of every real page alive, so jumping between a copy and its real
        // page needs no rebuild.
        viewPager.setOffscreenPageLimit(dataList.size());
        // Drops listeners from any earlier refreshView call so the loop and event logic are never
        // attached twice.
        viewPager.clearOnPageChangeListeners();
        if (dataList.size() > 1) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // An offset of 0 means the pager has settled on a page. With 5 pages, settling
                    // on page 0 (copy of C) jumps silently to page 3, the real C. Settling on page
                    // 4 (copy of A) jumps to page 1, the real A.
                    if (positionOffset == 0) {//手指离开屏幕
                        //向前滑动到顶端，再继续向前滑动，跳到倒数第二个页面
                        if (position == 0) {
                            viewPager.setCurrentItem(fragmentList.size() - 2, false);
                        } else if (position == fragmentList.size() - 1) {
                            //向后滑动到顶端，再继续向后滑动，跳到正数第二个页面
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    mSelectCourse = position;
                    // Reads the course back from the fragment's arguments, so copies report the
                    // same course as the real page they mirror.
                    LogUtil.LOGE("当前选择课程:"+((CoursesModel) fragmentList.get(position).getArguments().getSerializable("courses")).getCourseName());
                    EventBus.getDefault().post(new CourseDetailsEvent((CoursesModel) fragmentList.get(position).getArguments().getSerializable("courses")));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // Forwards touches on the surrounding layout to the pager and consumes them, so swipes
        // outside the pager's bounds still turn pages.
        layoutViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                viewPager.dispatchTouchEvent(motionEvent);
                return true;
            }
        });
        // With three courses and courseId 0 this opens page 1, the real first course, not the
        // leading copy.
        viewPager.setCurrentItem(courseId + 1);

        dismissLoading();
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void destroyData() {
        // Runs when the screen is torn down, so other screens can reload the user's energy after
        // the visit.
        EventBus.getDefault().post(new RefreshUserEnergyEvent());
    }

    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent backEvent) {
        // Shows the stored "my_power" value, or 0 if none is saved.
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", Integer.valueOf(0))));
    }
}
