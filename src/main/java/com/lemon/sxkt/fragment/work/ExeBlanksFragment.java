/*
 * Displays one fill-in-the-blank exercise item and collects the typed answer for each blank. The
 * item id comes from the fragment arguments; the fragment requests the item data over EventBus,
 * and the matching PostExaminationInfoEvent reply stores it and builds the stem, the blank list
 * and any earlier answers. Tapping a blank opens an input panel whose text watcher writes into the
 * selected AnswerModel, and every change rebuilds a TestSubmitBean and posts it as a
 * TestAnsSubEvent. In last-result mode blanks cannot be edited, saved answers are shown and a
 * report-error action is wired up.
 */
package com.lemon.sxkt.fragment.work;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.exe.ExeBlanksAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.emoji.SoftKeyboard;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
import com.lemon.sxkt.event.test.TestReportErrorEvent;
import com.lemon.sxkt.event.test.TestSendTabEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.EditUtils;
import com.lemon.sxkt.util.LogUtil;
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

public class ExeBlanksFragment extends BaseRecyclerFragment {


    @BindView(R.id.tvExeStem)
    TextView tvExeStem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewExeResult)
    ViewTestResult viewExeResult;
    @BindView(R.id.etExeBlanks)
    EditText etExeBlanks;
    @BindView(R.id.layoutExeBlanksInput)
    LinearLayout layoutExeBlanksInput;
    @BindView(R.id.tvExeBlanksNo)
    TextView tvExeBlanksNo;

    private MyTagHandler tagHandler;
    private Spanned sp;
    private String str;
    private RecyclerViewDivider recyclerViewDivider;
    private ExeBlanksAdapter adapter;

    /**
     * Index in answerModelList of the blank being edited; the text watcher writes into this entry,
     * so it must be set before the input panel is shown.
     */
    private int mSelect = 0;
    private List<AnswerModel> answerModelList;
    private TestSubjectBean.TestItemEntity testSubjectBean;

    private boolean isLastResult = false;//是否是查看上次结果

    /**
     * Stays -1 when the arguments carry no ExamSmallId, which also stops setUserVisibleHint from
     * requesting the data again.
     */
    private long smallItemID = -1;
    private TestSubmitBean testSubmitBean;

    @Override
    protected void getBundleArgs() {
        // getArguments() is used directly here, so the fragment must be created with an arguments
        // bundle.
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("TestType")) {
            isLastResult = getArguments().getBoolean("TestType");
        }
        // The reply arrives as a PostExaminationInfoEvent with the same small item id and is
        // handled in the PostExaminationInfoEvent method below.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }


    @Override
    protected void transData() {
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
    protected void callFinish() {

    }

    @Override
    protected void clearData() {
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
    protected void noMoreView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_do_blanks;
    }

    @Override
    protected void initView() {
        // Returns without building anything while no item data has been received; the data event
        // handler calls initView again once it has.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        // A fresh list is created each time, and initOptions fills it with one empty entry per
        // blank before showLastResult may replace those entries with saved answers.
        answerModelList = new ArrayList<>();
        initStem();
        initOptions();
        showLastResult();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//相当于Fragment的onResume
            // Each time the page becomes visible the item data is requested again; the handler
            // drops the reply once testSubjectBean is set, so the views are not rebuilt.
            if (smallItemID != -1) {
                EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
            }
        }

    }

    @Override
    protected void destroyData() {

    }

    /**
     * 获取到数据
     *
     * @param examinationInfoDataBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent examinationInfoDataBus) {
        // Replies that carry a different small item id are ignored.
        if (examinationInfoDataBus.getSmallItemId() != smallItemID) {
            return;
        }
        // Only the first matching reply is used; later ones, such as those triggered from
        // setUserVisibleHint, are dropped.
        if (!CommonUtil.objIsEmpty(testSubjectBean)) return;
        testSubjectBean = examinationInfoDataBus.getData();
        // An empty payload shows a message and leaves the fragment without built views.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent sendTabEvent) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) return;
        // Only tab events for this fragment's item replace the bean; the replacement is then shown
        // through showLastResult.
        if (sendTabEvent.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }
        if (!CommonUtil.objIsEmpty(sendTabEvent.getBean())) {
            this.testSubjectBean = sendTabEvent.getBean();
            LogUtil.LOGE("拿到的答案ExeBlanksFragment", mGson.toJson(testSubjectBean));
            showLastResult();
        }
    }

    private void initStem() {
        // LinkMovementMethod makes links in the rendered HTML clickable, and the transparent
        // highlight stops a tapped link from being tinted.
        tvExeStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExeStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The stem is HTML. &#160; puts a non-breaking space after the number, e.g. "3.&#160;"
        // followed by the stem.
        str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        TxtHtmlImgUtils txtHtmlImgUtils = new TxtHtmlImgUtils();
        txtHtmlImgUtils.setTextHtml(mActivity, str, tagHandler, sp, tvExeStem);
    }

    private void initOptions() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (recyclerViewDivider == null) {
            // The divider thickness is nine times the main_1h dimension, truncated by the int
            // cast; for example, a main_1h of 1.5 px gives 13.5, which becomes 13 px.
            recyclerViewDivider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, (int) (9 * mActivity.getResources().getDimension(R.dimen.main_1h)), ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        // The decoration is added only when none exists, so calling initOptions again does not
        // stack dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }
        for (TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer : testSubjectBean.getSmallItemAnswer()) {
            // Each blank starts with its option label and empty content; showResult later matches
            // blanks back to answers by this label.
            answerModelList.add(new AnswerModel(itemAnswer.getOption(), ""));
        }
        adapter = new ExeBlanksAdapter(mActivity, answerModelList);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int select) {
                // In last-result mode taps are ignored, so saved answers cannot be edited.
                if (isLastResult) return;
                mSelect = select;
                // Single selection: only the tapped blank is marked, e.g. tapping index 2 of 4
                // leaves indexes 0, 1 and 3 unselected.
                for (int i = 0; i < answerModelList.size(); i++) {
                    if (i == select) {
                        answerModelList.get(i).setSelect(true);
                    } else {
                        answerModelList.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // mSelect is already updated, so if the text watcher is still attached, the
                // setText on the next line writes this blank's own content back into it rather
                // than into the previously selected blank.
                tvExeBlanksNo.setText(answerModelList.get(select).getAnswer());
                etExeBlanks.setText(answerModelList.get(select).getAnswer_content());
                updateEditTextBodyVisible(View.VISIBLE);

            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setFocusable(false);
        //键盘
        SoftKeyboard softKeyboard = new SoftKeyboard(mActivity);
        softKeyboard.setKeyBoardListener(new SoftKeyboard.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogUtil.LOGE("onKeyboardChange" + isShow);
                // When the keyboard hides, the input panel also hides and the text watcher is
                // detached.
                if (!isShow)
                    updateEditTextBodyVisible(View.GONE);
            }
        });
    }

    private void showLastResult() {
        // Returns when the first blank has no saved answer and this is not last-result mode, so a
        // fresh item keeps its empty entries; only the first blank's saved answer is checked.
        if (CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption()) && !isLastResult)
            return;
        // The list built in initOptions is cleared and refilled in place, so the text watcher
        // keeps writing into the same list object.
        if (!CommonUtil.listIsEmpty(answerModelList)) {
            answerModelList.clear();
        }

        for (TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer : testSubjectBean.getSmallItemAnswer()) {
            answerModelList.add(new AnswerModel(itemAnswer.getOption(), itemAnswer.getMyOption()));
        }
        adapter.setDataList(answerModelList);
        adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer());
        // The adapter gets the item's answer entries along with the rebuilt list and is switched
        // to result display.
        adapter.setShowResult(true);
        adapter.setLastResult(isLastResult);
        adapter.notifyDataSetChanged();
        if (isLastResult) {//是上次结果
            viewExeResult.setLastResultBlanks(testSubjectBean);
            viewExeResult.showReportError(false);
            // Tapping report error posts a TestReportErrorEvent carrying the whole item.
            viewExeResult.setCallReport(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    //报错展示
                    LogUtil.LOGE("报错");
                    EventBus.getDefault().post(new TestReportErrorEvent(testSubjectBean));
                }
            });
        }
    }

    /**
     * 更新作答 重组作答
     */
    private void showResult() {
        // A new submit bean is built on every call, and showResult runs after every text change,
        // so each keystroke posts a full submission.
        testSubmitBean = new  TestSubmitBean();
        //对答案进行重组
        testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
        testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
        testSubmitBean.setAnswerModelList(answerModelList);
        testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());
        // Each item answer receives the content of the blank whose label equals its option; for
        // example, option "2" gets the text typed for blank "2". With duplicate labels the last
        // matching blank wins, and an answer with no matching blank keeps its earlier myOption.
        for (int i = 0; i < testSubmitBean.getSmallItemAnswer().size(); i++) {
            for (int j = 0; j < answerModelList.size(); j++) {
                if (testSubmitBean.getSmallItemAnswer().get(i).getOption().equals(answerModelList.get(j).getAnswer())) {
                    testSubmitBean.getSmallItemAnswer().get(i).setMyOption(answerModelList.get(j).getAnswer_content());
                }
            }
        }
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(),testSubmitBean));
    }


    /**
     * View.VISIBLE 显示输入框，View.GONE 隐藏输入框
     *
     * @param visibility
     */
    public void updateEditTextBodyVisible(int visibility) {
        // Values other than VISIBLE and GONE change nothing.
        if (View.VISIBLE == visibility) {
            layoutExeBlanksInput.setVisibility(View.VISIBLE);
            etExeBlanks.requestFocus();
            EditUtils.setEditTextPoint(etExeBlanks);
            if (!EditUtils.isSHowKeyboard(mActivity, etExeBlanks)) {
                EditUtils.showSoftInput(etExeBlanks.getContext(), etExeBlanks);
            }
            // Removing before adding keeps exactly one watcher registered even when the panel is
            // shown repeatedly.
            etExeBlanks.removeTextChangedListener(textWatcher);
            etExeBlanks.addTextChangedListener(textWatcher);
        } else if (View.GONE == visibility) {
            // The watcher is detached first, so later programmatic setText calls do not write into
            // an answer.
            etExeBlanks.removeTextChangedListener(textWatcher);
            layoutExeBlanksInput.setVisibility(View.GONE);
            if (EditUtils.isSHowKeyboard(mActivity, etExeBlanks)) {
                EditUtils.hideSoftInput(etExeBlanks.getContext(), etExeBlanks);
            }

        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The typed text is stored in the blank at mSelect, then the list is redrawn and the
            // submission is rebuilt and posted.
            answerModelList.get(mSelect).setAnswer_content(s.toString());
            adapter.setDataList(answerModelList);
            adapter.notifyDataSetChanged();
            showResult();
        }
    };

}
