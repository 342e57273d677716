/*
 * Shows one course's detail screen: a title, an exam count, a three-tab strip and a ViewPager
 * whose three child pages all receive the course taken from the arguments. getBundleArgs must run
 * before initView, since initView reads coursesModel without a check. initHttp and the two
 * EventBus handlers decide whether this course asks for its details over the bus. The selected
 * page index, mSelectType, is shared by the page listener, the pull-to-refresh callback and the
 * lazy refresh handler, so each refresh request says which page was showing. Requests leave this
 * class only as posted events; the loading itself happens in whichever subscribers receive them.
 */
package com.lemon.sxkt.fragment.maintab;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.LazyLearningFragment;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.event.learn.CourseDetailsEvent;
import com.lemon.sxkt.event.learn.CourseDetailsHttpEvent;
import com.lemon.sxkt.event.learn.CourseDetailsHttpLazyRefreshEvent;
import com.lemon.sxkt.event.learn.CourseDetailsHttpRefreshEvent;
import com.lemon.sxkt.event.learn.LazyLearningCourseDetailsHttpEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.view.SegmentTab.CommonTabLayout;
import com.lemon.sxkt.view.SegmentTab.listener.CustomTabEntity;
import com.lemon.sxkt.view.SegmentTab.listener.OnTabSelectListener;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;
import com.lemon.sxkt.view.talk.TabEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情   用子ViewPager+Fragment去区分显示
 */
public class LearnDetailsFragment extends LazyLearningFragment {

    @BindView(R.id.layoutIcon)
    LinearLayout layoutIcon;
    @BindView(R.id.tvDetailsTitle)
    TextView tvDetailsTitle;
    @BindView(R.id.taglayoutDetails)
    CommonTabLayout slidingTabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Course whose details are shown; both event handlers compare incoming events against its name
     * and code.
     */
    private CoursesModel coursesModel;
    private int itemNo = 0;
    /**
     * Becomes true only in initHttp when unLoad is set, and gates the repeated request in
     * CourseDetailsHttpEvent.
     */
    private boolean isGetDetails = false;

    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragmentList;
    private ArrayList<CustomTabEntity> mTabEntities;
    private DetailsChildFragment childFragment;
    private DetailsChildTestFragment textFragment;
    private DetailsChildExamFragment examFragment;
    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;

    @BindView(R.id.tv_dy)
    TextView tvDy;


    @Override
    protected void getBundleArgs() {
        // Each key is optional; a missing key leaves the field at its default, so a missing
        // "courses" leaves coursesModel null when initView dereferences it.
        if (getArguments().containsKey("courses")) {
            coursesModel = (CoursesModel) getArguments().getSerializable("courses");
        }
        if (getArguments().containsKey("itemNo")) {
            itemNo = getArguments().getInt("itemNo");
        }
        if (getArguments().containsKey("UnLoad")) {
            unLoad = getArguments().getBoolean("UnLoad");
        }
    }

    /**
     * Index of the visible page: 0 course tasks, 1 exam list, 2 test page; -1 until initView sets
     * it.
     */
    private int mSelectType = -1;

    /**
     * When false, initHttp posts nothing and both event handlers return at once, so the course
     * never requests its details through the bus.
     */
    private boolean unLoad = false;

    @Override
    protected void callFinish() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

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
    protected void initParam() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_details_layout;
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                //下拉刷新 是针对于 非练习天地模块需要刷新该模块的相关接口 并且该模块要存在数据 否则不能刷新
                if (CommonUtil.objIsEmpty(coursesModel)) return;
                // Page 2 is the practice page and is left out of pull-to-refresh; pages 0 and 1,
                // and the initial -1, post a refresh event tagged with the course and that index.
                if (mSelectType != 2) {
                    LogUtil.LOGE("刷新课程:" + coursesModel.getCourseName() + "    mSelectType:" + mSelectType);
                    EventBus.getDefault().post(new CourseDetailsHttpRefreshEvent(coursesModel, mSelectType));
                } else {
                    LogUtil.LOGE("练习天地不需要刷新数据");
                }
            }
        });
        // Tab order must match the order pages are added to fragmentList below, because tabs and
        // pages are linked only by position.
        mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(getString(R.string.str_fragment11), 0, 0));
        mTabEntities.add(new TabEntity(getString(R.string.str_fragment12), 0, 0));
        mTabEntities.add(new TabEntity(getString(R.string.str_fragment24), 0, 0));
        slidingTabLayout.setTabData(mTabEntities);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                viewPager.setCurrentItem(position);
            }

        });
        // A dot on tab 1, the exam tab, flags pending exams; a count of 0 or less shows none.
        if (coursesModel.getnExamCount() > 0) {
            slidingTabLayout.showDot(1);
        }

        tvDetailsTitle.setText(coursesModel.getCourseName());
        tvExamNum.setText(String.valueOf(coursesModel.getnExamCount()));

        fragmentList = new ArrayList<>();
        //课程详情 任务列表  和  考试测试列表
        bundle = new Bundle();
        bundle.putSerializable("courses", coursesModel);
        childFragment = new DetailsChildFragment();
        childFragment.setArguments(bundle);
        fragmentList.add(childFragment);
        bundle.putBoolean("UnLoad", unLoad);
        examFragment = new DetailsChildExamFragment();
        examFragment.setArguments(bundle);
        fragmentList.add(examFragment);
        bundle.putBoolean("UnLoad", unLoad);
        textFragment = new DetailsChildTestFragment();
        textFragment.setArguments(bundle);
        fragmentList.add(textFragment);
        // Removes existing child views from the pager before the new adapter is attached.
        viewPager.removeAllViews();
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, fragmentList);
        // Keeps every page alive so swiping never destroys a child and loses its loaded list.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(fragmentPagerAdapter);
        // Dropping earlier listeners keeps a repeated initView from stacking duplicate page
        // listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes, clears that tab's message
                // marker, and records the page for later refresh requests.
                slidingTabLayout.setCurrentTab(position);
                slidingTabLayout.hideMsg(position);
                LogUtil.LOGE("当前选择学习详情页:" + position);
                mSelectType = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // mSelectType is set directly so refreshes target page 0 even before any page-selection
        // callback arrives.
        viewPager.setCurrentItem(0);
        mSelectType = 0;
    }

    @Override
    protected void initHttp() {
        // With unLoad true, the course asks for its details at once and marks itself as having
        // done so; otherwise isGetDetails stays false and nothing is posted.
        if (!unLoad) {
            isGetDetails = false;
        } else {
            isGetDetails = true;
            EventBus.getDefault().post(new LazyLearningCourseDetailsHttpEvent(coursesModel));
            LogUtil.LOGE("LearnDetailsFragment  initHttp" + coursesModel.getCourseName());
        }
    }

    @Override
    protected void transData() {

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

    /**
     * Runs on the main thread and repeats the details request only for the same course, matched by
     * both name and code, and only after initHttp has already sent one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CourseDetailsHttpEvent(CourseDetailsHttpEvent event) {
        if (!unLoad) return;
        if (event.getCoursesModel().getCourseName().equals(coursesModel.getCourseName()) &&
                event.getCoursesModel().getCourseCode().equals(coursesModel.getCourseCode())) {
            if (isGetDetails) {
                LogUtil.LOGE("请求初始化课程详情:" + coursesModel.getCourseName());
                EventBus.getDefault().post(new LazyLearningCourseDetailsHttpEvent(coursesModel));
            }
        }
    }

    /**
     * For the matching course, posts a lazy-refresh event carrying mSelectType, the page that is
     * currently selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CourseDetailsEvent(CourseDetailsEvent event) {
        if (!unLoad) return;
        if (event.getCoursesModel().getCourseName().equals(coursesModel.getCourseName()) &&
                event.getCoursesModel().getCourseCode().equals(coursesModel.getCourseCode())) {
            LogUtil.LOGE("懒加载刷新未成功拉取到数据的课程相关接口:" + coursesModel.getCourseName());
            EventBus.getDefault().post(new CourseDetailsHttpLazyRefreshEvent(coursesModel, mSelectType));
        }
    }
}
