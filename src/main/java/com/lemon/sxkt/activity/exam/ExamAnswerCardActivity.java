/*
 * Shows an exam's answer card. Each time the screen resumes it posts a request event, and the
 * first non-empty question list that comes back in the reply event is stored and turned into
 * sections of consecutive questions sharing a type, plus a count of unanswered questions. Tapping
 * a question posts a selection event and closes the screen, and a timer event updates the subtitle
 * and closes the screen when it reports finish. The submit button recounts the answered questions,
 * shows a confirmation dialog with the totals, and on confirm posts a submit event and closes.
 */
package com.lemon.sxkt.activity.exam;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.exe.ExeAnswerCardAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.test.TestAnswerCardBean;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.event.exe.ExeSubmitFinishEvent;
import com.lemon.sxkt.event.exercise.ExamTimeRefreshEvent;
import com.lemon.sxkt.event.learn.GetExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.PostExaminationAnswerCarEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectEvent;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogExamOutHint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamAnswerCardActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Questions received from PostExaminationAnswerCarEvent; it stays null until the first
     * non-empty list arrives and is not replaced after that.
     */
    private List<TestSubjectBean.TestItemEntity> examList;
    @BindView(R.id.tvTestCardTip)
    TextView tvTestCardTip;

    @BindView(R.id.tvExamSubmit)
    TextView tvExamSubmit;
    /**
     * Sections built by initView, one for each run of consecutive questions with the same type.
     */
    List<TestAnswerCardBean> dataList;
    ExeAnswerCardAdapter adapter;
    /**
     * Created once in initView and reused by every submit click.
     */
    private DialogExamOutHint dialogExamOutHint;


    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_exam1));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setSubTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        // The subtitle starts empty and is later filled with the time carried by
        // ExamTimeRefreshEvent.
        viewTop.showSubTitle(true);
        viewTop.setSubTitle("");
    }


    /**
     * Number of questions counted as answered; initView and reloadYetDoSum write it, and
     * examSubmit compares it with the size of examList.
     */
    int yetDoSum=0;
    @Override
    protected void initView() {
        // There is nothing to show until examList is filled, and only the
        // PostExaminationAnswerCarEvent handler fills it.
        if (CommonUtil.listIsEmpty(examList)) return;
        if (dialogExamOutHint == null) {
            dialogExamOutHint = new DialogExamOutHint(mActivity);
        }

        tvExamSubmit.setVisibility(View.VISIBLE);
        // Reset before counting so that a repeated call does not add to an old total.
        yetDoSum = 0;
        for (TestSubjectBean.TestItemEntity itemEntity : examList) {
            // Types 5 and 12 count as done only when every sub-question has an answer
            if (itemEntity.getSmallItemType().equals("5") || itemEntity.getSmallItemType().equals("12")) {
                // Starts true, so an item whose sub-questions hold no answers at all still counts
                // as done.
                boolean isDoSubject=true;
                for (TestSubjectBean.TestItemEntity.SmallClozeRead subcloze : itemEntity.getQuestions()) {
                    for (TestSubjectBean.TestItemEntity.ItemAnswer answer : subcloze.getItemAnswer()) {
                        if (TextUtils.isEmpty(answer.getMyOption())) {
                            isDoSubject=false;
                        }
                    }
                }
                if (isDoSubject)
                yetDoSum++;
            } else {
                // Other types count as done once any answer has a chosen option or attached
                // images; the break keeps one item from being counted twice.
                for (TestSubjectBean.TestItemEntity.ItemAnswer answer : itemEntity.getSmallItemAnswer()) {
                    if (!TextUtils.isEmpty(answer.getMyOption()) || !CommonUtil.listIsEmpty(answer.getListImgs())) {
                        yetDoSum++;
                        break;
                    }
                }
            }
        }
        // Shows the unanswered count between two string resources; for example, 20 questions with
        // 14 answered shows 6.
        tvTestCardTip.setText(getString(R.string.str_exam2) + (examList.size() - yetDoSum) + getString(R.string.str_exam3));


        dataList = new ArrayList<>();
        // Tracks the type of the section being filled, and a new TestAnswerCardBean is appended
        // whenever an item's type differs from it. For example, types A, A, B, A give three
        // sections A(2), B(1), A(1), not two.
        String smallItemType = "";
        for (int i = 0; i < examList.size(); i++) {
            if (!TextUtils.equals(smallItemType, examList.get(i).getSmallItemType())) {
                dataList.add(new TestAnswerCardBean(examList.get(i).getSmallItemType()));
                smallItemType = examList.get(i).getSmallItemType();
            }
            // Each item goes into the most recently added section, which is the one matching its
            // type.
            dataList.get(dataList.size() - 1).getItemEntityList().add(examList.get(i));
        }
        adapter = new ExeAnswerCardAdapter(mActivity, dataList);
        // A plain selection posts the id and position as TestAnsCardSelectEvent and then closes
        // the card.
        adapter.setInterfaceViewPosition(new BackInterface.CallBackInterfaceViewPosition() {
            @Override
            public void backViewPosition(long chapterId, int sBark) {
                LogUtil.LOGE(chapterId + "///" + sBark);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(chapterId, sBark));
                callFinish();
            }
        });

        // This variant carries an extra type value and is forwarded through the three-argument
        // TestAnsCardSelectEvent constructor.
        adapter.setCallBackSpecial(new BackInterface.CallBackSpecial() {
            @Override
            public void back(long chapterId, int type, int pos) {
                LogUtil.LOGE(chapterId + "//" + type + "//" + pos);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(chapterId, type, pos));
                callFinish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollTo(0, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the question list on every resume; the reply handler below ignores it once
        // examList is set.
        EventBus.getDefault().post(new GetExaminationAnswerCarEvent());
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void callFinish() {
        finish();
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
    protected void clearData() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_answer_card;
    }

    @Subscribe
    public void PostExaminationAnswerCarEvent(PostExaminationAnswerCarEvent event) {
        // A null or empty list means there is nothing to show, so the user gets a toast and the
        // screen closes.
        if (CommonUtil.listIsEmpty(event.getDataList())) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            callFinish();
            return;
        }

        // Only the first non-empty list is used, so later replies caused by onResume do not
        // rebuild the card.
        if (!CommonUtil.listIsEmpty(examList)) {
            return;
        }
        examList = event.getDataList();
        initView();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExamTimeRefreshEvent(ExamTimeRefreshEvent event) {
        // Reveals the right-side area of the top bar before showing the event's time as the
        // subtitle.
        viewTop.showRight(true);
        viewTop.setSubTitle(event.getTime());
        // When the event reports finish, the card closes whatever the answer state is.
        if (event.isFinish()){
            callFinish();
        }
    }


    /**
     * Repeats the counting rules of initView without rebuilding the sections, updating yetDoSum
     * and the tip text.
     */
    public void reloadYetDoSum(){
        yetDoSum=0;
        for (TestSubjectBean.TestItemEntity itemEntity : examList) {
            if (itemEntity.getSmallItemType().equals("5") || itemEntity.getSmallItemType().equals("12")) {
                boolean isDoSubject=true;
                for (TestSubjectBean.TestItemEntity.SmallClozeRead subcloze : itemEntity.getQuestions()) {
                    for (TestSubjectBean.TestItemEntity.ItemAnswer answer : subcloze.getItemAnswer()) {
                        if (TextUtils.isEmpty(answer.getMyOption())) {
                            isDoSubject=false;
                        }
                    }
                }
                if (isDoSubject)
                    yetDoSum++;
            } else {
                for (TestSubjectBean.TestItemEntity.ItemAnswer answer : itemEntity.getSmallItemAnswer()) {
                    if (!TextUtils.isEmpty(answer.getMyOption()) || !CommonUtil.listIsEmpty(answer.getListImgs())) {
                        yetDoSum++;
                        break;
                    }
                }
            }
        }
        tvTestCardTip.setText(getString(R.string.str_exam2) + (examList.size() - yetDoSum) + getString(R.string.str_exam3));
    }

    @OnClick(R.id.tvExamSubmit)
    public void examSubmit(View view) {
        // A true result from AntiShake.check drops the click.
        if (AntiShake.check(view.getId())) return;
        // Recounting at click time makes the dialog totals reflect examList as it is now, not as
        // it was when initView ran.
        reloadYetDoSum();
        // When every question is answered, the dialog shows one title and hides the hint line;
        // otherwise it shows the other title and the hint line, with counts such as 18 of 20.
        if (yetDoSum == examList.size()) {
            dialogExamOutHint.setTitle(getString(R.string.str_exam5)).showHintLine(false).setNum(yetDoSum, examList.size());
        } else {
            dialogExamOutHint.setTitle(getString(R.string.str_exam6)).showHintLine(true).setNum(yetDoSum, examList.size());
        }
        // Confirm posts ExeSubmitFinishEvent and closes the card; the cancel callback does nothing
        // here.
        dialogExamOutHint.setBtnOK(getString(R.string.str_exam10), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EventBus.getDefault().post(new ExeSubmitFinishEvent());
                callFinish();
            }
        }).setBtnCancel(getString(R.string.str_exam11), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {

            }
        }).show();
    }
}
