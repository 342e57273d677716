/*
 * Shows one reading-comprehension passage whose sub-questions are paged in a ViewPager. The
 * passage id from the arguments is posted in a request, and the passage only loads when
 * PostExaminationInfoEvent answers for that same id; until then, initView and the handlers that
 * need dataBean return early. Once loaded, one ExeSingleChildFragment is built per sub-question.
 * Page swipes, answer-card jumps and tab events all go through sendSelectExam, which updates the
 * header and posts the current question to the children. Children send answers and error reports
 * back by event, and this fragment adds the passage id and 1-based index before passing them on.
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

/**
 * @description：阅读理解试题
 */
public class ExeReadFragment extends BaseRecyclerFragment {
    @BindView(R.id.text_move)
    TextView textMove;
    @BindView(R.id.lineBtm)
    LinearLayout lineBtm;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewExeTag)
    ViewTestTag viewExeTag;
    @BindView(R.id.tvExeStem)
    TextView tvExeStem;

    private List<Fragment> fragmentList;
    private ExeSingleChildFragment singleFragment;
    private FragmentPagerAdapter fragmentPagerAdapter;

    private int mSelect = 0;//viewPager选中下标
    private int testsize = 0;//试题子项数
    private int examSum = 0;//大题总题数
    private int submitPostion = 0;//提交的下标=底下tab上一次选定的下标
    //提交答案
    private TestSubmitBean testSubmitBean;
    /**
     * -1 means no id was passed; setUserVisibleHint then sends no request.
     */
    private long smallItemID = -1;

    /**
     * Set only by PostExaminationInfoEvent, which ignores later replies, and replaced by
     * TestSendTabEvent.
     */
    private TestSubjectBean.TestItemEntity dataBean;
    private String stemHtml;//标题html
    /**
     * 2 marks the header's answer-card button as the last action, so a failed save does not pull
     * the pager back; a page change sets it to 1.
     */
    int btnType = 0;
    private boolean isShowLastResult = false;//是否显示上次答案
    /**
     * Only ever set to true in this class, so after one answer-card jump TestSendTabEvent keeps
     * mSelect instead of going back to page 0.
     */
    private boolean isFromAnsCard = false;//是否从答题卡过来
    //字符串的span
    private MyTagHandler tagHandler;
    private Spanned spanned;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_do_read;
    }

    @Override
    protected void transData() {

    }

    /**
     * Missing keys keep their defaults, but getArguments() itself must not be null. The request
     * posted here is answered in PostExaminationInfoEvent.
     */
    @Override
    protected void getBundleArgs() {
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("ExamSum")) {
            examSum = getArguments().getInt("ExamSum");
        }
        if (getArguments().containsKey("TestType")) {
            isShowLastResult = getArguments().getBoolean("TestType");
        }
        //获取传入的id
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // Called before data arrives, this returns early; PostExaminationInfoEvent calls it again
        // once dataBean is set.
        if (CommonUtil.objIsEmpty(dataBean)) {
            return;
        }
        // A fresh submit bean has an empty item id, so onPageSelected posts no save until a child
        // has submitted.
        testSubmitBean = new TestSubmitBean();
        viewExeTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                btnType = 2;
                EventBus.getDefault().post(new ExeChildAnsCardEvent());
            }
        });

        initStem();

        // Dragging textMove resizes the bottom panel (lineBtm).
        textMove.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = motionEvent.getRawY();
                        // Consuming ACTION_DOWN lets this listener receive the MOVE events that
                        // follow.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Positive when the finger moves up. For example, lastY 1000 and rawY 980
                        // give tmp 20, so the panel grows 20px.
                        final float tmp = lastY - motionEvent.getRawY();
                        // The top third of the screen and a bottom band of main_1h × 100 are dead
                        // zones: no resize happens there and lastY is not moved, so the next valid
                        // move measures from the last accepted point.
                        if (motionEvent.getRawY() < ScreenUtils.getScreenHeight() / 3) {

                        } else if (motionEvent.getRawY() > ScreenUtils.getScreenHeight() - mActivity.getResources().getDimension(R.dimen.main_1h) * 100) {

                        } else {
                            lastY = motionEvent.getRawY();
                            RelativeLayout.LayoutParams layoutParams = new
                                    RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    (int) (lineBtm.getHeight() + tmp));
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lineBtm.setLayoutParams(layoutParams);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // The panel starts at half the screen height, for example 960px on a 1920px screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineBtm.setLayoutParams(layoutParams);
        refreshView();
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void callFinish() {

    }

    /**
     * Re-requests the passage each time the page becomes visible; replies that come after dataBean
     * is set are dropped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (smallItemID != -1) {
                //获取传入的id
                EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
            }
        }
    }

    /**
     * Raw Y of the last touch point that resized the panel.
     */
    float lastY;

    /**
     * Builds one child per sub-question, passing the passage number, id, the TestType flag and an
     * ExamFinish flag that is true only for the last child.
     */
    @Override
    protected void refreshView() {
        fragmentList = new ArrayList<>();
        testsize = dataBean.getQuestions().size();
        for (int i = 0; i < dataBean.getQuestions().size(); i++) {
            bundle = new Bundle();
            bundle.putString("ExamChildName", dataBean.getQuestions().get(i).getItemName());
            bundle.putInt("ExamID", dataBean.getItemNo());
            bundle.putLong("ExamSmallId", dataBean.getSmallItemId());
            bundle.putBoolean("TestType", isShowLastResult);
            if (i == dataBean.getQuestions().size() - 1) {
                bundle.putBoolean("ExamFinish", true);
            } else {
                bundle.putBoolean("ExamFinish", false);
            }
            singleFragment = new ExeSingleChildFragment();
            singleFragment.setArguments(bundle);
            fragmentList.add(singleFragment);
        }

        //清除fragment
        viewPager.removeAllViews();

        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager, fragmentList);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        //先清除监听
        viewPager.clearOnPageChangeListeners();
        //监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int i) {
                LogUtil.LOGE("viewPager:" + String.valueOf(i));
                //得到提交的当前下标
                submitPostion = mSelect;
                //获取下一个下标
                mSelect = i;
                sendSelectExam(i);
                if (i + 1 == dataBean.getQuestions().size()) {
                    btnType = 1;
                } else {
                    btnType = 1;
                }
                // Saves only when the last submitted answer belongs to the page being left. For
                // example, leaving index 1 with smallId "2" gives 2 - 1 == 1, so a save is posted.
                // smallId must parse as an int; TestAnsSubChildEvent sets it to mSelect + 1.
                if (!CommonUtil.strIsEmpty(testSubmitBean.getItem_id())) {
                    if (Integer.parseInt(testSubmitBean.getSmallId()) - 1 == submitPostion) {
                        //通知fragment提交答案
                        EventBus.getDefault().post(new ExeChildSaveEvent());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        fragmentPagerAdapter.notifyDataSetChanged();
        viewExeTag.setSum(String.valueOf(examSum));
        // Header starts as "<itemNo>-1".
        viewExeTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(1));
        sendSelectExam(0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoChildEvent(GetExaminationInfoChildEvent event) {
        try {
            if (CommonUtil.objIsEmpty(dataBean)) {
                return;
            }
            if (event.getSmallItemID() != dataBean.getSmallItemId()) {
                return;
            }
            for (int i = 0; i < dataBean.getQuestions().size(); i++) {
                if (dataBean.getQuestions().get(i).getItemName().equals(event.getItemName())) {
                    EventBus.getDefault().post(new PostExaminationInfoChildEvent(
                            dataBean.getQuestions().get(i).getItemName(), dataBean.getSmallItemId(), dataBean.getQuestions().get(i)));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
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
        initView();
    }

    @Subscribe
    public void TestReportErrorChildEvent(TestReportErrorChildEvent event) {
        // Ignored until dataBean is loaded. Only the currently shown child may report; the index sent
        // is 1-based.
        if (CommonUtil.objIsEmpty(dataBean)) {
            return;
        }
        if (!TextUtils.equals(event.getBean().getItemName(), dataBean.getQuestions().get(mSelect).getItemName())) {
            return;
        }
        // The passage number must match too, so a same-named sub-question in another passage does
        // not report through here.
        if (event.getExamNo() == dataBean.getItemNo()) {
            EventBus.getDefault().post(new TestReportErrorEvent(dataBean, mSelect + 1));
        }
    }

    @Subscribe
    public void TestAnsCardSelectChildEvent(TestAnsCardSelectChildEvent event) {
        if (CommonUtil.objIsEmpty(dataBean)) {
            return;
        }
        if (event.getSmallItemId() == dataBean.getSmallItemId()) {
            isFromAnsCard = true;
            mSelect = event.getChildItem();
            viewPager.setCurrentItem(event.getChildItem());
            sendSelectExam(event.getChildItem());
        }
    }

    /**
     * 子项答案保存结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExeChildSaveResultEvent(ExeChildSaveResultEvent event) {
        if (!event.isResult()) {
            if (btnType != 2) {
                viewPager.setCurrentItem(submitPostion);
            }
        }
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
            if (!isFromAnsCard) {
                mSelect = 0;
            }
            viewPager.setCurrentItem(mSelect);
        }
        sendSelectExam(mSelect);
    }

    /**
     * 提交每一题答案
     *
     * @param event
     */
    @Subscribe
    public void TestAnsSubChildEvent(TestAnsSubChildEvent event) {
        if (CommonUtil.objIsEmpty(dataBean)) {
            return;
        }
        if (!TextUtils.equals(event.getBean().getSmallName(), dataBean.getQuestions().get(mSelect).getItemName())) {
            return;
        }
        if (!TextUtils.equals(event.getBean().getSmallId(), String.valueOf(dataBean.getItemNo()))) {
            return;
        }
        event.getBean().setItem_id(String.valueOf(dataBean.getSmallItemId()));
        event.getBean().setSmallItemType(dataBean.getSmallItemType());
        event.getBean().setSmallId(String.valueOf(mSelect + 1));
        event.getBean().setSmallTotalCount(String.valueOf(dataBean.getQuestions().size()));

        testSubmitBean = new TestSubmitBean();
        testSubmitBean = event.getBean();
        //检验是否达到提交条件
        for (int i = 0; i < event.getBean().getSmallItemAnswer().size(); i++) {
            if (!event.getBean().getSmallItemAnswer().get(i).getMyOption().equals(
                    dataBean.getQuestions().get(mSelect).getItemAnswer().get(i).getOldMyOption())) {
                EventBus.getDefault().post(new TestAnsSubEvent(dataBean.getSmallItemId(), event.getBean()));
                break;
            }
        }

    }

    /**
     * 初始化标题
     */
    private void initStem() {
        // LinkMovementMethod makes clickable spans in the rendered HTML respond to taps.
        tvExeStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExeStem.setHighlightColor(getResources().getColor(android.R.color.transparent)); //取消点击效果
        // &#160; is a non-breaking space, so the number stays on the same line as the title.
        stemHtml = String.valueOf(dataBean.getItemNo()) + ".&#160;" + dataBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, stemHtml, tagHandler, spanned, tvExeStem);
    }

    /**
     * 把当前的小题信息发给子fragment
     *
     * @param i
     */
    private void sendSelectExam(int i) {
        viewExeTag.setNum(dataBean.getItemNo() + "-" + String.valueOf(i + 1));
        viewExeTag.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new TestSendTabChildEvent(
                dataBean.getQuestions().get(i), dataBean.getItemNo(), dataBean.getSmallItemId()));
        // Only types "5" and "12" set the extra label; any other type leaves the label as it was.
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

    @Override
    protected void initHttp() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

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
}
