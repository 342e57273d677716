/*
 * Shows one cloze-style exam item: it posts a request for the item's data with its small-item id,
 * and when a matching PostExaminationInfoEvent arrives it renders the stem, sizes a draggable
 * bottom panel and fills a ViewPager with one ExeSingleChildFragment per sub-question. Child
 * fragments ask for their sub-question through GetExaminationInfoChildEvent and get it back as
 * PostExaminationInfoChildEvent. Answers come back through TestAnsSubChildEvent and are forwarded
 * as TestAnsSubEvent only when they differ from the stored ones. Page swipes, answer-card picks
 * and tab events all move mSelect and call sendSelectExam, which refreshes the tag view and posts
 * the current sub-question. Five of the seven handlers return early until dataBean has been set.
 */
package com.lemon.sxkt.fragment.work;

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
import com.lemon.sxkt.event.test.TestReportErrorChildEvent;
import com.lemon.sxkt.event.test.TestReportErrorEvent;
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

public class ExeClozeFragment extends BaseRecyclerFragment {

    @BindView(R.id.text_move)
    TextView textMove;
    @BindView(R.id.lineBtm)
    LinearLayout lineBtm;
    @BindView(R.id.viewPager)
    ViewPager viewPager; //题目
    @BindView(R.id.viewExeTag)
    ViewTestTag viewExeTag;
    @BindView(R.id.tvExeStem)
    TextView tvExeStem;
    private MyTagHandler tagHandler;
    private String str;
    private Spanned sp;
    /**
     * Raw screen Y of the last accepted touch point while the panel handle is dragged.
     */
    float lastY;

    private TestSubjectBean.TestItemEntity dataBean; //题目信息
    private FragmentPagerAdapter fragmentPagerAdapter; //适配器
    private ExeSingleChildFragment singleFragment; //单选fragment
    private List<Fragment> fragmentList; //适配数据
    private int mSelect = 0; //当前选中的小题
    private int testsize = 0; //ViewPager条目数
    private int examSum = 0; //小题数量
    /**
     * Page that was selected before the latest page change; a failed save jumps back to it.
     */
    private int submitPostion = 0;
    /**
     * Set to 1 on a page change and to 2 when the tag view opens the answer card; 2 stops the
     * jump-back after a failed save.
     */
    int btnType = 0; //按钮类型
    private boolean isShowLastResult = false;

    private TestSubmitBean testSubmitBean;

    private boolean isFromAnsCard = false; //是否是答题卡选择

    /**
     * -1 means no id was passed, and then setUserVisibleHint posts no request.
     */
    private long smallItemID = -1; //可接收的ID

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_do_cloze;
    }

    @Override
    protected void getBundleArgs() {
        // Each key is optional; a missing key keeps the field's default.
        if (getArguments().containsKey("ExamSmallId"))
            smallItemID = getArguments().getLong("ExamSmallId");
        if (getArguments().containsKey("ExamSum"))
            examSum = getArguments().getInt("ExamSum");
        if (getArguments().containsKey("TestType"))
            isShowLastResult = getArguments().getBoolean("TestType");
        // The reply is handled in PostExaminationInfoEvent, which ignores replies for other ids.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID)); //获取题目数据
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // Runs from PostExaminationInfoEvent once dataBean is filled; without data there is
        // nothing to build.
        if (CommonUtil.objIsEmpty(dataBean))
            return;
        // A fresh submit bean has no item id, so onPageSelected posts no save until an answer has
        // been stored.
        testSubmitBean = new TestSubmitBean();
        viewExeTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                btnType = 2;
                EventBus.getDefault().post(new ExeChildAnsCardEvent());
            }
        });
        initStem(); //题干初始化
        // Dragging this handle resizes lineBtm, which stays pinned to the parent's bottom.
        textMove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastY = event.getRawY();
                        return true;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        // dy is positive when the finger moves up, so the panel grows; e.g. lastY
                        // 800 and raw Y 780 give dy 20, turning a height of 600 into 620.
                        float dy = lastY - event.getRawY();
                        // Moves into the top third of the screen, or below the screen height minus
                        // 100 times main_1h, are dropped without updating lastY, which bounds the
                        // panel height.
                        if (event.getRawY() < ScreenUtils.getScreenHeight() / 3
                                || event.getRawY() > ScreenUtils.getScreenHeight() - mActivity.getResources().getDimension(R.dimen.main_1h) * 100) {
                            break;
                        }
                        lastY = event.getRawY();
                        int params = (int) (lineBtm.getHeight() + dy);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, params);   //内容界面大小
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        lineBtm.setLayoutParams(layoutParams);
                        break;
                    }

                }
                // ACTION_DOWN returns true so the view keeps receiving the following move events.
                return false;
            }
        });
        // The panel starts at half the screen height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);   //内容界面大小
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineBtm.setLayoutParams(layoutParams);
        refreshView(); //视图刷新
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeated requests do not rebuild the view, because PostExaminationInfoEvent ignores
        // replies once dataBean is set.
        if (isVisibleToUser && smallItemID != -1) {
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID)); //获取题目数据
        }
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void callFinish() {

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
    protected void errorNetWord() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        // Only the last child gets ExamFinish true; with three questions, indexes 0 and 1 get
        // false and index 2 gets true.
        fragmentList = new ArrayList<>();
        testsize = dataBean.getQuestions().size();
        for (int i = 0; i < dataBean.getQuestions().size(); i++) {
            bundle = new Bundle();
            bundle.putString("ExamChildName", dataBean.getQuestions().get(i).getItemName());
            bundle.putInt("ExamID", dataBean.getItemNo());
            bundle.putLong("ExamSmallId", dataBean.getSmallItemId());
            bundle.putBoolean("TestType", isShowLastResult);
            if (i == dataBean.getQuestions().size() - 1)
                bundle.putBoolean("ExamFinish", true);
            else
                bundle.putBoolean("ExamFinish", false);
            singleFragment = new ExeSingleChildFragment();
            singleFragment.setArguments(bundle);
            fragmentList.add(singleFragment);
        }
        viewPager.removeAllViews();
        FragmentManager fragmentManager;
        fragmentManager = getChildFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, fragmentList);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        // Clearing first stops listeners from piling up when the pager is rebuilt.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                LogUtil.LOGE("viewPager:" + String.valueOf(position));
                // The page being left is recorded before mSelect moves to the new one.
                submitPostion = mSelect;
                mSelect = position;
                sendSelectExam(position); //发送数据
                dataBean.getQuestions().size();
                btnType = 1;
                // A save is posted only if a stored answer exists and its 1-based smallId is the
                // page just left; e.g. smallId "2" and a swipe from index 1 to 2 give
                // submitPostion 1 = 2 - 1.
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
        viewExeTag.setSum(String.valueOf(examSum));
        // The first sub-question shows as item number, dash, 1.
        viewExeTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(1));
        sendSelectExam(0); //发送数据
    }

    @Override
    protected void destroyData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoChildEvent(GetExaminationInfoChildEvent event) {
        try {
            if (CommonUtil.objIsEmpty(dataBean))
                return;
            // The request must be for this item; the first question whose name matches is sent
            // back.
            if (event.getSmallItemID() != dataBean.getSmallItemId())
                return;
            for (int i = 0; i < dataBean.getQuestions().size(); i++) {
                if (dataBean.getQuestions().get(i).getItemName().equals(event.getItemName())) {
                    EventBus.getDefault().post(new PostExaminationInfoChildEvent(dataBean.getQuestions().get(i).getItemName(), dataBean.getSmallItemId(), dataBean.getQuestions().get(i)));
                    break;
                }
            }
        } catch (Exception e) {
            // Errors are logged and reported, not rethrown.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Only replies for this fragment's id count, and the first non-empty data is kept.
        if (event.getSmallItemId() != smallItemID)
            return;
        if (!CommonUtil.objIsEmpty(dataBean))
            return;
        dataBean = event.getData();
        if (CommonUtil.objIsEmpty(dataBean)) { //没获取到数据
            ToastUtils.toastMsg(getString(R.string.str_exam4));
        } else {
            initView(); //初始化视图
        }
    }

    @Subscribe
    public void TestReportErrorChildEvent(TestReportErrorChildEvent event) {
        if (CommonUtil.objIsEmpty(dataBean))
            return;
        // Reported only when the event names the current sub-question and the same item number,
        // with the sub-question index given 1-based.
        if (TextUtils.equals(event.getBean().getItemName(), dataBean.getQuestions().get(mSelect).getItemName())) {
            if (event.getExamNo() == dataBean.getItemNo()) {
                EventBus.getDefault().post(new TestReportErrorEvent(dataBean, mSelect + 1));
            }
        }
    }

    @Subscribe
    public void TestAnsCardSelectChildEvent(TestAnsCardSelectChildEvent event) {
        if (CommonUtil.objIsEmpty(dataBean))
            return;
        if (event.getSmallItemId() == dataBean.getSmallItemId()) {
            // The flag makes the next TestSendTabEvent keep mSelect instead of resetting it to 0.
            isFromAnsCard = true;
            // mSelect changes before setCurrentItem, so onPageSelected records this target page as
            // submitPostion rather than the page being left.
            mSelect = event.getChildItem();
            viewPager.setCurrentItem(event.getChildItem());
            sendSelectExam(event.getChildItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExeChildSaveResultEvent(ExeChildSaveResultEvent event) {
        // After a failed save the pager returns to the page just left, unless the answer card was
        // opened.
        if (!event.isResult()) {
            if (btnType != 2)
                viewPager.setCurrentItem(submitPostion);
        }
    }

    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {
        if (CommonUtil.objIsEmpty(dataBean))
            return;
        if (event.getBean().getSmallItemId() != dataBean.getSmallItemId())
            return;
        if (!CommonUtil.objIsEmpty(event.getBean())) {
            // The event's bean replaces dataBean; the selection resets to the first sub-question
            // unless it came from the answer card, and the flag is cleared afterwards.
            dataBean = event.getBean();
            if (!isFromAnsCard)
                mSelect = 0;
            viewPager.setCurrentItem(mSelect);
        }
        sendSelectExam(mSelect);
        isFromAnsCard = false;
    }

    @Subscribe
    public void TestAnsSubChildEvent(TestAnsSubChildEvent event) {
        if (CommonUtil.objIsEmpty(dataBean))
            return;
        // Only an answer for the current sub-question of this item is taken; smallId holds the
        // item number here and is then overwritten with the 1-based sub-question index.
        if (!TextUtils.equals(event.getBean().getSmallName(), dataBean.getQuestions().get(mSelect).getItemName()))
            return;
        if (!TextUtils.equals(event.getBean().getSmallId(), String.valueOf(dataBean.getItemNo())))
            return;
        event.getBean().setItem_id(String.valueOf(dataBean.getSmallItemId()));
        event.getBean().setSmallItemType(dataBean.getSmallItemType());
        event.getBean().setSmallId(String.valueOf(mSelect + 1));
        event.getBean().setSmallTotalCount(String.valueOf(dataBean.getQuestions().size())); //小题总数
        testSubmitBean = new TestSubmitBean();
        testSubmitBean = event.getBean();
        // Stays true only if every submitted option equals the stored option at the same position.
        boolean result = true;
        for (int i = 0; i < event.getBean().getSmallItemAnswer().size(); i++) {
            if (!event.getBean().getSmallItemAnswer().get(i).getMyOption().equals(dataBean.getQuestions().get(mSelect).getItemAnswer().get(i).getOldMyOption())) {
                result = false;
                break;
            }
        }
        // Nothing is posted when the answer is unchanged.
        if (!result)
            EventBus.getDefault().post(new TestAnsSubEvent(dataBean.getSmallItemId(), event.getBean()));
    }

    /**
     * description 题干
     */
    private void initStem() {
        // Makes links in the rendered stem clickable; a transparent highlight hides the tap color.
        tvExeStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExeStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The stem is rendered as HTML; "&#160;" puts a non-breaking space after the item number.
        str = dataBean.getItemNo() + ".&#160;" + dataBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvExeStem);
    }

    /**
     * description 发送数据给答题卡
     */
    private void sendSelectExam(int select) {
        // Shows the item number and the 1-based sub-question, e.g. item 7 with select 2 gives
        // "7-3".
        viewExeTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(select + 1));
        viewExeTag.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new TestSendTabChildEvent(dataBean.getQuestions().get(select), dataBean.getItemNo(), dataBean.getSmallItemId()));
        // Only types "5" and "12" set a label; any other type leaves the label unchanged.
        switch (dataBean.getSmallItemType()) {
            case "5":
                viewExeTag.setClozeRead(getString(R.string.str_exam31));
                break;

            case "12":
                viewExeTag.setClozeRead(getString(R.string.str_exam32));
                break;
        }
        viewExeTag.setType(getString(R.string.str_exam29));
    }

}
