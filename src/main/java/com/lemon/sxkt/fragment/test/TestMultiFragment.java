/*
 * Shows one multiple-choice question in a test page. It requests the question over EventBus using
 * the small-item id from the arguments, then builds the stem and the option list when a matching
 * PostExaminationInfoEvent arrives. Tapping an option toggles it in answerSelectModelList.
 * Submitting joins and sorts the chosen letters into testSubmitBean and posts TestAnsSubEvent.
 * Later save, tab and refresh events carrying the same small-item id replace testSubjectBean and
 * either redraw a stored result or reset the options; these handlers return while testSubjectBean
 * is empty, and it is only filled right before initView creates the adapter they use.
 */
package com.lemon.sxkt.fragment.test;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.test.TestMultiAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerModel;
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
import com.lemon.sxkt.util.ExamUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.dialog.DialogRemark;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.test.ViewTestResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestMultiFragment extends BaseRecyclerFragment {

    @BindView(R.id.tvTestStem)
    TextView tvTestStem;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.viewTestResult)
    ViewTestResult viewTestResult;

    /**
     * Question data. It stays empty until the first matching PostExaminationInfoEvent, and every
     * event handler treats that emptiness as "not loaded yet".
     */
    private TestSubjectBean.TestItemEntity testSubjectBean;
    private List<AnswerModel> answerModelList;
    /**
     * Chosen answers in tap order; each answer appears at most once, because tapping a chosen
     * option again removes it.
     */
    private List<AnswerSelectModel> answerSelectModelList;
    private RecyclerViewDivider recyclerViewDivider;
    private TestMultiAdapter adapter;
    /**
     * Recreated empty in initOptions and TestRefreItemEvent, and only filled by doComplete.
     */
    private TestSubmitBean testSubmitBean;

    private Spanned sp;
    private MyTagHandler tagHandler;
    private String str;
    private String strSelectContent = "";
    /**
     * Read from the "TestType" argument; when true, showLastResult hides the redo button.
     */
    private boolean isMisTake = false;
    /**
     * Read from the "TestOrHelpType" argument; when true, the result view is shown without the
     * remark.
     */
    private boolean isTestType = false;

    private DialogRemark dialogRemark;
    /**
     * -1 means no id was passed, and setUserVisibleHint then skips the request.
     */
    private long smallItemID = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_test_do_multi;
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void getBundleArgs() {
        // Each key is optional; a missing key keeps the field's default.
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("TestType")) {
            isMisTake = getArguments().getBoolean("TestType");
        }
        if (getArguments().containsKey("TestOrHelpType")) {
            isTestType = getArguments().getBoolean("TestOrHelpType");
        }

        //获取题目
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initView() {
        // Returns while no question data has arrived; PostExaminationInfoEvent calls this again
        // once the data is set.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        initBtn();
        initStem();
        initOptions();

        // Runs after initOptions because it uses the adapter created there.
        showLastResult();

    }

    @Override
    protected void initList() {
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void transData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-requests the question each time the page becomes visible; the reply is ignored once
        // data is already held.
        if (isVisibleToUser) {
            if (smallItemID != -1) {
                EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // All pages share the bus, so replies for other items are dropped by comparing ids.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }

        //如果有值则不刷新
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // If the reply is empty, a toast is shown and testSubjectBean stays empty, so a later
        // reply can still fill it.
        testSubjectBean = event.getData();
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
        } else {
            initView();
        }
    }

    /**
     * No threadMode is given, so this runs on the thread that posts the event.
     */
    @Subscribe
    public void TestSaveReturnEvent(TestSaveReturnEvent event) {
        LogUtil.LOGE(mGson.toJson(event.getBean()));
        LogUtil.LOGE(mGson.toJson(testSubjectBean));
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        // Replaces the whole bean with the saved copy, so showLastResult reads the saved myOption.
        testSubjectBean = event.getBean();
        showLastResult();
    }

    /**
     * 点击切换返回事件
     */
    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        if (CommonUtil.objIsEmpty(event.getBean())) {
            return;
        }
        // The tab event's bean replaces the current one, and any answer it holds is redrawn.
        testSubjectBean = event.getBean();
        LogUtil.LOGE("拿到的答案" + mGson.toJson(testSubjectBean));
        showLastResult();
    }

    /**
     * 更换item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TestRefreItemEvent(TestRefreItemEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        // Fresh lists and a fresh submit bean drop the previous selection before the options are
        // rebuilt from the new bean.
        answerSelectModelList = new ArrayList<>();
        answerModelList = new ArrayList<>();
        testSubmitBean = new TestSubmitBean();
        testSubjectBean = event.getBean();

        //刷新UI
        if (!CommonUtil.listIsEmpty(answerModelList)) {
            answerModelList.clear();
        }
        if (!CommonUtil.listIsEmpty(answerSelectModelList)) {
            answerSelectModelList.clear();
        }
        for (TestSubjectBean.TestItemEntity.OptionNodes node : testSubjectBean.getOptionNodes()) {
            answerModelList.add(new AnswerModel(node.getOption(), node.getOptionContent()));
        }
        // Leaving result mode on both the view and the adapter lets taps through again, because
        // the tap callback returns early while isShowResult is true.
        viewTestResult.setShowResult(false);
        adapter.setDataList(answerModelList);
        adapter.setShowResult(false);
        adapter.notifyDataSetChanged();
    }

    private void initBtn() {
        viewTestResult.setCallBack(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String str) {
                // Dispatches on the button text: the redo label posts TestReDoEvent, the submit
                // label runs doComplete, and the middle label does nothing.
                if (str.equals(getString(R.string.str_fragment4))) {//重做
                    EventBus.getDefault().post(new TestReDoEvent(testSubjectBean));
                } else if (str.equals(getString(R.string.str_fragment5))) {//无操作

                } else if (str.equals(getString(R.string.str_fragment6))) {//提交
                    doComplete();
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

    private void showRemark() {
        // The dialog is created once and reused; its remark text is reset on every show.
        if (dialogRemark == null) {
            dialogRemark = new DialogRemark(mActivity);
        }
        dialogRemark.setRemark(testSubjectBean.getSmallItemRemark());
        dialogRemark.show();
    }

    /**
     * 填充题干
     */
    private void initStem() {
        // Makes links inside the HTML stem clickable; the transparent highlight hides the tap
        // highlight.
        tvTestStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvTestStem.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        // The stem is "number.&#160;name". For item 3 it shows as "3. name" with a non-breaking
        // space.
        str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        // Renders str as HTML, with images, into tvTestStem.
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvTestStem);
    }

    /**
     * Builds one AnswerModel per option node in node order, so the adapter position i passed to
     * the tap callback indexes answerModelList directly.
     */
    private void initOptions() {
        answerSelectModelList = new ArrayList<>();
        answerModelList = new ArrayList<>();
        testSubmitBean = new TestSubmitBean();
        for (TestSubjectBean.TestItemEntity.OptionNodes node : testSubjectBean.getOptionNodes()) {
            answerModelList.add(new AnswerModel(node.getOption(), node.getOptionContent()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (recyclerViewDivider == null) {
            // Vertical divider that is 9 × main_1h tall and white; it is created only once per
            // fragment.
            recyclerViewDivider = new RecyclerViewDivider(
                    mActivity, LinearLayoutManager.VERTICAL, (int) (9 * mActivity.getResources().getDimension(R.dimen.main_1h))
                    , ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        // Prevents stacking a second divider when initOptions runs again on the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }
        adapter = new TestMultiAdapter(mActivity, answerModelList);
        adapter.setShowResult(false);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int i) {
                //显示结果的时候不能够点击
                if (adapter.isShowResult()) {
                    return;
                }
                //控制完成按钮
                if (!CommonUtil.strIsEmpty(answerModelList.get(i).getAnswer())) {
                    viewTestResult.showComplete();
                }

                //设置是否选中
                answerModelList.get(i).setSelect(!answerModelList.get(i).isSelect());

                //点击过此题再次点击则去掉
                for (int j = 0; j < answerSelectModelList.size(); j++) {
                    if (answerSelectModelList.get(j).getAnswer().equals(answerModelList.get(i).getAnswer())) {
                        //清除
                        answerSelectModelList.remove(j);
                        if (CommonUtil.listIsEmpty(answerSelectModelList)) {
                            viewTestResult.setShowResult(false);
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                //保存答案
                answerSelectModelList.add(new AnswerSelectModel(answerModelList.get(i).getAnswer()));
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    /**
     * 完成，提交答案
     */
    private void doComplete() {
        // answerSort must run before showResult, because it writes option_serial and
        // smallItemAnswer into testSubmitBean, which is then posted.
        testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
        testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
        testSubmitBean.setAnswerSelectModelList(answerSelectModelList);
        answerSort();
        showResult();
    }

    /**
     * 答案排序
     */
    private void answerSort() {
        // Reset so an empty submission does not keep the previous content.
        strSelectContent = "";
        String strSelect = "";
        // Joins the answers in tap order; for example, taps C then A give "CA".
        for (AnswerSelectModel model : answerSelectModelList) {
            if (CommonUtil.strIsEmpty(strSelect)) {
                strSelect = model.getAnswer();
            } else {
                strSelect += model.getAnswer();
            }
        }

        // Nothing chosen: the result is "0", option_serial is empty, and the answer list is sent
        // without setting myOption.
        if (CommonUtil.strIsEmpty(strSelect)) {//提交没有选择答案
            testSubmitBean.setResult("0");
            strSelectContent = "";
            testSubmitBean.setOption_serial("");
            testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
        } else {//选择过答案
            // Sorts per character, so "CA" becomes "AC". The sorted string is stored as myOption
            // on the first answer entry, and transAnswerDot formats it for option_serial.
            char[] chars = strSelect.toCharArray();
            Arrays.sort(chars);
            strSelect = String.valueOf(chars);
            LogUtil.LOGE("排序:" + strSelect);
            // Written onto testSubjectBean itself, so a later showLastResult on this bean sees the
            // answer.
            testSubjectBean.getSmallItemAnswer().get(0).setMyOption(strSelect);
            strSelectContent = ExamUtils.transAnswerDot(strSelect);
            testSubmitBean.setOption_serial(strSelectContent);
            testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
        }
    }

    /**
     * 显示上次答题结果
     */
    private void showLastResult() {
        LogUtil.LOGE("显示上次结果TestMultiFragment", mGson.toJson(testSubjectBean));
        // Only the first smallItemAnswer entry is read; an empty myOption means unanswered, and
        // the options stay tappable.
        if (CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption())) {
            return;
        }

        adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer().get(0));
        // Result mode makes the tap callback ignore further taps.
        adapter.setShowResult(true);
        adapter.notifyDataSetChanged();

        if (isTestType) {
            // Test mode passes an empty remark; otherwise the item's remark is shown with the
            // result.
            viewTestResult.setResultContent(testSubjectBean.getSmallItemAnswer().get(0), "");
        } else {
            viewTestResult.setResultContent(testSubjectBean.getSmallItemAnswer().get(0)
                    , testSubjectBean.getSmallItemRemark());
        }

        if (isMisTake) {
            viewTestResult.showRedo(false);
        }
        // Reporting an error is offered whenever a stored answer is shown.
        viewTestResult.showReportError(true);
    }

    /**
     * 提交答案结果
     */
    private void showResult() {
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        // Posts with the small-item id so the receiver can match the page. This does not switch to
        // result mode; that happens when a matching save or tab event delivers a bean whose
        // myOption is set.
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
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
    protected void noMoreView() {
    }

    @Override
    protected void callFinish() {
    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void errorNetWord() {
    }

    @Override
    protected void clearData() {
    }


}
