/*
 * Runs a practice session for one course: it loads a question set from the exam server, shows one
 * pager page per question plus a final answer-card page, and saves each answer as it is submitted.
 * Two modes are chosen by the TestType extra: random exercise questions, or the wrong-question
 * book, which can also be redone as a whole. Question fragments talk to this activity only through
 * EventBus: they request question data or the card list, submit answers, and ask for redo or error
 * reports, and the activity replies with events carrying the updated entries. The entry for the
 * current pager position (mSelect) is the shared state; network responses update it in place, and
 * sendSelectNext then decides whether swiping to the next page is allowed.
 */
package com.lemon.sxkt.activity.test;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.test.TestSaveReturnBean;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.learn.GetExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.GoTestCarEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectChildEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestExitRefreEvent;
import com.lemon.sxkt.event.test.TestReDoEvent;
import com.lemon.sxkt.event.test.TestRefreItemEvent;
import com.lemon.sxkt.event.test.TestReportErrorEvent;
import com.lemon.sxkt.event.test.TestSaveReturnEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.fragment.test.TestAnswerFragment;
import com.lemon.sxkt.fragment.test.TestBlanksFragment;
import com.lemon.sxkt.fragment.test.TestClozeFragment;
import com.lemon.sxkt.fragment.test.TestMultiFragment;
import com.lemon.sxkt.fragment.test.TestReadFragment;
import com.lemon.sxkt.fragment.test.TestShortFragment;
import com.lemon.sxkt.fragment.test.TestSingleFragment;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.CustomViewPager;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.test.ViewTestTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功    能 作答界面
 */
public class TestDoMainActivity extends BaseRecyclerActivity {
    //TAG标签
    @BindView(R.id.viewTestTag)
    ViewTestTag viewTestTag;
    //自定义控件
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    //Viewpager
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    //标签
    private int mSelect = 0;
    /**
     * Page count: one page per question plus the answer card, so the last valid index (testsize -
     * 1) is the card page that sendSelectExam tests for.
     */
    private int testsize = 0;
    //主参数
    private CoursesModel coursesModel;
    /**
     * 1-based sub-question number of a reading or cloze question being redone; TestReDoEvent
     * stores it just before httpExeItemReDo reads it for the request and for the list slot to
     * replace.
     */
    private int reDoSmallNo = 0;
    /**
     * Sent to the server as the "sign" parameter of the random-question request; stays "1" unless
     * the intent carries TestCourseType.
     */
    private String courseType = "1";
    //参数标签
    private boolean testType = false;
    /**
     * True when the current question counts as answered, so the pager may be swiped and the tag
     * view may open the answer card; sendSelectNext recomputes it per question.
     */
    private boolean isShowNext = false;
    /**
     * Set when a load response parses to an empty bean.
     */
    private boolean isEnd = false;
    /**
     * The question set the pager is built from; every event handler indexes its mall info list by
     * pager position.
     */
    private TestSubjectBean dataBean;
    /**
     * Bean parsed by the latest load callback; refreshView copies it into dataBean before building
     * pages.
     */
    private TestSubjectBean resultBean;
    //缓存集合
    private List<TestSubjectBean.TestItemEntity.ItemAnswer> saveMyOptionList;
    //Pager标签
    private List<Fragment> fragmentList;
    /**
     * Adapter over fragmentList; the page-recycling code swaps its list through setList and
     * refreshes it when the pager becomes idle.
     */
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Position passed to the latest onPageSelected; the recycling branches compare it with 1 and
     * 3.
     */
    private int mPosition = 0;
    //滑动情况
    private int num = 0;
    /**
     * Upper bound for num: num only increments while it is below max - 1, so it stays within the
     * page indices.
     */
    private int max = 15;
    /**
     * Pixel offset from the previous onPageScrolled call, compared with the new one to tell the
     * swipe direction.
     */
    private int lastValue = -1;
    /**
     * True while the scroll offset is growing, meaning the pager is moving toward higher
     * positions.
     */
    private boolean isLeft = true;
    /**
     * Set when the pager starts being dragged (state 1); turns into isTouchU if the drag then
     * settles.
     */
    private boolean isTouchP = false;
    /**
     * True only when a page change came from a user drag that settled; programmatic setCurrentItem
     * calls settle without a drag and leave it false.
     */
    private boolean isTouchU = false;
    /**
     * Marks that fragmentList was rearranged and a jump to mCurrentItem must be made once
     * scrolling is idle.
     */
    private boolean isChange = false;
    private boolean isAnima = false;
    /**
     * Target page for the deferred jump applied in onPageScrollStateChanged when the state returns
     * to idle.
     */
    private int mCurrentItem = 0;
    //Fragment
    private TestSingleFragment singleFragment;
    /**
     * These fields only keep the most recently created fragment of each kind; the pager works from
     * fragmentList.
     */
    private TestBlanksFragment blanksFragment;
    private TestMultiFragment multiFragment;
    private TestShortFragment shortFragment;
    private TestReadFragment readFragment;
    private TestClozeFragment clozeFragment;
    private TestAnswerFragment answerFragment;

    /**
     * Reads the launch extras. If the intent has no extras bundle, the exception is caught and
     * reported through CrashUtils, leaving the defaults in place. A missing course shows a toast
     * and closes the screen, because every request later reads course id and code from
     * coursesModel.
     */
    @Override
    protected void getBundleArgs() {
        try {
            //是否错题本
            if (getIntent().getExtras().containsKey("TestType")) {
                testType = getIntent().getBooleanExtra("TestType", false);
            }
            //课程类型
            if (getIntent().getExtras().containsKey("TestCourseType")) {
                courseType = getIntent().getStringExtra("TestCourseType");
            }
            //课程
            if (getIntent().getExtras().containsKey("courses")) {
                coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            }
            // finish() only schedules closing, so code after this method still runs; the toast
            // tells the user why the screen disappears.
            if (CommonUtil.objIsEmpty(coursesModel)) {
                ToastUtils.toastMsg(getString(R.string.str_helpCourse8));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Builds the pager from resultBean. It is called from the success callbacks of httpGetData and
     * httpMistakes after resultBean is set, and it resets every position counter so that a reload,
     * such as redoing the whole wrong-question book, starts again from page 0.
     */
    @Override
    protected void refreshView() {
        showLoading(getString(R.string.str_examHint5));
        if (CommonUtil.objIsEmpty(databaseList())) {
            dataBean = new TestSubjectBean();
        }
        // From here on, dataBean is whatever the last load callback parsed; the empty bean created
        // above is replaced.
        dataBean = resultBean;
        // For example, 10 questions give testsize = 10 + 1 = 11 pages, with page 10 being the
        // answer card.
        testsize = dataBean.getMallInfoList().size() + 1;
        max = dataBean.getMallInfoList().size() + 1;
        mSelect = 0;
        mPosition = 0;
        num = 0;
        //初始化Fragment
        fragmentList = new ArrayList<>();
        //试题
        for (int i = 0; i < dataBean.getMallInfoList().size(); i++) {
            // A new Bundle per question, so each fragment keeps its own question id and
            // last-question flag.
            bundle = new Bundle();
            //试题ID
            bundle.putLong("ExamSmallId", dataBean.getMallInfoList().get(i).getSmallItemId());
            //是否最后一题
            if (i == dataBean.getMallInfoList().size() - 1) {
                // Only the question at index size - 1 is flagged as the last one; with 10
                // questions that is index 9.
                bundle.putBoolean("ExamFinish", true);
            } else {
                bundle.putBoolean("ExamFinish", false);
            }
            //测试试题
            bundle.putBoolean("TestType", testType);
            //非解答试题
            bundle.putBoolean("TestOrHelpType", false);
            //根据试题类型显示
            switch (dataBean.getMallInfoList().get(i).getSmallItemType()) {
                case "1":
                    blanksFragment = new TestBlanksFragment();
                    blanksFragment.setArguments(bundle);
                    fragmentList.add(blanksFragment);
                    break;
                case "2":
                    shortFragment = new TestShortFragment();
                    shortFragment.setArguments(bundle);
                    fragmentList.add(shortFragment);
                    break;
                case "3":
                    singleFragment = new TestSingleFragment();
                    singleFragment.setArguments(bundle);
                    fragmentList.add(singleFragment);
                    break;
                case "4":
                    multiFragment = new TestMultiFragment();
                    multiFragment.setArguments(bundle);
                    fragmentList.add(multiFragment);
                    break;
                case "5":
                    //阅读题特殊参数
                    bundle.putInt("ExamSum", dataBean.getMallInfoList().size());
                    readFragment = new TestReadFragment();
                    readFragment.setArguments(bundle);
                    fragmentList.add(readFragment);
                    break;
                case "12":
                    //完形填空题特殊参数
                    bundle.putInt("ExamSum", dataBean.getMallInfoList().size());
                    clozeFragment = new TestClozeFragment();
                    clozeFragment.setArguments(bundle);
                    fragmentList.add(clozeFragment);
                    break;
            }
        }
        //答题卡
        answerFragment = new TestAnswerFragment();
        // The answer card is handed the same Bundle object that was built for the last question,
        // including its ExamFinish = true flag.
        answerFragment.setArguments(bundle);
        fragmentList.add(answerFragment);
        //Pager
        viewPager.removeAllViews();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(supportFragmentManager, fragmentList);
        viewPager.clearOnPageChangeListeners();
        //加載三個之後再進入下個fragment
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        //第一题,第一页
        viewPager.setCurrentItem(0);
        // Tracks swipe direction, keeps num (the question counter) in step with user swipes, and
        // rearranges fragmentList at positions 1 and 3; the actual jump after a rearrangement is
        // deferred to the idle state.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //根据偏移像素的变化判断左右滑动
                if (positionOffset != 0) {
                    // A rising pixel offset between two callbacks sets isLeft; an equal or falling
                    // one clears it. Calls with offset 0 only record the value.
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.LOGE("viewPager:", "viewPager:" + String.valueOf(position));
                // Hides the soft keyboard so text typed on a blank or short-answer page does not
                // stay open over the next page.
                SystemUtil.HideKeyboard(mActivity);
                //题目位置
                mSelect = position;
                //刷新标签
                sendSelectExam(position);
                mPosition = position;
                //向右滑动加+,向左滑动减-
                if (isTouchU) {
                    if (isLeft) {
                        LogUtil.LOGE("onPageScrolled", "--->左划");
                        if (num - 1 == position) {
                            if (num > mPosition) {
                                num = mPosition;
                            }
                        } else {
                            if (num < (max - 1)) {
                                num++;
                            }
                        }
                    } else {
                        LogUtil.LOGE("onPageScrolled", "--->右划");
                        if (num + 1 == position) {
                            if (num < mPosition) {
                                num = mPosition;
                            }
                        } else {
                            if (num > 0) {
                                num--;
                            }
                        }
                    }
                    // Both touch flags are cleared so the next programmatic page change is not
                    // treated as a swipe.
                    isTouchP = false;
                    isTouchU = false;
                }
                // Recycling at page 3: drops the first fragment and appends a new, argument-less
                // instance of the same class as page 4, then schedules a jump back to page 2.
                // fragmentList.get(4) requires at least five pages.
                if (mPosition == 3) {
                    //到左滑到最后一页刷新最后一页
                    if (num + 2 < max && isTouchU) {
                        if (fragmentList.get(4) instanceof TestSingleFragment) {
                            LogUtil.LOGE("TestSingleFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new TestSingleFragment());
                        } else if (fragmentList.get(4) instanceof TestBlanksFragment) {
                            LogUtil.LOGE("TestBlanksFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new TestBlanksFragment());
                        } else if (fragmentList.get(4) instanceof TestMultiFragment) {
                            LogUtil.LOGE("TestMultiFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new TestMultiFragment());
                        } else if (fragmentList.get(4) instanceof TestShortFragment) {
                            LogUtil.LOGE("TestShortFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new TestShortFragment());
                        } else if (fragmentList.get(4) instanceof TestReadFragment) {
                            LogUtil.LOGE("TestReadFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new TestReadFragment());
                        } else if (fragmentList.get(4) instanceof TestClozeFragment) {
                            LogUtil.LOGE("TestClozeFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new TestClozeFragment());
                        } else if (fragmentList.get(4) instanceof TestAnswerFragment) {
                            LogUtil.LOGE("TestAnswerFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new TestAnswerFragment());
                        }
                        mCurrentItem = mPosition - 1;
                        isChange = true;
                    }
                } else if (mPosition == 1) {
                    //滑一次从第一页到第二页刷新前一页
                    if (num >= 2 && !isTouchU) {
                        List<Fragment> tabsFragment = new ArrayList<>();
                        if (fragmentList.get(0) instanceof TestSingleFragment) {
                            LogUtil.LOGE("TestSingleFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new TestSingleFragment());
                        } else if (fragmentList.get(0) instanceof TestBlanksFragment) {
                            LogUtil.LOGE("TestBlanksFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new TestBlanksFragment());
                        } else if (fragmentList.get(0) instanceof TestMultiFragment) {
                            LogUtil.LOGE("TestMultiFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new TestMultiFragment());
                        } else if (fragmentList.get(0) instanceof TestShortFragment) {
                            LogUtil.LOGE("TestShortFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new TestShortFragment());
                        } else if (fragmentList.get(0) instanceof TestReadFragment) {
                            LogUtil.LOGE("TestReadFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new TestReadFragment());
                        } else if (fragmentList.get(0) instanceof TestClozeFragment) {
                            LogUtil.LOGE("TestClozeFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new TestClozeFragment());
                        } else if (fragmentList.get(0) instanceof TestAnswerFragment) {
                            LogUtil.LOGE("TestAnswerFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new TestAnswerFragment());
                        }
                        tabsFragment.addAll(fragmentList);
                        tabsFragment.remove(5);
                        fragmentList.clear();
                        fragmentList = tabsFragment;
                        LogUtil.LOGE("fragmentList.size", String.valueOf(fragmentList.size()));
                        // The adapter receives the new list now, but notifyDataSetChanged runs
                        // only when the pager becomes idle.
                        fragmentPagerAdapter.setList(fragmentList);
                        mCurrentItem = mPosition + 1;
                        isChange = true;
                    }
                }
                // num is zero-based, so the logged question number is num + 1.
                LogUtil.LOGE("Log", "这是第" + (num + 1) + "题               mPosition:" + mPosition);
                isTouchP = false;
                isTouchU = false;
            }

            // The states are ViewPager's scroll states: 0 idle, 1 dragging, 2 settling.
            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.LOGE("onPageScrollStateChanged", "onPageScrollStateChanged:" + state);
                // On idle, any deferred jump is made and the adapter refreshed, after the settle
                // animation has finished. The tag is refreshed again for the final page.
                if (state == 0) {
                    if (isChange) {
                        //跳转
                        viewPager.setCurrentItem(mCurrentItem);
                        fragmentPagerAdapter.notifyDataSetChanged();
                        isChange = false;
                    }
                    isAnima = false;
                    sendSelectExam(mSelect);
                } else if (state == 1) {
                    isTouchP = true;
                    isAnima = false;
                } else if (state == 2) {
                    // A settle that follows a drag marks the change as user-driven for
                    // onPageSelected.
                    if (isTouchP) {
                        isTouchU = true;
                    }
                    isTouchP = false;
                    isAnima = true;
                    sendSelectExam(mSelect);
                }
            }
        });
        // Refreshes the adapter once the listener is attached, so the first page is shown with the
        // current list.
        fragmentPagerAdapter.notifyDataSetChanged();
        //题目总量
        viewTestTag.setSum(String.valueOf(dataBean.getMallInfoList().size()));
        //打开进入指定的页面，并标记为已选中
        if (dataBean.getLastItemNo() != 0) {
            //显示指定题目
            num = dataBean.getLastItemNo() - 1;
            viewPager.setCurrentItem(dataBean.getLastItemNo() - 1);
            sendSelectExam(dataBean.getLastItemNo() - 1);
        } else {
            sendSelectExam(0);
        }
        dismissLoading();
    }

    /**
     * Chooses the first load: TestType true loads the wrong-question book without the redo flag,
     * otherwise a random exercise set. Both paths end in refreshView on success.
     */
    @Override
    protected void initHttp() {
        LogUtil.LOGE("数据初始化");
        if (testType) {
            httpMistakes(false);
        } else {
            httpGetData();
        }
    }

    /**
     * Starts with an empty bean so event handlers arriving before the first load have a non-null
     * dataBean.
     */
    @Override
    protected void initView() {
        dataBean = new TestSubjectBean();
        // Tapping the tag view opens the answer card, but only after the current question is
        // answered. It goes through GoTestCarEvent, which this activity also handles.
        viewTestTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if (CommonUtil.objIsEmpty(dataBean)) {
                    ToastUtils.toastMsg(getString(R.string.str_exam25));
                    return;
                }
                if (!isShowNext) {
                    Utils.showToast(getString(R.string.str_exam52));
                    return;
                } else {
                    EventBus.getDefault().post(new GoTestCarEvent());
                }
            }
        });
        // Hidden until sendSelectExam shows it for a question page.
        viewTestTag.setVisibility(View.GONE);
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void destroyData() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_do_main;
    }

    /**
     * Sets up the translucent status bar and title. coursesModel must already be set by
     * getBundleArgs, since its name becomes the title.
     */
    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        //设置标题
        viewTop.setTitle(coursesModel.getCourseName());
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        //右侧按钮
        viewTop.showRight(testType);
        viewTop.setSubTitle(getString(R.string.str_exam48));
        viewTop.setSubTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        //关闭
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        //重做错题
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                dialogNew.setTitle(getString(R.string.str_exam49))
                        .setBtnOK(getString(R.string.str_exam50),
                                new BackInterface.CallBackInterface() {
                                    @Override
                                    public void callBackFunction() {
                                        httpMistakes(true);
                                    }
                                })
                        .setBtnCancel(getString(R.string.str_exam51),
                                new BackInterface.CallBackInterface() {
                                    @Override
                                    public void callBackFunction() {
                                        //取消
                                    }
                                })
                        .show();
            }
        });
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void noMoreView() {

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

    /**
     * Leaving the wrong-question book needs no confirmation; an exercise session asks first. Both
     * exits post TestExitRefreEvent before finishing, so that other screens can refresh messages
     * and wrong questions.
     */
    @Override
    protected void callFinish() {
        if (testType) {
            //刷新消息和错题
            EventBus.getDefault().post(new TestExitRefreEvent());
            finish();
        } else {
            dialogNew.setTitle(getString(R.string.str_exam53))
                    .setRemark(getString(R.string.str_exam54))
                    .setBtnOK(getString(R.string.str_exam55),
                            new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {
                                    //刷新消息和错题
                                    EventBus.getDefault().post(new TestExitRefreEvent());
                                    finish();
                                }
                            })
                    .setBtnCancel(getString(R.string.str_exam11),
                            new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {
                                }
                            })
                    .show();
        }
    }


    /**
     * Logs every touch, then delegates unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.LOGE("触摸了");
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Back is consumed and routed through callFinish, so the exit confirmation also applies to the
     * hardware back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->  Event  <--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢

    /**
     * 获取选项答案
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoEvent(GetExaminationInfoEvent event) {
        // Finds the question whose id matches the request and answers with
        // PostExaminationInfoEvent carrying that entry. Only the first match is sent; an unknown
        // id sends nothing.
        try {
            if (CommonUtil.objIsEmpty(dataBean)) {
                return;
            }
            //找相对应的item_id
            for (int i = 0; i < dataBean.getMallInfoList().size(); i++) {
                if (dataBean.getMallInfoList().get(i).getSmallItemId() == event.getSmallItemId()) {
                    EventBus.getDefault().post(new PostExaminationInfoEvent(dataBean.getMallInfoList().get(i).getSmallItemId(), dataBean.getMallInfoList().get(i)));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    //获取答题卡
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoEvent(GetExaminationAnswerCarEvent event) {
        // Replies with the whole question list so the card can show every question's state.
        EventBus.getDefault().post(new PostExaminationAnswerCarEvent(dataBean.getMallInfoList()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoTestCarEvent(GoTestCarEvent event) {
        // Opens the answer card activity, passing the mode so it can show the matching view.
        try {
            bundle = new Bundle();
            bundle.putBoolean("TestType", testType);
            ActivityUtils.startActivity(bundle, mActivity, TestAnswerCardActivity.class);
        } catch (Exception e) {
            LogUtil.LOGE("错误发生在这里1");
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[ 发送和更新Item项]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣

    /**
     * 报告试题错误
     */
    @Subscribe
    public void TestReportErrorEvent(final TestReportErrorEvent e) {
        // Without a thread mode, EventBus delivers on the posting thread. Reports are handled only
        // when they concern the question on the current page.
        if (e.getBean().getSmallItemId() != dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
            return;
        }
        bundle = new Bundle();
        // The reported entry is stored as JSON in shared preferences under report_errors_bean;
        // only the course and sub-question number go in the extras.
        MySPUtilsName.saveSP("report_errors_bean", mGson.toJson(e.getBean()));
        bundle.putSerializable("courses", coursesModel);
        bundle.putSerializable("item_id", e.getSmallNo());
        ActivityUtils.startActivity(bundle, mActivity, TestReportErrorActivity.class);//错误提交
    }

    /**
     * 更新选择的试题
     */
    @Subscribe
    public void TestAnsCardSelectEvent(final TestAnsCardSelectEvent e) {
        // e.getItem() is a 1-based question number. The jump happens only if the id carried by the
        // event matches the entry at that index; for example, item 3 checks index 2 and opens page
        // 2.
        if (e.getSmallItemId() == dataBean.getMallInfoList().
                get(e.getItem() - 1).getSmallItemId()) {
            // Set here because a programmatic setCurrentItem does not go through the drag branch
            // that updates num.
            num = e.getItem() - 1;
            viewPager.setCurrentItem(e.getItem() - 1);
            sendSelectExam(e.getItem() - 1);
            switch (dataBean.getMallInfoList().get(e.getItem() - 1).getSmallItemType()) {
                case "5":
                case "12":
                    // For reading and cloze questions the child index is forwarded, so the page
                    // can scroll to the chosen sub-question.
                    EventBus.getDefault().post(new TestAnsCardSelectChildEvent(e.getSmallItemId(), e.getChildItem()));
                    break;
            }
        }
    }

    /**
     * 重做本题错题
     */
    @Subscribe
    public void TestReDoEvent(final TestReDoEvent event) {
        //只处理当前题目
        if (event.getBean().getSmallItemId() != dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
            // Events about a question other than the current page are ignored.
            return;
        }
        dialogNew.setTitle(getString(R.string.str_exam56))
                .setBtnOK(getString(R.string.str_exam50),
                        new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                // Saved before the request, because httpExeItemReDo reads it both
                                // for the request and for the list slot it replaces.
                                reDoSmallNo = event.getSmallNo();
                                LogUtil.LOGE("重做本题");
                                httpExeItemReDo();
                            }
                        })
                .setBtnCancel(getString(R.string.str_exam51),
                        new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                            }
                        })
                .show();

    }

    /**
     * 提交当前题目的答案
     */
    @Subscribe
    public void TestAnsSubEvent(final TestAnsSubEvent e) {
        //只处理当前题目
        if (e.getItemNo() != dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
            // The item number carried by the event must equal the current question's id, or the
            // submission is dropped.
            return;
        }
        httpSaveSingleItem(e.getBean());
    }
    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[ 发送和更新Item项]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣


    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[刷新TAB标签]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢

    /**
     * 刷新TAB标签
     */
    private void sendSelectExam(int i) {
        if (i == testsize - 1) {
            viewTestTag.setVisibility(View.GONE);
            //发送的是列表的数据，不是单个实体
            EventBus.getDefault().post(new PostExaminationAnswerCarEvent(dataBean.getMallInfoList()));
        } else {
            viewTestTag.setNum(String.valueOf(i + 1));
            viewTestTag.setVisibility(View.VISIBLE);
            sendSelectNext(i);
            EventBus.getDefault().post(new TestSendTabEvent(dataBean.getMallInfoList().get(i)));
        }
    }

    /**
     * 是否向下  进行下一步
     */
    private void sendSelectNext(int pos) {
        isShowNext = false;
        switch (dataBean.getMallInfoList().get(pos).getSmallItemType()) {
            case "1":
                //填空题
                viewTestTag.setType(getString(R.string.str_exam27));
                if (dataBean.getMallInfoList().get(pos).getSmallItemAnswer().get(0).getSmallStatus() != 0) {
                    isShowNext = true;
                }
                break;
            case "2":
                //简答题
                viewTestTag.setType(getString(R.string.str_exam28));
                if (dataBean.getMallInfoList().get(pos).getSmallItemAnswer().get(0).getSmallStatus() != 0) {
                    isShowNext = true;
                }
                break;
            case "3":
                //单选题
                viewTestTag.setType(getString(R.string.str_exam29));
                if (!CommonUtil.strIsEmpty(dataBean.getMallInfoList().get(pos).getSmallItemAnswer().get(0).getMyOption())) {
                    if (dataBean.getMallInfoList().get(pos).getSmallItemAnswer().get(0).getSmallStatus() != 0) {
                        isShowNext = true;
                    }
                }
                break;
            case "4":
                //多选题
                viewTestTag.setType(getString(R.string.str_exam30));
                if (!CommonUtil.strIsEmpty(dataBean.getMallInfoList().get(pos).getSmallItemAnswer().get(0).getMyOption())) {
                    if (dataBean.getMallInfoList().get(pos).getSmallItemAnswer().get(0).getSmallStatus() != 0) {
                        isShowNext = true;
                    }
                }
                break;
            case "5":
                viewTestTag.setType(getString(R.string.str_exam31));
                // Reading and cloze pages hide the tag view.
                viewTestTag.setVisibility(View.GONE);
                //阅读题
                for (TestSubjectBean.TestItemEntity.SmallClozeRead item : dataBean.getMallInfoList().get(pos).getQuestions()) {
                    if (!CommonUtil.strIsEmpty(item.getItemAnswer().get(0).getMyOption())) {
                        if (dataBean.getMallInfoList().get(pos).getQuestions().get(0).getItemAnswer().get(0).getSmallStatus() != 0) {
                            isShowNext = true;
                        }
                    }
                }
                break;
            case "12":
                //完形填空题
                viewTestTag.setType(getString(R.string.str_exam32));
                viewTestTag.setVisibility(View.GONE);
                for (TestSubjectBean.TestItemEntity.SmallClozeRead item : dataBean.getMallInfoList().get(pos).getQuestions()) {
                    if (!CommonUtil.strIsEmpty(item.getItemAnswer().get(0).getMyOption())) {
                        if (dataBean.getMallInfoList().get(pos).getQuestions().get(0).getItemAnswer().get(0).getSmallStatus() != 0) {
                            isShowNext = true;
                        }
                    }
                }
                break;
        }
        //根据作答情况设置是否可滑动
        viewPager.setScrollble(isShowNext);
    }
    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[刷新TAB标签]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢

    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[获取题目列表]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣

    /**
     * 获取题目列表
     */
    private void httpGetData() {
        isShowNext = false;
        viewPager.setScrollble(false);
        HashMap<String, String> map = new HashMap<>();
        // The server base address comes from shared preferences; the user, school and grade values
        // come from the same store.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_new_learning_type.action?req=getExerciseItemRandom";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", "")); //学生ID
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));    //课程ID
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode()); //课程编号
        mOkHttpBase.setParam(map, "sign", courseType); //课程类型
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String paging, OkBaseMode okBaseMode) {
                dismissLoading();
                resultBean = new TestSubjectBean();
                resultBean = mGson.fromJson(result, TestSubjectBean.class);
                if (!CommonUtil.objIsEmpty(resultBean)) {
                    refreshView();
                } else {
                    isEnd = true;
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            // A non-success reply with a message closes the screen and shows the server message.
            @Override
            public void callBackNone(String code, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    finish();
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                finish();
                Utils.showToast(getString(R.string.str_listNone));
            }

            // A network error only hides the loading view; the screen stays with whatever pages it
            // had.
            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }
    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[获取题目列表]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢

    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[获取新的item(重做)]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣

    /**
     * 获取新的item(重做)
     */
    private void httpExeItemReDo() {
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_new_learning_type.action?req=getExerciseItemSingle";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", "")); //学生ID
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));    //课程ID
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode()); //课程编号
        mOkHttpBase.setParam(map, "item_id", String.valueOf(dataBean.getMallInfoList().get(mSelect).getSmallItemId()));
        //阅读、完形填空重做
        if (dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("5") ||
                dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("12")) {
            mOkHttpBase.setParam(map, "small_id", String.valueOf(reDoSmallNo));
        } else {
            mOkHttpBase.setParam(map, "small_id", "");
        }
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String paging, OkBaseMode okBaseMode) {
                try {
                    // The reply is a list of question entries; only its first element is used.
                    List<TestSubjectBean.TestItemEntity> dataList = mGson.fromJson(result, new TypeToken<List<TestSubjectBean.TestItemEntity>>() {
                    }.getType());
                    if (CommonUtil.listIsEmpty(dataList)) {
                        Utils.showToast(okBaseMode.getMsg());
                    } else {
                        //阅读、完形填空取子列
                        if (dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("5") ||
                                dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("12")) {
                            // For reading and cloze, only the sub-question at reDoSmallNo - 1 is
                            // replaced, taken from the same slot of the returned item; for
                            // example, sub-question 2 replaces index 1.
                            dataBean.getMallInfoList().get(mSelect).getQuestions().set(reDoSmallNo - 1,
                                    dataList.get(0).getQuestions().get(reDoSmallNo - 1));
                        } else {
                            // Other types replace the whole entry but keep the original item
                            // number, so the question keeps its numbering.
                            dataList.get(0).setItemNo(dataBean.getMallInfoList().get(mSelect).getItemNo());
                            dataBean.getMallInfoList().set(mSelect, dataList.get(0));
                        }
                        //重置当前题目的标签
                        sendSelectNext(mSelect);
                        EventBus.getDefault().post(new TestRefreItemEvent(dataBean.getMallInfoList().get(mSelect)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
                // Runs after the try block, so the loading view is hidden even when parsing
                // throws.
                dismissLoading();
            }

            @Override
            public void callBackNone(String code, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[获取新的item(重做)]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣

    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[提交保存选项]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣

    /**
     * 提交保存选项
     */
    private void httpSaveSingleItem(TestSubmitBean e) {
        isShowNext = true;
        viewPager.setScrollble(true);
        HashMap<String, String> map = new HashMap<>();
        // A new list per submission, so answers from a previous question are never resent.
        saveMyOptionList = new ArrayList<>();
        switch (e.getSmallItemType()) {
            case "1":
                LogUtil.LOGE("填空题");
                //填空题
                for (int i = 0; i < e.getSmallItemAnswer().size(); i++) {
                    TestSubjectBean.TestItemEntity.ItemAnswer item = new TestSubjectBean.TestItemEntity.ItemAnswer(e.getSmallItemAnswer().get(i).getOption(),
                            e.getSmallItemAnswer().get(i).getOptionContent(), "", e.getSmallItemAnswer().get(0).getSubjectOrder());
                    for (int j = 0; j < e.getAnswerModelList().size(); j++) {
                        if (e.getSmallItemAnswer().get(i).getOption().equals(e.getAnswerModelList().get(j).getAnswer())) {
                            item.setMyOption(e.getAnswerModelList().get(j).getAnswer_content());
                            break;
                        }
                    }
                    saveMyOptionList.add(item);
                }
                LogUtil.LOGE("填空题数组:", mGson.toJson(saveMyOptionList).toString().trim());

                break;
            case "2":
                LogUtil.LOGE("简答题");
                //简答题
                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(e.getSmallItemAnswer().get(0).getOption(),
                        e.getSmallItemAnswer().get(0).getOptionContent(), e.getOption_serial(), ""));
                break;
            case "3":
                LogUtil.LOGE("单选题");
                //单选题
                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(e.getSmallItemAnswer().get(0).getOption(),
                        e.getSmallItemAnswer().get(0).getOptionContent(), e.getOption_serial(), e.getSmallItemAnswer().get(0).getSubjectOrder()));
                break;
            case "4":
                LogUtil.LOGE("多选题");
                //多选题
                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(e.getSmallItemAnswer().get(0).getOption(),
                        e.getSmallItemAnswer().get(0).getOptionContent(),
                        e.getOption_serial().replaceAll("、", "").toString(), e.getSmallItemAnswer().get(0).getSubjectOrder()));
                break;
            case "5":
                //阅读题
                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(e.getSmallItemAnswer().get(0).getOption(),
                        e.getSmallItemAnswer().get(0).getOptionContent(),
                        e.getOption_serial(), e.getSmallItemAnswer().get(0).getSubjectOrder(), e.getSmallId(), e.getSmallTotalCount()));
                break;
            case "12":
                //完形填空题
                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(e.getSmallItemAnswer().get(0).getOption(),
                        e.getSmallItemAnswer().get(0).getOptionContent(),
                        e.getOption_serial(), e.getSmallItemAnswer().get(0).getSubjectOrder(), e.getSmallId(), e.getSmallTotalCount()));
                break;
        }
        // The whole answer list travels as one JSON string in the listObject parameter.
        mOkHttpBase.setParam(map, "listObject", mGson.toJson(saveMyOptionList).toString().trim());
        showLoading("");
        final String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_finished_item_bank.action?req=saveFinishedItemBank";
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(map, "item_id", e.getItem_id());
        mOkHttpBase.setParam(map, "itemType", String.valueOf(e.getSmallItemType()));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String paging, OkBaseMode okBaseMode) {
                try {
                    // The reply is a list of graded rows, matched to the stored answers by index.
                    List<TestSaveReturnBean> dataList = mGson.fromJson(result, new TypeToken<List<TestSaveReturnBean>>() {
                    }.getType());
                    LogUtil.LOGE(mGson.toJson(dataList));
                    if (!CommonUtil.objIsEmpty(dataList)) {
                        // Results are merged only when the first row's item id matches the
                        // question now on screen, so a reply that arrives after a page change does
                        // not overwrite another question.
                        if (dataList.get(0).getItemId() == dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
                            //阅读、完形填空取子列
                            if (dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("5") ||
                                    dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("12")) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    // smallId is a 1-based string; "3" selects sub-question index
                                    // 2, whose i-th answer receives the i-th graded row.
                                    dataBean.getMallInfoList().get(mSelect).getQuestions().get(Integer.parseInt(e.getSmallId()) - 1).getItemAnswer().get(i).setOptionContent(dataList.get(i).getCorrectOption());
                                    dataBean.getMallInfoList().get(mSelect).getQuestions().get(Integer.parseInt(e.getSmallId()) - 1).getItemAnswer().get(i).setMyOption(dataList.get(i).getMyOption());
                                    dataBean.getMallInfoList().get(mSelect).getQuestions().get(Integer.parseInt(e.getSmallId()) - 1).getItemAnswer().get(i).setStatus(String.valueOf(dataList.get(i).getStatus()));
                                    dataBean.getMallInfoList().get(mSelect).getQuestions().get(Integer.parseInt(e.getSmallId()) - 1).getItemAnswer().get(i).setSmallStatus(dataList.get(i).getSmallStatus());
                                }
                            } else {
                                for (int i = 0; i < dataList.size(); i++) {
                                    dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).setOptionContent(dataList.get(i).getCorrectOption());
                                    dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).setMyOption(dataList.get(i).getMyOption());
                                    dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).setStatus(String.valueOf(dataList.get(i).getStatus()));
                                    dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).setSmallStatus(dataList.get(i).getSmallStatus());
                                }
                            }
                        }
                        //刷新当前题目的标签
                        sendSelectNext(mSelect);
                        EventBus.getDefault().post(new TestSaveReturnEvent(dataBean.getMallInfoList().get(mSelect)));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CrashUtils.putCrash(ex);
                }
                dismissLoading();
            }

            @Override
            public void callBackNone(String code, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    ToastUtils.toastMsg(okBaseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[提交保存选项]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣


    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣ --->[获取错题本重做]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢

    /**
     * 获取错题本重做
     */
    private void httpMistakes(final boolean isRedo) {
        isShowNext = true;
        viewPager.setScrollble(true);
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_learn_type.action?req=getWrongItemBankList";
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        if (isRedo) {
            //重做是1
            mOkHttpBase.setParam(map, "status", "1");
        }
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String paging, OkBaseMode okBaseMode) {
                dismissLoading();
                resultBean = new TestSubjectBean();
                resultBean = mGson.fromJson(result, TestSubjectBean.class);
                if (!CommonUtil.objIsEmpty(resultBean)) {
                    refreshView();
                } else {
                    isEnd = true;
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callBackNone(String code, OkBaseMode okBaseMode) {
                dismissLoading();
                // TestExitRefreEvent is posted on every non-success reply, before the code is
                // checked.
                EventBus.getDefault().post(new TestExitRefreEvent());
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    // The no-more code keeps the screen open and clears isMoreData; any other code
                    // closes it.
                    if (okBaseMode.getCode().equals(OkHttpBase.NoMore)) {
                        isMoreData = false;
                        Utils.showToast(okBaseMode.getMsg());
                    } else {
                        finish();
                        Utils.showToast(okBaseMode.getMsg());
                    }
                }
            }

            // An empty reply or a network error closes the screen after a toast, unlike
            // httpGetData, which stays open on a network error.
            @Override
            public void callEmpty() {
                dismissLoading();
                Utils.showToast(getString(R.string.str_listNone));
                finish();
            }

            @Override
            public void callError() {
                dismissLoading();
                Utils.showToast(getString(R.string.str_listNone));
                finish();
            }
        });
    }

    //   ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢ --->[获取错题本重做]<--- ◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢◣◢

}
