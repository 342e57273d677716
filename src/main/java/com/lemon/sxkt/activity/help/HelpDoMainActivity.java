/*
 * Runs a question-practice screen that loads a question set over HTTP and shows it as one pager
 * page per question, followed by a final answer-card page. It either loads the regular bank or the
 * list of wrongly answered questions, depending on the "TestType" extra. The request methods read
 * model and helpVerifySaveModel, so getBundleArgs must fill them before any request is sent.
 * Question fragments talk to this activity only through EventBus: they request question data,
 * submit answers, or ask to redo or report a question, and the activity replies with events of its
 * own. After every load, save or redo, isShowNext and the pager's swipe lock are recomputed from
 * the question's saved status, so the user can only move on after answering.
 */
package com.lemon.sxkt.activity.help;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.test.TestAnswerCardActivity;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.help.HelpCourseListModel;
import com.lemon.sxkt.bean.help.HelpVerifySaveModel;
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
import com.lemon.sxkt.util.StringUtils;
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
 * Description：   做题
 */
public class HelpDoMainActivity extends BaseRecyclerActivity {

    /**
     * Top bar that holds the title, the back action and a submit action; its right-hand button is
     * shown only when testType is true.
     */
    @BindView(R.id.viewTop)
    ViewTop viewTop;

    /**
     * Pager that holds the question pages; sendSelectNext and the request methods turn swiping on
     * and off with setScrollble.
     */
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    /**
     * Bar that shows the current question number, the total and the type label; tapping it opens
     * the answer card.
     */
    @BindView(R.id.viewTestTag)
    ViewTestTag viewTestTag;

    /**
     * Adapter built over fragmentList in refreshView; one pager branch hands it a replacement list
     * through setList.
     */
    private FragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Each of these fields is reassigned for every question of its type in refreshView, so it only
     * refers to the last page created of that type.
     */
    private TestSingleFragment singleFragment; // 单选题
    private TestBlanksFragment blanksFragment; //填空题
    private TestShortFragment shortFragment;    //简答题
    private TestMultiFragment multiFragment;     //多选题
    private TestReadFragment readFragment;        //阅读理解
    private TestClozeFragment clozeFragment;       //完形填空
    private TestAnswerFragment answerFragment; // 答题卡

    /**
     * Pager pages in order: one fragment per entry of getMallInfoList, then the answer card as the
     * last page.
     */
    private List<Fragment> fragmentList;

    /**
     * Question set the screen works on. It is replaced by resultBean in refreshView and then
     * changed in place by the save and redo responses, so every event handler reads the current
     * answers from here.
     */
    private TestSubjectBean dataBean;

    /**
     * Latest parsed response from httpGetData or httpMistakes; refreshView copies it into
     * dataBean.
     */
    private TestSubjectBean resultBean;

    /**
     * Course from the "Course" extra; it supplies the title and the course_id sent with every
     * request.
     */
    private HelpCourseListModel model;

    // 当前选中的第几题
    private int mSelect = 0;

    /**
     * Number of questions plus one for the answer card; sendSelectExam treats index testsize - 1
     * as the card page, e.g. 3 questions give 4 and card index 3.
     */
    private int testsize = 0; // 题目总量

    /**
     * One-based child-question number for a reading or cloze redo; it is used as index reDoSmallNo
     * - 1 when the response is merged.
     */
    private int reDoSmallNo = 0; // 重做的小题No

    /**
     * Next-page gate: true once the current question has a saved answer. The answer-card button
     * refuses to open while it is false.
     */
    private boolean isShowNext = false; // 是否显示下一题按钮

    /**
     * Set to true when a load response parses to an empty bean.
     */
    private boolean isEnd = false; // 是否以后都没题了

    /**
     * Bank category from the "item_static" extra, sent as the "sign" parameter when loading
     * questions.
     */
    private int itemStatic = 0; // 题库分类标识

    /**
     * Page index reported by the most recent onPageSelected.
     */
    private int mPosition = 0;

    /**
     * Running question counter, logged as question num + 1. Swipes move it by one, bounded by 0
     * and max - 1, and answer-card jumps or resuming set it directly.
     */
    private int num = 0;

    /**
     * Question count plus one, reset in refreshView; it bounds num and gates the page-recycling
     * branches.
     */
    private int max = 15;

    /**
     * positionOffsetPixels from the previous onPageScrolled call, compared with the new value to
     * set isLeft.
     */
    private int lastValue = -1;
    private boolean isLeft = true;

    /**
     * isTouchP is set when a drag starts (state 1), and isTouchU is set when the pager settles
     * after that drag (state 2). Together they let onPageSelected tell a finger swipe from a
     * programmatic setCurrentItem.
     */
    private boolean isTouchP = false;
    private boolean isTouchU = false;

    /**
     * Set when onPageSelected has changed the page list; the idle scroll state then jumps to
     * mCurrentItem and refreshes the adapter.
     */
    private boolean isChange = false;

    private boolean isAnima = false; // 是否正在播放滑动动画

    /**
     * Page to jump to once scrolling stops, when isChange is set.
     */
    private int mCurrentItem = 0;

    /**
     * Stored verification record that supplies user_id, school_code and grade_code for every
     * request; getBundleArgs finishes the screen when it is missing.
     */
    private HelpVerifySaveModel helpVerifySaveModel = null;

    /**
     * true：错题本 ；false：考试调用
     */
    private boolean testType = false;

    /**
     * Answers for one save request; it is rebuilt on each call to httpSaveSingleItem and sent as
     * JSON in "listObject".
     */
    private List<TestSubjectBean.TestItemEntity.ItemAnswer> saveMyOptionList;

    /**
     * Layout shared with the test screen; it holds viewTop, viewPager and viewTestTag.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_do_main;
    }

    /**
     * Each extra is read only when its key is present. If the activity starts with no extras,
     * getExtras() returns null, the exception is caught and logged, and helpVerifySaveModel stays
     * null.
     */
    @Override
    protected void getBundleArgs() {
        try {
            if (getIntent().getExtras().containsKey("TestType")) {
                testType = getIntent().getBooleanExtra("TestType", false);
            }
            if (getIntent().getExtras().containsKey("Course")) {
                model = (HelpCourseListModel) getIntent().getSerializableExtra("Course");
            }
            if (getIntent().getExtras().containsKey("item_static")) {
                // The extra must be stored as an Integer; any other type throws
                // ClassCastException, which the catch below logs.
                itemStatic = (Integer) getIntent().getSerializableExtra("item_static");
            }
            // The record key is "Help_Verify" followed by the saved province name, so each
            // province has its own stored record.
            helpVerifySaveModel = (HelpVerifySaveModel) MySPUtilsName.getObj("Help_Verify" + (String) MySPUtilsName.getSP("province_name", ""), HelpVerifySaveModel.class);
            LogUtil.LOGE("Help_Verify " + mGson.toJson(helpVerifySaveModel));
            // With no stored record, the user sees a toast and the screen closes, because every
            // request needs the user and school codes.
            if (CommonUtil.objIsEmpty(helpVerifySaveModel)) {
                ToastUtils.toastMsg(getString(R.string.str_helpCourse8));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * These hooks are required by the base class; this screen does no work in them.
     */
    @Override
    protected void transData() {
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    /**
     * Uses model.getCourse_name() for the title, so the "Course" extra must be present before this
     * runs.
     */
    @Override
    protected void initTitleView() {

        viewTop.showRight(testType);

        viewTop.setSubTitle(getString(R.string.str_exam48));
        viewTop.setSubTitleColor(ContextCompat.getColor(mActivity, R.color.black));

        // Draws content under a transparent status bar with dark icons; setStatebarHegiht then
        // pads the bar so it does not overlap that area.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);

        viewTop.setTitle(StringUtils.replaceBraces(model.getCourse_name()));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        //返回
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {

            @Override
            public void callBackFunction() {
                callFinish();
            }
        });

        // The submit button asks for confirmation. OK reloads the mistakes list with status=1 and
        // rebuilds the pager; cancel only closes the dialog.
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {

                dialogNew
                        .setTitle(getString(R.string.str_exam49))
                        .setBtnOK(getString(R.string.str_exam50), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                httpMistakes(true);
                            }
                        })
                        .setBtnCancel(getString(R.string.str_exam51), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {

                            }
                        }).show();
            }
        });
    }

    @Override
    protected void initView() {

        // A non-null empty bean lets the answer-card callback pass its empty check before any data
        // arrives.
        dataBean = new TestSubjectBean();

        /**
         * 打开答题卡
         */
        viewTestTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if (CommonUtil.objIsEmpty(dataBean)) {
                    ToastUtils.toastMsg(getString(R.string.str_exam25));
                    return;
                }
                // The answer card opens only after the current question is answered; the same flag
                // controls swiping.
                if (!isShowNext) {
                    Utils.showToast(getString(R.string.str_exam52));
                    return;
                }
                // This activity subscribes to this event itself, so the post ends in
                // GoTestCarEvent opening the answer-card activity.
                EventBus.getDefault().post(new GoTestCarEvent());
            }
        });

        // Hidden until sendSelectExam shows it for a question page.
        viewTestTag.setVisibility(View.GONE);
    }

    /**
     * Chooses the data source: the mistakes list when testType is true, otherwise the question
     * bank filtered by itemStatic.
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

    @Override
    protected void clearData() {

    }

    /**
     * Rebuilds the whole pager from resultBean and resets paging state. For example, 3 questions
     * give testsize = max = 4 and four pages, the last being the answer card. It then resumes at
     * the server's last question, if one is given.
     */
    @Override
    protected void refreshView() {

        showLoading(getString(R.string.str_examHint5));

        if (CommonUtil.objIsEmpty(databaseList())) {
            dataBean = new TestSubjectBean();
        }

        // From here on every handler reads dataBean, so it must hold the new set before the pages
        // are built.
        dataBean = resultBean;
        testsize = dataBean.getMallInfoList().size() + 1;
        max = dataBean.getMallInfoList().size() + 1;
        mSelect = 0;
        mPosition = 0;
        num = 0;

        // A fresh list, so a reload from the submit button does not keep pages from the previous
        // set.
        fragmentList = new ArrayList<>();
        //在这里根据题目数量初始化所有fragment

        //添加fragment
        for (int i = 0; i < dataBean.getMallInfoList().size(); i++) {

            // Each page gets its own Bundle carrying the small item id, which the fragment later
            // uses in GetExaminationInfoEvent to fetch its data.
            bundle = new Bundle();

            // 传递小题id
            bundle.putLong("ExamSmallId", dataBean.getMallInfoList().get(i).getSmallItemId());

            // Only the last question page is flagged as finishing the set.
            if (i == dataBean.getMallInfoList().size() - 1) {
                bundle.putBoolean("ExamFinish", true);
            } else {
                bundle.putBoolean("ExamFinish", false);
            }

            bundle.putBoolean("TestType", testType);
            // Tells the shared test fragments they are running in this practice flow rather than
            // the test flow.
            bundle.putBoolean("TestOrHelpType", false);

            // Type codes are strings. A code outside these six adds no page, so page indices no
            // longer line up with getMallInfoList indices after that entry.
            switch (dataBean.getMallInfoList().get(i).getSmallItemType()) {

                case "1": // 填空题
                    blanksFragment = new TestBlanksFragment();
                    blanksFragment.setArguments(bundle);
                    fragmentList.add(blanksFragment);
                    break;

                case "2": // 简答题
                    shortFragment = new TestShortFragment();
                    shortFragment.setArguments(bundle);
                    fragmentList.add(shortFragment);
                    break;

                case "3": // 单选题
                    singleFragment = new TestSingleFragment();
                    singleFragment.setArguments(bundle);
                    fragmentList.add(singleFragment);
                    break;

                case "4": //多选题
                    multiFragment = new TestMultiFragment();
                    multiFragment.setArguments(bundle);
                    fragmentList.add(multiFragment);
                    break;

                case "5": //阅读理解
                    // Reading and cloze pages also get the total question count.
                    bundle.putInt("ExamSum", dataBean.getMallInfoList().size());
                    readFragment = new TestReadFragment();
                    readFragment.setArguments(bundle);
                    fragmentList.add(readFragment);
                    break;

                case "12": // 完形填空
                    bundle.putInt("ExamSum", dataBean.getMallInfoList().size());
                    clozeFragment = new TestClozeFragment();
                    clozeFragment.setArguments(bundle);
                    fragmentList.add(clozeFragment);
                    break;
            }
        }

        // 答题卡
        answerFragment = new TestAnswerFragment();
        // Reuses the bundle left from the last loop pass, so the card page receives the last
        // question's id and ExamFinish set to true.
        answerFragment.setArguments(bundle);
        fragmentList.add(answerFragment);

        // Clearing old views and listeners before attaching the new adapter keeps a reload from
        // stacking a second page listener.
        viewPager.removeAllViews();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, fragmentList);
        viewPager.clearOnPageChangeListeners();
        // Keeps up to three pages on each side of the current one alive, so nearby answered pages
        // keep their state.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }

                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(final int position) {
                LogUtil.LOGE("viewPager:", "viewPager:" + String.valueOf(position));

                // mSelect is the index every handler uses into getMallInfoList, so it is updated
                // before sendSelectExam refreshes the tag and gate.
                mSelect = position;

                sendSelectExam(position);

                mPosition = position;

                // num is only adjusted for finger swipes, which isTouchU marks; programmatic jumps
                // set num themselves.
                if (isTouchU) {
                    if (isLeft) {
                        LogUtil.LOGE("onPageScrolled", "--->左划");
                        // For a left swipe: if the new page sits just below num, num drops to the
                        // page index; otherwise num rises by one, capped at max - 1. For example,
                        // with num = 2 and a move to page 3, num becomes 3.
                        if (num - 1 == position) {
                            if (num > mPosition) {
                                num = mPosition;
                            }
                        } else {
                            if (num < max - 1) {
                                num += 1;
                            }
                        }

                    } else {
                        LogUtil.LOGE("onPageScrolled", "--->右划");
                        // Mirror of the left case: landing just above num raises num to the page;
                        // otherwise num falls by one, never below 0.
                        if (num + 1 == position) {
                            if (num < mPosition) {
                                num = mPosition;
                            }
                        } else {
                            if (num > 0) {
                                num -= 1;
                            }
                        }
                    }
                    isTouchP = false;
                    isTouchU = false;
                }

                // On reaching page 3 with at least two questions still ahead and the drag flag
                // set, the first page is dropped and a new fragment of the same type as page 4 is
                // appended. A jump back to page 2 is then queued for when scrolling stops.
                if (mPosition == 3) {
                    if ((num + 2) < max) {
                        if (isTouchU) {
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
                    }
                } else if (mPosition == 1 && num >= 2) {
                    // On reaching page 1 with num at least 2, a new fragment of page 0's type is
                    // appended to a copy of the list, and the entry at index 5 is removed. The
                    // copy then becomes the adapter's list and a jump to page 2 is queued.
                    if (!isTouchU) {
                        List<Fragment> list = new ArrayList<>();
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

                        list.addAll(fragmentList);
                        // After the append, the list needs at least six entries or this remove
                        // throws; for example, 5 questions plus the card plus the appended page
                        // gives 7, and the sixth entry is removed.
                        list.remove(5);
                        fragmentList.clear();
                        fragmentList = list;

                        LogUtil.LOGE("fragmentList.size", String.valueOf(fragmentList.size()));

                        // The adapter gets the new list here, but the pages only change when the
                        // idle state calls notifyDataSetChanged.
                        fragmentPagerAdapter.setList(fragmentList);

                        mCurrentItem = mPosition + 1;
                        isChange = true;
                    }
                }

                LogUtil.LOGE("Log", "这是第" + (num + 1) + "题" + "               mPosition:" + mPosition);

                // Both drag flags are cleared after every selection, so the next programmatic jump
                // is not taken for a swipe.
                isTouchP = false;
                isTouchU = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.LOGE("onPageScrollStateChanged", "onPageScrollStateChanged:" + state);

                // The states are ViewPager's idle (0), dragging (1) and settling (2). Idle applies
                // any queued jump and adapter refresh, then resends the selection so the tag and
                // gate match the final page.
                if (state == 0) {
                    if (isChange) {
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
                    // A settle that follows a drag marks a finger swipe for onPageSelected, which
                    // ViewPager calls while settling. A settle from setCurrentItem never goes
                    // through the dragging state, so isTouchU stays false.
                    if (isTouchP) {
                        isTouchU = true;
                    }
                    isTouchP = false;
                    isAnima = true;

                    sendSelectExam(mSelect);
                }
            }
        });
        fragmentPagerAdapter.notifyDataSetChanged();

        // The total shown excludes the answer-card page.
        viewTestTag.setSum(String.valueOf(dataBean.getMallInfoList().size()));

        // getLastItemNo is one-based and 0 means no progress; for example, 4 resumes on page 3
        // with num = 3.
        if (dataBean.getLastItemNo() != 0) {
            num = dataBean.getLastItemNo() - 1;
            viewPager.setCurrentItem(dataBean.getLastItemNo() - 1);
            sendSelectExam(dataBean.getLastItemNo() - 1);
        } else {
            sendSelectExam(0);
        }

        dismissLoading();
    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void destroyData() {

    }

    /**
     * In mistakes mode the screen closes at once. Otherwise it asks for confirmation first. Both
     * exit paths post TestExitRefreEvent before finishing.
     */
    @Override
    protected void callFinish() {

        if (testType) {
            EventBus.getDefault().post(new TestExitRefreEvent());
            finish();
            return;
        }

        dialogNew
                .setTitle(getString(R.string.str_exam53))
                .setRemark(getString(R.string.str_exam54))
                .setBtnOK(getString(R.string.str_exam55), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        EventBus.getDefault().post(new TestExitRefreEvent());
                        finish();
                    }
                })
                .setBtnCancel(getString(R.string.str_exam11), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {

                    }
                }).show();
    }


    /**
     * 通过重写方法，监听手机按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through the same exit path as the top bar's back action. Returning
            // true stops the default back behaviour from closing the screen without the dialog.
            callFinish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finds the question whose small item id matches the request and posts it back. Only the first
     * match is sent, and an unknown id gets no reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoEvent(GetExaminationInfoEvent event) {
        try {

            // Guards against requests that arrive before the first load.
            if (CommonUtil.objIsEmpty(dataBean)) {
                return;
            }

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

    /**
     * An overload with the same name, told apart by EventBus through its parameter type: it
     * answers the answer card's request with the whole question list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoEvent(GetExaminationAnswerCarEvent event) {
        EventBus.getDefault().post(new PostExaminationAnswerCarEvent(dataBean.getMallInfoList()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GoTestCarEvent(GoTestCarEvent event) {
        try {

            // Only TestType is passed on; the card page gets its question list through
            // PostExaminationAnswerCarEvent.
            bundle = new Bundle();
            bundle.putBoolean("TestType", testType);
            ActivityUtils.startActivity(bundle, mActivity, TestAnswerCardActivity.class);

        } catch (Exception e) {
            LogUtil.LOGE("错误发生在这里1");
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * With no threadMode given, EventBus runs this on the posting thread. Events for a question
     * other than the current page are ignored, which matters because neighbouring fragments are
     * kept alive and may also post.
     */
    @Subscribe
    public void TestReportErrorEvent(final TestReportErrorEvent event) {
        if (event.getBean().getSmallItemId() != dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
            return;
        }

        bundle = new Bundle();
        // The question is passed to the report screen through shared preferences as JSON, not
        // through the bundle.
        MySPUtilsName.saveSP("report_errors_bean", mGson.toJson(event.getBean()));
        bundle.putSerializable("Course", model);
        bundle.putSerializable("item_id", event.getSmallNo());
        ActivityUtils.startActivity(bundle, mActivity, HelpReportErrorActivity.class);
    }

    /**
     * getItem() is one-based. The jump happens only if the id stored at that index matches, so a
     * card built from an older list cannot move to the wrong question.
     */
    @Subscribe
    public void TestAnsCardSelectEvent(final TestAnsCardSelectEvent event) {
        if (event.getSmallItemId() == dataBean.getMallInfoList().get(event.getItem() - 1).getSmallItemId()) {
            num = event.getItem() - 1;
            viewPager.setCurrentItem(event.getItem() - 1);
            sendSelectExam(event.getItem() - 1);

            // Reading and cloze pages contain child questions, so the chosen child index is
            // forwarded for the page to scroll to it.
            switch (dataBean.getMallInfoList().get(event.getItem() - 1).getSmallItemType()) {
                case "5": // 阅读理解
                case "12": // 完形填空
                    EventBus.getDefault().post(new TestAnsCardSelectChildEvent(event.getSmallItemId(), event.getChildItem()));
                    break;
            }

        }
    }

    /**
     * Ignored unless it is for the current question. The redo runs only after the user confirms,
     * and reDoSmallNo is stored first because httpExeItemReDo reads it.
     */
    @Subscribe
    public void TestReDoEvent(final TestReDoEvent event) {
        if (event.getBean().getSmallItemId() != dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
            return;
        }

        dialogNew
                .setTitle(getString(R.string.str_exam56))
                .setBtnOK(getString(R.string.str_exam50), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {

                        reDoSmallNo = event.getSmallNo();

                        LogUtil.LOGE("重做本题");

                        httpExeItemReDo();
                    }
                })
                .setBtnCancel(getString(R.string.str_exam51), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {

                    }
                }).show();
    }

    /**
     * The event's item number is compared against the current question's small item id, so only
     * the visible page's submission is saved.
     */
    @Subscribe
    public void TestAnsSubEvent(final TestAnsSubEvent event) {
        if (event.getItemNo() != dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
            return;
        }

        httpSaveSingleItem(event.getBean());
    }

    /**
     * Sets the type label and recomputes isShowNext from the saved answer state at this position,
     * then locks or unlocks swiping to match. For blank and short-answer questions, a non-zero
     * smallStatus on the first answer is enough. Type codes not listed here leave the gate closed.
     */
    private void sendSelectNext(int position) { // 获取下一页按钮状态
        isShowNext = false;
        switch (dataBean.getMallInfoList().get(position).getSmallItemType()) {
            case "1": // 填空题
                viewTestTag.setType(getString(R.string.str_exam27));


                if (dataBean.getMallInfoList().get(position).getSmallItemAnswer().get(0).getSmallStatus() != 0) {
                    isShowNext = true;
                }

                break;

            case "2": // 简答题
                viewTestTag.setType(getString(R.string.str_exam28));


                if (dataBean.getMallInfoList().get(position).getSmallItemAnswer().get(0).getSmallStatus() != 0) {
                    isShowNext = true;
                }

                break;

            case "3": // 单选题
                viewTestTag.setType(getString(R.string.str_exam29));

                // Choice questions also need a chosen option; for example, myOption "A" with
                // smallStatus 1 opens the gate, while an empty option keeps it closed.
                if (!CommonUtil.strIsEmpty(dataBean.getMallInfoList().get(position).getSmallItemAnswer().get(0).getMyOption()) && dataBean.getMallInfoList().get(position).getSmallItemAnswer().get(0).getSmallStatus() != 0) {
                    isShowNext = true;
                }

                break;

            case "4": // 多选题
                viewTestTag.setType(getString(R.string.str_exam30));

                if (!CommonUtil.strIsEmpty(dataBean.getMallInfoList().get(position).getSmallItemAnswer().get(0).getMyOption()) && dataBean.getMallInfoList().get(position).getSmallItemAnswer().get(0).getSmallStatus() != 0) {
                    isShowNext = true;
                }
                break;

            case "5": // 阅读理解
                viewTestTag.setType(getString(R.string.str_exam31));
                // Reading pages hide the tag bar, undoing the VISIBLE set in sendSelectExam. The
                // gate opens if any child has a chosen option and the first child's first answer
                // has a non-zero smallStatus.
                viewTestTag.setVisibility(View.GONE);
                for (TestSubjectBean.TestItemEntity.SmallClozeRead smallClozeRead : dataBean.getMallInfoList().get(position).getQuestions()) {
                    if (!CommonUtil.strIsEmpty(smallClozeRead.getItemAnswer().get(0).getMyOption())) {
                        if (dataBean.getMallInfoList().get(position).getQuestions().get(0).getItemAnswer().get(0).getSmallStatus() != 0) {
                            isShowNext = true;
                        }
                    }
                }
                break;

            case "12": // 完形填空
                viewTestTag.setType(getString(R.string.str_exam32));
                // Cloze follows the same rule as reading: the tag bar is hidden, and the gate
                // opens on any chosen child option plus a non-zero status on the first child.
                viewTestTag.setVisibility(View.GONE);
                for (TestSubjectBean.TestItemEntity.SmallClozeRead smallClozeRead : dataBean.getMallInfoList().get(position).getQuestions()) {
                    if (!CommonUtil.strIsEmpty(smallClozeRead.getItemAnswer().get(0).getMyOption())) {
                        if (dataBean.getMallInfoList().get(position).getQuestions().get(0).getItemAnswer().get(0).getSmallStatus() != 0) {
                            isShowNext = true;
                        }
                    }
                }
                break;
        }

        viewPager.setScrollble(isShowNext);
    }

    /**
     * Called on every page change and after loads. The card page hides the tag bar and posts the
     * full list so the card can redraw. A question page shows its one-based number, recomputes the
     * gate, and posts that question to the fragments.
     */
    private void sendSelectExam(int position) {
        if (position == testsize - 1) {
            viewTestTag.setVisibility(View.GONE);
            EventBus.getDefault().post(new PostExaminationAnswerCarEvent(dataBean.getMallInfoList()));
        } else {
            viewTestTag.setNum(String.valueOf(position + 1));
            viewTestTag.setVisibility(View.VISIBLE);
            sendSelectNext(position);
            EventBus.getDefault().post(new TestSendTabEvent(dataBean.getMallInfoList().get(position)));
        }
    }

    /**
     * 获取题目数据
     */
    private void httpGetData() {

        // Swiping stays locked until a question is answered; refreshView then recomputes the gate
        // through sendSelectExam.
        isShowNext = false; // 1、设置下一页不可以点击
        viewPager.setScrollble(false);// 2、设置下一页不可以滑

        HashMap<String, String> params = new HashMap<>();
        // The base URL comes from shared preferences, so the request goes to whichever province
        // server was saved earlier.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_before_learn_test.action?req=getBLTItemBankList";

        mOkHttpBase.setParam(params, "user_id", helpVerifySaveModel.getUserId());
        mOkHttpBase.setParam(params, "school_code", helpVerifySaveModel.getSchool_code());
        mOkHttpBase.setParam(params, "grade_code", helpVerifySaveModel.getBatchCode());
        mOkHttpBase.setParam(params, "course_id", model.getCourse_id());
        mOkHttpBase.setParam(params, "sign", String.valueOf(itemStatic));

        showLoading("");

        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String result, String url, OkBaseMode mode) {
                dismissLoading();

                resultBean = new TestSubjectBean();

                resultBean = mGson.fromJson(result, TestSubjectBean.class);

                if (!CommonUtil.objIsEmpty(resultBean)) {

                    // A non-empty response rebuilds every page; an empty parse keeps the current
                    // pages and shows the server message.
                    refreshView();

                } else {
                    isEnd = true;
                    Utils.showToast(mode.getMsg());
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode mode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(mode)) {
                    // A reply with no data closes the screen, since there is nothing to practise.
                    finish();
                    Utils.showToast(mode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                finish();
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    /**
     * 单小题重做
     */
    private void httpExeItemReDo() {

        // Sends the current question's answer-card number, small item id and type, and the server
        // returns a fresh copy of the item.
        HashMap<String, String> params = new HashMap<>();

        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_before_learn_test.action?req=singleRedo";

        mOkHttpBase.setParam(params, "user_id", helpVerifySaveModel.getUserId());
        mOkHttpBase.setParam(params, "school_code", helpVerifySaveModel.getSchool_code());
        mOkHttpBase.setParam(params, "grade_code", helpVerifySaveModel.getBatchCode());
        mOkHttpBase.setParam(params, "course_id", model.getCourse_id());
        mOkHttpBase.setParam(params, "answer_card_no", String.valueOf(dataBean.getMallInfoList().get(mSelect).getItemNo()));
        mOkHttpBase.setParam(params, "item_id", String.valueOf(dataBean.getMallInfoList().get(mSelect).getSmallItemId()));
        mOkHttpBase.setParam(params, "item_type", String.valueOf(dataBean.getMallInfoList().get(mSelect).getSmallItemType()));

        // small_id is only filled for reading and cloze, where a single child question is redone;
        // other types send an empty value.
        if (dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("5")
                || dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("12")) {
            mOkHttpBase.setParam(params, "small_id", String.valueOf(reDoSmallNo)); // 填充小题编码
        } else {
            mOkHttpBase.setParam(params, "small_id", ""); // 填充小题编码
        }

        showLoading("");

        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String result, String url, OkBaseMode mode) {

                try {

                    List<TestSubjectBean.TestItemEntity> listdata = new ArrayList<>();

                    listdata = mGson.fromJson(result, new TypeToken<List<TestSubjectBean.TestItemEntity>>() {
                    }.getType());

                    if (CommonUtil.listIsEmpty(listdata)) {
                        Utils.showToast(mode.getMsg());
                    } else {

                        // For reading or cloze, only the redone child is replaced, taking the same
                        // index from the response's first item; for example, reDoSmallNo 2
                        // replaces child index 1.
                        if (dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("5")
                                || dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("12")) {
                            dataBean.getMallInfoList().get(mSelect).getQuestions().set(reDoSmallNo - 1, listdata.get(0).getQuestions().get(reDoSmallNo - 1));
                        } else {
                            // For other types, the whole item is replaced, but the local
                            // answer-card number is kept so the card order does not change.
                            listdata.get(0).setItemNo(dataBean.getMallInfoList().get(mSelect).getItemNo());
                            dataBean.getMallInfoList().set(mSelect, listdata.get(0));
                        }

                        // 显示下一页
                        sendSelectNext(mSelect);
                        EventBus.getDefault().post(new TestRefreItemEvent(dataBean.getMallInfoList().get(mSelect))); // 发送刷新题目
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

                // This runs after the try block, so the loading dialog also closes when parsing
                // fails.
                dismissLoading();
            }

            @Override
            public void callBackNone(String result, OkBaseMode mode) {
                dismissLoading();

                if (!CommonUtil.objIsEmpty(mode)) {
                    Utils.showToast(mode.getMsg());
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

    /**
     * 小题保存
     *
     * @param examSubmitModel
     */
    private void httpSaveSingleItem(TestSubmitBean examSubmitModel) {

        isShowNext = true; // 1、设置下一页可以点击
        viewPager.setScrollble(true);// 2、设置下一页可以滑

        HashMap<String, String> params = new HashMap<>();

        saveMyOptionList = new ArrayList<>();

        switch (examSubmitModel.getSmallItemType()) {

            // Short answer sends one entry whose answer is option_serial and whose subject order
            // is empty.
            case "2":
                // 简答题
                LogUtil.LOGE("简答题");

                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(examSubmitModel.getSmallItemAnswer().get(0).getOption(),
                        examSubmitModel.getSmallItemAnswer().get(0).getOptionContent(),
                        examSubmitModel.getOption_serial(),
                        ""));
                break;

            case "1":
                //假如是填空题
                LogUtil.LOGE("填空题");

                // A blank question sends one entry per blank. Each entry's answer is the first
                // answerModelList item whose answer matches the blank's option. Every entry takes
                // the subject order of the first blank.
                for (int i = 0; i < examSubmitModel.getSmallItemAnswer().size(); i++) {

                    TestSubjectBean.TestItemEntity.ItemAnswer answer = new TestSubjectBean.TestItemEntity.ItemAnswer(examSubmitModel.getSmallItemAnswer().get(i).getOption(),
                            examSubmitModel.getSmallItemAnswer().get(i).getOptionContent(),
                            "",
                            examSubmitModel.getSmallItemAnswer().get(0).getSubjectOrder());

                    for (int j = 0; j < examSubmitModel.getAnswerModelList().size(); j++) {
                        if (examSubmitModel.getSmallItemAnswer().get(i).getOption().equals(examSubmitModel.getAnswerModelList().get(j).getAnswer())) {

                            answer.setMyOption(examSubmitModel.getAnswerModelList().get(j).getAnswer_content());

                            break;
                        }
                    }
                    saveMyOptionList.add(answer);
                }

                LogUtil.LOGE("填空题数组:", mGson.toJson(saveMyOptionList).toString().trim());
                break;

            case "3":
                //假如是单选题
                LogUtil.LOGE("单选题");

                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(examSubmitModel.getSmallItemAnswer().get(0).getOption(),
                        examSubmitModel.getSmallItemAnswer().get(0).getOptionContent(),
                        examSubmitModel.getOption_serial(),
                        examSubmitModel.getSmallItemAnswer().get(0).getSubjectOrder()));

                break;

            case "4":
                LogUtil.LOGE("多选题");

                // Multiple-choice selections are joined with "、", which is stripped here, so "A、C"
                // is sent as "AC".
                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(examSubmitModel.getSmallItemAnswer().get(0).getOption(),
                        examSubmitModel.getSmallItemAnswer().get(0).getOptionContent(),
                        examSubmitModel.getOption_serial().replaceAll("、", "").toString(), // 过滤、
                        examSubmitModel.getSmallItemAnswer().get(0).getSubjectOrder()));

                break;

            case "5": // 阅读理解
                // Reading and cloze entries also carry the child's small id and the child count,
                // so the server knows which child is being answered.
                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(examSubmitModel.getSmallItemAnswer().get(0).getOption(),
                        examSubmitModel.getSmallItemAnswer().get(0).getOptionContent(),
                        examSubmitModel.getOption_serial(),
                        examSubmitModel.getSmallItemAnswer().get(0).getSubjectOrder(),
                        examSubmitModel.getSmallId(),
                        examSubmitModel.getSmallTotalCount()));
                break;

            case "12": // 完型填空
                saveMyOptionList.add(new TestSubjectBean.TestItemEntity.ItemAnswer(examSubmitModel.getSmallItemAnswer().get(0).getOption(),
                        examSubmitModel.getSmallItemAnswer().get(0).getOptionContent(),
                        examSubmitModel.getOption_serial(),
                        examSubmitModel.getSmallItemAnswer().get(0).getSubjectOrder(),
                        examSubmitModel.getSmallId(),
                        examSubmitModel.getSmallTotalCount()));
                break;
        }

        // The answer list is sent as one JSON string parameter.
        mOkHttpBase.setParam(params, "listObject", mGson.toJson(saveMyOptionList).toString().trim());

        showLoading("");

        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_before_learn_test.action?req=saveFinishedBeforeLearnTest";

        mOkHttpBase.setParam(params, "user_id", helpVerifySaveModel.getUserId());
        mOkHttpBase.setParam(params, "school_code", helpVerifySaveModel.getSchool_code());
        mOkHttpBase.setParam(params, "grade_code", helpVerifySaveModel.getBatchCode());
        mOkHttpBase.setParam(params, "course_id", model.getCourse_id());

        mOkHttpBase.setParam(params, "item_id", examSubmitModel.getItem_id());
        mOkHttpBase.setParam(params, "item_type", String.valueOf(examSubmitModel.getSmallItemType()));

        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String url, OkBaseMode mode) {

                try {
                    List<TestSaveReturnBean> listdata = mGson.fromJson(result, new TypeToken<List<TestSaveReturnBean>>() {
                    }.getType());

                    LogUtil.LOGE(mGson.toJson(listdata));

                    if (!CommonUtil.objIsEmpty(listdata)) {
                        // Results are merged only if the first returned item matches the current
                        // question. Returned entry i updates answer i, so the response must not
                        // have more entries than the stored answers.
                        if (listdata.get(0).getItemId() == dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
                            if (dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("5")
                                    || dataBean.getMallInfoList().get(mSelect).getSmallItemType().equals("12")) { // 完形or阅读

                                for (int i = 0; i < listdata.size(); i++) {
                                    // The child index is smallId minus one, e.g. "3" updates child
                                    // index 2; a non-numeric id throws, and the catch below logs
                                    // it.
                                    dataBean.getMallInfoList().get(mSelect).getQuestions().get(Integer.parseInt(examSubmitModel.getSmallId()) - 1).getItemAnswer().get(i).setOptionContent(listdata.get(i).getCorrectOption()); // 正确答案
                                    dataBean.getMallInfoList().get(mSelect).getQuestions().get(Integer.parseInt(examSubmitModel.getSmallId()) - 1).getItemAnswer().get(i).setMyOption(listdata.get(i).getMyOption()); // 用户选项
                                    dataBean.getMallInfoList().get(mSelect).getQuestions().get(Integer.parseInt(examSubmitModel.getSmallId()) - 1).getItemAnswer().get(i).setStatus(String.valueOf(listdata.get(i).getStatus()));
                                    dataBean.getMallInfoList().get(mSelect).getQuestions().get(Integer.parseInt(examSubmitModel.getSmallId()) - 1).getItemAnswer().get(i).setSmallStatus(listdata.get(i).getSmallStatus());
                                }
                            } else { // 其他
                                for (int i = 0; i < listdata.size(); i++) {
                                    dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).setOptionContent(listdata.get(i).getCorrectOption()); // 正确答案
                                    dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).setMyOption(listdata.get(i).getMyOption()); // 用户选项
                                    dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).setStatus(String.valueOf(listdata.get(i).getStatus()));
                                    dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).setSmallStatus(listdata.get(i).getSmallStatus());
                                }
                            }
                        }

                        // Runs whenever the list is non-empty, even if the id did not match, so
                        // the page always gets a refresh event after a save.
                        sendSelectNext(mSelect);
                        EventBus.getDefault().post(new TestSaveReturnEvent(dataBean.getMallInfoList().get(mSelect))); // 发送刷新最新的数据
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

                dismissLoading();
            }

            @Override
            public void callBackNone(String result, OkBaseMode mode) {
                dismissLoading();

                if (!CommonUtil.objIsEmpty(mode)) {
                    ToastUtils.toastMsg(mode.getMsg());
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

    /**
     * 错题本
     */
    private void httpMistakes(boolean isData) {

        isShowNext = true; // 1、设置下一页可以点击
        viewPager.setScrollble(true);// 2、设置下一页可以滑

        showLoading("");

        HashMap<String, String> params = new HashMap<>();

        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_before_learn_test.action?req=getWrongItemBankList";

        mOkHttpBase.setParam(params, "user_id", helpVerifySaveModel.getUserId());
        mOkHttpBase.setParam(params, "school_code", helpVerifySaveModel.getSchool_code());
        mOkHttpBase.setParam(params, "grade_code", helpVerifySaveModel.getBatchCode());
        mOkHttpBase.setParam(params, "course_id", model.getCourse_id());

        if (isData) {
            mOkHttpBase.setParam(params, "status", "1");
        }

        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String result, String url, OkBaseMode mode) {
                dismissLoading();

                resultBean = new TestSubjectBean();
                resultBean = mGson.fromJson(result, TestSubjectBean.class);

                if (!CommonUtil.objIsEmpty(resultBean)) {
                    refreshView();
                } else {
                    isEnd = true;
                    Utils.showToast(mode.getMsg());
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode mode) {
                dismissLoading();
                // Every no-data reply first tells listeners to refresh. NoMore only sets the flag
                // and shows a message; any other code also closes the screen.
                EventBus.getDefault().post(new TestExitRefreEvent());

                if (!CommonUtil.objIsEmpty(mode)) {
                    if (mode.getCode().equals(OkHttpBase.NoMore)) {
                        isMoreData = false;
                        Utils.showToast(mode.getMsg());
                    } else {
                        finish();
                        Utils.showToast(mode.getMsg());
                    }
                }
            }

            // An empty or failed load leaves nothing to show, so both paths close the screen after
            // the message.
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
}
