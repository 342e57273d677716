/*
 * Shows one single-choice question and reports the chosen option over EventBus. At argument time
 * it posts GetExaminationInfoEvent for its ExamSmallId; the matching PostExaminationInfoEvent
 * supplies testSubjectBean, and initView then builds the buttons, the stem, the option list and
 * any earlier answer. Tapping an option writes it into the first SmallItemAnswer entry, fills a
 * TestSubmitBean and posts TestAnsSubEvent. Later TestSaveReturnEvent and TestSendTabEvent replace
 * testSubjectBean and show the result, and TestRefreItemEvent puts the page back into answering
 * mode. Each handler filters by small item id because every page receives every event.
 */
package com.lemon.sxkt.fragment.test;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.test.TestSingleAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerSelectModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestReDoEvent;
import com.lemon.sxkt.event.test.TestRefreItemEvent;
import com.lemon.sxkt.event.test.TestReportErrorEvent;
import com.lemon.sxkt.event.test.TestSaveReturnEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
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

/**
 * 单选题
 */
public class TestSingleFragment extends BaseRecyclerFragment {


    /**
     * These three views are assigned by TestSingleFragment_ViewBinding from this layout.
     */
    @BindView(R.id.tvTestStem)
    TextView tvTestStem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewTestResult)
    ViewTestResult viewTestResult;

    /**
     * Null until a matching PostExaminationInfoEvent arrives; the setup and result methods below
     * dereference it without checking.
     */
    private TestSubjectBean.TestItemEntity testSubjectBean;

    private RecyclerViewDivider recyclerViewDivider;
    private TestSingleAdapter adapter;
    private MyTagHandler tagHandler;
    private Spanned sp;
    private String str;
    /**
     * Rebuilt on every option tap and sent with TestAnsSubEvent.
     */
    private TestSubmitBean testSubmitBean;
    private DialogRemark dialogRemark;

    private boolean isMisTake = false;//是否错题本
    private boolean isTestType = false;//是否自测类型

    /**
     * -1 means no ExamSmallId argument was given; setUserVisibleHint then skips its re-request.
     */
    private long smallItemID = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_test_do_single;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void getBundleArgs() {
        // getArguments() must be non-null here; each key is optional and a missing one keeps the
        // field's default.
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("TestType")) {
            isMisTake = getArguments().getBoolean("TestType");
        }
        if (getArguments().containsKey("TestOrHelpType")) {
            isTestType = getArguments().getBoolean("TestOrHelpType");
        }
        // The reply comes back asynchronously through PostExaminationInfoEvent, not as a return
        // value.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initView() {
        // With no data yet nothing is built; PostExaminationInfoEvent calls initView again once
        // the question is stored.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        LogUtil.LOGE("CustomTextView", "CustomTextView");
        // initOptions must run before showLastResult, because it creates the adapter that
        // showLastResult uses.
        initBtn();
        initStem();
        initOptions();
        showLastResult();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-requests the data each time the page becomes visible; the guard in
        // PostExaminationInfoEvent drops the reply once data is already held.
        if (isVisibleToUser) {
            if (smallItemID != -1) {
                EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Replies for other pages' items are ignored.
        if (event.getSmallItemId() != this.smallItemID) {
            return;
        }
        // Only the first non-empty payload is kept, so a later reply cannot overwrite an answer
        // the user has given.
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        testSubjectBean = event.getData();
        // An empty payload shows a toast and leaves the field empty, so a later reply can still
        // fill it.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    //得到保存的结果
    @Subscribe
    public void TestSaveReturnEvent(TestSaveReturnEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // Only the saved copy of this page's own item is taken; it carries the answer that
        // showLastResult displays.
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        testSubjectBean = event.getBean();
        showLastResult();
    }

    //得到切换tab的结果
    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        if (!CommonUtil.objIsEmpty(event.getBean())) {
            testSubjectBean = event.getBean();
            LogUtil.LOGE("拿到的答案TestSingleFragment", mGson.toJson(testSubjectBean));
            showLastResult();
        }
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TestRefreItemEvent(TestRefreItemEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        // Replaces the item and returns to answering mode; clearing showResult also re-enables
        // taps, since backInt returns early while a result is shown.
        testSubjectBean = event.getBean();
        adapter.setDataList(testSubjectBean.getOptionNodes());
        viewTestResult.setShowResult(false);
        adapter.setShowResult(false);
        adapter.notifyDataSetChanged();
    }

    // 初始化按钮
    private void initBtn() {
        // The callback receives the pressed button's label, which is compared with string
        // resources to pick the action.
        viewTestResult.setCallBack(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String str) {
                //重做
                if (str.equals(getString(R.string.str_fragment4))) {
                    EventBus.getDefault().post(new TestReDoEvent(testSubjectBean));
                }
                //上一题
                else if (str.equals(getString(R.string.str_fragment5))) {

                }
                //下一题
                else if (str.equals(getString(R.string.str_fragment6))) {

                }
            }
        });
        viewTestResult.setCallReport(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                LogUtil.LOGE("报错");
                EventBus.getDefault().post(new TestReportErrorEvent(testSubjectBean));
            }
        });
        viewTestResult.setCallRemark(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                showRemark();
            }
        });
    }

    //解析
    private void showRemark() {
        // The dialog is created once and reused, but its remark is reset from the current item on
        // every show.
        if (dialogRemark == null) {
            dialogRemark = new DialogRemark(mActivity);
        }
        dialogRemark.setRemark(testSubjectBean.getSmallItemRemark());
        dialogRemark.show();
    }

    //初始化题干
    private void initStem() {
        // LinkMovementMethod makes link spans in the stem clickable; the transparent highlight
        // hides the pressed-link colour.
        MovementMethod movementMethod = LinkMovementMethod.getInstance();
        tvTestStem.setMovementMethod(movementMethod);
        tvTestStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The stem is HTML: item number 3 with name "X" gives "3.&#160;X", a non-breaking space
        // after the dot.
        str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        TxtHtmlImgUtils txtHtmlImgUtils = new TxtHtmlImgUtils();
        txtHtmlImgUtils.setTextHtml(mActivity, str, tagHandler, sp, tvTestStem);
    }

    //初始化选项
    private void initOptions() {
        testSubmitBean = new TestSubmitBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (recyclerViewDivider == null) {
            // The divider is nine main_1h units tall in the white text colour and is built only
            // once.
            recyclerViewDivider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, (int) (mActivity.getResources().getDimension(R.dimen.main_1h) * 9), ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        // Prevents stacking a second divider when initView runs again on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }
        adapter = new TestSingleAdapter(mActivity, testSubjectBean.getOptionNodes());
        adapter.setShowResult(false);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int pos) {
                // Once a result is shown, taps are ignored until TestRefreItemEvent clears it.
                if (adapter.isShowResult()) {
                    return;
                }
                testSubmitBean = new TestSubmitBean();
                testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
                testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
                // A single-choice item uses only the first SmallItemAnswer entry; the list must
                // hold at least one.
                testSubjectBean.getSmallItemAnswer().get(0).setMyOption(testSubjectBean.getOptionNodes().get(pos).getOption());
                adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer().get(0));
                // The submit time is taken at the moment of the tap.
                testSubmitBean.setSubmit_time(TimeUtil.getNowTime(0));
                List<AnswerSelectModel> answerSelectModelList = new ArrayList<>();
                // Holds exactly one entry, the tapped option.
                answerSelectModelList.add(new AnswerSelectModel(testSubjectBean.getOptionNodes().get(pos).getOption()));
                testSubmitBean.setAnswerSelectModelList(answerSelectModelList);

                testSubjectBean.getSmallItemAnswer().get(0).setMyOption(testSubjectBean.getOptionNodes().get(pos).getOption());
                testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
                testSubmitBean.setOption_serial(testSubjectBean.getOptionNodes().get(pos).getOption());
                // This only posts the submission; the result view changes later, through
                // showLastResult.
                showResult();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    /**
     * 显示最后的结果
     */
    private void showLastResult() {
        // An empty myOption means unanswered, so the options stay tappable and no result is shown.
        if (CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption())) {
            return;
        }
        adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer().get(0));
        adapter.setShowResult(true);
        adapter.notifyDataSetChanged();
        // In self-test mode an empty string is passed in place of SmallItemRemark.
        if (isTestType) {
            viewTestResult.setResultContent(testSubjectBean.getSmallItemAnswer().get(0), "");
        } else {
            viewTestResult.setResultContent(testSubjectBean.getSmallItemAnswer().get(0), testSubjectBean.getSmallItemRemark());
        }

        // In mistake-book mode the redo button is hidden; otherwise its visibility is left as it
        // was.
        if (isMisTake) {
            viewTestResult.showRedo(false);
        }
        viewTestResult.showReportError(true);
    }

    /**
     * 提交答案
     */
    private void showResult() {
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        // The item id goes with the submission so listeners can match it to this question.
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
    }

    /**
     * The remaining BaseRecyclerFragment hooks stay empty, because this page gets its data through
     * EventBus rather than through these list and network callbacks.
     */
    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void noMoreView() {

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
    protected void callFinish() {

    }
}
