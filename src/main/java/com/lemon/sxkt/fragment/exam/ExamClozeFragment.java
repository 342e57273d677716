/*
 * Shows one cloze or reading-comprehension item: the stem at the top, and a ViewPager below it
 * holding one ExamSingleChildFragment page per sub-question, inside a bottom panel whose height
 * the user drags. Data comes over EventBus. getBundleArgs requests the item by its small item id,
 * and PostExaminationInfoEvent stores the first matching reply and runs initView, which renders
 * the stem and builds the pages through refreshView. Child pages then ask for their question,
 * submit answers and get save results through more events, and each handler ignores events whose
 * small item id differs from this item's. mSelect, submitPostion, btnType and testSubmitBean carry
 * state between the page listener and these handlers.
 */
package com.lemon.sxkt.fragment.exam;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.exe.ExeChildAnsCardEvent;
import com.lemon.sxkt.event.exe.ExeChildSaveEvent;
import com.lemon.sxkt.event.exe.ExeChildSaveResultEvent;
import com.lemon.sxkt.event.learn.GetExaminationInfoChildEvent;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoChildEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectChildEvent;
import com.lemon.sxkt.event.test.TestAnsSubChildEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestSendTabChildEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ScreenUtils;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.test.ViewTestTag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamClozeFragment extends BaseRecyclerFragment {
    @BindView(R.id.text_move)
    TextView textMove;
    @BindView(R.id.lineBtm)
    LinearLayout lineBtm;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewExamTag)
    ViewTestTag viewExamTag;
    @BindView(R.id.tvExamStem)
    TextView tvExamStem;

    private List<Fragment> fragmentList;
    /**
     * Reused on each loop pass in refreshView; after the loop it holds only the last page created.
     */
    private ExamSingleChildFragment singleFragment;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private TestSubjectBean.TestItemEntity dataBean;
    /**
     * Index of the page now shown; the answer handler turns it into the 1-based smallId.
     */
    private int mSelect = 0;
    /**
     * Set from the question count in refreshView, but not read anywhere in this class.
     */
    private int testsize = 0;
    /**
     * Total shown by the tag view; it comes from the "ExamSum" argument.
     */
    private int examSum = 0;
    /**
     * Index of the page that was shown before the latest swipe; used to pick whether to save and
     * where to return if the save fails.
     */
    private int submitPostion = 0;
    float lastY;
    /**
     * 1 when the last action was a page swipe, 2 when it was the tag view's answer-card callback;
     * a failed save only moves the pager back when this is not 2.
     */
    int btnType = 0;

    //是否点击的答题卡
    private boolean isFromAnsCard = false;

    @Override
    protected void getBundleArgs() {
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("ExamSum")) {//题目数量
            examSum = getArguments().getInt("ExamSum");
        }
        // smallItemID keeps -1 when the argument is absent, and the request is still posted with
        // that value.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exam_do_cloze;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void transData() {

    }

    private TestSubmitBean testSubmitBean;

    @Override
    protected void initView() {
        // Starts empty, so the save check in the page listener does not fire until an answer has
        // been stored.
        testSubmitBean = new TestSubmitBean();

        viewExamTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                btnType = 2;
                EventBus.getDefault().post(new ExeChildAnsCardEvent());
            }
        });

        // initStem and refreshView both read dataBean, so initView must only run after
        // PostExaminationInfoEvent has stored the item.
        initStem();

        //控制滑动高度
        textMove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning true for ACTION_DOWN is what makes the view receive the later
                        // MOVE events of the same gesture.
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:

                        // Positive when the finger moves up. For example, lastY 800 and rawY 780
                        // give 20, so the panel grows by 20 px.
                        float inter = lastY - event.getRawY();

                        // Moves in the top third of the screen, or within main_1h × 100 of the
                        // bottom, are ignored, so the panel's drag handle stays inside that band.
                        if (event.getRawY() < ScreenUtils.getScreenHeight() / 3) {
                            return false;
                        }

                        if (event.getRawY() > ScreenUtils.getScreenHeight() - mActivity.getResources().getDimension(R.dimen.main_1h) * (100)) {
                            return false;
                        }

                        // lastY is only updated for accepted moves, so a move that returns to the
                        // band resizes by the whole distance from the last accepted point.
                        lastY = event.getRawY();

                        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) (lineBtm.getHeight() + inter));
                        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        lineBtm.setLayoutParams(mLayoutParams);

                        return false;
                }

                return false;
            }
        });

        // Initial panel height is half the screen, anchored to the bottom, before any drag.
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight()/2);
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineBtm.setLayoutParams(mLayoutParams);

        refreshView();
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initList() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Asks for the item again each time the page becomes visible; PostExaminationInfoEvent
        // drops the reply once dataBean is set.
        if (isVisibleToUser && smallItemID != -1){
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
        }
    }
    @Override
    protected void refreshView() {

        fragmentList = new ArrayList<>();

        testsize = dataBean.getQuestions().size();

        for (int i = 0; i < dataBean.getQuestions().size(); i++) {
            bundle = new Bundle();
            bundle.putString("ExamChildName", dataBean.getQuestions().get(i).getItemName());//子题选项
            bundle.putInt("ExamID", dataBean.getItemNo());//大题id
            bundle.putLong("ExamSmallId", dataBean.getSmallItemId());//小题id
            // Only the last sub-question gets ExamFinish true; with 4 questions, index 3 is true
            // and indexes 0–2 are false.
            if (i == dataBean.getQuestions().size() - 1) {
                bundle.putBoolean("ExamFinish", true);
            } else {
                bundle.putBoolean("ExamFinish", false);
            }

            singleFragment = new ExamSingleChildFragment();
            singleFragment.setArguments(bundle);
            fragmentList.add(singleFragment);
        }

        // Clears old pages before a new adapter is attached, because refreshView can run again
        // when initView is called.
        viewPager.removeAllViews();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager,
                fragmentList);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        // Removes listeners from earlier calls so each swipe fires this listener only once.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.LOGE("viewPager:" + String.valueOf(position));

                // The old index must be saved before mSelect is overwritten, because the save
                // check and a failed-save rollback both use it.
                submitPostion = mSelect;
                //选择题子题
                mSelect = position;

                sendSelectExam(position);

                btnType = 1;
                // Saves only when the stored answer belongs to the page just left. For example,
                // answering index 0 stores smallId "1"; swiping to index 1 gives 1 − 1 ==
                // submitPostion 0, so ExeChildSaveEvent is posted.
                if (!CommonUtil.strIsEmpty(testSubmitBean.getItem_id()) && Integer.parseInt(testSubmitBean.getSmallId()) - 1 == submitPostion) {
                    EventBus.getDefault().post(new ExeChildSaveEvent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fragmentPagerAdapter.notifyDataSetChanged();

        viewExamTag.setSum(String.valueOf(examSum));
        viewExamTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(1));

        // The pager listener does not fire for the first page, so the first selection is sent
        // here.
        sendSelectExam(0);

    }

    @Override
    protected void loadList() {

    }

    /**
     * Without a threadMode this runs on the posting thread, yet it touches the ViewPager.
     */
    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent testSendTabEvent) {
        if (CommonUtil.objIsEmpty(dataBean)) {
            return;
        }
        if (testSendTabEvent.getBean().getSmallItemId() != dataBean.getSmallItemId()) {
            return;
        }
        // Replaces dataBean with the event's copy. The index resets to the first sub-question
        // unless the answer card picked one, and isFromAnsCard is cleared afterwards so the
        // answer-card choice applies only once.
        if (!CommonUtil.objIsEmpty(testSendTabEvent.getBean())) {

            dataBean = testSendTabEvent.getBean();
            if (!isFromAnsCard)
                mSelect = 0;

            viewPager.setCurrentItem(mSelect);

        }
        sendSelectExam(mSelect);

        isFromAnsCard = false;

    }


    /**
     * -1 means no id was passed; setUserVisibleHint only sends a request when this is not -1.
     */
    private long smallItemID =-1;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoChildEvent(GetExaminationInfoChildEvent getExaminationInfoChildEvent) {
        try {

                if (CommonUtil.objIsEmpty(dataBean)) {
                    return;
                }

                if (getExaminationInfoChildEvent.getSmallItemID() != dataBean.getSmallItemId()) {
                    return;
                }

                // Finds the child's question by name; if names repeat, the first match answers and
                // the rest are never returned.
                for (int i = 0; i < dataBean.getQuestions().size(); i++) {
                    if (dataBean.getQuestions().get(i).getItemName().equals(getExaminationInfoChildEvent.getItemName())) {
                        EventBus.getDefault().post(new PostExaminationInfoChildEvent(dataBean.getQuestions().get(i).getItemName(), dataBean.getSmallItemId(), dataBean.getQuestions().get(i)));
                        return;
                    }
                }


        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent postExaminationInfoEvent) {

        if (postExaminationInfoEvent.getSmallItemId() != smallItemID) {
            return;
        }

        // Only the first matching reply is used; later replies are dropped once dataBean is set.
        if (!CommonUtil.objIsEmpty(dataBean)) {
            return;
        }

        dataBean = postExaminationInfoEvent.getData();

        // An empty reply shows a message and leaves dataBean empty, so a later reply can still
        // fill it.
        if (CommonUtil.objIsEmpty(dataBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }

        //刷新页面
        initView();
    }


    @Override
    protected void callFinish() {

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
    protected void errorNetWord() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Subscribe
    public void TestAnsCardSelectChildEvent(TestAnsCardSelectChildEvent testAnsCardSelectChildEvent) {
        if (!CommonUtil.objIsEmpty(dataBean) && testAnsCardSelectChildEvent.getSmallItemId() == dataBean.getSmallItemId()) {
            // Tells the next TestSendTabEvent to keep this child index instead of resetting to 0.
            isFromAnsCard = true;
            mSelect = testAnsCardSelectChildEvent.getChildItem();
            viewPager.setCurrentItem(testAnsCardSelectChildEvent.getChildItem());
            sendSelectExam(testAnsCardSelectChildEvent.getChildItem());
        }

    }

    private String str;
    private Spanned sp;
    private MyTagHandler tagHandler;

    private void initStem() {
        //设置解析TAG的页面样式及解析图片
        tvExamStem.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops tapped links in the stem from showing a colored
        // background.
        tvExamStem.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // "&#160;" is a non-breaking space between the item number and the stem.
        str = dataBean.getItemNo() + "." + "&#160;" + dataBean.getSamllItemName();

        TxtHtmlImgUtils tih = new TxtHtmlImgUtils();
        tih.setTextHtml(mActivity, str, tagHandler, sp, tvExamStem);//设置ques
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExeChildSaveResultEvent(ExeChildSaveResultEvent exeChildSaveResultEvent) {

        // A failed save after a swipe returns the pager to the page that was left; after the tag
        // callback (btnType 2) the page stays.
        if (!exeChildSaveResultEvent.isResult() && btnType != 2) {
            viewPager.setCurrentItem(submitPostion);
        }

    }

    @Subscribe
    public void TestAnsSubChildEvent(TestAnsSubChildEvent testAnsSubChildEvent) {

        // Accepts the answer only if it names the sub-question now shown and its smallId matches
        // this item's number; the fields are rewritten right after, so this check must come first.
        if (CommonUtil.objIsEmpty(dataBean) || !TextUtils.equals(testAnsSubChildEvent.getBean().getSmallName(), dataBean.getQuestions().get(mSelect).getItemName()) || !TextUtils.equals(testAnsSubChildEvent.getBean().getSmallId(), String.valueOf(dataBean.getItemNo()))) {
            return;
        }

        testAnsSubChildEvent.getBean().setItem_id(String.valueOf(dataBean.getSmallItemId()));
        testAnsSubChildEvent.getBean().setSmallItemType(dataBean.getSmallItemType());
        // Rewrites smallId from the item number to the 1-based page index, which the swipe check
        // in refreshView compares against.
        testAnsSubChildEvent.getBean().setSmallId(String.valueOf(mSelect + 1));
        testAnsSubChildEvent.getBean().setSmallTotalCount(String.valueOf(dataBean.getQuestions().size()));

        testSubmitBean = new TestSubmitBean();
        testSubmitBean = testAnsSubChildEvent.getBean();

        boolean isChecked = true;
        // Compares each answer with the saved option at the same index; an empty answer list
        // counts as unchanged.
        for (int i = 0; i < testAnsSubChildEvent.getBean().getSmallItemAnswer().size(); i++) {
            if (!testAnsSubChildEvent.getBean().getSmallItemAnswer().get(i).getMyOption().equals(dataBean.getQuestions().get(mSelect).getItemAnswer().get(i).getOldMyOption())) {
                isChecked = false;
                break;
            }
        }

        // TestAnsSubEvent is posted only when at least one option differs from the saved one.
        if (!isChecked) {
            EventBus.getDefault().post(new TestAnsSubEvent(dataBean.getSmallItemId(), testAnsSubChildEvent.getBean()));
        }
    }

    /**
     * 切换题目变掉事件
     *
     * @param position
     */
    private void sendSelectExam(int position) {
        // The label reads "item-position", with the position 1-based; item 3 at index 0 shows
        // "3-1".
        viewExamTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(position + 1));
        viewExamTag.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new TestSendTabChildEvent(dataBean.getQuestions().get(position), dataBean.getItemNo(), dataBean.getSmallItemId()));
        // Only types "5" and "12" set the cloze/read label; any other type leaves the label that
        // was there before.
        switch (dataBean.getSmallItemType()) {
            case "5":
                viewExamTag.setClozeRead(getString(R.string.str_exam31));//完形填空
                break;
            case "12":
                viewExamTag.setClozeRead(getString(R.string.str_exam32));//阅读理解
                break;
        }
        viewExamTag.setType(getString(R.string.str_exam29));//题目类型

    }

}
