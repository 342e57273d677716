/*
 * Shows one fill-in-the-blank exam item and collects the user's typed answers. getBundleArgs reads
 * the small item id and mode flags, then posts a request. The first matching reply stores the item
 * and builds the stem, the blank list and the result-view callbacks. Tapping a blank selects it
 * and opens an input row, whose TextWatcher writes typed text into that blank's AnswerModel.
 * Submitting strips spaces and posts the answers, while save, tab and refresh events replace the
 * item to show a stored result or reset the blanks. answerModelList, adapter and mSelect are
 * shared by these handlers, so they rely on initView having run first.
 */
package com.lemon.sxkt.fragment.test;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.lemon.sxkt.adapter.test.TestBlanksAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.emoji.SoftKeyboard;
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
import com.lemon.sxkt.util.EditUtils;
import com.lemon.sxkt.util.LogUtil;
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

public class TestBlanksFragment extends BaseRecyclerFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutTestBlanksInput)
    LinearLayout layoutTestBlanksInput;
    @BindView(R.id.tvTestBlanksNo)
    TextView tvTestBlanksNo;
    @BindView(R.id.etTestBlanks)
    EditText etTestBlanks;
    @BindView(R.id.tvTestStem)
    TextView tvTestStem;
    @BindView(R.id.viewTestResult)
    ViewTestResult viewTestResult;

    /**
     * Index of the blank being edited; set when a blank is tapped and read by the TextWatcher to
     * know where typed text belongs.
     */
    private int mSelect = 0;
    private TestSubjectBean.TestItemEntity testSubjectBean;
    private List<AnswerModel> answerModelList;
    private TestBlanksAdapter adapter;
    private DialogRemark dialogRemark;
    private RecyclerViewDivider recyclerViewDivider;
    private TestSubmitBean testSubmitBean;
    private boolean isMisTake = false;
    private boolean isTestType = false;
    /**
     * -1 means no id was passed; replies are matched against this value, and setUserVisibleHint
     * posts no request while it is -1.
     */
    private long smallItemID = -1;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_test_do_blanks;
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
    protected void initParam() {

    }

    @Override
    protected void getBundleArgs() {
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        if (getArguments().containsKey("TestType")) {
            isMisTake = getArguments().getBoolean("TestType");
        }
        if (getArguments().containsKey("TestOrHelpType")) {
            isTestType = getArguments().getBoolean("TestOrHelpType");
        }

        // The request goes out as soon as the arguments are read, and the reply is accepted only
        // if it carries this same id.
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initView() {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }

        // A fresh list is made for each build; initOptions fills it with one entry per answer slot
        // before showLastResult may refill it.
        answerModelList = new ArrayList<>();
        initBtn();
        initStem();
        initOptions();
        // Must follow initOptions, because showLastResult works on the adapter that initOptions
        // creates.
        showLastResult();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a transition to visible triggers a request; since stored items ignore later
        // replies, this does not rebuild an already loaded page.
        if (!isVisibleToUser) {
            return;
        }
        //切换fragment的时候刷新数据
        if (smallItemID != -1) {
            EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        // Every blank-item fragment receives the same broadcast, so each keeps only the reply for
        // its own small item id.
        if (event.getSmallItemId() != smallItemID) {
            return;
        }
        // Once an item is stored, later replies are dropped, so initView runs once per loaded
        // item.
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }

        testSubjectBean = event.getData();
        // A reply with no data shows a toast and leaves the fragment unbuilt, so a later reply can
        // still fill it.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }


        initView();
    }

    @Subscribe
    public void TestSaveReturnEvent(TestSaveReturnEvent event) {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }

        testSubjectBean = event.getBean();
        showLastResult();
    }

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
            LogUtil.LOGE("拿到的答案" + mGson.toJson(testSubjectBean));
            showLastResult();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TestRefreItemEvent(TestRefreItemEvent event) {
        LogUtil.LOGE(mGson.toJson(testSubjectBean));
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if (event.getBean().getSmallItemId() != testSubjectBean.getSmallItemId()) {
            return;
        }

        // Rebuilds the entries with empty text for every slot and switches both the adapter and
        // the result view back to input mode, discarding the shown results.
        if (!CommonUtil.listIsEmpty(answerModelList)) {
            answerModelList.clear();
        }
        testSubjectBean = event.getBean();

        for (TestSubjectBean.TestItemEntity.ItemAnswer answer : testSubjectBean.getSmallItemAnswer()) {
            answerModelList.add(new AnswerModel(answer.getOption(), ""));
        }

        viewTestResult.setShowResult(false);
        adapter.setShowResult(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * The result view reports its buttons by label, so the labels are compared with string
     * resources. Redo posts TestReDoEvent with the current item, and submit runs showResult.
     */
    private void initBtn() {
        viewTestResult.setCallBack(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String types) {
                if (types.equals(getString(R.string.str_fragment4))) {
                    EventBus.getDefault().post(new TestReDoEvent(testSubjectBean));
                } else if (types.equals(getString(R.string.str_fragment5))) {
                    showResult();
                } else if (types.equals(getString(R.string.str_fragment6))) {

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

    /**
     * The dialog is created on first use and reused, but its remark text is reset from the current
     * item on each show.
     */
    private void showRemark() {
        if (dialogRemark == null) {
            dialogRemark = new DialogRemark(mActivity);
        }

        dialogRemark.setRemark(testSubjectBean.getSmallItemRemark());
        dialogRemark.show();
    }

    private void initStem() {
        // LinkMovementMethod lets links inside the HTML stem be tapped, and the transparent
        // highlight hides the press highlight.
        tvTestStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvTestStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The number and name are joined by an HTML non-breaking space entity. For example, item 3
        // gives "3.&#160;" followed by the name.
        str = testSubjectBean.getItemNo() + ".&#160;" + testSubjectBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvTestStem);
    }

    private MyTagHandler tagHandler;
    private Spanned sp;
    private String str;

    private void initOptions() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The divider is created once, and it is added only when the list has no decoration, so
        // rebuilding the view does not stack dividers. Its height is 9 times the main_1h
        // dimension.
        if (recyclerViewDivider == null) {
            recyclerViewDivider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL,
                    (int) (9 * mActivity.getResources().getDimension(R.dimen.main_1h)),
                    ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }
        // One entry per answer slot, labelled by the slot's option and starting with empty text.
        for (TestSubjectBean.TestItemEntity.ItemAnswer answer : testSubjectBean.getSmallItemAnswer()) {
            answerModelList.add(new AnswerModel(answer.getOption(), ""));
        }

        adapter = new TestBlanksAdapter(mActivity, answerModelList);
        adapter.setShowResult(false);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // Taps are ignored while results are shown, so submitted answers cannot be edited.
                if (adapter.isShowResult()) {
                    return;
                }
                // mSelect is updated before setText below, so a watcher still attached from a
                // previous blank writes the text to the newly selected blank, not the old one.
                mSelect = position;

                // Single selection: only the tapped entry is marked selected and all others are
                // cleared.
                for (int i = 0; i < answerModelList.size(); i++) {
                    if (i == position) {
                        answerModelList.get(i).setSelect(true);
                    } else {
                        answerModelList.get(i).setSelect(false);
                    }
                }

                adapter.notifyDataSetChanged();
                tvTestBlanksNo.setText(answerModelList.get(position).getAnswer());
                etTestBlanks.setText(answerModelList.get(position).getAnswer_content());
                updateEditTextBodyVisible(View.VISIBLE);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);

        // When the keyboard closes, the input row is hidden and the watcher detached, so stray
        // edits do not reach the blanks.
        SoftKeyboard softKeyboard = new SoftKeyboard(mActivity);
        softKeyboard.setKeyBoardListener(new SoftKeyboard.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogUtil.LOGE("onKeyboardChange" + isShow);
                if (!isShow) {
                    updateEditTextBodyVisible(View.GONE);
                }
            }
        });
    }

    private void showLastResult() {
        // A status of 0 on the first answer slot means the item has no result yet, so input mode
        // stays. This reads index 0, so the answer list must be non-empty.
        if (testSubjectBean.getSmallItemAnswer().get(0).getSmallStatus() == 0) {
            return;
        }
        if (!CommonUtil.listIsEmpty(answerModelList)) {
            answerModelList.clear();
        }
        // Entries are rebuilt with the user's own options as their text, so the adapter can show
        // them beside the correct answers.
        for (TestSubjectBean.TestItemEntity.ItemAnswer answer : testSubjectBean.getSmallItemAnswer()) {
            answerModelList.add(new AnswerModel(answer.getOption(), answer.getMyOption()));
        }

        adapter.setDataList(answerModelList);
        adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer());
        adapter.setShowResult(true);
        adapter.notifyDataSetChanged();

        // In test mode the remark is passed as an empty string, so none is shown with the result.
        if (isTestType) {
            viewTestResult.setResultBlanks(testSubjectBean.getSmallItemAnswer(), "");
        } else {
            viewTestResult.setResultBlanks(testSubjectBean.getSmallItemAnswer(), testSubjectBean.getSmallItemRemark());
        }
        // Mistake mode hides the redo button, and the report-error button is hidden in every case.
        if (isMisTake) {
            viewTestResult.showRedo(false);
        }
        viewTestResult.showReportError(false);
    }

    /**
     * Packs the item id, type, typed answers and answer slots into a submit bean and broadcasts it
     * keyed by the small item id.
     */
    private void showResult() {
        testSubmitBean = new TestSubmitBean();
        testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
        testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());

        //去掉所有空格
        for (int i = 0; i < answerModelList.size(); i++) {
            // Only the space character is removed, so "a b c" is submitted as "abc"; the entries
            // themselves are changed, not copies.
            answerModelList.get(i).setAnswer_content(answerModelList.get(i).getAnswer_content().replace(" ", ""));
        }

        testSubmitBean.setAnswerModelList(answerModelList);
        testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());

        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));

        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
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
            // Typed text goes into the selected blank, and the result view returns to input mode.
            // The submit button appears once at least one blank has text.
            answerModelList.get(mSelect).setAnswer_content(s.toString());
            adapter.notifyDataSetChanged();
            viewTestResult.setShowResult(false);
            for (AnswerModel answerModel : answerModelList) {
                if (!TextUtils.isEmpty(answerModel.getAnswer_content())) {
                    viewTestResult.showSubmit();
                    break;
                }
            }
        }
    };

    /**
     * VISIBLE shows the row, focuses the field, places the cursor, and opens the keyboard if it is
     * not already open. GONE detaches the watcher, hides the row and closes an open keyboard. Any
     * other value does nothing.
     */
    public void updateEditTextBodyVisible(int visibility) {
        if(visibility == View.VISIBLE) {
            layoutTestBlanksInput.setVisibility(visibility);

            etTestBlanks.requestFocus();
            EditUtils.setEditTextPoint(etTestBlanks);

            //弹出键盘
            if(!EditUtils.isSHowKeyboard(mActivity, etTestBlanks)) {
                EditUtils.showSoftInput(etTestBlanks.getContext(), etTestBlanks);
            }

            // Removing before adding keeps exactly one watcher attached, even when a second blank
            // is tapped while the row is open.
            etTestBlanks.removeTextChangedListener(textWatcher);
            etTestBlanks.addTextChangedListener(textWatcher);
        } else if(View.GONE == visibility) {
            // Detaching first keeps hide-time changes to the field from being written into the
            // selected blank.
            etTestBlanks.removeTextChangedListener(textWatcher);
            layoutTestBlanksInput.setVisibility(visibility);
            if(EditUtils.isSHowKeyboard(mActivity, etTestBlanks)) {
                EditUtils.hideSoftInput(etTestBlanks.getContext(), etTestBlanks);
            }
        }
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
    protected void callFinish() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }
}
