/*
 * Shows the answer card for an exercise and lets the user jump to a question or submit. onResume
 * posts a request event. The reply event delivers the question list, which is stored in examList,
 * and initView is then run. initView counts the items already done into yetDoSum, groups the items
 * into headers by type for the adapter, and wires the adapter's taps to post jump events.
 * examSubmit reads yetDoSum and examList to build the confirm dialog, which on OK posts a submit
 * event. Every exit path after a jump or a submit closes the activity.
 */
package com.lemon.sxkt.activity.work;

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
import com.lemon.sxkt.event.learn.GetExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.PostExaminationAnswerCarEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectEvent;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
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

/**
 * 交卷确认页面
 */
public class ExeAnswerCardActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTestCardTip)
    TextView tvTestCardTip;
    @BindView(R.id.tvExamSubmit)
    TextView tvExamSubmit;


    /**
     * One entry per header in the list, each holding the items of a run of consecutive questions
     * of the same type.
     */
    List<TestAnswerCardBean> dataList;
    ExeAnswerCardAdapter adapter;

    /**
     * Stays null until the reply event arrives, and initView does nothing while it is empty.
     */
    private List<TestSubjectBean.TestItemEntity> examList;

    private DialogExamOutHint dialogExamOutHint;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_answer_card;
    }

    /**
     * When true, the submit button is hidden and the tip ends with another string resource. The
     * flag is also passed to the adapter.
     */
    boolean isLastResult = false;

    @Override
    protected void getBundleArgs() {
        try {
            // If the intent has no extras, getExtras() is null and this line throws. The exception
            // is caught and reported, and isLastResult stays false.
            if (getIntent().getExtras().containsKey("TestType")) {
                isLastResult = getIntent().getBooleanExtra("TestType", false);
            }
        } catch (Exception e) {
            LogUtil.LOGE("错误发生在这里2");
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_exam1));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        // This is the guard that makes initView a no-op until examList has been filled by the
        // event handler.
        if (CommonUtil.listIsEmpty(examList)) {
            return;
        }

        // The dialog is created once and reused on every submit tap.
        if (dialogExamOutHint == null) {
            dialogExamOutHint = new DialogExamOutHint(mActivity);
        }

        if (isLastResult) {
            tvExamSubmit.setVisibility(View.GONE);
        } else {
            tvExamSubmit.setVisibility(View.VISIBLE);
        }

        /**
         * 统计完成率
         */
        yetDoSum = 0;
        // Items of type "5" or "12" count as done only if every answer of every sub-question has
        // an option. For example, a cloze with four blanks and one blank left empty is not
        // counted. Any other item counts as done as soon as one answer has an option or images.
        for (TestSubjectBean.TestItemEntity doneSize : examList) {
            if (doneSize.getSmallItemType().equals("5") || doneSize.getSmallItemType().equals("12")) {
                boolean isDo = true;
                for (TestSubjectBean.TestItemEntity.SmallClozeRead testItemEntity : doneSize.getQuestions()) {
                    for (TestSubjectBean.TestItemEntity.ItemAnswer test1 : testItemEntity.getItemAnswer()) {
                        if (TextUtils.isEmpty(test1.getMyOption())) {
                            isDo = false;
                        }
                    }
                }
                if (isDo) {
                    yetDoSum++;
                }
            } else {
                for (TestSubjectBean.TestItemEntity.ItemAnswer test : doneSize.getSmallItemAnswer()) {
                    if (TextUtils.isEmpty(test.getMyOption()) && CommonUtil.listIsEmpty(test.getListImgs())) {
                    } else {
                        yetDoSum++;
                        break;
                    }
                }
            }
        }

        if (!isLastResult) {
            // The number shown is the count of items not yet done. For example, 10 items with
            // yetDoSum 7 puts 3 between the two strings.
            tvTestCardTip.setText(getString(R.string.str_exam2) + (examList.size() - yetDoSum) + getString(R.string.str_exam3));
        } else {
            tvTestCardTip.setText(getString(R.string.str_exam2) + (examList.size() - yetDoSum) + getString(R.string.str_testN3));
        }

        dataList = new ArrayList<>();
        //填充list
        String lastType = "";
        // One header is added per run of equal consecutive types, and each item goes into the header
        // of its own run. Types A,A,B,A give the headers A,B,A: the first A holds two items, the
        // second A one.
        for (int i = 0; i < examList.size(); i++) {
            if (!TextUtils.equals(lastType, examList.get(i).getSmallItemType())) {
                dataList.add(new TestAnswerCardBean(examList.get(i).getSmallItemType()));
                lastType = examList.get(i).getSmallItemType();
            }
            dataList.get(dataList.size() - 1).getItemEntityList().add(examList.get(i));
        }

        adapter = new ExeAnswerCardAdapter(mActivity, dataList);
        adapter.setLastResult(isLastResult);


        //跳题
        adapter.setInterfaceViewPosition(new BackInterface.CallBackInterfaceViewPosition() {
            @Override
            public void backViewPosition(long bookId, int position) {
                LogUtil.LOGE(bookId + "///" + position);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(bookId, position));
                ExeAnswerCardActivity.this.callFinish();
            }
        });
        //大题跳题
        adapter.setCallBackSpecial(new BackInterface.CallBackSpecial() {
            @Override
            public void back(long bookId, int position, int index) {
                LogUtil.LOGE(bookId + "//" + position + "//" + index);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(bookId, position, index));
                ExeAnswerCardActivity.this.callFinish();
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // After the data is set, the list starts scrolled to the top.
        recyclerView.scrollTo(0, 0);
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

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
    protected void refreshView() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 这时候一定要发送一个event给答题页面，获取全部数据。
         */
        EventBus.getDefault().post(new GetExaminationAnswerCarEvent());
    }

    @Subscribe
    public void PostExaminationAnswerCarEvent(final PostExaminationAnswerCarEvent event) {
        // An empty reply means there is nothing to show, so the user is told and the card closes.
        if (CommonUtil.listIsEmpty(event.getDataList())) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            callFinish();
            return;
        }
        // A reply after the list is already set is ignored. A later resume and request therefore
        // don't rebuild the list or reset counts.
        if (!CommonUtil.listIsEmpty(examList)) {
            return;
        }
        examList = event.getDataList();
        initView();
    }

    /**
     * Written by initView and read by examSubmit. It is reset to zero on each initView run, so the
     * count never carries over.
     */
    int yetDoSum = 0;


    @OnClick(R.id.tvExamSubmit)
    public void examSubmit(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // When every item is done, the dialog shows only a title. Otherwise it shows the hint line
        // and the done and total counts, for example 7 of 10.
        if (yetDoSum == examList.size()) {
            dialogExamOutHint.setTitle(getString(R.string.str_exam5)).showHintLine(false);
        } else {
            dialogExamOutHint.setTitle(getString(R.string.str_exam6))
                    .showHintLine(true).setNum(yetDoSum, examList.size());
        }
        dialogExamOutHint.setBtnOK(getString(R.string.str_exam10), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // On OK, the submit event is posted for the answering screen before the card
                // closes. The cancel callback does nothing here.
                EventBus.getDefault().post(new ExeSubmitFinishEvent());
                ExeAnswerCardActivity.this.callFinish();
            }
        }).setBtnCancel(getString(R.string.str_exam11), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
            }
        }).show();
    }

}
