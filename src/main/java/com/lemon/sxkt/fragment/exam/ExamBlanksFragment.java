/*
 * Shows one fill-in-the-blank exam item and records the typed answers. getBundleArgs reads the
 * item id and requests the item over EventBus, and the main-thread reply builds the HTML stem, a
 * list of blank slots and, if the item already holds answers, a result display. Tapping a slot
 * opens an input bar with the keyboard. Each edit is stored in the selected slot's AnswerModel,
 * copied into the item's answers by option, and posted as a TestAnsSubEvent. A TestSendTabEvent
 * for the same item replaces the stored item and redraws its earlier answers.
 */
package com.lemon.sxkt.fragment.exam;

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
import com.lemon.sxkt.adapter.exam.ExamBlanksAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.exercise.AnswerModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.bean.test.TestSubmitBean;
import com.lemon.sxkt.emoji.SoftKeyboard;
import com.lemon.sxkt.event.learn.GetExaminationInfoEvent;
import com.lemon.sxkt.event.learn.PostExaminationInfoEvent;
import com.lemon.sxkt.event.test.TestAnsSubEvent;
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

/**
 * 填空题
 */
public class ExamBlanksFragment extends BaseRecyclerFragment {
    @BindView(R.id.tvExamStem)
    TextView tvExamStem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewExamResult)
    ViewTestResult viewExamResult;
    @BindView(R.id.etExamBlanks)
    EditText etExamBlanks;
    @BindView(R.id.layoutExamBlanksInput)
    LinearLayout layoutExamBlanksInput;
    @BindView(R.id.tvExamBlanksNo)
    TextView tvExamBlanksNo;
    private RecyclerViewDivider recyclerViewDivider;
    /**
     * Filled by a PostExaminationInfoEvent only while it is still empty; after that, only
     * TestSendTabEvent replaces it.
     */
    private TestSubjectBean.TestItemEntity testSubjectBean;
    private MyTagHandler tagHandler;
    private String stemText;
    private Spanned stemSpanned;
    /**
     * One model per answer slot, in the item's answer order; it is also the list the adapter
     * shows.
     */
    private List<AnswerModel> answerModelList;
    private ExamBlanksAdapter adapter;
    /**
     * Index of the slot the input bar edits; a slot tap sets it before the text watcher is ever
     * attached.
     */
    private int mSelect = 0;
    /**
     * Stays -1 until the argument is read; setUserVisibleHint re-requests data only once it is
     * set.
     */
    private long smallItemID = -1;

    private TestSubmitBean testSubmitBean;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exam_do_blanks;
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void getBundleArgs() {
        // Without the "ExamSmallId" argument the id stays -1, and the request still goes out with
        // -1.
        if (getArguments().containsKey("ExamSmallId")) {
            smallItemID = getArguments().getLong("ExamSmallId");
        }
        EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        answerModelList = new ArrayList<>();
        initStem();
        initOptions();
        showLastResult();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-requests each time the page becomes visible, but PostExaminationInfoEvent accepts a
        // reply only while no item is held, so this only fills a page that is still empty.
        if (isVisibleToUser) {
            if (smallItemID != -1) {
                EventBus.getDefault().post(new GetExaminationInfoEvent(smallItemID));
            }
        }
    }

    /**
     * Runs on the main thread because it builds views. Replies for other item ids are dropped, and
     * a null item shows a toast and leaves the page waiting for another reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostExaminationInfoEvent(PostExaminationInfoEvent event) {
        if (event.getSmallItemId() != smallItemID) {
            return;
        }
        if (!CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        testSubjectBean = event.getData();
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            return;
        }
        initView();
    }

    //显示之前做过的
    @Subscribe
    public void TestSendTabEvent(TestSendTabEvent event){
        // Nothing can be updated before the item has loaded, and answers for a different item id
        // are ignored.
        if (CommonUtil.objIsEmpty(testSubjectBean)) {
            return;
        }
        if(event.getBean().getSmallItemId()!=testSubjectBean.getSmallItemId()){
            return;
        }
        if (CommonUtil.objIsEmpty(event.getBean())) {
            return;
        }
        testSubjectBean = event.getBean();
        LogUtil.LOGE("拿到的答案" + mGson.toJson(testSubjectBean));
        showLastResult();//显示最后一次结果
    }

    private void initStem() {
        // LinkMovementMethod lets spans in the HTML stem receive taps, and the transparent colour
        // hides the tap highlight.
        tvExamStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvExamStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The stem is HTML text "number.&#160;name", e.g. "3.&#160;..." with a non-breaking space
        // after the dot.
        stemText = testSubjectBean.getItemNo() + "." + "&#160;" + testSubjectBean.getSamllItemName();
        new TxtHtmlImgUtils().setTextHtml(mActivity, stemText, tagHandler, stemSpanned, tvExamStem);
    }

    /**
     * 选项
     */
    private void initOptions() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        if (recyclerViewDivider == null) {
            // The divider is built once, 9 times the main_1h dimension tall, and added only when
            // the list has no decoration, so repeated initView calls do not stack dividers.
            recyclerViewDivider = new RecyclerViewDivider(
                    mActivity, LinearLayoutManager.VERTICAL, (int) (9 * mActivity.getResources().getDimension(R.dimen.main_1h)),
                    ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(recyclerViewDivider);
        }
        // Every slot starts with empty text; showLastResult then refills the slots from saved
        // answers.
        for (TestSubjectBean.TestItemEntity.ItemAnswer bean : testSubjectBean.getSmallItemAnswer()) {
            answerModelList.add(new AnswerModel(bean.getOption(), ""));
        }
        adapter = new ExamBlanksAdapter(mActivity, answerModelList);
        // A slot tap leaves result mode, marks only the tapped index b as selected, fills the
        // input bar with that slot's label and current text, and opens the bar with the keyboard.
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int b) {
                adapter.setShowResult(false);
                mSelect = b;
                for (int i = 0; i < answerModelList.size(); i++) {
                    if (i == b) {
                        answerModelList.get(i).setSelect(true);
                    } else {
                        answerModelList.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                tvExamBlanksNo.setText(answerModelList.get(b).getAnswer());
                // If the bar is already open, the watcher is still attached, so this setText
                // stores the same text in slot b again and posts it.
                etExamBlanks.setText(answerModelList.get(b).getAnswer_content());
                updateEditTextBodyVisible(View.VISIBLE);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        //软键盘监听
        new SoftKeyboard(mActivity).setKeyBoardListener(new SoftKeyboard.KeyBoardListener() {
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
        // The first answer's myOption decides whether the item has saved answers; if it is empty,
        // the slots keep the empty text set in initOptions.
        if (CommonUtil.strIsEmpty(testSubjectBean.getSmallItemAnswer().get(0).getMyOption())) {
            return;
        }
        // Rebuilds the models with each saved myOption as their text and switches the adapter to
        // show results against the item's answers.
        if (!CommonUtil.listIsEmpty(answerModelList)) {
            answerModelList.clear();
        }
        for (TestSubjectBean.TestItemEntity.ItemAnswer bean : testSubjectBean.getSmallItemAnswer()) {
            answerModelList.add(new AnswerModel(bean.getOption(), bean.getMyOption()));
        }
        adapter.setDataList(answerModelList);
        adapter.setItemAnswer(testSubjectBean.getSmallItemAnswer());
        adapter.setShowResult(true);
        adapter.notifyDataSetChanged();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Runs after every change while the watcher is attached: the text goes into slot mSelect,
        // the list redraws and the whole item is posted again.
        @Override
        public void afterTextChanged(Editable s) {
            //拿到新的答案
            answerModelList.get(mSelect).setAnswer_content(s.toString());
            adapter.setDataList(answerModelList);
            adapter.notifyDataSetChanged();
            showResult();
        }

    };

    private void showResult() {
        testSubmitBean = new TestSubmitBean();
        testSubmitBean.setItem_id(String.valueOf(testSubjectBean.getSmallItemId()));
        testSubmitBean.setSmallItemType(testSubjectBean.getSmallItemType());
        testSubmitBean.setAnswerModelList(answerModelList);
        testSubmitBean.setSmallItemAnswer(testSubjectBean.getSmallItemAnswer());

        // Copies typed text back by label: the ItemAnswer whose option equals a model's answer
        // gets that model's text, e.g. option "2" with typed "abc" gets myOption "abc".
        for (int i = 0; i < testSubmitBean.getSmallItemAnswer().size(); i++) {
            for (int j = 0; j < answerModelList.size(); j++) {
                if (testSubmitBean.getSmallItemAnswer().get(i).getOption().equals(answerModelList.get(j).getAnswer())) {
                    testSubmitBean.getSmallItemAnswer().get(i).setMyOption(answerModelList.get(j).getAnswer_content());
                }
            }
        }
        LogUtil.LOGE("mGson", mGson.toJson(testSubmitBean));
        EventBus.getDefault().post(new TestAnsSubEvent(testSubjectBean.getSmallItemId(), testSubmitBean));
    }

    /**
     * Only VISIBLE and GONE are handled; any other value changes nothing.
     */
    public void updateEditTextBodyVisible(int visibility) {
        if (View.VISIBLE == visibility) {
            layoutExamBlanksInput.setVisibility(View.VISIBLE);
            etExamBlanks.requestFocus();
            EditUtils.setEditTextPoint(etExamBlanks);
            // The keyboard is shown only when EditUtils reports it hidden, and hidden below only
            // when it reports it showing.
            if (!EditUtils.isSHowKeyboard(mActivity, etExamBlanks)) {
                EditUtils.showSoftInput(etExamBlanks.getContext(), etExamBlanks);
            }
            // Removing before adding keeps exactly one watcher attached, however many times the
            // bar is opened.
            etExamBlanks.removeTextChangedListener(textWatcher);
            etExamBlanks.addTextChangedListener(textWatcher);
        } else if (View.GONE == visibility) {
            // Detached before hiding, so no edit is recorded while the bar is closed.
            etExamBlanks.removeTextChangedListener(textWatcher);
            layoutExamBlanksInput.setVisibility(View.GONE);
            if (EditUtils.isSHowKeyboard(mActivity, etExamBlanks)) {
                EditUtils.hideSoftInput(etExamBlanks.getContext(), etExamBlanks);
            }
        }
    }
}
