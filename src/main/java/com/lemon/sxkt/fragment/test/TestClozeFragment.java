/*
 * Shows one cloze or reading test item: an HTML stem at the top and a draggable bottom panel with
 * a pager holding one TestSingleChildFragment per sub-question. Everything is wired through
 * EventBus: getBundleArgs posts a request for the item named by smallItemID, and
 * PostExaminationInfoEvent keeps the first non-empty reply and calls initView, which builds the
 * stem, the drag handling and the pager. After that, events from the children (redo, report error,
 * submit, save, refresh, answer card, tab) are matched against dataBean and the selected index
 * mSelect, filled with the item's ids and reposted to the parent. Every subscriber that reads
 * dataBean checks that it is set first.
 */
package com.lemon.sxkt.fragment.test;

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

/**
 * 完形填空和阅读
 */
public class TestClozeFragment extends BaseRecyclerFragment {
    @BindView(R.id.lineBtm)
    LinearLayout lineBtm;
    @BindView(R.id.viewPager)
    ChildViewPager viewPager;
    @BindView(R.id.viewTestTag)
    ViewTestTag viewTestTag;
//    大item
    @BindView(R.id.tvTestStem)
    TextView tvTestStem;
    /**
     * The item received through PostExaminationInfoEvent; empty until then, and later replaced by
     * the bean from save-return, tab and refresh events that carry the same small item id.
     */
    private TestSubjectBean.TestItemEntity dataBean;
    /**
     * Zero-based index of the sub-question shown in the pager; events sent to the parent use
     * mSelect + 1.
     */
    private int mSelect=0;
    private String str;
    private Spanned sp;
    private MyTagHandler tagHandler;
    private int testsize=0;
    /**
     * Set true when the selected sub-question's first answer has a non-empty status, or when a
     * submit from the selected child is forwarded.
     */
    private boolean isShowNext = false;
//  试题信息id
    private long smallItemID=-1;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Total shown by viewTestTag.setSum; stays 0 when the "ExamSum" argument is absent.
     */
    private int examSum = 0;
    @BindView(R.id.text_move)
    TextView textMove;
    /**
     * Raw screen Y of the last accepted touch on textMove; drag deltas are measured from it.
     */
    float lastY;
    private List<Fragment> fragmentList;
//    是否从答案卡选择
    private boolean isFromAnsCard=false;
//   是否是记录回顾
    private boolean isMisTake =false;
    /**
     * After refreshView this refers only to the last child built in its loop.
     */
    private TestSingleChildFragment singleFragment;
    private boolean isTestType;

    @Override
    protected void getBundleArgs() {
        // Each key is optional; when a key is absent the field keeps its default of -1, 0 or
        // false.
        if(getArguments().containsKey("ExamSmallId")){
            smallItemID=getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("ExamSum")) {
            examSum = getArguments().getInt("ExamSum");
        }
//        是否是记录回顾
        if (getArguments().containsKey("TestType")) {
            isMisTake = getArguments().getBoolean("TestType");
        }
//        是练习还是拓展
        if (getArguments().containsKey("TestOrHelpType")) {
            isTestType = getArguments().getBoolean("TestOrHelpType");
        }
        // The request goes out here and the reply comes back through PostExaminationInfoEvent;
        // with no "ExamSmallId" argument it asks for id -1.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initView() {
        // Returns early while no item has arrived; PostExaminationInfoEvent calls initView again
        // once dataBean is set.
        if(CommonUtil.objIsEmpty(dataBean)){
            return;
        }
        viewTestTag.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if(CommonUtil.objIsEmpty(dataBean)){
                    ToastUtils.toastMsg(getString(R.string.str_exam25));
                    return;
                } else {
                    EventBus.getDefault().post(new GoTestCarEvent());
                }
            }
        });
        initStem();
        textMove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN lets the view receive the following MOVE events;
                // every other case returns false.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // del is positive when the finger moves up, so the panel grows by how far
                        // the finger rose; e.g. lastY 1200 and raw Y 1150 give del 50, adding 50
                        // px to the height.
                        float del = lastY - event.getRawY();
                        // 拖动范围限制在屏幕三分之一以下、底部预留区域以上
                        if (event.getRawY() < ScreenUtils.getScreenHeight() / 3) {

                        } else if(event.getRawY() > ScreenUtils.getScreenHeight() - (100 * mActivity.getResources().getDimension(R.dimen.main_1h))) {

                        } else {
                            // lastY only advances on accepted moves, so after the finger leaves
                            // the allowed band and comes back, the next delta covers the whole
                            // distance from the last accepted point.
                            lastY = event.getRawY();
                            // New params keep the panel full width and pinned to the parent's
                            // bottom while only its height changes; this relies on lineBtm sitting
                            // in a RelativeLayout.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (lineBtm.getHeight() + del));
                            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            lineBtm.setLayoutParams(params);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        lastY = event.getRawY();
                        return true;
                }
                return false;
            }
        });
        // The panel starts at half the screen height, e.g. 960 px on a 1920 px screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineBtm.setLayoutParams(params);
        refreshView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The item is requested again each time the page becomes visible with a known id, but
        // PostExaminationInfoEvent ignores the reply once dataBean is set.
        if(isVisibleToUser && smallItemID!=-1){
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_test_do_cloze;
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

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
    protected void destroyData() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void refreshView() {
//     添加子项
        fragmentList = new ArrayList<>();
        testsize = dataBean.getQuestions().size();
        // Each child gets the parent's item number and small item id, so its later events can be
        // matched back to this fragment by name and number.
        for (int i = 0; i < dataBean.getQuestions().size(); i++) {
            bundle=new Bundle();
            bundle.putString("ExamChildName", dataBean.getQuestions().get(i).getItemName());
            bundle.putInt("ExamID",dataBean.getItemNo());
            bundle.putLong("ExamSmallId",dataBean.getSmallItemId());
            // Only the last child is marked finished; with four questions that is index 3.
            if(i == dataBean.getQuestions().size() - 1){
                bundle.putBoolean("ExamFinish",true);
            } else {
                bundle.putBoolean("ExamFinish",false);
            }
            bundle.putBoolean("TestType", isMisTake);
//            练习还是拓展课
            bundle.putBoolean("TestOrHelpType", isTestType);
//            记录备注
            bundle.putString("Remark", dataBean.getSmallItemRemark());
            singleFragment=new TestSingleChildFragment();
            singleFragment.setArguments(bundle);
            fragmentList.add(singleFragment);
        }
        LogUtil.LOGE("完型填空数据刷新：" + fragmentList.size());
        // Old page views are removed before a new adapter over freshly built fragments is
        // attached.
        viewPager.removeAllViews();
        FragmentManager fm = getChildFragmentManager();
        fragmentPagerAdapter = new FragmentPagerAdapter(fm,fragmentList);
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
        // Old listeners are cleared so repeated refreshView calls do not stack page listeners.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogUtil.LOGE("viewPager:"+String.valueOf(position));
                mSelect=position;
                sendSelectExam(mSelect);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fragmentPagerAdapter.notifyDataSetChanged();
        viewTestTag.setSum(String.valueOf(examSum));
        // The tag reads item number, dash, one-based sub-question, e.g. "7-1".
        viewTestTag.setNum(dataBean.getItemNo()+"-"+String.valueOf(1));
        // The first question is announced directly, because the page listener was attached after
        // setCurrentItem(0).
        sendSelectExam(0);
        viewPager.setExamSum(dataBean.getQuestions().size());

    }
//  发送子项的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetExaminationInfoChildEvent(GetExaminationInfoChildEvent event) {
        // Any exception is printed and passed to CrashUtils instead of reaching the event bus.
        try {
            if(CommonUtil.objIsEmpty(dataBean)){
                return;
            }
            // Answers only children of this item: it finds the question by name and posts the
            // first match, and a name that is not found gets no reply.
            if (event.getSmallItemID() == dataBean.getSmallItemId()) {
                for (int i = 0; i < dataBean.getQuestions().size(); i++) {
                    if(dataBean.getQuestions().get(i).getItemName().equals(event.getItemName())){
                        EventBus.getDefault().post(new PostExaminationInfoChildEvent(dataBean.getQuestions().get(i).getItemName(),dataBean.getSmallItemId(),dataBean.getQuestions().get(i)));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

//    收到数据后更新试题信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Replies for other items are ignored, and once data is held any later reply is ignored
        // too.
        if(event.getSmallItemId() != smallItemID){
            return;
        }
        if(!CommonUtil.objIsEmpty(dataBean)){
            return;
        }
        dataBean = event.getData();
        // An empty reply shows a toast and leaves dataBean empty, so a later reply can still fill
        // it.
        if (CommonUtil.objIsEmpty(dataBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
        } else {
            LogUtil.LOGE("完形填空收到数据:"+dataBean.getItemNo());
            LogUtil.LOGE("完形填空子项："+dataBean.getItemNo()+"@@@"+dataBean.getQuestions().size());
            initView();
        }
    }

    @Subscribe
    public void TestReDoChildEvent(TestReDoChildEvent event) {
        // Forwarded only for the selected question, matched by name and item number, with a
        // one-based index; mSelect 2 is sent as 3.
        if (!CommonUtil.objIsEmpty(dataBean) && TextUtils.equals(event.getBean().getItemName(), dataBean.getQuestions().get(mSelect).getItemName()) && event.getExamNo()== dataBean.getItemNo()) {
            EventBus.getDefault().post(new TestReDoEvent(mSelect + 1, dataBean));
        }
    }

    @Subscribe
    public void TestReportErrorChildEvent(TestReportErrorChildEvent event) {
        if (!CommonUtil.objIsEmpty(dataBean) && TextUtils.equals(event.getBean().getItemName(), dataBean.getQuestions().get(mSelect).getItemName()) && event.getExamNo()== dataBean.getItemNo()) {
            EventBus.getDefault().post(new TestReportErrorEvent(dataBean, mSelect + 1));
        }
    }

    //    收到选择答案卡信息后切换试题
    @Subscribe
    public void TestAnsCardSelectChildEvent(TestAnsCardSelectChildEvent event) {
        // isFromAnsCard makes the next TestSendTabEvent keep this index instead of resetting to 0.
        if (!CommonUtil.objIsEmpty(dataBean) && event.getSmallItemId() == dataBean.getSmallItemId()) {
            isFromAnsCard = true;
            mSelect = event.getChildItem();
            viewPager.setCurrentItem(event.getChildItem());
            sendSelectExam( event.getChildItem());
        }
    }

    //    退出答题后处理结果
    @Subscribe
    public void TestSaveReturnEvent(TestSaveReturnEvent event) {
        if(CommonUtil.objIsEmpty(dataBean) || event.getBean().getSmallItemId() != dataBean.getSmallItemId()){
            return;
        }
        // The updated bean replaces dataBean, the selected question is pushed back to its child,
        // and isShowNext is recomputed from its answer status.
        dataBean = event.getBean();
        EventBus.getDefault().post(new TestSaveReturnChildEvent(dataBean.getQuestions().get(mSelect), dataBean.getItemNo()));
        sendSelectNext(mSelect);
    }
    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {
        if(CommonUtil.objIsEmpty(dataBean)){
            return;
        }
        if(event.getBean().getSmallItemId() != dataBean.getSmallItemId()){
            return;
        }
        if(!CommonUtil.objIsEmpty(event.getBean())){
            dataBean = event.getBean();
            // The selection goes back to the first question unless it came from the answer card;
            // the flag is cleared after each tab event.
            if (!isFromAnsCard) {
                mSelect = 0;
            }
            viewPager.setCurrentItem(mSelect);
        }
        sendSelectExam(mSelect);
        isFromAnsCard = false;
    }
    //    刷新父项并且重新发送子项刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TestRefreItemEvent(TestRefreItemEvent event) {
        if(CommonUtil.objIsEmpty(dataBean) || event.getBean().getSmallItemId() != dataBean.getSmallItemId()){
            return;
        }
        dataBean = event.getBean();
        // The child for the selected question gets the refreshed data, and isShowNext is
        // recomputed.
        EventBus.getDefault().post(new TestRefreItemChildEvent(dataBean.getQuestions().get(mSelect), dataBean.getItemNo()));
        sendSelectNext(mSelect);
    }


    //    试题提交
    @Subscribe
    public void TestAnsSubChildEvent(TestAnsSubChildEvent event) {
        // The submit must come from the selected question and carry this item's number as item_id.
        // item_id is then replaced by the small item id, and the position and total are added
        // one-based; e.g. mSelect 0 of 5 questions sets "1" and "5".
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
        // LinkMovementMethod makes spans in the stem clickable, and the transparent highlight
        // hides the press color.
        tvTestStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvTestStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // &#160; is a non-breaking space that keeps the number next to the stem text.
        str = dataBean.getItemNo() + ".&#160;" + dataBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvTestStem);
    }
    private void sendSelectNext(int next) {
        isShowNext = false;
        // Reads the first answer entry's status, so each question needs at least one answer entry.
        if (!CommonUtil.strIsEmpty(dataBean.getQuestions().get(next).getItemAnswer().get(0).getStatus())) {
            isShowNext = true;
        }
    }

    private void sendSelectExam(int postion) {
            viewTestTag.setNum(dataBean.getItemNo()+"-"+String.valueOf(postion+1));
            viewTestTag.setVisibility(View.VISIBLE);
            sendSelectNext(postion);
            EventBus.getDefault().post(new TestSendTabChildEvent(dataBean.getQuestions().get(postion), dataBean.getItemNo(), dataBean.getSmallItemId()));
            // Type "5" and type "12" each pick a cloze or reading label; any other type leaves the
            // label as it was.
            switch (dataBean.getSmallItemType()){
                case "5":
                    viewTestTag.setClozeRead(getString(R.string.str_exam31));
                    break;
                case "12":
                    viewTestTag.setClozeRead(getString(R.string.str_exam32));
            }
            viewTestTag.setType(getString(R.string.str_exam29));
            // Tells the pager which question is selected, alongside the count set in refreshView.
            viewPager.setExamNum(postion);
    }


}
