/*
 * Builds the exam answer card. On resume it asks over EventBus for the current question list, and
 * the PostExaminationAnswerCarEvent reply stores that list and rebuilds the card. Each rebuild
 * counts the answered items, shows how many remain, groups consecutive items by question type for
 * ExeAnswerCardAdapter, and turns a tapped cell into a TestAnsCardSelectEvent. The submit button
 * reads the same count and list to word a confirmation dialog whose OK button posts
 * ExeSubmitFinishEvent. The list, the count and the dialog are set only by the rebuild, so submit
 * does nothing until a non-empty reply has arrived.
 */
package com.lemon.sxkt.fragment.exam;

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
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.view.dialog.DialogExamOutHint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 *  答题卡页面
 * */
public class ExamAnswerFragment extends BaseRecyclerFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTestCardTip)
    TextView tvTestCardTip;
    @BindView(R.id.tvExamSubmit)
    TextView tvExamSubmit;
    /**
     * Created lazily in initView, so it exists whenever examList is non-empty, which is exactly
     * what examSubmit checks before using it.
     */
    private DialogExamOutHint dialogExamOutHint;
    ExeAnswerCardAdapter adapter;//答题卡布局模块
    /**
     * One entry per run of consecutive items sharing a question type, rebuilt from scratch on
     * every initView.
     */
    List<TestAnswerCardBean> dataList;
    /**
     * Latest non-empty list from a PostExaminationAnswerCarEvent; it is null until then, which
     * makes initView and examSubmit return early.
     */
    private List<TestSubjectBean.TestItemEntity> examList;
    /**
     * Compared with examList.size() in examSubmit to choose the dialog wording.
     */
    int yetDoSum = 0;//已做的题数
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_answer_card;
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

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        // Without a list there is nothing to count or show, so the views keep whatever they showed
        // before.
        if (CommonUtil.listIsEmpty(examList)) {
            return;
        }
        if (dialogExamOutHint == null) {
            dialogExamOutHint = new DialogExamOutHint(mActivity);
        }
        recyclerView.removeAllViews();
        // initView runs again on each reply, so without this reset the counts would add up across
        // rebuilds.
        yetDoSum = 0;//考试提交时需要获取已做完的题数
        for (TestSubjectBean.TestItemEntity bean : examList) {
            // Types "5" and "12" hold sub-questions: the item counts as done only when every
            // answer of every sub-question has a non-empty myOption, so one blank leaves it
            // undone, and an item with no sub-questions counts as done.
            if (bean.getSmallItemType().equals("5") || bean.getSmallItemType().equals("12")) {//带小题的题型
                boolean isDo = true;
                for (TestSubjectBean.TestItemEntity.SmallClozeRead clozeRead : bean.getQuestions()) {
                    for (TestSubjectBean.TestItemEntity.ItemAnswer bean1 : clozeRead.getItemAnswer()) {
                        if (TextUtils.isEmpty(bean1.getMyOption())) {
                            isDo = false;
                        }
                    }
                }
                if (isDo) {
                    yetDoSum++;
                }
            } else {//普通题目类型
                // Other types count as done as soon as any answer has typed text or at least one
                // attached image; the loop stops at the first such answer.
                boolean isDo = false;
                for (TestSubjectBean.TestItemEntity.ItemAnswer bean1 : bean.getSmallItemAnswer()) {//拿到选项
                    if (!TextUtils.isEmpty(bean1.getMyOption()) || !CommonUtil.listIsEmpty(bean1.getListImgs())) {
                        isDo = true;
                        break;
                    }
                }
                if (isDo) {
                    yetDoSum++;
                }
            }
        }
        // Shows the number still unanswered between two string resources, e.g. 10 items with 7
        // done gives 3.
        tvTestCardTip.setText(getString(R.string.str_testN2) + (examList.size() - yetDoSum) + getString(R.string.str_testN3));
        dataList = new ArrayList<>();
        String subType = "";//上一个类型
        // Groups consecutive items by type: a new header bean is added whenever the type differs
        // from the previous item's, and each item goes into the newest group, so types 1,1,2,1
        // give three groups holding 2, 1 and 1 items.
        for (int i = 0; i < examList.size(); i++) {
            if (!TextUtils.equals(subType, examList.get(i).getSmallItemType())) {
                dataList.add(new TestAnswerCardBean(examList.get(i).getSmallItemType()));
                subType = examList.get(i).getSmallItemType();
            }
            dataList.get(dataList.size() - 1).getItemEntityList().add(examList.get(i));
        }
        adapter = new ExeAnswerCardAdapter(mActivity, dataList);
        // A tap on a plain cell posts its item id and card position in a TestAnsCardSelectEvent,
        // then calls callFinish.
        adapter.setInterfaceViewPosition(new BackInterface.CallBackInterfaceViewPosition() {
            @Override
            public void backViewPosition(long smallItemId, int position) {
                LogUtil.LOGE(smallItemId + "///" + position);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(smallItemId, position));
                callFinish();
            }
        });
        // Cells for sub-question items also report itemPosition, which goes into the
        // three-argument form of the same event.
        adapter.setCallBackSpecial(new BackInterface.CallBackSpecial() {
            @Override
            public void back(long smallItemId, int position, int itemPosition) {
                LogUtil.LOGE(smallItemId + "//" + position + "//" + itemPosition);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(smallItemId, position, itemPosition));
                callFinish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls back to the top so each rebuild starts at the first group.
        recyclerView.scrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list on every resume, so the card picks up answers given while this page
        // was hidden.
        EventBus.getDefault().post(new GetExaminationAnswerCarEvent());
    }

    /**
     * With the default EventBus thread mode this runs on the posting thread and updates views
     * through initView. An empty list is ignored, keeping the previous card.
     */
    @Subscribe
    public void PostExaminationAnswerCarEvent(PostExaminationAnswerCarEvent event) {
        if (CommonUtil.listIsEmpty(event.getDataList())) {
            return;
        }
        examList = event.getDataList();
        initView();
    }

    @OnClick(R.id.tvExamSubmit)
    public void examSubmit(View view) {
        // Returns when AntiShake.check flags this view id, dropping repeated taps.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Nothing to submit until the first non-empty reply has built the card.
        if (CommonUtil.listIsEmpty(examList)) {
            return;
        }
        // When every item is answered the plain title is used; otherwise the dialog also shows the
        // answered and total counts, e.g. 7 of 10.
        if (yetDoSum == examList.size()) {//做完
            dialogExamOutHint.setTitle(getString(R.string.str_exam5));
        } else {
            dialogExamOutHint.setTitle(getString(R.string.str_exam6)).showHintLine(true).setNum(yetDoSum, examList.size());
        }
        // OK posts ExeSubmitFinishEvent; the cancel callback does nothing in this class.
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

}
