/*
 * Runs one practice-exam session: it loads an exam's questions from the server, or the last
 * submitted answers when the "TestType" extra is true, and builds one ViewPager page per question
 * plus a final answer-summary page. Question fragments report their current answer through
 * TestAnsSubEvent, which becomes the pending answer in testSubmitBean only when it differs from
 * the last saved one. httpSaveSingleItem posts that pending answer, and btnType then decides what
 * follows: 1 stays on the page, 2 opens the answer card, 3 runs the exit flow. Fragments ask for
 * their question data and the answer list over EventBus, and the activity replies with the
 * matching Post events. The exit and finish dialogs count the answered items before offering
 * submission through httpFinishExam.
 */
package com.lemon.sxkt.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.test.TestReportErrorActivity;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.exam.ExamSaveListObjectBean;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.energy.HttpPutImgItemEvent;
import com.lemon.sxkt.event.exe.ExeChildAnsCardEvent;
import com.lemon.sxkt.event.exe.ExeChildSaveEvent;
import com.lemon.sxkt.event.exe.ExeChildSaveResultEvent;
import com.lemon.sxkt.event.exe.ExeSubmitFinishEvent;
import com.lemon.sxkt.event.learn.ExerciseModuleEvent;
import com.lemon.sxkt.event.learn.GetExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectChildEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestExitRefreEvent;
import com.lemon.sxkt.event.test.TestReportErrorEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.fragment.work.ExeAnswerFragment;
import com.lemon.sxkt.fragment.work.ExeBlanksFragment;
import com.lemon.sxkt.fragment.work.ExeClozeFragment;
import com.lemon.sxkt.fragment.work.ExeMultiFragment;
import com.lemon.sxkt.fragment.work.ExeReadFragment;
import com.lemon.sxkt.fragment.work.ExeShortFragment;
import com.lemon.sxkt.fragment.work.ExeSingleFragment;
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
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogExamOutHint;
import com.lemon.sxkt.view.test.ViewTestTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExeDoMainActivity extends BaseRecyclerActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewExeTag)
    ViewTestTag viewExeTag;

    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragmentList;
    /**
     * Index of the selected pager page, set in onPageSelected; it is the position that gets saved
     * and the index used to find the current item in the event handlers.
     */
    private int mSelect = 0;
    /**
     * Course from the "courses" extra; its code and name go into every request and its name into
     * the title bar.
     */
    private CoursesModel coursesModel;
    /**
     * Exam from the "Exam" extra; it supplies the exam id, and the exam status for the initial
     * load.
     */
    private ExamModel exerciseBean;
    /**
     * dataBean is the question list that pages and dialogs read; resultBean holds the latest
     * parsed server response and is copied into dataBean by refreshView. Saved answers are written
     * back into dataBean's entries.
     */
    private TestSubjectBean dataBean, resultBean;
    /**
     * Number of question items plus one for the summary page; sendSelectExam treats position
     * testsize - 1 as that page. For example, 10 items give testsize 11, and page index 10 is the
     * summary.
     */
    private int testsize = 0;
    /**
     * Pending, not yet saved answer. An empty small item type means there is nothing to save. It
     * is replaced by a fresh bean after each successful save response and at the start of each
     * TestAnsSubEvent.
     */
    private TestSubmitBean testSubmitBean;
    private int reDoSmallNo = 0;
    /**
     * True when reviewing the last submitted result; loading then goes through getLastExam, and
     * both exit paths close the screen without counting or showing a dialog.
     */
    private boolean islastResult = false;
    boolean result = false;

    /**
     * Follow-up after a save succeeds: 2 opens the answer card and 3 posts TestExitRefreEvent and
     * runs callExit; 1 (page change or child save) triggers nothing further.
     */
    int btnType = 0;
    /**
     * Set true when a load response parses to an empty bean.
     */
    private boolean isEnd = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exe_do_main;
    }

    /**
     * One dialog shared by callFinish and callExit; each caller resets its title, count line and
     * both buttons before showing it.
     */
    private DialogExamOutHint dialogExamOutHint;

    /**
     * A missing extras bundle makes getExtras() return null, so containsKey throws; that exception
     * is caught and reported to CrashUtils like any other.
     */
    @Override
    protected void getBundleArgs() {
        try {
            if (getIntent().getExtras().containsKey("TestType")) {
                islastResult = getIntent().getBooleanExtra("TestType", false);
            }

            if (getIntent().getExtras().containsKey("courses")) {
                coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            }
            if (getIntent().getExtras().containsKey("Exam")) {
                exerciseBean = (ExamModel) getIntent().getSerializableExtra("Exam");
            }

            // Without a course the title and every request lack their course fields, so the screen
            // shows a hint and closes.
            if (CommonUtil.objIsEmpty(coursesModel)) {
                ToastUtils.toastMsg(getString(R.string.str_exam85));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

    }

    /**
     * Besides styling the status bar and title, this wires the top-bar back action to the same
     * path as the hardware back key.
     */
    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(coursesModel.getCourseName());
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // btnType 3 makes the save callback run callExit after the pending answer is
                // stored; with nothing pending, callExit runs at once.
                btnType = 3;
                if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
                    httpSaveSingleItem(mSelect);
                } else {
                    callExit();
                }
            }
        });
    }

    @Override
    protected void initParam() {

    }


    /**
     * testSubmitBean starts as an empty bean so the pending checks on getSmallItemType have a bean
     * to read before any answer arrives. The loading dialog is made non-cancelable, and the tag
     * bar stays hidden until sendSelectExam shows it.
     */
    @Override
    protected void initView() {
        dialogExamOutHint = new DialogExamOutHint(mActivity);
        loadingNoHint = false;
        pLoadingUtils.setCancel(false);
        dataBean = new TestSubjectBean();
        testSubmitBean = new TestSubmitBean();
        // Tapping the question tag opens the answer card through the same save-first path as
        // ExeChildAnsCardEvent.
        viewExeTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                GoToAnsCard();
            }
        });
        viewExeTag.setVisibility(View.GONE);
    }

    @Override
    protected void initHttp() {
        LogUtil.LOGE("数据初始化");
        if (islastResult) {
            httpLastResult();
        } else {
            httpGetData();
        }
    }

    /**
     * With no question data this only shows a hint. If an answer is pending, it is saved first
     * with btnType 2 and the save callback opens ExeAnswerCardActivity; otherwise the card opens
     * at once with the TestType flag.
     */
    private void GoToAnsCard() {
        if (CommonUtil.objIsEmpty(dataBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam25));
            return;
        }
        btnType = 2;
        if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
            httpSaveSingleItem(mSelect);
        } else {
            try {
                bundle = new Bundle();
                bundle.putSerializable("TestType", islastResult);
                ActivityUtils.startActivity(bundle, mActivity, ExeAnswerCardActivity.class);
            } catch (Exception e) {
                LogUtil.LOGE("错误发生在这里1");
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }

        }
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void transData() {

    }

    /**
     * Rebuilds every page from resultBean: one fragment per item chosen by its type code, then the
     * summary page. It then resets the pager listeners and jumps to the item where the user last
     * stopped.
     */
    @Override
    protected void refreshView() {
        showLoading(getString(R.string.str_examHint5));
        if (CommonUtil.objIsEmpty(databaseList())) {
            dataBean = new TestSubjectBean();
        }
        dataBean = resultBean;
        // testsize and max both count the items plus the summary page; for example, 20 items give
        // 21 pages, so max - 1 = 20 is the summary page index.
        testsize = dataBean.getMallInfoList().size() + 1;
        max = dataBean.getMallInfoList().size() + 1;

        fragmentList = new ArrayList<>();
        // Each item's bundle carries ExamSmallId, ExamFinish (true only for the last item) and
        // TestType; types "5" and "12" also get ExamSum, the item count. A type code not in the
        // switch adds no page.
        for (int i = 0; i < dataBean.getMallInfoList().size(); i++) {

            bundle = new Bundle();
            bundle.putLong("ExamSmallId", dataBean.getMallInfoList().get(i).getSmallItemId());
            if (i == dataBean.getMallInfoList().size() - 1) {
                bundle.putBoolean("ExamFinish", true);
            } else {
                bundle.putBoolean("ExamFinish", false);
            }
            bundle.putBoolean("TestType", islastResult);


            switch (dataBean.getMallInfoList().get(i).getSmallItemType()) {
                case "1"://填空题
                    blanksFragment = new ExeBlanksFragment();
                    blanksFragment.setArguments(bundle);
                    fragmentList.add(blanksFragment);
                    break;
                case "2"://简答题
                    shortFragment = new ExeShortFragment();
                    shortFragment.setArguments(bundle);
                    fragmentList.add(shortFragment);
                    break;
                case "3"://单选题
                    singleFragment = new ExeSingleFragment();
                    singleFragment.setArguments(bundle);
                    fragmentList.add(singleFragment);
                    break;
                case "4"://多选题
                    multiFragment = new ExeMultiFragment();
                    multiFragment.setArguments(bundle);
                    fragmentList.add(multiFragment);
                    break;
                case "5"://阅读理解
                    bundle.putInt("ExamSum", dataBean.getMallInfoList().size());
                    readFragment = new ExeReadFragment();
                    readFragment.setArguments(bundle);
                    fragmentList.add(readFragment);
                    break;
                case "12"://完形填空
                    bundle.putInt("ExamSum", dataBean.getMallInfoList().size());
                    clozeFragment = new ExeClozeFragment();
                    clozeFragment.setArguments(bundle);
                    fragmentList.add(clozeFragment);
                    break;
            }
        }
        // The summary page reuses the bundle of the last loop pass, so it also receives that
        // item's ExamSmallId and ExamFinish=true along with TestType.
        bundle.putBoolean("TestType", islastResult);
        answerFragment = new ExeAnswerFragment();
        answerFragment.setArguments(bundle);
        fragmentList.add(answerFragment);
        // The adapter is rebuilt on each refresh. Clearing the old listeners first keeps a
        // repeated refresh from stacking page listeners, and an offscreen limit of 3 keeps up to
        // three pages on each side alive.
        viewPager.removeAllViews();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, fragmentList);
        viewPager.clearOnPageChangeListeners();
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Infers the swipe direction by comparing this callback's pixel offset with the
            // previous one. A growing offset sets isLeft; a zero offset leaves the direction
            // unchanged but still records lastValue.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;       //右划
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;        //左划
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.LOGE("viewPager:", "viewPager:" + String.valueOf(position));
                SystemUtil.HideKeyboard(mActivity);

                // endPosition keeps the page being left before mSelect moves; the save at the end
                // of this method uses it, not the new page.
                int endPosition = mSelect;
                mSelect = position;
                sendSelectExam(position);
                mPosition = position;
                // After a released swipe, num follows the question number. A left swipe steps it
                // up, capped at max - 1, and a right swipe steps it down, not below 0; when the
                // new page is next to num, num snaps to the page. Example: num 4, max 11, left
                // swipe to position 5 gives num 5; a right swipe back to 4 gives num 4.
                if (isTouchU) {
                    if (isLeft) {
                        LogUtil.LOGE("onPageScrolled", "--->左划");
                        if (num - 1 == position) {
                            if (num > mPosition) {
                                num = mPosition;
                            }
                        } else if (num < max - 1) {
                            num++;
                        }
                    } else {
                        LogUtil.LOGE("onPageScrolled", "--->右划");
                        if (num + 1 == position) {
                            if (num < mPosition) {
                                num = mPosition;
                            }
                        } else if (num > 0) {
                            num--;
                        }
                    }
                    isTouchP = false;//重置
                    isTouchU = false;//重置
                }

                // When page 3 is selected and the check below passes (num + 2 < max and isTouchU),
                // the first fragment is dropped and a fresh one of the same class as the fragment
                // at index 4 is appended. mCurrentItem and isChange then make
                // onPageScrollStateChanged move back one page once scrolling is idle.
                if (mPosition == 3) {
                    if (((num + 2) < max) && isTouchU) {
                        if (fragmentList.get(4) instanceof ExeSingleFragment) {
                            LogUtil.LOGE("ExeSingleFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new ExeSingleFragment());
                        } else if (fragmentList.get(4) instanceof ExeBlanksFragment) {
                            LogUtil.LOGE("ExeBlanksFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new ExeBlanksFragment());
                        } else if (fragmentList.get(4) instanceof ExeMultiFragment) {
                            LogUtil.LOGE("ExeMultiFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new ExeMultiFragment());
                        } else if (fragmentList.get(4) instanceof ExeShortFragment) {
                            LogUtil.LOGE("ExeShortFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new ExeShortFragment());
                        } else if (fragmentList.get(4) instanceof ExeReadFragment) {
                            LogUtil.LOGE("ExeReadFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new ExeReadFragment());
                        } else if (fragmentList.get(4) instanceof ExeClozeFragment) {
                            LogUtil.LOGE("ExeClozeFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new ExeClozeFragment());
                        } else if (fragmentList.get(4) instanceof ExeAnswerFragment) {
                            LogUtil.LOGE("ExeAnswerFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.remove(0);
                            fragmentList.add(new ExeAnswerFragment());
                        }
                        mCurrentItem = mPosition - 1;
                        isChange = true;
                    }
                } else if (mPosition == 1) {
                    if (num >= 2 && !isTouchU) {
                        List<Fragment> newlist = new ArrayList<>();
                        if (fragmentList.get(0) instanceof ExeSingleFragment) {
                            LogUtil.LOGE("ExeSingleFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExeSingleFragment());
                        } else if (fragmentList.get(0) instanceof ExeBlanksFragment) {
                            LogUtil.LOGE("ExeBlanksFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExeBlanksFragment());
                        } else if (fragmentList.get(0) instanceof ExeMultiFragment) {
                            LogUtil.LOGE("ExeMultiFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExeMultiFragment());
                        } else if (fragmentList.get(0) instanceof ExeShortFragment) {
                            LogUtil.LOGE("ExeShortFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExeShortFragment());
                        } else if (fragmentList.get(0) instanceof ExeReadFragment) {
                            LogUtil.LOGE("ExeReadFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExeReadFragment());
                        } else if (fragmentList.get(0) instanceof ExeClozeFragment) {
                            LogUtil.LOGE("ExeClozeFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExeClozeFragment());
                        } else if (fragmentList.get(0) instanceof ExeAnswerFragment) {
                            LogUtil.LOGE("ExeAnswerFragment:", "viewPager:" + String.valueOf(mPosition));
                            fragmentList.add(new ExeAnswerFragment());
                        }
                        newlist.addAll(fragmentList);
                        newlist.remove(5);
                        fragmentList.clear();
                        fragmentList = newlist;
                        LogUtil.LOGE("fragmentList.size", String.valueOf(fragmentList.size()));
                        fragmentPagerAdapter.setList(fragmentList);
                        mCurrentItem = mPosition + 1;
                        isChange = true;
                    }
                }
                LogUtil.LOGE("Log", "这是第" + (num + 1) + "题               mPosition:" + mPosition);
                isTouchP = false;   //重置
                isTouchU = false;   //重置
                // A save started by a page change only stores the answer; no answer card or exit
                // follows.
                btnType = 1;
                // Saves the page just left only if it is a question page (endPosition below max -
                // 1 excludes the summary page) and the pending answer belongs to that item. For
                // types "5" and "12", the pending child name must also match the child question at
                // getSmallId() - 1, a 1-based index; smallId "2" checks getQuestions().get(1).
                if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {//上一页保存
                    if (endPosition < max - 1) {
                        if (testSubmitBean.getItem_id().equals(String.valueOf(dataBean.getMallInfoList().get(endPosition).getSmallItemId()))) {
                            if (testSubmitBean.getSmallItemType().equals("5") || testSubmitBean.getSmallItemType().equals("12")) {
                                if (testSubmitBean.getSmallName().equals(dataBean.getMallInfoList().get(endPosition).getQuestions()
                                        .get(Integer.parseInt(testSubmitBean.getSmallId()) - 1).getItemName())) {
                                    httpSaveSingleItem(endPosition);
                                }
                            } else {
                                httpSaveSingleItem(endPosition);
                            }
                        }
                    }
                }
            }

            // ViewPager reports 0 idle, 1 dragging, 2 settling. A drag sets isTouchP, and settling
            // after a drag turns it into isTouchU, which marks a finger-driven swipe for
            // onPageSelected. Idle applies any jump queued by the fragment-swapping branches,
            // refreshes the adapter and re-sends the current item.
            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.LOGE("onPageScrollStateChanged", "onPageScrollStateChanged:" + state);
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
        // The tag bar shows the total item count; the summary page is not counted.
        viewExeTag.setSum(String.valueOf(dataBean.getMallInfoList().size()));
        // getLastItemNo is 1-based and 0 means there is no saved position. For example, 7 opens
        // page 6 and sets num to 6 so the swipe tracking starts there.
        if (dataBean.getLastItemNo() != 0) {
            num = dataBean.getLastItemNo() - 1;
            viewPager.setCurrentItem(dataBean.getLastItemNo() - 1);
            sendSelectExam(dataBean.getLastItemNo() - 1);
        } else {
            sendSelectExam(0);
        }
        dismissLoading();
    }

    /**
     * In review mode this only closes. Otherwise it counts answered items: a type "5"/"12" item
     * counts only if every child answer has a non-empty option, and any other item counts if at
     * least one option is non-empty. OK submits through httpFinishExam, and cancel closes without
     * submitting.
     */
    @Override
    protected void callFinish() {
        if (islastResult) {
            finish();
            return;
        }
        int size = 0;
        for (TestSubjectBean.TestItemEntity info : dataBean.getMallInfoList()) {
            if (info.getSmallItemType().equals("5") || info.getSmallItemType().equals("12")) {
                boolean sbool = true;
                for (TestSubjectBean.TestItemEntity.SmallClozeRead clozeRead : info.getQuestions()) {
                    for (TestSubjectBean.TestItemEntity.ItemAnswer answer : clozeRead.getItemAnswer()) {
                        if (TextUtils.isEmpty(answer.getMyOption())) {
                            sbool = false;
                        }
                    }
                }
                if (sbool) {
                    size++;
                }
            } else {
                // counted as answered once any option is filled in
                boolean sbool = false;
                for (TestSubjectBean.TestItemEntity.ItemAnswer answer : info.getSmallItemAnswer()) {
                    if (!TextUtils.isEmpty(answer.getMyOption())) {
                        sbool = true;
                        break;
                    }
                }
                if (sbool) {
                    size++;
                }
            }
        }
        // When every item is answered, the count line is hidden; otherwise it shows, for example,
        // 8 of 10.
        if (size == dataBean.getMallInfoList().size()) {
            dialogExamOutHint.setTitle(getString(R.string.str_exam5)).showHintLine(false);
        } else {
            dialogExamOutHint.setTitle(getString(R.string.str_exam6)).showHintLine(true).setNum(size, dataBean.getMallInfoList().size());
        }
        dialogExamOutHint.setBtnOK(getString(R.string.str_exam10), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpFinishExam();
            }
        }).setBtnCancel(getString(R.string.str_exam24), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                finish();
            }
        }).show();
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
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    /**
     * Rebuilt on every save and sent as the JSON "listObject" parameter.
     */
    private List<ExamSaveListObjectBean> saveMyOptionList;

    /**
     * Posts the pending answer for the item at postion to automaticSubmit. Type "1" sends every
     * answer entry; types "2", "3", "4", "5" and "12" send only the first entry; a type not in the
     * switch sends an empty list. postion chooses the exam_score_detail_id and the dataBean entry
     * that receives the saved answer.
     */
    private void httpSaveSingleItem(int postion) {
        try {
            if (CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            saveMyOptionList = new ArrayList<>();
            switch (testSubmitBean.getSmallItemType()) {
                case "3":
                    LogUtil.LOGE("单选题");
                    saveMyOptionList.add(new ExamSaveListObjectBean(
                            testSubmitBean.getSmallItemAnswer().get(0).getMyOptionKey(),
                            testSubmitBean.getSmallItemAnswer().get(0).getOptionContent(),
                            testSubmitBean.getSmallItemAnswer().get(0).getMyOption(),
                            testSubmitBean.getSmallItemAnswer().get(0).getScore(),
                            testSubmitBean.getSmallItemType())
                    );
                    break;
                case "2":
                    LogUtil.LOGE("简答题");
                    saveMyOptionList.add(new ExamSaveListObjectBean(
                            testSubmitBean.getSmallItemAnswer().get(0).getMyOptionKey(),
                            testSubmitBean.getSmallItemAnswer().get(0).getOptionContent(),
                            testSubmitBean.getSmallItemAnswer().get(0).getMyOption(),
                            testSubmitBean.getSmallItemAnswer().get(0).getScore(),
                            testSubmitBean.getSmallItemType())
                    );
                    // Short answers also send their image list, turned into a string by
                    // StringUtils.getListStr, as img_url.
                    mOkHttpBase.setParam(params, "img_url", StringUtils.getListStr(testSubmitBean.getSmallItemAnswer().get(0).getListImgs()));
                    break;
                case "1":
                    LogUtil.LOGE("填空题");
                    for (int i = 0; i < testSubmitBean.getSmallItemAnswer().size(); i++) {
                        saveMyOptionList.add(new ExamSaveListObjectBean(
                                testSubmitBean.getSmallItemAnswer().get(i).getMyOptionKey(),
                                testSubmitBean.getSmallItemAnswer().get(i).getOptionContent(),
                                testSubmitBean.getSmallItemAnswer().get(i).getMyOption(),
                                testSubmitBean.getSmallItemAnswer().get(i).getScore(),
                                testSubmitBean.getSmallItemType())
                        );
                    }
                    LogUtil.LOGE("填空题数组:", mGson.toJson(saveMyOptionList).toString().trim());
                    break;
                case "5":
                case "12":
                    saveMyOptionList.add(new ExamSaveListObjectBean(
                            testSubmitBean.getSmallItemAnswer().get(0).getMyOptionKey(),
                            testSubmitBean.getSmallItemAnswer().get(0).getOptionContent(),
                            testSubmitBean.getSmallItemAnswer().get(0).getMyOption(),
                            testSubmitBean.getSmallItemAnswer().get(0).getScore(),
                            testSubmitBean.getSmallItemType())
                    );
                    break;
                case "4":
                    LogUtil.LOGE("多选题");
                    saveMyOptionList.add(new ExamSaveListObjectBean(
                            testSubmitBean.getSmallItemAnswer().get(0).getMyOptionKey(),
                            testSubmitBean.getSmallItemAnswer().get(0).getOptionContent(),
                            testSubmitBean.getSmallItemAnswer().get(0).getMyOption(),
                            testSubmitBean.getSmallItemAnswer().get(0).getScore(),
                            testSubmitBean.getSmallItemType())
                    );
                    break;
            }
            mOkHttpBase.setParam(params, "listObject", mGson.toJson(saveMyOptionList).toString().trim());
            showLoading("");
            String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_and_task_list.action?req=automaticSubmit";
            mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
            mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
            mOkHttpBase.setParam(params, "course_code", coursesModel.getCourseCode());
            mOkHttpBase.setParam(params, "item_id", testSubmitBean.getItem_id());
            mOkHttpBase.setParam(params, "exam_id", String.valueOf(exerciseBean.getExamId()));
            mOkHttpBase.setParam(params, "exam_score_detail_id", dataBean.getMallInfoList().get(postion).getExamScoreDetailId());
            mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
                // On success, if the pending bean still belongs to postion's item, each myOption
                // is copied into oldMyOption. That copy becomes the baseline TestAnsSubEvent
                // compares against, so unchanged answers are not sent again.
                @Override
                public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                    dismissLoading();
                    try {
                        if (testSubmitBean.getItem_id().equals(String.valueOf(dataBean.getMallInfoList().get(postion).getSmallItemId()))) {
                            for (int i = 0; i < testSubmitBean.getSmallItemAnswer().size(); i++) {
                                testSubmitBean.getSmallItemAnswer().get(i).setOldMyOption(testSubmitBean.getSmallItemAnswer().get(i).getMyOption());
                            }
                            // Types "5" and "12" store the answers on the child question at the
                            // 1-based getSmallId() and tell the child page that the save worked.
                            // Type "2" clears the image-changed flag before storing, so the same
                            // images do not count as changed next time, and then posts
                            // HttpPutImgItemEvent with the updated item.
                            if (dataBean.getMallInfoList().get(postion).getSmallItemType().equals("5") || dataBean.getMallInfoList().get(postion).getSmallItemType().equals("12")) {
                                int childId = Integer.parseInt(testSubmitBean.getSmallId());
                                dataBean.getMallInfoList().get(postion).getQuestions().get(childId - 1).setQuestions(testSubmitBean.getSmallItemAnswer());
                                EventBus.getDefault().post(new ExeChildSaveResultEvent(true));
                            } else {
                                if (dataBean.getMallInfoList().get(postion).getSmallItemType().equals("2")) {
                                    LogUtil.LOGE("重置图片更改状态");
                                    testSubmitBean.getSmallItemAnswer().get(0).setImgChage(false);
                                    dataBean.getMallInfoList().get(postion).setSmallItemAnswer(testSubmitBean.getSmallItemAnswer());
                                    LogUtil.LOGE("本地  getListImgs:", mGson.toJson(dataBean.getMallInfoList().get(postion).getSmallItemAnswer().get(0).getListImgs()));
                                    EventBus.getDefault().post(new HttpPutImgItemEvent(dataBean.getMallInfoList().get(postion)));
                                } else {
                                    dataBean.getMallInfoList().get(postion).setSmallItemAnswer(testSubmitBean.getSmallItemAnswer());
                                }
                            }
                        }
                        // The pending answer is cleared after any successful response, even when
                        // the item ids did not match.
                        testSubmitBean = new TestSubmitBean();
                        // The answer card here is opened without the TestType flag; type 3 posts
                        // TestExitRefreEvent before the exit dialog.
                        switch (btnType) {
                            case 2:
                                try {
                                    bundle = new Bundle();
                                    ActivityUtils.startActivity(bundle, mActivity, ExeAnswerCardActivity.class);
                                } catch (Exception e) {
                                    LogUtil.LOGE("错误发生在这里1");
                                    e.printStackTrace();
                                    CrashUtils.putCrash(e);
                                }
                                break;
                            case 3:
                                EventBus.getDefault().post(new TestExitRefreEvent());
                                callExit();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }

                @Override
                public void callBackNone(String result, OkBaseMode okBaseMode) {
                    dismissLoading();
                    if (!CommonUtil.objIsEmpty(okBaseMode)) {
                        ToastUtils.toastMsg(okBaseMode.getMsg());
                    }
                    num = postion;
                    viewPager.setCurrentItem(postion);
                    EventBus.getDefault().post(new ExeChildSaveResultEvent(false));
                }

                @Override
                public void callEmpty() {
                    dismissLoading();
                    num = postion;
                    viewPager.setCurrentItem(postion);
                    EventBus.getDefault().post(new ExeChildSaveResultEvent(false));
                }

                @Override
                public void callError() {
                    dismissLoading();
                    num = postion;
                    viewPager.setCurrentItem(postion);
                    EventBus.getDefault().post(new ExeChildSaveResultEvent(false));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Posts ExerciseModuleEvent after the base teardown to announce that this exam screen has
        // closed.
        super.onDestroy();
        EventBus.getDefault().post(new ExerciseModuleEvent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            btnType = 3;
            if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
                httpSaveSingleItem(mSelect);
            } else {
                callExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Answers a fragment's request for its item by id with PostExaminationInfoEvent. Only the
     * first match is posted, and nothing is posted when no item matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoEvent(GetExaminationInfoEvent event) {
        try {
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
     * Sends the whole item list to the answer card or summary page that asked for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoEvent(GetExaminationAnswerCarEvent event) {
        EventBus.getDefault().post(new PostExaminationAnswerCarEvent(dataBean.getMallInfoList()));
    }

    /**
     * 试题纠错
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TestReportErrorEvent(TestReportErrorEvent event) {
        // Acts only when the reported item is the one on the selected page. The bean is stored as
        // JSON in SharedPreferences under "report_errors_bean", and the report screen gets the
        // course and the event's small number as "item_id".
        if (event.getBean().getSmallItemId() != dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
            return;
        }
        bundle = new Bundle();
        MySPUtilsName.saveSP("report_errors_bean", mGson.toJson(event.getBean()));
        bundle.putSerializable("courses", coursesModel);
        bundle.putSerializable("item_id", event.getSmallNo());
        ActivityUtils.startActivity(bundle, mActivity, TestReportErrorActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExeChildAnsCardEvent(ExeChildAnsCardEvent event) {
        // A child page's request for the answer card goes through the same save-first path as the
        // tag bar.
        GoToAnsCard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExeSubmitFinish(ExeSubmitFinishEvent event) {
        // Submits the whole exam without the answered-count dialog.
        httpFinishExam();
    }

    //答题卡选择
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TestAnsCardSelectEvent(TestAnsCardSelectEvent event) {
        // getItem() is 1-based, so item 3 selects page 2. The item id must match that position
        // before the pager moves; for types "5" and "12", the child index is forwarded so the page
        // can show that child question.
        if (event.getSmallItemId() == dataBean.getMallInfoList().get(event.getItem() - 1).getSmallItemId()) {
            num = event.getItem() - 1;
            viewPager.setCurrentItem(event.getItem() - 1);
            sendSelectExam(event.getItem() - 1);
            switch (dataBean.getMallInfoList().get(event.getItem() - 1).getSmallItemType()) {
                case "5":
                case "12":
                    EventBus.getDefault().post(new TestAnsCardSelectChildEvent(event.getSmallItemId(), event.getChildItem()));
                    break;
            }
        }
    }

    //保存
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExeChildSaveEvent(ExeChildSaveEvent event) {
        LogUtil.LOGE("阅读理解上一题下一题提交保存");
        // Saves the selected page's pending answer when a child page asks for it, with btnType 1
        // so no card or exit follows.
        btnType = 1;
        if (!CommonUtil.strIsEmpty(testSubmitBean.getSmallItemType())) {
            httpSaveSingleItem(mSelect);
        }
    }

    //提交后处理数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TestAnsSubEvent(TestAnsSubEvent event) {
        // Ignores answers not for the selected item, then clears the pending answer and keeps the
        // event's bean only if it differs from the saved baseline (oldMyOption). An unchanged
        // answer leaves nothing pending, so paging away sends no request.
        if (event.getItemNo() != dataBean.getMallInfoList().get(mSelect).getSmallItemId()) {
            return;
        }
        testSubmitBean = new TestSubmitBean();
        // Types "5" and "12" compare each answer with the matching answer of the child question at
        // getSmallId() - 1, stopping at the first difference.
        if (event.getBean().getSmallItemType().equals("5") || event.getBean().getSmallItemType().equals("12")) {
            for (int i = 0; i < event.getBean().getSmallItemAnswer().size(); i++) {
                if (!event.getBean().getSmallItemAnswer().get(i).getMyOption().equals(dataBean.getMallInfoList()
                        .get(mSelect).getQuestions().get(Integer.parseInt(event.getBean().getSmallId()) - 1)
                        .getItemAnswer().get(i).getOldMyOption())) {
                    testSubmitBean = event.getBean();
                    break;
                }
            }
        } else {
            // Type "2" compares only the first answer's text, but a changed-image flag also makes
            // it pending. An empty answer list returns early with nothing pending.
            if (event.getBean().getSmallItemType().equals("2")) {
                if (CommonUtil.listIsEmpty(event.getBean().getSmallItemAnswer())) {
                    return;
                }
                if (!event.getBean().getSmallItemAnswer().get(0).getMyOption()
                        .equals(dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(0).getOldMyOption())
                        || event.getBean().getSmallItemAnswer().get(0).isImgChage()) {
                    LogUtil.LOGE("填空题答案发生变化");
                    LogUtil.LOGE("getListImgs:", mGson.toJson(event.getBean().getSmallItemAnswer().get(0).getListImgs()));
                    testSubmitBean = event.getBean();
                }
            } else {
                // Other types compare the answers index by index against the stored item's
                // oldMyOption and stop at the first difference.
                for (int i = 0; i < event.getBean().getSmallItemAnswer().size(); i++) {
                    if (!event.getBean().getSmallItemAnswer().get(i).getMyOption()
                            .equals(dataBean.getMallInfoList().get(mSelect).getSmallItemAnswer().get(i).getOldMyOption())) {
                        testSubmitBean = event.getBean();
                        break;
                    }
                }
            }
        }
    }

    // 设置科目选项
    private void sendSelectExam(int position) {
        // On the summary page (testsize - 1), this hides the tag bar and pushes the item list to
        // that page. Otherwise it sets the tag label from the type code and shows the 1-based
        // number (position 0 shows "1"), except for types "5" and "12", which hide the bar. It
        // then posts TestSendTabEvent with the item.
        if (position == testsize - 1) {
            viewExeTag.setVisibility(View.GONE);
            EventBus.getDefault().post(new PostExaminationAnswerCarEvent(dataBean.getMallInfoList()));
            return;
        }
        switch (dataBean.getMallInfoList().get(position).getSmallItemType()) {
            case "1"://填空题
                viewExeTag.setType(getString(R.string.str_exam27));
                break;
            case "2"://简答题
                viewExeTag.setType(getString(R.string.str_exam28));
                break;
            case "3"://单选题
                viewExeTag.setType(getString(R.string.str_exam29));
                break;
            case "4"://多选题
                viewExeTag.setType(getString(R.string.str_exam30));
                break;
            case "5"://阅读理解
                viewExeTag.setType(getString(R.string.str_exam31));
                break;
            case "12"://完形填空
                viewExeTag.setType(getString(R.string.str_exam32));
                break;
        }

        if (dataBean.getMallInfoList().get(position).getSmallItemType().equals("5") || dataBean.getMallInfoList().get(position).getSmallItemType().equals("12")) {
            viewExeTag.setVisibility(View.GONE);
        } else {
            viewExeTag.setNum(String.valueOf(position + 1));
            viewExeTag.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new TestSendTabEvent(dataBean.getMallInfoList().get(position)));
    }

    /**
     * Each holds the fragment of that type created most recently in refreshView; refreshView is
     * the only place they are read.
     */
    private ExeSingleFragment singleFragment;
    private ExeBlanksFragment blanksFragment;
    private ExeMultiFragment multiFragment;
    private ExeShortFragment shortFragment;
    private ExeReadFragment readFragment;
    private ExeClozeFragment clozeFragment;
    private ExeAnswerFragment answerFragment;

    /**
     * Last selected page; onActivityResult forwards results to the fragment at this index.
     */
    private int mPosition = 0;
    /**
     * Question counter kept by the swipe tracking and the fragment-swapping checks; the answer
     * card and resume paths set it directly to a page index.
     */
    private int num = 0;              //当前页数
    /**
     * Replaced in refreshView by the item count plus one; it is the upper bound for num.
     */
    private int max = 15;             //数据条数

    /**
     * Pixel offset from the previous onPageScrolled call, used to tell the swipe direction.
     */
    private int lastValue = -1;       //用于标记移动轨迹
    private boolean isLeft = true;    //是否向左移动
    private boolean isTouchP = false; //左右滑动

    /**
     * Set when a drag turns into settling; onPageSelected reads it, then resets it together with
     * isTouchP.
     */
    private boolean isTouchU = false; //true已放手  false未放手
    /**
     * Queued by the fragment-swapping branches; the next idle state moves to mCurrentItem and
     * clears it.
     */
    private boolean isChange = false; //退到另外一个页面时
    private boolean isAnima = false;  //是否滑动中
    private int mCurrentItem = 0;

    /**
     * In review mode this only closes. Otherwise it counts answered items as callFinish does,
     * except that other item types also count when an answer has images and no text. When every
     * item is answered, OK submits the exam; otherwise OK closes without submitting. Cancel does
     * nothing in either case.
     */
    private void callExit() {
        if (islastResult) {
            finish();
            return;
        }
        int size = 0;
        for (TestSubjectBean.TestItemEntity entity : dataBean.getMallInfoList()) {
            if (entity.getSmallItemType().equals("5") || entity.getSmallItemType().equals("12")) {
                boolean isBlank = true;
                for (TestSubjectBean.TestItemEntity.SmallClozeRead childBean : entity.getQuestions()) {
                    for (TestSubjectBean.TestItemEntity.ItemAnswer blankAnswer : childBean.getItemAnswer()) {
                        if (TextUtils.isEmpty(blankAnswer.getMyOption())) {
                            isBlank = false;
                        }
                    }
                }
                if (isBlank) {
                    size += 1;
                }
            } else {
                boolean isBlank = false;
                for (TestSubjectBean.TestItemEntity.ItemAnswer blankAnswer : entity.getSmallItemAnswer()) {
                    if (TextUtils.isEmpty(blankAnswer.getMyOption())
                            && CommonUtil.listIsEmpty(blankAnswer.getListImgs())) {
                        isBlank = false;
                    } else {
                        isBlank = true;
                        break;
                    }
                }
                if (isBlank) {
                    size += 1;
                }
            }
        }
        if (size == dataBean.getMallInfoList().size()) {
            dialogExamOutHint.setTitle(getString(R.string.str_exam17)).showHintLine(true).setNum(size, dataBean.getMallInfoList().size())
                    .setBtnOK(getString(R.string.str_examHint3), new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            httpFinishExam();
                        }
                    }).setBtnCancel(getString(R.string.str_exam20), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {

                }
            }).show();
        } else {
            dialogExamOutHint.setTitle(getString(R.string.str_exam17)).showHintLine(true).setNum(size, dataBean.getMallInfoList().size())
                    .setBtnOK(getString(R.string.str_exam86), new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            finish();
                        }
                    }).setBtnCancel(getString(R.string.str_exam20), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {

                }
            }).show();
        }
    }

    /**
     * Forwards activity results to the fragment on page mPosition; exceptions here are only
     * printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.LOGE("onActivityResult F:requestCode-" + requestCode + "  resultCode" + resultCode + "  mCurrentItem" + mCurrentItem);
        try {
            if (!CommonUtil.listIsEmpty(fragmentList)) {
                fragmentList.get(mPosition).onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据
     */
    private void httpGetData() {
        // Loads the exam's item list with user, course, exam id and exam status. Success parses
        // the JSON into resultBean and builds the pages; an empty parse shows the server message.
        // A no-data response with a message, or an empty response, closes the screen; a network
        // error only hides the loading view.
        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_and_task_list.action?req=getItemList";
        mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(params, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(params, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(params, "exam_id", exerciseBean.getExamId());
        mOkHttpBase.setParam(params, "exam_status", exerciseBean.getExamStatus());
        showLoading("");
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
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
            public void callBackNone(String result, OkBaseMode okBaseMode) {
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

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    /**
     * 完成考试
     */
    private void httpFinishExam() {
        // Submits the whole exam with is_formal "0" and the exam_score_id from the loaded data.
        // Success shows the server message and closes the screen; every failure only hides
        // loading, so the user can try again.
        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_and_task_list.action?req=submitExam";
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(params, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(params, "course_name", coursesModel.getCourseName());
        mOkHttpBase.setParam(params, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(params, "exam_id", String.valueOf(exerciseBean.getExamId()));
        mOkHttpBase.setParam(params, "exam_score_id", dataBean.getExamScoreId());
        mOkHttpBase.setParam(params, "is_formal", "0");
        // single_version "1" is added only when special_school_configuration is stored as 1; the
        // stored value is read as an Integer with default 0.
        int specialSchool = (Integer) MySPUtilsName.getSP("special_school_configuration", Integer.valueOf(0));
        if (specialSchool == 1) {
            mOkHttpBase.setParam(params, "single_version", "1");
        }
        showLoading("");
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                Utils.showToast(okBaseMode.getMsg());
                finish();

            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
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
     * 获取上一次提交的内容
     */
    private void httpLastResult() {
        // Loads the last submitted attempt for review with the same parsing as httpGetData. A
        // NoMore code only clears isMoreData and shows the message with the screen open; any other
        // failure, an empty response or an error closes the screen.
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_and_task_list.action?req=getLastExam";
        mOkHttpBase.setParam(params, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(params, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(params, "exam_id", String.valueOf(exerciseBean.getExamId()));
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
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
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    if (okBaseMode.getCode().equals(OkHttpBase.NoMore)) {
                        isMoreData = false;
                        Utils.showToast(okBaseMode.getMsg());
                    } else {
                        finish();
                        Utils.showToast(okBaseMode.getMsg());
                    }
                }
            }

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
