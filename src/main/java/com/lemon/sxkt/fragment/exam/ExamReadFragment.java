/*
 * Shows one multi-question reading item: a numbered HTML stem on top and, below it, a ViewPager
 * with one ExamSingleChildFragment per question, under a divider the user drags to resize the
 * bottom area. The item data is requested over EventBus with GetExaminationInfoEvent keyed by
 * smallItemID, and the views are built when the first matching, non-empty PostExaminationInfoEvent
 * arrives. Child fragments then fetch their own question through GetExaminationInfoChildEvent.
 * Page changes track the current and previous index, refresh the ViewTestTag header and post a
 * save request when the page being left holds the pending answer. A failed save swipes back unless
 * the move came from the answer card.
 */
package com.lemon.sxkt.fragment.exam;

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

public class ExamReadFragment extends BaseRecyclerFragment {

    /**
     * Bound view fields are assigned by ExamReadFragment_ViewBinding and cleared again on unbind.
     */
    @BindView(R.id.text_move)
    TextView textMove;
    @BindView(R.id.lineBtm)
    LinearLayout lineBtm;
    /**
     * Raw Y of the last applied drag step; it is not updated for rejected moves, so the skipped
     * distance is added to the next applied step.
     */
    float lastY;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Null until the first matching PostExaminationInfoEvent; TestSendTabEvent may later replace
     * it with a newer bean for the same small item.
     */
    private TestSubjectBean.TestItemEntity dataBean;
    private int mSelect = 0;//当前第几题
    private int testsize = 0;
    private int examSum = 0;
    /**
     * Index of the page that was left at the last page change; used to decide whether to save and
     * where to return after a failed save.
     */
    private int submitPostion = 0;
    /**
     * 1 after a page swipe, 2 after the tag's answer-card callback; ExeChildSaveResultEvent reads
     * it.
     */
    int btnType = 0;
    private Spanned stemSpanned;
    private MyTagHandler tagHandler;
    /**
     * Set when the answer card picks a question, so the next TestSendTabEvent keeps mSelect
     * instead of resetting it to 0.
     */
    private boolean isFromAnsCard = false;

    /**
     * -1 means no id was passed; setUserVisibleHint then sends no request.
     */
    private long smallItemID = -1;
    private String stemHtml;
    @BindView(R.id.viewExamTag)
    ViewTestTag viewExamTag;
    @BindView(R.id.tvExamStem)
    TextView tvExamStem;
    /**
     * Last answer accepted in TestAnsSubChildEvent; a non-empty item_id marks an answer that may
     * still need saving.
     */
    private TestSubmitBean testSubmitBean;
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private ExamSingleChildFragment singleFragment;

    @Override
    protected void destroyData() {

    }

    @Override
    protected void errorNetWord() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exam_do_read;
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void noMoreView() {
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void loadList() {
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void getBundleArgs() {
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("ExamSum")) {
            examSum = getArguments().getInt("ExamSum");
        }
        // The reply comes back through PostExaminationInfoEvent; without an id in the arguments
        // the request carries -1.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initView() {
        // Needs dataBean to be set, because initStem and refreshView read it;
        // PostExaminationInfoEvent calls this only after storing the data.
        testSubmitBean = new TestSubmitBean();
        viewExamTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // Marks the move as coming from the answer card, so a failed save does not swipe
                // the pager back.
                btnType = 2;
                EventBus.getDefault().post(new ExeChildAnsCardEvent());
            }
        });

        initStem();

        // 拖动分隔条调整下方区域高度
        textMove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getRawY();
                        // Returning true on DOWN is what lets this view receive the following MOVE
                        // events.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Positive when the finger moves up, which grows the bottom area; e.g.
                        // lastY 900, rawY 880, height 500 gives dy 20 and a new height of 520.
                        float dy = lastY - event.getRawY();
                        // Moves in the top third of the screen, or within main_1h × 100 pixels of
                        // the bottom, are ignored, which bounds how far the divider can go.
                        if (event.getRawY() < ScreenUtils.getScreenHeight() / 3) {
                        } else if (event.getRawY() > ScreenUtils.getScreenHeight() - mActivity.getResources().getDimension(R.dimen.main_1h) * 100) {
                        } else {
                            lastY = event.getRawY();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    (int) (lineBtm.getHeight() + dy));
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lineBtm.setLayoutParams(layoutParams);
                        }
                        break;
                }
                return false;
            }
        });

        // The bottom area starts at half the screen height, anchored to the bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight() / 2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineBtm.setLayoutParams(layoutParams);

        refreshView();
    }

    @Override
    protected void initHttp() {

    }

    /**
     * 切换FragemntVisible时候刷 新UI
     *
     * @param isVisibleToUser 是否可视
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A request is sent each time the fragment becomes visible, but PostExaminationInfoEvent
        // ignores replies once dataBean is set, so the views are built only once.
        if (isVisibleToUser && smallItemID != -1) {
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoChildEvent(GetExaminationInfoChildEvent event) {
        try {
            if (CommonUtil.objIsEmpty(dataBean)) {
                return;
            }
            // Answers only requests for this small item; the first question whose item name equals
            // the requested name is posted back, and if none matches nothing is posted.
            if (event.getSmallItemID() != dataBean.getSmallItemId()) {
                return;
            }

            for (int i = 0; i < dataBean.getQuestions().size(); i++) {
                if (dataBean.getQuestions().get(i).getItemName().equals(event.getItemName())) {
                    EventBus.getDefault().post(new PostExaminationInfoChildEvent(dataBean.getQuestions().get(i).getItemName(), dataBean.getSmallItemId(), dataBean.getQuestions().get(i)));
                    return;
                }
            }
            return;
        } catch (Exception e) {
            // Failures are printed and passed to CrashUtils instead of being thrown to EventBus.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Accepts only replies for this fragment's id, and only while no data has been stored yet.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }
        if (!CommonUtil.objIsEmpty(dataBean)) {
            return;
        }
        dataBean = event.getData();
        if (CommonUtil.objIsEmpty(dataBean)) {
            // Empty data leaves dataBean null, so a later reply can still fill it.
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    /**
     * 回到题目
     */
    @Subscribe
    public void TestAnsCardSelectChildEvent(TestAnsCardSelectChildEvent event) {
        if (!CommonUtil.objIsEmpty(dataBean) && event.getSmallItemId() == dataBean.getSmallItemId()) {
            // The flag stops the TestSendTabEvent that follows from resetting the selection to the
            // first question.
            isFromAnsCard = true;
            mSelect = event.getChildItem();
            viewPager.setCurrentItem(event.getChildItem());
            sendSelectExam(event.getChildItem());
        }
    }

    /******************      提交切换     **********************/
    /**
     * 保存失败时回到提交前的题目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExeChildSaveResultEvent(ExeChildSaveResultEvent event) {
        if (!event.isResult()) {
            // Only a failed save moves the pager, and only after a swipe; returning to
            // submitPostion fires onPageSelected again.
            if (btnType != 2) {             //是否回到答题卡点击的
                viewPager.setCurrentItem(submitPostion);
            }
        }
    }

    /**
     * 更新题目ID和Content
     */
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
            // A plain tab update starts at the first question; an answer-card jump keeps the
            // chosen index.
            if (!isFromAnsCard) {
                mSelect = 0;
            }
            viewPager.setCurrentItem(mSelect);
        }
        sendSelectExam(mSelect);
        // Cleared here so the answer-card choice is honoured by a single tab event only.
        isFromAnsCard = false;
    }

    @Subscribe
    public void TestAnsSubChildEvent(TestAnsSubChildEvent event) {
        // The answer must belong to the current question by name and to this item by number; the
        // bean is then stamped with item id, type, 1-based number and count, e.g. mSelect 2 of 4
        // questions gives smallId "3" and total "4".
        if (!CommonUtil.objIsEmpty(dataBean) && TextUtils.equals(event.getBean().getSmallName(), dataBean.getQuestions().get(mSelect).getItemName())) {
            if (TextUtils.equals(event.getBean().getSmallId(), String.valueOf(dataBean.getItemNo()))) {  //题目编号相同
                event.getBean().setItem_id(String.valueOf(dataBean.getSmallItemId()));
                event.getBean().setSmallItemType(dataBean.getSmallItemType());
                event.getBean().setSmallId(String.valueOf(mSelect + 1));
                event.getBean().setSmallTotalCount(String.valueOf(dataBean.getQuestions().size()));
                testSubmitBean = new TestSubmitBean();
                testSubmitBean = event.getBean();
                // Options are compared by position with the stored old options; the first
                // difference posts TestAnsSubEvent and stops, and if all match nothing is posted.
                for (int i = 0; i < event.getBean().getSmallItemAnswer().size(); i++) {
                    if (!event.getBean().getSmallItemAnswer().get(i).getMyOption().equals(dataBean.getQuestions().get(mSelect).getItemAnswer().get(i).getOldMyOption())) {
                        EventBus.getDefault().post(new TestAnsSubEvent(dataBean.getSmallItemId(), event.getBean()));
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void callFinish() {

    }

    private void sendSelectExam(int position) {

        // The header reads item number, dash, 1-based position, e.g. item 7 at position 0 shows
        // "7-1".
        viewExamTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(position + 1));
        viewExamTag.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new TestSendTabChildEvent(dataBean.getQuestions().get(position), dataBean.getItemNo(), dataBean.getSmallItemId()));
        // Types "5" and "12" set different labels; other types leave the label unchanged.
        switch (dataBean.getSmallItemType()) {
            case "5":
                viewExamTag.setClozeRead(getString(R.string.str_exam31));
                break;
            case "12":
                viewExamTag.setClozeRead(getString(R.string.str_exam32));
                break;
            default:
                break;
        }
        viewExamTag.setType(getString(R.string.str_exam29));

    }

    /**
     * 过程描述
     */
    private void initStem() {
        // Makes links in the stem clickable, and the transparent highlight hides the press colour.
        tvExamStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExamStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // &#160; puts a non-breaking space between the number and the stem text.
        stemHtml = dataBean.getItemNo() + ".&#160;" + dataBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, stemHtml, tagHandler, stemSpanned, tvExamStem);
    }

    @Override
    protected void refreshView() {
        // One child per question; ExamFinish is true only for the last, e.g. three questions give
        // false, false, true.
        fragmentList = new ArrayList<>();
        testsize = dataBean.getQuestions().size();
        for (int i = 0; i < dataBean.getQuestions().size(); i++) {
            bundle = new Bundle();
            bundle.putString("ExamChildName", dataBean.getQuestions().get(i).getItemName());
            bundle.putInt("ExamID", dataBean.getItemNo());
            bundle.putLong("ExamSmallId", dataBean.getSmallItemId());
            if (i == dataBean.getQuestions().size() - 1) {
                bundle.putBoolean("ExamFinish", true);
            } else {
                bundle.putBoolean("ExamFinish", false);
            }
            singleFragment = new ExamSingleChildFragment();
            singleFragment.setArguments(bundle);
            fragmentList.add(singleFragment);
        }
        viewPager.removeAllViews();
        FragmentManager fragmentManager = getChildFragmentManager();

        fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, fragmentList);

        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);

        // Clearing first keeps repeated refreshView calls from stacking listeners on the same
        // pager.
        viewPager.clearOnPageChangeListeners();//清除OnPageChangeListener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.LOGE("viewPager:" + String.valueOf(position));
                // The previous index is saved before mSelect moves to the new page.
                submitPostion = mSelect;
                mSelect = position;
                sendSelectExam(position);

                dataBean.getQuestions().size();

                btnType = 1;
                // Saves only when the pending answer's 1-based smallId is the page just left, e.g.
                // smallId "2" and a swipe from index 1 gives 2 - 1 == 1, so ExeChildSaveEvent is
                // posted.
                if (!CommonUtil.strIsEmpty(testSubmitBean.getItem_id())) {

                    if (Integer.parseInt(testSubmitBean.getSmallId()) - 1 == submitPostion) {
                        EventBus.getDefault().post(new ExeChildSaveEvent());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        fragmentPagerAdapter.notifyDataSetChanged();

        // The header shows the item count from the arguments, and sendSelectExam(0) announces the
        // first question to the children.
        viewExamTag.setSum(String.valueOf(examSum));
        viewExamTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(1));
        sendSelectExam(0);
    }
}
