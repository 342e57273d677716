/*
 * Shows one single-choice sub-question inside a larger exercise item and reports the option the
 * user taps. getBundleArgs reads the arguments and posts GetExaminationInfoChildEvent, keyed by
 * child name and small item id. The matching PostExaminationInfoChildEvent then stores the
 * question and calls initView, which runs initStem, initOptions and showLastResult in that order.
 * A tap builds a TestSubmitBean and posts it in TestAnsSubChildEvent. A later
 * TestSendTabChildEvent can swap in a bean that already holds an answer and redraw the result.
 * When isShowLastResult is true, the page is read-only review: taps are ignored and a report-error
 * action is shown.
 */
package com.lemon.sxkt.fragment.work;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.exe.ExeSingleChildAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerSelectModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.learn.GetExaminationInfoChildEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoChildEvent;
import com.lemon.sxkt.event.test.TestAnsSubChildEvent;
import com.lemon.sxkt.event.test.TestReportErrorChildEvent;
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

/*
 * 练习卷 单选 子项
 *
 */
public class ExeSingleChildFragment extends BaseRecyclerFragment {

    @BindView(R.id.tvExeStem)
    TextView tvExeStem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewExeResult)
    ViewTestResult viewExeResult;

    private MyTagHandler tagHandler;
    private String str;
    private Spanned sp;

    /**
     * The current sub-question. It stays null until a matching PostExaminationInfoChildEvent
     * delivers it, and every handler checks it first.
     */
    private TestSubjectBean.TestItemEntity.SmallClozeRead testSubjectBean;
    private ExeSingleChildAdapter adapter;

    /**
     * Read from "ExamID". It serves as the number prefix of the stem, as the submitted small id,
     * and as the value matched against the event item number.
     */
    private int exemId = 0;
    /**
     * Read from "TestType". When true, the page shows a stored result instead of taking answers.
     */
    private boolean isShowLastResult = false;
    /**
     * Compared with event item names to pick this fragment's data. While it is empty,
     * setUserVisibleHint sends no request.
     */
    private String childName = "";
    private TestSubmitBean testSubmitBean;
    private long smallItemID;
    private String remark;
    private RecyclerViewDivider recyclerViewDivider;
    private TestSubjectBean.TestItemEntity dataBean;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_do_single;
    }


    @Override
    protected void destroyData() {

    }

    @Override
    protected void getBundleArgs() {
        // Each key is read only if present, so missing keys keep their defaults: "", 0, 0 and
        // false.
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
            isShowLastResult = getArguments().getBoolean("TestType");
        }
        // The data arrives asynchronously in PostExaminationInfoChildEvent, not as a return value.
        EventBus.getDefault().post(new GetExaminationInfoChildEvent(childName, smallItemID));
    }

    @Override
    protected void initView() {
        // Does nothing until the data exists. The order matters because initOptions creates the
        // adapter that showLastResult uses.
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
    protected void initList() {

    }

    @Override
    protected void initParam() {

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
    protected void clearData() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void emptyView() {

    }

    /**
     * 为Fragment添加懒加载功能
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The data is requested again each time the page becomes visible, but only once childName
        // is known.
        if (isVisibleToUser) {
            if (CommonUtil.strIsEmpty(childName)) return;
            EventBus.getDefault().post(new GetExaminationInfoChildEvent(childName, smallItemID));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoChildEvent(PostExaminationInfoChildEvent event) {
        // Several child pages listen for the same event type, so both the name and the small item
        // id must match.
        if (!event.getItemName().equals(childName) || event.getSmallItemID() != smallItemID) {
            return;
        }
        // If list rows already exist, the page has been built, so repeat replies from visibility
        // changes do not rebuild it.
        if (recyclerView.getChildCount() != 0) {
            return;
        }
        testSubjectBean = event.getData();
        // On empty data the page shows a toast and stays blank. The next visibility change asks
        // again.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    //遍历提交答案
    @Subscribe
    public void TestSendTabChildEvent(TestSendTabChildEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) return;
        // Only the event for this exact sub-question is handled: the same item name, an item
        // number equal to exemId, and the same small item id.
        if (CommonUtil.objIsEmpty(event.getBean()) || !TextUtils.equals(event.getBean().getItemName(), testSubjectBean.getItemName()) || event.getItemNo() != exemId || event.getSmallItemID() != smallItemID) {
            return;
        }
        if (!CommonUtil.objIsEmpty(event.getBean())) {
            // The event bean carries the saved choice, so it replaces the local one before the
            // result is redrawn.
            testSubjectBean = event.getBean();
            LogUtil.LOGE("拿到的答案ExeSingleChildFragment", mGson.toJson(testSubjectBean));
            showLastResult();
        }
    }


    private void initStem() {
        // Links inside the HTML stem become clickable, and the transparent highlight hides the tap
        // flash.
        tvExeStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExeStem.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // For example, exemId 3 and item name "abc" give "3.abc", which is then rendered as HTML
        // with images.
        str = exemId + "." + testSubjectBean.getItemName();
        TxtHtmlImgUtils txtHtmlImgUtils = new TxtHtmlImgUtils();
        txtHtmlImgUtils.setTextHtml(mActivity, str, tagHandler, sp, tvExeStem);
    }


    private void initOptions() {
        testSubmitBean = new TestSubmitBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The divider is created once, 9 times the main_1h dimension high, and added only when no
        // decoration exists, so rebuilding does not stack dividers.
        if (recyclerViewDivider == null) {
            recyclerViewDivider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, (int) (mActivity.getResources().getDimension(R.dimen.main_1h) * 9), ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(recyclerViewDivider);
        adapter = new ExeSingleChildAdapter(mActivity, testSubjectBean.getOptionNodes());
        // integer is the tapped row's position in getOptionNodes and indexes that list.
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int integer) {
                // In review mode, taps change nothing.
                if (isShowLastResult) return;
                testSubmitBean = new TestSubmitBean();
                testSubmitBean.setSmallName(testSubjectBean.getItemName());
                testSubmitBean.setSmallId(String.valueOf(exemId));
                // The tapped option is stored as my-option on the first answer entry, and the
                // adapter then gets that entry so it can mark the choice.
                testSubjectBean.getItemAnswer().get(0).setMyOption(testSubjectBean.getOptionNodes().get(integer).getOption());
                //答案匹配给中间Adapter
                adapter.setItemAnswer(testSubjectBean.getItemAnswer().get(0));
                testSubmitBean.setSubmit_time(TimeUtil.getNowTime(0));

                // Because the question is single-choice, the list always holds exactly one
                // selection.
                List<AnswerSelectModel> list = new ArrayList<>();
                list.add(new AnswerSelectModel((testSubjectBean.getOptionNodes().get(integer).getOption())));
                //答案
                testSubmitBean.setAnswerSelectModelList(list);
                testSubmitBean.setSmallItemAnswer(testSubjectBean.getItemAnswer());
                testSubmitBean.setOption_serial(testSubjectBean.getOptionNodes().get(integer).getOption());
                // After the first tap the adapter shows correctness, and a full refresh redraws
                // every row.
                adapter.setShowResult(true);
                adapter.notifyDataSetChanged();
                showResult();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    /**
     * 显示最后的提交解析
     */
    private void showLastResult() {
        // The method returns early only when nothing has been chosen and the page is not in review
        // mode. It expects at least one answer entry.
        if (CommonUtil.strIsEmpty(testSubjectBean.getItemAnswer().get(0).getMyOption())
                && !isShowLastResult)
            return;
        // The option list is reset because TestSendTabChildEvent may have replaced the bean.
        adapter.setDataList(testSubjectBean.getOptionNodes());
        //答案
        adapter.setItemAnswer(testSubjectBean.getItemAnswer().get(0));
        adapter.setShowResult(true);
        adapter.setLastResult(isShowLastResult);
        adapter.notifyDataSetChanged();
        // Review mode fills the result view from the answer, hides redo and offers report-error.
        if (isShowLastResult) {
            viewExeResult.setLastResultCloze(testSubjectBean.getItemAnswer().get(0));
            viewExeResult.showRedo(false);
            viewExeResult.showReportError(true);
            viewExeResult.setCallReport(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    LogUtil.LOGE("报错");
                    // The report carries the whole question plus exemId.
                    EventBus.getDefault().post(new TestReportErrorChildEvent(testSubjectBean, exemId));
                }
            });
        }
    }


    /**
     * Hands the submission built in the tap callback to whoever handles TestAnsSubChildEvent.
     */
    private void showResult() {
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        EventBus.getDefault().post(new TestAnsSubChildEvent(testSubmitBean));
    }

}
