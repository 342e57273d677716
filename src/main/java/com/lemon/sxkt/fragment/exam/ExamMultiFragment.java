/*
 * Shows one multiple-choice exam question (an HTML stem plus a list of options) and reports the
 * user's current selection each time it changes. getBundleArgs reads the question id and posts
 * GetExaminationInfoEvent, and the PostExaminationInfoEvent handler keeps the first non-empty
 * reply for that id before initView renders the stem, the options and any saved answer. Each tap
 * toggles an option, updates answerSelectModelList, and showResult fills testSubmitBean with the
 * sorted answer and posts TestAnsSubEvent. TestSendTabEvent swaps in question data that carries a
 * saved answer and redisplays it. initOptions must run before showLastResult or showResult,
 * because it creates the lists, the submit bean and the adapter they use.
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
import com.lemon.sxkt.adapter.exam.ExamMultiAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerModel;
import com.lemon.sxkt.bean.exercise.AnswerSelectModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.ExamUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.test.ViewTestResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多选模式
 */

public class ExamMultiFragment extends BaseRecyclerFragment {
    @BindView(R.id.tvExamStem)
    TextView tvExamStem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewExamResult)
    ViewTestResult viewExamResult;

    /**
     * Created once and kept, so repeated initOptions calls reuse the same divider.
     */
    private RecyclerViewDivider recyclerViewDivider;
    private Spanned sp;
    private MyTagHandler tagHandler;
    private ExamMultiAdapter adapter;
    /**
     * One entry per selected option, in tap order, kept in step with the select flags in
     * answerModelList.
     */
    private List<AnswerSelectModel> answerSelectModelList;//选中的答案
    private TestSubmitBean testSubmitBean;//提交答案
    private List<AnswerModel> answerModelList;//选项展示
    private String str;//标题
    private TestSubjectBean.TestItemEntity testSubjectBean;//题目信息
    /**
     * Dotted form of the sorted answer, or empty when nothing is selected.
     */
    private String strSelectContent = "";//答案排序
    /**
     * -1 means no id was passed; setUserVisibleHint then sends no request.
     */
    private long smallItemID = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exam_do_multi;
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
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initList() {

    }


    @Override
    protected void callFinish() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void getBundleArgs() {
        // If the key is absent, smallItemID stays -1 and the request below is still posted with
        // -1.
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        // The reply comes back through the PostExaminationInfoEvent handler.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initView() {
        // Does nothing until the event handler has stored question data; showLastResult depends on
        // the adapter and lists that initOptions creates just before it.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        initStem();
        initOptions();
        showLastResult();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Asks again whenever the page becomes visible; the handler ignores the reply once
            // data is already held.
            if (smallItemID != -1) {
                EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
            }
        }
    }

    /**
     * Runs on the main thread because it ends in view setup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Replies for any other question id are dropped.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }
        // The first accepted data wins, so later replies do not rebuild the views and wipe the
        // current selection.
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        testSubjectBean = event.getData();
        // Empty data shows a toast and leaves the field empty, so a later reply can still fill it.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    /**
     * With no thread mode given, EventBus delivers this on the posting thread.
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
        // The new bean carries the saved answer that showLastResult reads from its first answer
        // item.
        testSubjectBean = event.getBean();
        LogUtil.LOGE("拿到的答案" + mGson.toJson(testSubjectBean));
        showLastResult();
    }

    /**
     * The stem is rendered as HTML; "&#160;" is a non-breaking space, so item 3 shows as "3."
     * followed by the name without a line break.
     */
    private void initStem() {
        // The movement method makes links in the rendered HTML clickable, and the transparent
        // colour hides the highlight shown when one is tapped.
        tvExamStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExamStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        str = ((testSubjectBean.getItemNo()) + ".&#160;" + testSubjectBean.getSamllItemName());
        new TxtHtmlImgUtils().setTextHtml(mActivity, str,
                tagHandler, sp,
                tvExamStem);
    }


    /**
     * Rebuilds the selection, option list and submit bean from scratch; options keep the server's
     * order, so an adapter position equals a list index.
     */
    private void initOptions() {
        answerSelectModelList = new ArrayList<>();
        answerModelList = new ArrayList<>();
        testSubmitBean = new TestSubmitBean();
        for (TestSubjectBean.TestItemEntity.OptionNodes bean : testSubjectBean.getOptionNodes()) {
            answerModelList.add(new AnswerModel(bean.getOption(), bean.getOptionContent()));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (recyclerViewDivider == null) {
            // Divider height is nine times the main_1h dimension.
            recyclerViewDivider = new RecyclerViewDivider(mActivity, RecyclerView.VERTICAL,
                    (int) ((mActivity.getResources().getDimension(R.dimen.main_1h)) * 9),
                    ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        // Without this check, each rebuild would stack one more divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }
        adapter = new ExamMultiAdapter(mActivity, answerModelList);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int num) {
                // num is the tapped position; its select flag is flipped first.
                answerModelList.get(num).setSelect(!answerModelList.get(num).isSelect());
                adapter.setDataList(answerModelList);
                // Leaves result mode as soon as the user changes an answer.
                adapter.setShowResult(false);
                // A letter already in the list is removed (deselect); otherwise it is appended.
                // For example, tapping B then A gives [B, A], and tapping B again leaves [A].
                for (int i = 0; i < answerSelectModelList.size(); i++) {
                    if ((answerSelectModelList.get(i).getAnswer()).equals(answerModelList.get(num).getAnswer())) {
                        answerSelectModelList.remove(i);
                        adapter.notifyDataSetChanged();
                        showResult();
                        return;
                    }
                }
                answerSelectModelList.add(new AnswerSelectModel(answerModelList.get(num).getAnswer()));
                adapter.notifyDataSetChanged();
                showResult();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
    }

    /**
     * Concatenates the selected letters in tap order and then sorts the characters, so taps C then
     * A give "CA" and then "AC". myOption is cleared first so that an empty selection also clears
     * the stored answer.
     */
    private void answerSort() {
        testSubjectBean.getSmallItemAnswer().get(0).setMyOption("");
        strSelectContent = "";
        String sortAnswer = "";
        for (AnswerSelectModel bean : answerSelectModelList) {
            if (CommonUtil.strIsEmpty(sortAnswer)) {
                sortAnswer = bean.getAnswer();
            } else {
                sortAnswer = sortAnswer + bean.getAnswer();
            }
        }
        // No selection: the result is "0", the serial is empty and myOption stays "".
        if (CommonUtil.strIsEmpty(sortAnswer)) {
            testSubmitBean.setResult("0");
            strSelectContent = "";
            testSubmitBean.setOption_serial("");
            testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
        } else {
            //对字符串数组进行排序
            char[] a = sortAnswer.toCharArray();
            Arrays.sort(a);
            sortAnswer = String.valueOf(a);
            LogUtil.LOGE("排序:" + sortAnswer);
            testSubjectBean.getSmallItemAnswer().get(0).setMyOption(sortAnswer);
            // With a selection the result is null, and myOption holds the sorted letters.
            testSubmitBean.setResult(null);
            // The same string from ExamUtils.transAnswerDot goes into both strSelectContent and
            // option_serial.
            strSelectContent = ExamUtils.transAnswerDot(sortAnswer);
            testSubmitBean.setOption_serial(strSelectContent);
            testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
        }
    }

    /**
     * Runs only when a saved myOption exists. Each option is marked selected if myOption contains
     * its letter, and the list is rebuilt in option order; with options A–D and "AC", A and C are
     * selected and the list is [A, C]. The adapter then switches to result mode.
     */
    private void showLastResult() {
        LogUtil.LOGE("显示上次结果" + "TestMultiFragment", mGson.toJson(testSubjectBean));
        if (!CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption())) {
            String myOption = testSubjectBean.getSmallItemAnswer().get(0).getMyOption();
            answerSelectModelList.clear();
            for (AnswerModel answerModel : answerModelList) {
                answerModel.setSelect(myOption.contains(answerModel.getAnswer()));
                if (answerModel.isSelect()) {
                    answerSelectModelList.add(new AnswerSelectModel(answerModel.getAnswer()));
                }
            }
            adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer().get(0));
            adapter.setShowResult(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after every toggle; the id is sent as a string.
     */
    private void showResult() {
        testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
        testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
        testSubmitBean.setAnswerSelectModelList(answerSelectModelList);
        //对字符串排序
        answerSort();
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        // Subscribers receive the submission keyed by the question's id.
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
    }
}
