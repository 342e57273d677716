/*
 * Shows one sub-question of an exam item as a stem plus a single-choice option list, identified by
 * the bundle's child name, exam number and small item id. It asks for its data over EventBus when
 * the arguments are read and again each time it becomes visible. It draws the question once a
 * PostExaminationInfoChildEvent with the same name and id arrives. testSubjectBean is the shared
 * state: the adapter reads it, a tap writes the pick into its first itemAnswer entry and posts a
 * TestAnsSubChildEvent, and a matching TestSendTabChildEvent replaces it so an earlier pick is
 * redrawn. initOptions must run before showLastResult, because the adapter is assigned only there.
 */
package com.lemon.sxkt.fragment.exam;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.exam.ExamSingleChildAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerSelectModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.learn.GetExaminationInfoChildEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoChildEvent;
import com.lemon.sxkt.event.test.TestAnsSubChildEvent;
import com.lemon.sxkt.event.test.TestSendTabChildEvent;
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

public class ExamSingleChildFragment extends BaseRecyclerFragment {
    @BindView(R.id.tvExamStem)
    TextView tvExamStem;//标题
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//答案列表

    @BindView(R.id.viewExamResult)
    ViewTestResult viewExamResult;

    private TestSubjectBean.TestItemEntity dataBean;
    /**
     * Question data for this sub-question; it stays empty until a matching reply arrives, and
     * every handler and initView check it before touching views.
     */
    private TestSubjectBean.TestItemEntity.SmallClozeRead testSubjectBean;
    private RecyclerViewDivider recyclerViewDivider;
    private ExamSingleChildAdapter adapter;
    private TestSubmitBean testSubmitBean;
    /**
     * Read from "ExamID". It becomes the number prefix of the stem and the smallId of each
     * submission, and it must equal the item number of a TestSendTabChildEvent for that event to
     * apply.
     */
    private int exemId = 0;
    /**
     * Stays empty until the arguments supply "ExamChildName"; setUserVisibleHint sends no request
     * while it is empty.
     */
    private String childName = "";
    /**
     * Stays 0 when "ExamSmallId" is absent, and is compared with the small item id of every
     * incoming event.
     */
    private long smallItemID;

    private Spanned sp;
    private String str;
    private MyTagHandler tagHandler;

    public ExamSingleChildFragment() {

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
        // Requires an arguments bundle. Each key is optional, and a missing key leaves its field
        // at the default above.
        if (getArguments().containsKey("ExamChildName")) {
            childName = getArguments().getString("ExamChildName");
        }
        if (getArguments().containsKey("ExamID")) {
            exemId = getArguments().getInt("ExamID");
        }
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }

        // The request carries both keys so the reply can be matched in
        // PostExaminationInfoChildEvent, where drawing happens.
        EventBus.getDefault().post(new GetExaminationInfoChildEvent(childName, smallItemID));
    }

    @Override
    protected void initView() {
        // With no data yet this draws nothing. The stem, the options and then the saved pick are
        // drawn in that order.
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            initStem();
            initOptions();
            showLastResult();
        }
    }

    @Override
    protected void initHttp() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Asks again on each visible turn, so data that was not ready the first time can still
        // arrive. Repeat replies are dropped in the handler.
        if (isVisibleToUser && !CommonUtil.strIsEmpty(childName)) {
            EventBus.getDefault().post(new GetExaminationInfoChildEvent(childName, smallItemID));
        }
    }

    /**
     * Delivered on the main thread because a reply can lead to view work through initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoChildEvent(PostExaminationInfoChildEvent event) {
        // Only a reply whose item name and small item id both match this page is used.
        if (event.getItemName().equals(childName)) {
            if (event.getSmallItemID() == smallItemID) {
                if (!CommonUtil.objIsEmpty(event.getData())) {
                    LogUtil.LOGE("子项获得：" + event.getData().getItemName() + "@@@" + event.getData().getOptionNodes().size());
                }
                // Rows already on screen mean the question was drawn, so later replies to repeated
                // visibility requests are ignored and the shown picks are kept.
                if (recyclerView.getChildCount() != 0) {
                    return;
                }
                testSubjectBean = event.getData();
                // An empty reply shows a toast and leaves the page blank.
                if (CommonUtil.objIsEmpty(testSubjectBean)) {
                    ToastUtils.toastMsg(this.getString(R.string.str_exam4));
                    return;
                }
                LogUtil.LOGE("子项：" + testSubjectBean.getItemName() + "@@@" + testSubjectBean.getOptionNodes().size());
                initView();
            }
        }
    }

    /**
     * With no thread mode given, EventBus runs this on the thread that posted the event.
     */
    @Subscribe
    public void TestSendTabChildEvent(TestSendTabChildEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // Applies only when the item name, exam number and small item id all match this page.
        if (TextUtils.equals(event.getBean().getItemName(), testSubjectBean.getItemName()) && event.getItemNo() == exemId && event.getSmallItemID() == smallItemID) {
            if (!CommonUtil.objIsEmpty(event.getBean())) {
                testSubjectBean = event.getBean();
                LogUtil.LOGE("拿到的答案" + mGson.toJson(testSubjectBean));
                // Redraws the saved pick from the replacement bean.
                showLastResult();
            }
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
        // For exemId 3 and item name "Q", the stem text is "3.Q".
        str = exemId + "." + testSubjectBean.getItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvExamStem);
    }

    /**
     * 初始化选项
     */
    private void initOptions() {
        testSubmitBean = new TestSubmitBean();
        // Clears rows left from an earlier draw before a new adapter is set.
        recyclerView.removeAllViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (recyclerViewDivider == null) {
            // The divider is 9 times the main_1h dimension tall, and it is built once and reused
            // on later redraws.
            recyclerViewDivider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, (int) (9 * mActivity.getResources().getDimension(R.dimen.main_1h)), ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        // Adds the divider only once, so redraws do not stack extra gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }
        adapter = new ExamSingleChildAdapter(mActivity, testSubjectBean.getOptionNodes());
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                testSubmitBean = new TestSubmitBean();
                testSubmitBean.setSmallName(testSubjectBean.getItemName());
                testSubmitBean.setSmallId(String.valueOf(exemId));
                // Needs at least one itemAnswer entry. The pick is stored on the bean itself, so a
                // later showLastResult finds it again.
                testSubjectBean.getItemAnswer().get(0).setMyOption(testSubjectBean.getOptionNodes().get(position).getOption());
                adapter.setItemAnswer(testSubjectBean.getItemAnswer().get(0));
                testSubmitBean.setSubmit_time(TimeUtil.getNowTime(0));
                List<AnswerSelectModel> mSelectAnswerTest = new ArrayList<>();//题目选择的答案
                mSelectAnswerTest.add(new AnswerSelectModel(testSubjectBean.getOptionNodes().get(position).getOption()));
                testSubmitBean.setAnswerSelectModelList(mSelectAnswerTest);
                testSubmitBean.setSmallItemAnswer(testSubjectBean.getItemAnswer());
                testSubmitBean.setOption_serial(testSubjectBean.getOptionNodes().get(position).getOption());
                // After a tap the adapter switches to result display for every row.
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
        // Needs at least one itemAnswer entry. An empty myOption means nothing was chosen yet, so
        // the list keeps its unanswered look.
        if (CommonUtil.strIsEmpty(testSubjectBean.getItemAnswer().get(0).getMyOption())) {
            //没选
            return;
        }
        // Resets the option list because TestSendTabChildEvent may have swapped in a new bean with
        // its own option nodes.
        adapter.setDataList(testSubjectBean.getOptionNodes());
        adapter.setItemAnswer(testSubjectBean.getItemAnswer().get(0));
        adapter.setShowResult(true);
        adapter.notifyDataSetChanged();
    }


    /**
     * 显示结果
     */
    private void showResult() {
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        // Hands the finished submission to any subscriber of TestAnsSubChildEvent.
        EventBus.getDefault().post(new TestAnsSubChildEvent(testSubmitBean));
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
