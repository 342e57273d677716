/*
 * Shows one single-choice question inside a larger test: it asks for its question data over
 * EventBus, shows the numbered stem and the options, and posts the chosen answer back out.
 * Argument loading posts a request keyed by child name and small-item id, and the matching reply
 * stores the question and runs initView. initView builds the buttons, stem and options and then
 * any saved result, in that order, because showLastResult uses the adapter that initOptions
 * creates. Later save, tab and redo events replace the question object to show a result or clear
 * it.
 */
package com.lemon.sxkt.fragment.test;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.test.TestSingleChildAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerSelectModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.learn.GetExaminationInfoChildEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoChildEvent;
import com.lemon.sxkt.event.test.TestAnsSubChildEvent;
import com.lemon.sxkt.event.test.TestReDoChildEvent;
import com.lemon.sxkt.event.test.TestRefreItemChildEvent;
import com.lemon.sxkt.event.test.TestReportErrorChildEvent;
import com.lemon.sxkt.event.test.TestSaveReturnChildEvent;
import com.lemon.sxkt.event.test.TestSendTabChildEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.TimeUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.dialog.DialogRemark;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.test.ViewTestResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestSingleChildFragment extends BaseRecyclerFragment {

    @BindView(R.id.tvTestStem)
    TextView tvTestStem;
    @BindView(R.id.viewTestResult)
    ViewTestResult viewTestResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TestSingleChildAdapter adapter;

    /**
     * The question being shown. It stays null until a matching PostExaminationInfoChildEvent
     * arrives, and later save, tab and redo events replace it as a whole.
     */
    private TestSubjectBean.TestItemEntity.SmallClozeRead testSubjectBean;
    /**
     * Serves both as the number before the stem and as the exam number that incoming events must
     * match.
     */
    private int exemId = 0;
    private long smallItemID;
    /**
     * When true, showLastResult hides the redo button.
     */
    private boolean isMisTake = false;
    /**
     * When true, results are shown with an empty remark in place of the remark argument.
     */
    private boolean isTestType = false;
    private MyTagHandler tagHandler;
    private Spanned sp;
    private String str;
    private String remark;
    private DialogRemark dialogRemark;
    private TestSubmitBean testSubmitBean;
    private RecyclerViewDivider recyclerViewDivider;
    private String childName = "";

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_test_do_single;
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void getBundleArgs() {
        // Each key is optional; a missing key leaves the field's default, such as an empty
        // childName or an exemId of 0.
        if (getArguments().containsKey("ExamChildName")) {
            childName = getArguments().getString("ExamChildName");
        }
        if (getArguments().containsKey("ExamID")) {
            exemId = getArguments().getInt("ExamID");
        }
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("TestType")) {
            isMisTake = getArguments().getBoolean("TestType");
        }
        if (getArguments().containsKey("TestOrHelpType")) {
            isTestType = getArguments().getBoolean("TestOrHelpType");
        }
        if (getArguments().containsKey("Remark")) {
            remark = getArguments().getString("Remark");
        }

        LogUtil.LOGE("发送子项:" + childName);
        // Asks for this child's question data; the reply arrives in PostExaminationInfoChildEvent,
        // matched by childName and smallItemID.
        EventBus.getDefault().post(new GetExaminationInfoChildEvent(childName,smallItemID));
    }

    @Override
    protected void initView() {
        //题数据
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            initBtn();
            initStem();
            initOptions();
            showLastResult();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The check skips the request before the arguments have set a child name, since a
            // blank name could not be matched in the reply.
            if (!CommonUtil.strIsEmpty(childName)) {
                LogUtil.LOGE("显示子项:" + childName);
                EventBus.getDefault().post(new GetExaminationInfoChildEvent(childName,smallItemID));
            }
        }
    }

    /**
     * 收到EventBus事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoChildEvent(PostExaminationInfoChildEvent event) {
        if (event.getItemName().equals(childName)) {
            if (event.getSmallItemID() == smallItemID) {
                if (!CommonUtil.objIsEmpty(event.getData())) {
                    LogUtil.LOGE("子项获得：题目：" + event.getData().getItemName() + "      size:" + event.getData().getOptionNodes().size() + "     ID" + event.getSmallItemID());
                }
                // Rows already present mean the list was built earlier, so a repeated reply (for
                // example after a visibility re-request) does not rebuild it.
                if (recyclerView.getChildCount() != 0) {
                    return;
                }
                testSubjectBean = event.getData();
                // With no data, only a toast is shown and initView is never reached, so the views
                // stay empty.
                if (CommonUtil.objIsEmpty(testSubjectBean)) {
                    ToastUtils.toastMsg(getString(R.string.str_exam4));
                    return;
                }
                LogUtil.LOGE("子项：题目：" + testSubjectBean.getItemName() + "      size:" + testSubjectBean.getOptionNodes().size());
                initView();
            }
        }
    }

    @Subscribe
    public void TestSaveReturnChildEvent(TestSaveReturnChildEvent event) {
        // The match is on question text and exam number; small-item id is not checked here, unlike
        // the tab event.
        if (testSubjectBean != null && TextUtils.equals(event.getBean().getItemName(), testSubjectBean.getItemName())) {
            if (event.getExamNo() == exemId) {
                testSubjectBean = event.getBean();
                showLastResult();
            }
        }
    }

    @Subscribe
    public void TestSendTabChildEvent(TestSendTabChildEvent event) {
        // All three keys must match (child name, exam number and small-item id) before the saved
        // answer replaces the current question.
        if (TextUtils.equals(event.getBean().getItemName(), childName) && event.getItemNo() == exemId
                && event.getSmallItemID() == smallItemID) {
            if (!CommonUtil.objIsEmpty(event.getBean())) {
                testSubjectBean = event.getBean();
                LogUtil.LOGE("拿到的答案" + mGson.toJson(testSubjectBean));
                showLastResult();
            }
        }
    }

    /**
     * 重做的响应
     *
     * @param event
     */
    @Subscribe
    public void TestRefreItemChildEvent(TestRefreItemChildEvent event) {
        // Matched by question text and exam number, as in the save event.
        if (testSubjectBean != null && TextUtils.equals(event.getBean().getItemName(), testSubjectBean.getItemName())) {

            if (event.getExamNo() == exemId) {
                testSubjectBean = event.getBean();
                // Putting the fresh option list back and turning results off in both the view and
                // the adapter brings the question back to an unanswered state, so option taps are
                // accepted again.
                adapter.setDataList(testSubjectBean.getOptionNodes());
                viewTestResult.setShowResult(false);
                adapter.setShowResult(false);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void refreshView() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void loadList() {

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
    protected void noMoreView() {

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

    private void initBtn() {
        //按钮监听
        viewTestResult.setCallBack(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String result) {
                // The result string is compared against label resources. Only the first label
                // posts an event, a redo request that carries the current question and exam
                // number.
                if (result.equals(getString(R.string.str_fragment4))) {
                    EventBus.getDefault().post(new TestReDoChildEvent(testSubjectBean, exemId));
                } else if (result.equals(getString(R.string.str_fragment5))) {
                } else if (result.equals(getString(R.string.str_fragment6))) {
                }
            }
        });

        viewTestResult.setCallReport(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                LogUtil.LOGE("报错");
                EventBus.getDefault().post(new TestReportErrorChildEvent(testSubjectBean, exemId));
            }
        });
        viewTestResult.setCallRemark(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                showRemark();
            }
        });
    }

    private void showRemark() {
        // The dialog is created once and reused, but the remark is set again on every show.
        if (dialogRemark == null) {
            dialogRemark = new DialogRemark(mActivity);
        }
        dialogRemark.setRemark(remark);
        dialogRemark.show();
    }

    private void initStem() {
        // The link movement method makes links in the HTML stem clickable, and a transparent
        // highlight hides the tap flash.
        tvTestStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvTestStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // For exemId 3 and item name "Choose the word", the stem becomes "3.Choose the word",
        // which is then rendered as HTML.
        str = "" + exemId + "." + testSubjectBean.getItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvTestStem);
    }


    private void initOptions() {
        testSubmitBean = new TestSubmitBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The divider is nine times the main_1h dimension thick and is created once. It is added
        // only when no decoration exists, so repeated initOptions calls don't stack dividers.
        if (recyclerViewDivider == null) {
            recyclerViewDivider = new RecyclerViewDivider(
                    mActivity, LinearLayoutManager.VERTICAL, (int) (9 * mActivity.getResources().getDimension(R.dimen.main_1h)), ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }
        adapter = new TestSingleChildAdapter(mActivity, testSubjectBean.getOptionNodes());
        adapter.setShowResult(false);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // Taps are ignored once results are shown, so an answered question can't be
                // answered again until a redo resets it.
                if (adapter.isShowResult()) {
                    return;
                }
                // A new submit object is built on each tap, holding the question text, the exam
                // number as item id, the current time, and the picked option as both the
                // single-element answer list and the option serial.
                testSubmitBean = new TestSubmitBean();
                testSubmitBean.setSmallName(testSubjectBean.getItemName());
                testSubmitBean.setItem_id(String.valueOf(exemId));
                // Writing the picked option into the first answer entry updates the shared
                // question object and the adapter's highlight. The code assumes getItemAnswer has
                // at least one element.
                testSubjectBean.getItemAnswer().get(0).setMyOption(testSubjectBean.getOptionNodes().get(position).getOption());
                adapter.setItemAnswer(testSubjectBean.getItemAnswer().get(0));
                testSubmitBean.setSubmit_time(TimeUtil.getNowTime(0));
                List<AnswerSelectModel> answerSelectModelList = new ArrayList<>();
                answerSelectModelList.add(new AnswerSelectModel(testSubjectBean.getOptionNodes().get(position).getOption()));
                testSubmitBean.setAnswerSelectModelList(answerSelectModelList);
                testSubjectBean.getItemAnswer().get(0).setMyOption(testSubjectBean.getOptionNodes().get(position).getOption());
                testSubmitBean.setSmallItemAnswer(testSubjectBean.getItemAnswer());
                testSubmitBean.setOption_serial(testSubjectBean.getOptionNodes().get(position).getOption());
                showResult();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    private void showLastResult() {
        // A saved result is shown only when the first answer has both a chosen option and a
        // status, so a blank status means the question is still unanswered.
        if (!CommonUtil.strIsEmpty(testSubjectBean.getItemAnswer().get(0).getMyOption())
                && !CommonUtil.strIsEmpty(testSubjectBean.getItemAnswer().get(0).getStatus()))
        {
            adapter.setDataList(testSubjectBean.getOptionNodes());
            adapter.setItemAnswer(testSubjectBean.getItemAnswer().get(0));
            adapter.setShowResult(true);
            adapter.notifyDataSetChanged();
            // In test mode the result view gets an empty remark; otherwise it gets the remark
            // passed in the arguments.
            if (isTestType) {
                viewTestResult.setResultCloze(testSubjectBean.getItemAnswer().get(0), "");
            } else {
                viewTestResult.setResultCloze(testSubjectBean.getItemAnswer().get(0), remark);
            }
            if (isMisTake) {
                viewTestResult.showRedo(false);
            }
            // Report-error is turned on whenever a result is shown; redo is turned off only for
            // the isMisTake case above.
            viewTestResult.showReportError(true);
        }
    }

    /**
     * 结果返回
     */
    private void showResult() {
        // The submit object is logged as JSON and posted as TestAnsSubChildEvent for whoever
        // collects answers.
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        EventBus.getDefault().post(new TestAnsSubChildEvent(testSubmitBean));
    }


}
