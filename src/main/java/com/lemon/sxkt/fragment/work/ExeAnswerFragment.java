/*
 * Shows an exercise answer card: question items grouped by type, a count of unanswered items and
 * an optional submit button. onResume posts GetExaminationAnswerCarEvent on EventBus, and the
 * PostExaminationAnswerCarEvent reply supplies examList and rebuilds the card through initView.
 * Taps on card entries post TestAnsCardSelectEvent with the chosen position. The submit button
 * opens a confirmation dialog whose OK posts ExeSubmitFinishEvent. isShowLastResult, read from the
 * arguments, switches to a result mode that hides the submit button.
 */
package com.lemon.sxkt.fragment.work;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.exe.ExeAnswerCardAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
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
import com.lemon.sxkt.view.dialog.DialogExamOutHint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExeAnswerFragment extends BaseRecyclerFragment {
    @BindView(R.id.tvExamSubmit)
    TextView tvExamSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTestCardTip)
    TextView tvTestCardTip;
    ExeAnswerCardAdapter adapter;
    List<TestAnswerCardBean> dataList;
    private DialogExamOutHint dialogExamOutHint;
    /**
     * Items from the latest PostExaminationAnswerCarEvent; while it is null or empty, initView and
     * examSubmit return early.
     */
    private List<TestSubjectBean.TestItemEntity> examList;
    private boolean isShowLastResult = false;//是否显示上次做题结果
    /**
     * Number of items counted as answered, recomputed by each initView; examSubmit compares it
     * with examList.size() to choose the dialog text.
     */
    int yetDoSum = 0;

    @Override
    protected void initParam() {

    }

    @Override
    protected void getBundleArgs() {
        // Null arguments or a non-Boolean value end in the catch, which logs the error, reports it
        // through CrashUtils and leaves isShowLastResult false.
        try {
            //答题卡界面类型 true：显示我的作答结果、 false:显示答题卡
            if (getArguments().containsKey("TestType")) {
                isShowLastResult = (Boolean) getArguments().getSerializable("TestType");
            }
        } catch (Exception e) {
            LogUtil.LOGE("错误发生在这里2");
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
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
    protected void clearData() {
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void initHttp() {
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_answer_card;
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void initView() {
        // Does nothing until examList holds items; the event handler calls initView again once
        // they arrive.
        if (CommonUtil.listIsEmpty(examList)) {
            return;
        }
        recyclerView.removeAllViews();
        // Created once and reused by every later examSubmit.
        if (dialogExamOutHint == null) {
            dialogExamOutHint = new DialogExamOutHint(mActivity);
        }
        if (isShowLastResult) {
            tvExamSubmit.setVisibility(View.GONE);
        } else {
            tvExamSubmit.setVisibility(View.VISIBLE);
        }
        // Reset because initView runs again for every incoming event.
        yetDoSum = 0;
        for (TestSubjectBean.TestItemEntity testItemEntity : examList) {
            // Types "5" and "12" hold sub-questions. Such an item counts as answered only when
            // every sub-answer has an option, and an item with no sub-questions also counts.
            if (testItemEntity.getSmallItemType().equals("5") || testItemEntity.getSmallItemType().equals("12")) {
                boolean isShow = true;
                for (TestSubjectBean.TestItemEntity.SmallClozeRead clozeRead : testItemEntity.getQuestions()) {
                    for (TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer : clozeRead.getItemAnswer()) {
                        if (TextUtils.isEmpty(itemAnswer.getMyOption())) {
                            isShow = false;
                        }
                    }
                }
                if (isShow) {
                    yetDoSum++;
                }
            } else {
                // Any other type counts as answered as soon as one answer has option text or an
                // attached image.
                boolean isShow = false;
                for (TestSubjectBean.TestItemEntity.ItemAnswer itemAnswer : testItemEntity.getSmallItemAnswer()) {
                    if (!TextUtils.isEmpty(itemAnswer.getMyOption()) ||
                            !CommonUtil.listIsEmpty(itemAnswer.getListImgs())) {
                        isShow = true;
                        break;
                    }
                }
                if (isShow) {
                    yetDoSum++;
                }
            }
        }
        // With 10 items and 7 answered, the tip reads str_exam2, then 3, then str_exam3, or
        // str_testN3 in result mode.
        if (!isShowLastResult) {
            tvTestCardTip.setText(getString(R.string.str_exam2) +
                    (examList.size() - yetDoSum) +
                    getString(R.string.str_exam3));
        } else {
            tvTestCardTip.setText(getString(R.string.str_exam2) +
                    (examList.size() - yetDoSum) +
                    getString(R.string.str_testN3));
        }
        dataList = new ArrayList<>();
        // A new group starts whenever the type differs from the previous item. With types 5,5,3
        // this gives groups [5,3]. A type that recurs after another type gets a second group. Each
        // item is added only to the group of its own run.
        String type = "";
        for (int i = 0; i < examList.size(); i++) {
            if (!TextUtils.equals(type, examList.get(i).getSmallItemType())) {
                dataList.add(new TestAnswerCardBean(examList.get(i).getSmallItemType()));
                type = examList.get(i).getSmallItemType();
            }
            dataList.get(dataList.size() - 1).getItemEntityList().add(examList.get(i));
        }
        adapter = new ExeAnswerCardAdapter(mActivity, dataList);
        adapter.setLastResult(isShowLastResult);
        // Both callbacks post the selection for whichever subscriber handles navigation, then call
        // callFinish, which is empty in this class.
        adapter.setInterfaceViewPosition(new BackInterface.CallBackInterfaceViewPosition() {
            @Override
            public void backViewPosition(long position, int twoList) {
                LogUtil.LOGE(position + "///" + twoList);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(position, twoList));
                ExeAnswerFragment.this.callFinish();
            }
        });
        // This variant adds a deepPosition inside the entry and passes it on in the three-argument
        // event.
        adapter.setCallBackSpecial(new BackInterface.CallBackSpecial() {
            @Override
            public void back(long position, int twoList, int deepPosition) {
                LogUtil.LOGE(position + "//" + twoList + "//" + deepPosition);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(position, twoList, deepPosition));
                ExeAnswerFragment.this.callFinish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Returns the rebuilt list to the top instead of keeping the previous offset.
        recyclerView.scrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the current items on every resume; the reply arrives through
        // PostExaminationAnswerCarEvent below.
        EventBus.getDefault().post(new GetExaminationAnswerCarEvent());
    }

    @Subscribe
    public void PostExaminationAnswerCarEvent(PostExaminationAnswerCarEvent event) {
        // A null or empty list is ignored, so the card keeps the items it already shows.
        if (CommonUtil.listIsEmpty(event.getDataList())) {
            return;
        }
        examList = event.getDataList();
        initView();
    }

    @OnClick(R.id.tvExamSubmit)
    public void examSubmit(View view) {
        // Returns at once when AntiShake.check reports true for this view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (CommonUtil.listIsEmpty(examList)) {
            return;
        }
        // When all items are answered, the dialog shows only the str_exam5 title; otherwise it
        // shows the answered count against the total.
        if (yetDoSum == examList.size()) {
            dialogExamOutHint.setTitle(getString(R.string.str_exam5));
        } else {
            dialogExamOutHint.showHintLine(true)
                    .setNum(yetDoSum, examList.size());
        }
        // Confirming posts ExeSubmitFinishEvent; the cancel callback does nothing.
        dialogExamOutHint.setBtnOK(getString(R.string.str_exam10), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EventBus.getDefault().post(new ExeSubmitFinishEvent());
            }
        }).setBtnCancel(getString(R.string.str_exam11), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
            }
        }).show();
    }

    @Override
    protected void callFinish() {

    }
}
