/*
 * Shows one multi-part test item, a stem plus several sub-questions, and pages through the
 * sub-questions with a ViewPager of TestSingleChildFragment pages. The data comes back by EventBus
 * rather than by a direct call. getBundleArgs and setUserVisibleHint post a request keyed by
 * smallItemID, and PostExaminationInfoEvent keeps the first non-empty matching reply in dataBean
 * and then runs initView. initView builds the stem, the draggable bottom panel and the pager.
 * After that the subscribers pass events between the child pages and the screen around them,
 * matching on small-item id, item number or sub-question name. mSelect, the selected page index,
 * decides which sub-question each outgoing event carries.
 */
package com.lemon.sxkt.fragment.test;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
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
import com.lemon.sxkt.event.learn.GetExaminationInfoChildEvent;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoChildEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.GoTestCarEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectChildEvent;
import com.lemon.sxkt.event.test.TestAnsSubChildEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestReDoChildEvent;
import com.lemon.sxkt.event.test.TestReDoEvent;
import com.lemon.sxkt.event.test.TestRefreItemChildEvent;
import com.lemon.sxkt.event.test.TestRefreItemEvent;
import com.lemon.sxkt.event.test.TestReportErrorChildEvent;
import com.lemon.sxkt.event.test.TestReportErrorEvent;
import com.lemon.sxkt.event.test.TestSaveReturnChildEvent;
import com.lemon.sxkt.event.test.TestSaveReturnEvent;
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
import com.lemon.sxkt.view.test.ChildViewPager;
import com.lemon.sxkt.view.test.ViewTestTag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestReadFragment extends BaseRecyclerFragment {


    @BindView(R.id.text_move)
    TextView textMove;
    @BindView(R.id.lineBtm)
    LinearLayout lineBtm;
    /**
     * Raw screen Y of the last drag position that was applied to the bottom panel. Each move delta
     * is measured from this value.
     */
    float lastY;
    @BindView(R.id.viewPager)
    ChildViewPager viewPager;
    @BindView(R.id.viewTestTag)
    ViewTestTag viewTestTag;
    @BindView(R.id.tvTestStem)
    TextView tvTestStem;


    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragmentList;

    /**
     * Zero-based index of the visible sub-question page. The forwarding subscribers use it to pick
     * the question from dataBean, and it is reset to 0 on a tab event unless the jump came from
     * the answer card.
     */
    private int mSelect = 0;
    private int testsize = 0;

    private TestSingleChildFragment singleFragment;

    /**
     * Set by sendSelectNext from the selected question's first answer status, and set true after
     * an answer submission is forwarded.
     */
    private boolean isShowNext = false;

    /**
     * Null until PostExaminationInfoEvent delivers data, so most handlers return early before
     * that. Later it is replaced by saved or refreshed beans, but only ones with the same
     * small-item id.
     */
    private TestSubjectBean.TestItemEntity dataBean;

    private String stemText;
    private Spanned spanned;

    private MyTagHandler tagHandler;

    private int examSum = 0;
    /**
     * Set by an answer-card jump so the next TestSendTabEvent keeps mSelect instead of resetting
     * it to 0. That handler clears it again.
     */
    private boolean isFromAnsCard = false;
    private boolean isMisTake = false;
    private boolean isTestType = false;

    /**
     * -1 means no ExamSmallId argument was given, and setUserVisibleHint then sends no request.
     */
    private long smallItemID = -1;

    @Override
    protected void getBundleArgs() {
        // Each key is optional, and a missing key leaves the field default in place. The request
        // is posted after all fields are set, because the reply is filtered by smallItemID.
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }

        if (getArguments().containsKey("ExamSum")) {
            examSum = getArguments().getInt("ExamSum");
        }

        if (getArguments().containsKey("TestType")) {
            isMisTake = getArguments().getBoolean("TestType");
        }

        if (getArguments().containsKey("TestOrHelpType")) {
            isTestType = getArguments().getBoolean("TestOrHelpType");
        }

        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));

    }

    @Override
    protected void transData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_test_do_read;
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initView() {
        // Returns without building anything until data has arrived. PostExaminationInfoEvent calls
        // this again once dataBean is set.
        if (CommonUtil.objIsEmpty(dataBean)) {
            return;
        }

        // Tapping the tag posts GoTestCarEvent. If dataBean is empty at tap time, a toast is shown
        // instead.
        viewTestTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if (CommonUtil.objIsEmpty(dataBean)) {
                    ToastUtils.toastMsg(getString(R.string.str_exam25));
                    return;
                }
                EventBus.getDefault().post(new GoTestCarEvent());
            }
        });

        initStem();

        // Dragging this text resizes the bottom panel lineBtm, which stays aligned to the parent
        // bottom.
        textMove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()) {
                    //第一次手指放到屏幕上
                    case MotionEvent.ACTION_DOWN: {
                        // Returning true on ACTION_DOWN lets this listener receive the move events
                        // that follow.
                        lastY = motionEvent.getRawY(); //得到初始值
                        return true;
                    }
                    //手指在屏幕上移动
                    case MotionEvent.ACTION_MOVE: {
                        // Moving the finger up gives a positive value, which grows the panel. For
                        // example, lastY 800 and a new raw Y of 760 give move 40, so the panel
                        // gets 40 px taller.
                        float move = lastY - motionEvent.getRawY(); //move就是底部区域需要改变的高度

                        // A move is applied only while the finger is below the top third of the
                        // screen and above a bottom margin of 100 main_1h units. Outside that band
                        // lastY is not updated, so the first accepted move after returning
                        // includes the distance travelled outside.
                        if (!(motionEvent.getRawY() < ScreenUtils.getScreenHeight() / 3)
                                && !(motionEvent.getRawY() > (float) ScreenUtils.getScreenHeight() - 100 * mActivity.getResources().getDimension(R.dimen.main_1h))) {
                            lastY = motionEvent.getRawY();
                            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (lineBtm.getHeight() + move));
                            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lineBtm.setLayoutParams(rl);
                        }
                        break;
                    }

                }

                return false;
            }
        });

        // The panel starts at half the screen height.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineBtm.setLayoutParams(rl);

        refreshView();
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Asks again each time the page becomes visible. PostExaminationInfoEvent ignores any
        // reply once dataBean is already set.
        if (isVisibleToUser && smallItemID != -1) {
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
        }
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
    protected void loadList() {

    }

    @Override
    protected void errorNetWord() {

    }


    @Override
    protected void refreshView() {

        fragmentList = new ArrayList<>();
        // Builds one child page per question, each with its own argument bundle, in question
        // order.
        testsize = dataBean.getQuestions().size();
        for (int i = 0; i < dataBean.getQuestions().size(); i++) {
            bundle = new Bundle();
            bundle.putString("ExamChildName", dataBean.getQuestions().get(i).getItemName());
            bundle.putInt("ExamID", dataBean.getItemNo());
            bundle.putLong("ExamSmallId", dataBean.getSmallItemId());
            // Only the last question gets ExamFinish true. For example, with 4 questions only
            // index 3 does.
            if (i == dataBean.getQuestions().size() - 1) {
                bundle.putBoolean("ExamFinish", true);
            } else {
                bundle.putBoolean("ExamFinish", false);
            }
            bundle.putBoolean("TestType", isMisTake);
            bundle.putBoolean("TestOrHelpType", isTestType);
            bundle.putString("Remark", dataBean.getSmallItemRemark());

            singleFragment = new TestSingleChildFragment();
            singleFragment.setArguments(bundle);
            fragmentList.add(singleFragment);

        }
        LogUtil.LOGE("阅读理解数据刷新：" + fragmentList.size());

        // Old pages are removed before a new adapter is attached to the child fragment manager.
        viewPager.removeAllViews();

        FragmentManager fm = getChildFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(fm, fragmentList);

        // Up to three pages on each side of the current one stay created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        // Clearing first keeps repeated refreshView calls from stacking several listeners on the
        // same pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.LOGE("viewPager:" + String.valueOf(position));
                // The swiped-to page becomes mSelect and is announced to the children and the tag.
                mSelect = position;
                sendSelectExam(position);
                dataBean.getQuestions().size();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fragmentPagerAdapter.notifyDataSetChanged();

        viewTestTag.setSum(String.valueOf(examSum));
        // The number label reads item number, a dash, then the one-based sub-question. For
        // example, item 7 shows "7-1".
        viewTestTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(1));

        // Announces the first page directly instead of relying on a page-change callback.
        sendSelectExam(0);

        viewPager.setExamSum(dataBean.getQuestions().size());

    }


    /**
     * 按小题名称回传对应的题目数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoChildEvent(GetExaminationInfoChildEvent event) {
        // Answers a child page's request for its question data, matched by small-item id and then
        // by sub-question name. The first name that matches wins. Exceptions are logged and
        // reported through CrashUtils, not rethrown.
        try {
            if (CommonUtil.objIsEmpty(dataBean)) {
                return;
            }
            if (event.getSmallItemID() == dataBean.getSmallItemId()) {
                for (int i = 0; i < dataBean.getQuestions().size(); i++) {
                    if (dataBean.getQuestions().get(i).getItemName().equals(event.getItemName())) {
                        EventBus.getDefault().post(new PostExaminationInfoChildEvent(dataBean.getQuestions().get(i).getItemName(), dataBean.getSmallItemId(), dataBean.getQuestions().get(i)));
                        return;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {

        // Replies for other small items are ignored, and once dataBean is set further replies are
        // ignored as well.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }
        if (!CommonUtil.objIsEmpty(dataBean)) {
            return;
        }
        dataBean = event.getData();
        if (CommonUtil.objIsEmpty(dataBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        LogUtil.LOGE("阅读理解收到数据:" + dataBean.getItemNo());
        LogUtil.LOGE("阅读理解子项：" + dataBean.getItemNo() + "@@@" + dataBean.getQuestions().size());
        initView();
    }

    /**
     * 重新做题
     */
    @Subscribe
    public void TestReDoChildEvent(TestReDoChildEvent event) {

        // The redo request is forwarded only when it names the currently selected sub-question of
        // this item number. The index is sent one-based.
        if (!CommonUtil.objIsEmpty(dataBean) && TextUtils.equals(event.getBean().getItemName(), dataBean.getQuestions().get(mSelect).getItemName()) && event.getExamNo() == dataBean.getItemNo()) {
            EventBus.getDefault().post(new TestReDoEvent(mSelect + 1, dataBean));
        }

    }

    /**
     * 题目纠错
     */
    @Subscribe
    public void TestReportErrorChildEvent(TestReportErrorChildEvent event) {


        if (!CommonUtil.objIsEmpty(dataBean) && TextUtils.equals(event.getBean().getItemName(), dataBean.getQuestions().get(mSelect).getItemName()) && event.getExamNo() == dataBean.getItemNo()) {
            EventBus.getDefault().post(new TestReportErrorEvent(dataBean, mSelect + 1));
        }
    }

    /**
     * 从答题卡跳转的项目
     */
    @Subscribe
    public void TestAnsCardSelectChildEvent(TestAnsCardSelectChildEvent event) {

        // getChildItem is used as the zero-based pager index. The selection is announced here as
        // well as set on the pager.
        if (!CommonUtil.objIsEmpty(dataBean) && event.getSmallItemId() == dataBean.getSmallItemId()) {
            isFromAnsCard = true;
            mSelect = event.getChildItem();
            viewPager.setCurrentItem(event.getChildItem());
            sendSelectExam(event.getChildItem());
        }

    }

    /*保存返回*/
    @Subscribe
    public void TestSaveReturnEvent(TestSaveReturnEvent event) {

        // Takes the saved copy of this small item, hands the selected question back to the
        // children and recomputes isShowNext.
        if (CommonUtil.objIsEmpty(dataBean) || event.getBean().getSmallItemId() != dataBean.getSmallItemId()) {
            return;
        }
        dataBean = event.getBean();
        EventBus.getDefault().post(new TestSaveReturnChildEvent(dataBean.getQuestions().get(mSelect), dataBean.getItemNo()));
        sendSelectNext(mSelect);

    }

    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {
        if (CommonUtil.objIsEmpty(dataBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != dataBean.getSmallItemId()) {
            return;
        }
        if (!CommonUtil.objIsEmpty(event.getBean())) {
            dataBean = event.getBean();
            // Without an answer-card jump, a tab switch always starts again at the first
            // sub-question.
            if (!isFromAnsCard) {
                mSelect = 0;
            }
            viewPager.setCurrentItem(mSelect);
        }
        sendSelectExam(mSelect);
        isFromAnsCard = false;
    }


    /*重新刷新*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TestRefreItemEvent(TestRefreItemEvent event) {
        // Works like the save-return handler, but posts a refresh event for the selected question.
        if (CommonUtil.objIsEmpty(dataBean) || event.getBean().getSmallItemId() != dataBean.getSmallItemId()) {
            return;
        }

        dataBean = event.getBean();
        EventBus.getDefault().post(new TestRefreItemChildEvent(dataBean.getQuestions().get(mSelect), dataBean.getItemNo()));
        sendSelectNext(mSelect);
    }

    /*答题卡提交*/
    @Subscribe
    public void TestAnsSubChildEvent(TestAnsSubChildEvent event) {

        // Matches on the selected sub-question's name and on item_id equal to the item number as
        // text. It then rewrites item_id to the small-item id and fills in type, one-based index
        // and total. For example, mSelect 2 of 5 questions gives smallId "3" and total "5".
        if (!CommonUtil.objIsEmpty(dataBean) && TextUtils.equals(event.getBean().getSmallName(), dataBean.getQuestions().get(mSelect).getItemName()) && TextUtils.equals(event.getBean().getItem_id(), String.valueOf(dataBean.getItemNo()))) {
            isShowNext = true;
            event.getBean().setItem_id(String.valueOf(dataBean.getSmallItemId()));
            event.getBean().setSmallItemType(dataBean.getSmallItemType());
            event.getBean().setSmallId(String.valueOf(mSelect + 1));
            event.getBean().setSmallTotalCount(String.valueOf(dataBean.getQuestions().size()));
            EventBus.getDefault().post(new TestAnsSubEvent(dataBean.getSmallItemId(), event.getBean()));
        }
    }


    private void initStem() {
        // LinkMovementMethod makes links in the HTML stem clickable, and the transparent highlight
        // hides the tap highlight.
        tvTestStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvTestStem.setHighlightColor(
                getResources().getColor(android.R.color.transparent));
        // &#160; is the HTML non-breaking space, so item 3 renders as "3. name" without a line
        // break after the dot.
        stemText = dataBean.getItemNo() + ".&#160;" + dataBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, stemText, tagHandler, spanned, tvTestStem);
    }

    private void sendSelectNext(int select) {
        isShowNext = false;
        // Reads only the first answer entry, so each question needs at least one answer. A
        // non-empty status turns isShowNext on.
        if (!CommonUtil.strIsEmpty(dataBean.getQuestions().get(select).getItemAnswer().get(0).getStatus())) {
            isShowNext = true;
        }
    }

    private void sendSelectExam(int select) {
        // Shows the label for the selected sub-question. For example, item 7 with select 2 shows
        // "7-3".
        viewTestTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(select + 1));
        viewTestTag.setVisibility(View.VISIBLE);
        sendSelectNext(select);
        EventBus.getDefault().post(new TestSendTabChildEvent(dataBean.getQuestions().get(select), dataBean.getItemNo(), dataBean.getSmallItemId()));

        // Types "5" and "12" each set their own label. Any other type leaves the existing label in
        // place.
        switch (dataBean.getSmallItemType()) {
            case "5":
                viewTestTag.setClozeRead(getString(R.string.str_exam31));
                break;
            case "12":
                viewTestTag.setClozeRead(getString(R.string.str_exam32));

                break;
        }

        viewTestTag.setType(getString(R.string.str_exam29));
        viewPager.setExamNum(select);

    }


}
