/*
 * Shows one single-choice question, identified only by the small item id from the bundle, as a
 * stem plus an option list. It requests its data over EventBus after reading the arguments and on
 * each visible turn, and it keeps the first non-empty reply whose id matches. A tap on an option
 * records the pick in the first smallItemAnswer entry of testSubjectBean, switches the list to
 * result display and posts a TestAnsSubEvent. A TestSendTabEvent with the same id replaces the
 * bean so the saved pick is shown again. initOptions must run before showLastResult, because the
 * adapter is assigned only there.
 */
package com.lemon.sxkt.fragment.exam;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.exam.ExamSingleAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerSelectModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.TimeUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.test.ViewTestResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单选题
 */
public class ExamSingleFragment extends BaseRecyclerFragment {
    @BindView(R.id.tvExamStem)
    TextView tvExamStem;//标题
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//答案列表

    @BindView(R.id.viewExamResult)
    ViewTestResult viewExamResult;

    /**
     * Empty until the first matching non-empty reply. After that, later replies are ignored and
     * only TestSendTabEvent replaces it.
     */
    private TestSubjectBean.TestItemEntity testSubjectBean;
    private RecyclerViewDivider recyclerViewDivider;
    private ExamSingleAdapter adapter;
    private TestSubmitBean testSubmitBean;
    /**
     * -1 marks that no "ExamSmallId" was given, and visibility requests are skipped in that case.
     */
    private long smallItemID = -1;

    private Spanned sp;
    private String str;
    private MyTagHandler tagHandler;

    public ExamSingleFragment() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exam_do_single;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void getBundleArgs() {
        // Requires an arguments bundle; without the key the id stays -1.
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }

        // Posted with whatever id was read; the reply is matched in PostExaminationInfoEvent.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initView() {
        // With no data yet this draws nothing. The stem, the options and then the saved pick are
        // drawn in that order.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        LogUtil.LOGE("CustomTextView", "CustomTextView");
        initStem();
        initOptions();
        showLastResult();
    }

    @Override
    protected void initHttp() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // No request goes out without a real id.
            if (smallItemID == -1) {
                return;
            }
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Replies meant for other questions are ignored.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }

        // Once data is held, repeat replies are dropped so the list is not rebuilt and the current
        // pick stays on screen.
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        testSubjectBean = event.getData();
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            // An empty reply shows a toast and leaves the page blank.
            ToastUtils.toastMsg(this.getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    /**
     * With no thread mode given, EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // Only a bean for the same small item id applies here.
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        if (!CommonUtil.objIsEmpty(event.getBean())) {
            testSubjectBean = event.getBean();
            LogUtil.LOGE("拿到的答案TestSingleFragment", mGson.toJson(testSubjectBean));
            showLastResult();
        }
    }

    /**
     * 初始化题干
     */
    private void initStem() {
        // Makes links in the HTML stem clickable, and the transparent highlight hides the press
        // colour.
        tvExamStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExamStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // "&#160;" is the HTML non-breaking space, e.g. itemNo 5 shows "5. <name>" with a space
        // that cannot wrap.
        str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvExamStem);
    }

    /**
     * 初始化选项
     */
    private void initOptions() {
        testSubmitBean = new TestSubmitBean();
        // Rows are not removed here; setting a new adapter below replaces whatever the list
        // showed.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (recyclerViewDivider == null) {
            // The divider is 9 times the main_1h dimension tall, and it is built once and reused.
            recyclerViewDivider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, (int) (9 * mActivity.getResources().getDimension(R.dimen.main_1h)), ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        // Adds the divider only once, so redraws do not stack extra gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }
        adapter = new ExamSingleAdapter(mActivity, testSubjectBean.getOptionNodes());
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                testSubmitBean = new TestSubmitBean();
                // The submission is keyed by the small item id as a string and also carries the
                // item's type and name.
                testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
                testSubmitBean.setSmallName(String.valueOf(testSubjectBean.getSamllItemName()));
                testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
                // Needs at least one smallItemAnswer entry. The pick is stored on the bean, so
                // showLastResult finds it later.
                testSubjectBean.getSmallItemAnswer().get(0).setMyOption(testSubjectBean.getOptionNodes().get(position).getOption());
                adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer().get(0));
                testSubmitBean.setSubmit_time(TimeUtil.getNowTime(0));
                List<AnswerSelectModel> mSelectAnswerTest = new ArrayList<>();//题目选择的答案
                mSelectAnswerTest.add(new AnswerSelectModel(testSubjectBean.getOptionNodes().get(position).getOption()));
                testSubmitBean.setAnswerSelectModelList(mSelectAnswerTest);
                testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
                testSubmitBean.setOption_serial(testSubjectBean.getOptionNodes().get(position).getOption());
                adapter.setShowResult(true);
                adapter.notifyDataSetChanged();
                showResult();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    /**
     * 显示上一次答案
     */
    private void showLastResult() {
        // Needs at least one smallItemAnswer entry. An empty myOption means nothing was chosen
        // yet, so the list keeps its unanswered look.
        if (CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption())) {
            //没选
            return;
        }
        adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer().get(0));
        adapter.setShowResult(true);
        adapter.notifyDataSetChanged();
    }


    /**
     * 显示结果
     */
    private void showResult() {
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        // Includes the small item id, so subscribers can tell which question the submission
        // belongs to.
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
    }

    /**
     * The remaining list and state hooks of BaseRecyclerFragment are left empty, because data
     * reaches this page through EventBus instead.
     */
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
    protected void callFinish() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void transData() {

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
}
