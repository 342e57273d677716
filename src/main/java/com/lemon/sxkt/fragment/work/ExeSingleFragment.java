/*
 * Shows one top-level single-choice item of an exercise paper and reports the tapped option.
 * getBundleArgs posts GetExaminationInfoEvent with the small item id. The matching
 * PostExaminationInfoEvent stores the item and runs initView, which builds the stem, the option
 * list and any saved result. A tap fills a TestSubmitBean and posts it in TestAnsSubEvent together
 * with the item id. TestSendTabEvent can replace the item with an answered copy. isShowLastResult
 * turns the page into read-only review with a report-error action.
 */
package com.lemon.sxkt.fragment.work;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.exe.ExeSingleAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerSelectModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestReportErrorEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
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
 * 练习卷 单选
 *
 */
public class ExeSingleFragment extends BaseRecyclerFragment {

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
     * Null until a matching reply arrives. Once set, later PostExaminationInfoEvent replies are
     * ignored.
     */
    private TestSubjectBean.TestItemEntity testSubjectBean;
    private ExeSingleAdapter adapter;

    private boolean isShowLastResult = false;
    private TestSubmitBean testSubmitBean;
    /**
     * -1 means no "ExamSmallId" argument was read. In that case setUserVisibleHint skips the
     * request.
     */
    private long smallItemID = -1;
    private RecyclerViewDivider recyclerViewDivider;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_do_single;
    }


    @Override
    protected void destroyData() {

    }

    @Override
    protected void getBundleArgs() {
        // Missing keys leave the defaults -1 and false.
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("TestType")) {
            isShowLastResult = getArguments().getBoolean("TestType");
        }
        // The reply is handled in PostExaminationInfoEvent.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initView() {
        // Any exception while building the stem, options or result is printed and passed to
        // CrashUtils, so the page may be left only partly built.
        if (CommonUtil.objIsEmpty(testSubjectBean)) return;
        LogUtil.LOGE("CustomTextView", "CustomTextView");
        try {
            initStem();
            initOptions();
            showLastResult();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {
    }

    @Override
    protected void initList() {
    }


    @Override
    protected void refreshView() {

    }

    @Override
    protected void loadList() {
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
        if (isVisibleToUser) {
            // Each time the page becomes visible it requests the item again, but only after an id
            // has been read.
            if (smallItemID == -1) return;
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Only the reply for this small item id is used.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }
        // The first non-empty reply wins, so the views are built only once.
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        testSubjectBean = event.getData();
        // On empty data the page shows a toast, and a later visibility change retries.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    //遍历提交答案
    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) return;
        // The event applies only to the item with the same small item id.
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        if (!CommonUtil.objIsEmpty(event.getBean())) {
            testSubjectBean = event.getBean();
            LogUtil.LOGE("拿到的答案TestSingleFragment", mGson.toJson(testSubjectBean));
            showLastResult();
        }
    }


    private void initStem() {
        tvExeStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExeStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // "&#160;" is an HTML non-breaking space, e.g. item 2 with name "abc" gives "2.&#160;abc".
        str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        TxtHtmlImgUtils txtHtmlImgUtils = new TxtHtmlImgUtils();
        txtHtmlImgUtils.setTextHtml(mActivity, str, tagHandler, sp, tvExeStem);
    }


    private void initOptions() {
        testSubmitBean = new TestSubmitBean();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The divider is created once and added only if no decoration exists, so repeated setup
        // does not stack dividers.
        if (recyclerViewDivider == null) {
            recyclerViewDivider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, (int) (mActivity.getResources().getDimension(R.dimen.main_1h) * 9), ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(recyclerViewDivider);
        adapter = new ExeSingleAdapter(mActivity, testSubjectBean.getOptionNodes());
        // integer is the tapped position in getOptionNodes.
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int integer) {
                // In review mode, taps are ignored.
                if (isShowLastResult) return;
                adapter.setShowResult(true);
                testSubmitBean = new TestSubmitBean();
                // The submission is tagged with the small item id as a string, plus the item name
                // and type.
                testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
                testSubmitBean.setSmallName(String.valueOf(testSubjectBean.getSamllItemName()));
                testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());

                // The chosen option is saved as my-option on the first answer entry so the adapter
                // can mark it.
                testSubjectBean.getSmallItemAnswer().get(0).setMyOption(testSubjectBean.getOptionNodes().get(integer).getOption());
                //答案匹配给中间Adapter
                adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer().get(0));
                testSubmitBean.setSubmit_time(TimeUtil.getNowTime(0));

                // Because the item is single-choice, the list holds one selection.
                List<AnswerSelectModel> list = new ArrayList<>();
                list.add(new AnswerSelectModel((testSubjectBean.getOptionNodes().get(integer).getOption())));
                //答案
                testSubmitBean.setAnswerSelectModelList(list);
                testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
                testSubmitBean.setOption_serial(testSubjectBean.getOptionNodes().get(integer).getOption());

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
        // The method skips when no option is chosen and the page is not in review mode. It expects
        // at least one answer entry.
        if (CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption())
                && !isShowLastResult)
            return;
        //答案
        adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer().get(0));
        adapter.setShowResult(true);
        adapter.setLastResult(isShowLastResult);
        adapter.notifyDataSetChanged();
        // Review mode shows the saved answer and a report-error action. Unlike the child page, it
        // does not touch the redo button.
        if (isShowLastResult) {
            viewExeResult.setLastResult(testSubjectBean.getSmallItemAnswer().get(0));
            viewExeResult.showReportError(true);
            viewExeResult.setCallReport(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    LogUtil.LOGE("报错");
                    // The report carries the whole item.
                    EventBus.getDefault().post(new TestReportErrorEvent(testSubjectBean));
                }
            });
        }
    }


    private void showResult() {
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        // The small item id travels beside the submission so the receiver can key answers per
        // item.
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
    }

}
