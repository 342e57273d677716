/*
 * Shows one multiple-choice exercise question and reports the user's picks over EventBus.
 * getBundleArgs reads the item id and posts a request for the question data. The matching
 * PostExaminationInfoEvent reply fills testSubjectBean and runs initView, which draws the stem,
 * builds the options and restores any stored answer. Each tap toggles an option in answerModelList
 * and answerSelectModelList, then showResult sorts the chosen letters into the first answer entry
 * and posts a TestAnsSubEvent. A TestSendTabEvent for the same item replaces the bean and redraws
 * its stored answer, and isShowLastResult makes the view read-only with an error-report button.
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
import com.lemon.sxkt.adapter.exe.ExeMultiAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerModel;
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

public class ExeMultiFragment extends BaseRecyclerFragment {
    @BindView(R.id.tvExeStem)
    TextView tvExeStem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewExeResult)
    ViewTestResult viewExeResult;

    private ExeMultiAdapter adapter;
    private List<AnswerModel> answerModelList;
    private List<AnswerSelectModel> answerSelectModelList;
    private Spanned sp;
    private String str;
    private MyTagHandler tagHandler;
    private TestSubjectBean.TestItemEntity testSubjectBean;
    /**
     * Set from the "TestType" argument; when true, taps are ignored and the correct answer and
     * report button are shown.
     */
    private boolean isShowLastResult = false;
    private RecyclerViewDivider recyclerViewDivider;
    private String strSelectContent = "";
    private TestSubmitBean testSubmitBean;//提交的答案

    /**
     * -1 means no "ExamSmallId" argument was given; setUserVisibleHint then skips its request, but
     * getBundleArgs still posts one.
     */
    private long smallItemID = -1;//这个是需要显示的试题

    @Override
    protected void getBundleArgs() {
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("TestType")) {
            isShowLastResult = getArguments().getBoolean("TestType");
        }

        // The data arrives later in PostExaminationInfoEvent, not as a return value, so views are
        // filled only once that reply comes.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initView() {
        // initView can be reached before the reply arrives, so it does nothing until
        // testSubjectBean is set.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // Order matters: initOptions creates the two lists and the adapter that showLastResult
        // reads and updates.
        initStem();
        initOptions();
        showLastResult();
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void initParam() {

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
    protected void noMoreView() {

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
    protected void callFinish() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_do_multi;
    }

    @Override
    protected void initHttp() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Asks again each time the page becomes visible; once a bean is loaded, the handler below
        // drops further replies, so only the first reply builds the views.
        if (isVisibleToUser && smallItemID != -1) {
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Every fragment of this kind gets every reply, so replies for other item ids are ignored.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        testSubjectBean = event.getData();
        // An empty reply shows a toast and leaves testSubjectBean empty, so a later reply can
        // still load the page.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }


    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event) {

        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // Only updates for this fragment's own item are applied; showLastResult then redraws the
        // selection from the new bean's stored myOption.
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        if (CommonUtil.objIsEmpty(event.getBean())) {
            return;
        }
        testSubjectBean = event.getBean();
        LogUtil.LOGE("拿到的答案ExeMultiFragment", mGson.toJson(testSubjectBean));
        showLastResult();
    }

    /**
     * 显示题干
     */
    private void initStem() {
        // 支持HTML标签点击事件（响应ClickableSpan）
        tvExeStem.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps tapped links in the stem from flashing a colour.
        tvExeStem.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // The item number and the item name are joined by the HTML non-breaking-space entity, then
        // rendered as HTML into the stem view.
        str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvExeStem);
    }

    /**
     * 显示选项
     */
    private void initOptions() {
        answerSelectModelList = new ArrayList<>();
        answerModelList = new ArrayList<>();
        testSubmitBean = new TestSubmitBean();
        // One AnswerModel per option node, in order, so the position the adapter reports indexes
        // this list directly.
        for (TestSubjectBean.TestItemEntity.OptionNodes optionNodes : testSubjectBean.getOptionNodes()) {
            answerModelList.add(new AnswerModel(optionNodes.getOption(), optionNodes.getOptionContent()));
        }

        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);

        // The divider is built once and added only when no decoration exists, so running
        // initOptions again does not stack extra spacing; its height is nine times the main_1h
        // dimension.
        if (recyclerViewDivider == null) {
            recyclerViewDivider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, (int) (mActivity.getResources().getDimension(R.dimen.main_1h) * 9), ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }

        adapter = new ExeMultiAdapter(mActivity, answerModelList);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int i) {
                //不能再选择
                if (isShowLastResult) {
                    return;
                }

                // Flips the tapped option's flag, then the loop decides between removing and
                // adding: if the letter is already in answerSelectModelList it is removed,
                // otherwise it is appended. For example, tapping B, then D, then B leaves only D.
                answerModelList.get(i).setSelect(!answerModelList.get(i).isSelect());
                adapter.setDataList(answerModelList);

                for (int j = 0; j < answerSelectModelList.size(); j++) {
                    //代表已经选中，则取消
                    if (answerSelectModelList.get(j).getAnswer().equals(answerModelList.get(i).getAnswer())) {
                        answerSelectModelList.remove(j);
                        adapter.notifyDataSetChanged();
                        showResult();
                        return;
                    }
                }

                // Letters are kept in tap order, so tapping D then B stores "DB"; answerSort puts
                // them back in letter order.
                answerSelectModelList.add(new AnswerSelectModel(answerModelList.get(i).getAnswer()));
                adapter.notifyDataSetChanged();
                showResult();
            }
        });
        recyclerView.setAdapter(adapter);

        //不可获取焦点
        recyclerView.setFocusable(false);
    }

    /**
     * 将选择的答案排序
     */
    private void answerSort() {
        // Clears the previous myOption first, so an empty selection leaves no stale answer behind.
        testSubjectBean.getSmallItemAnswer().get(0).setMyOption("");
        strSelectContent = "";

        //获取当前选中的答案中，最终结果判别的答案(如:BCD)
        String mySelect = "";
        for (AnswerSelectModel answerSelectModel : answerSelectModelList) {
            if (CommonUtil.strIsEmpty(mySelect)) {
                mySelect = answerSelectModel.getAnswer();
            } else {
                mySelect = mySelect + answerSelectModel.getAnswer();
            }
        }

        // With nothing selected, the result is "0" and the option serial is empty.
        if (CommonUtil.strIsEmpty(mySelect)) {
            testSubmitBean.setResult("0");
            strSelectContent = "";
            testSubmitBean.setOption_serial("");
            testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
            return;
        }

        // The letters are sorted one character at a time, so "DB" becomes "BD". That string is
        // stored as myOption and passed through ExamUtils.transAnswerDot to form option_serial.
        char[] charArray = mySelect.toCharArray();
        Arrays.sort(charArray);

        mySelect = String.valueOf(charArray);
        LogUtil.LOGE("排序:" + mySelect);
        testSubjectBean.getSmallItemAnswer().get(0).setMyOption(mySelect);
        strSelectContent = ExamUtils.transAnswerDot(mySelect);
        testSubmitBean.setOption_serial(strSelectContent);
        testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
    }


    /**
     * 显示上次结果
     */
    private void showLastResult() {
        LogUtil.LOGE("显示上次结果TestMultiFragment", mGson.toJson(testSubjectBean));
        //没有选中答案且不显示结果时不处理
        if (CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption()) && !isShowLastResult) {
            return;
        }
        String myOption = testSubjectBean.getSmallItemAnswer().get(0).getMyOption();
        answerSelectModelList.clear();
        for (AnswerModel answerModel : answerModelList) {
            // Matching is by substring, so a stored "AC" selects options A and C.
            // answerSelectModelList is rebuilt in option order rather than tap order.
            boolean selected = !CommonUtil.strIsEmpty(myOption) && myOption.contains(answerModel.getAnswer());
            answerModel.setSelect(selected);
            if (selected) {
                answerSelectModelList.add(new AnswerSelectModel(answerModel.getAnswer()));
            }
        }
        adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer().get(0));
        adapter.setShowResult(isShowLastResult);
        adapter.notifyDataSetChanged();

        if (isShowLastResult) {
            //显示答案
            viewExeResult.setLastResult(testSubjectBean.getSmallItemAnswer().get(0));
            //显示报错
            viewExeResult.showReportError(true);
            // The report button posts the current bean in a TestReportErrorEvent.
            viewExeResult.setCallReport(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    LogUtil.LOGE("报错");
                    EventBus.getDefault().post(new TestReportErrorEvent(testSubjectBean));
                }
            });
        }
    }

    /**
     * 显示当前结果
     */
    private void showResult() {
        // Id and type are refilled on every tap because a TestSendTabEvent may have replaced
        // testSubjectBean. answerSort must run before the post so the submission carries the
        // sorted answer.
        testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
        testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
        testSubmitBean.setAnswerSelectModelList(answerSelectModelList);

        //获取当前选中的答案中，最终结果判别的答案
        answerSort();
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
    }
}
