/*
 * Builds the exam answer card. On resume it posts a request event, and the reply event, if its
 * item list is non-empty, stores the list and rebuilds the view. initView first counts how many
 * items are answered. It then sets a tip with the number still unanswered, or a fixed tip in
 * mistake mode. Next it groups consecutive items of the same small item type into cards for the
 * adapter. Tapping an entry posts a selection event carrying the item id and position, plus a
 * sub-position for the special callback, and then calls callFinish.
 */
package com.lemon.sxkt.fragment.test;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.test.TestAnswerCardAdapter;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.bean.test.TestAnswerCardBean;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.event.learn.GetExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.PostExaminationAnswerCarEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TestAnswerFragment extends BaseRecyclerFragment {

    //<editor-fold desc="布局">
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTestCardTip)
    TextView tvTestCardTip;
    @BindView(R.id.tvExamSubmit)
    TextView tvExamSubmit;
    //</editor-fold>

    private List<TestSubjectBean.TestItemEntity> examList;
    /**
     * Recreated on every initView, so the callbacks set on it always close over the current
     * dataList.
     */
    TestAnswerCardAdapter adapter;
    /**
     * Count of items judged answered, reset to 0 at the start of each initView so repeated
     * rebuilds do not accumulate.
     */
    int yetDoSum = 0;
    /**
     * Set from the "TestType" argument; when true, the tip shows a fixed string instead of the
     * unanswered count.
     */
    private boolean isMisTake = false;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_exe_answer_card;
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
        // If the arguments are missing or "TestType" is not a Boolean, the exception is caught,
        // logged and reported, and isMisTake keeps its default of false.
        try {
            if (getArguments().containsKey("TestType")) {
                isMisTake = (boolean) getArguments().getSerializable("TestType");
            }
        } catch (Exception e) {
            LogUtil.LOGE("错误发生在这里");
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initList() {

    }

    /**
     * Holds one TestAnswerCardBean per run of consecutive items that share a small item type, each
     * with its items in list order.
     */
    List<TestAnswerCardBean> dataList;


    @Override
    protected void initView() {
        // examList stays null until the reply event delivers data, so a call before that builds
        // nothing.
        if (CommonUtil.listIsEmpty(examList)) {
            return;
        }

        recyclerView.removeAllViews();
        tvExamSubmit.setVisibility(View.GONE);
        yetDoSum = 0;

        for (TestSubjectBean.TestItemEntity itemEntity : examList) {
            // Types "5" and "12" hold nested questions, and such an item counts as answered only
            // if every answer slot in every question has its own option filled. For example, two
            // questions with 3 and 2 slots and one slot blank leave the item uncounted.
            if (itemEntity.getSmallItemType().equals("5") || itemEntity.getSmallItemType().equals("12")) {
                boolean isAnswerCard = true;
                for (TestSubjectBean.TestItemEntity.SmallClozeRead questions : itemEntity.getQuestions()) {
                    for (TestSubjectBean.TestItemEntity.ItemAnswer answerCard : questions.getItemAnswer()) {
                        if (TextUtils.isEmpty(answerCard.getMyOption())) {
                            isAnswerCard = false;
                        }
                    }
                }
                if (isAnswerCard) {
                    yetDoSum += 1;
                }
            } else {
                // Other types count once any answer slot has the user's option, and break stops
                // after the first so an item adds at most 1.
                for (TestSubjectBean.TestItemEntity.ItemAnswer answerCard : itemEntity.getSmallItemAnswer()) {
                    if (!TextUtils.isEmpty(answerCard.getMyOption())) {
                        yetDoSum += 1;
                        break;
                    }
                }
            }
        }
        if (isMisTake) {
            tvTestCardTip.setText(getString(R.string.str_testN1));
        } else {
            // Unanswered is the list size minus yetDoSum; for example, 20 items with 17 answered
            // gives 3.
            tvTestCardTip.setText(getString(R.string.str_exam2) + (examList.size() - yetDoSum) + getString(R.string.str_testN3));
        }

        dataList = new ArrayList<>();

        // A group starts whenever an item's type differs from the previous one, so types A, A, B,
        // A give three groups: A(2), B(1), A(1).
        String itemType = "";
        for (int i = 0; i < examList.size(); i++) {
            if (!TextUtils.equals(itemType, examList.get(i).getSmallItemType())) {
                dataList.add(new TestAnswerCardBean(examList.get(i).getSmallItemType()));
                itemType = examList.get(i).getSmallItemType();
            }
            // Each item is appended to the most recently opened group.
            dataList.get(dataList.size() - 1).getItemEntityList().add(examList.get(i));
        }

        adapter = new TestAnswerCardAdapter(mActivity, dataList);
        // A tap on a normal entry broadcasts the item id and position so the question pager can
        // jump there.
        adapter.setInterfaceViewPosition(new BackInterface.CallBackInterfaceViewPosition() {
            @Override
            public void backViewPosition(long itemId, int position) {
                LogUtil.LOGE(itemId + "///" + position);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(itemId, position));
                callFinish();
            }
        });

        // Same as above, with an extra position inside the item, used for entries that carry
        // nested questions.
        adapter.setCallBackSpecial(new BackInterface.CallBackSpecial() {
            @Override
            public void back(long itemId, int position, int specialPosition) {
                LogUtil.LOGE(itemId + "//" + position + "//" + specialPosition);
                EventBus.getDefault().post(new TestAnsCardSelectEvent(itemId, position, specialPosition));
                callFinish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollTo(0, 0);//重置滑动距离
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the current answer data each time the fragment resumes, so the card reflects
        // answers given since it was last shown.
        EventBus.getDefault().post(new GetExaminationAnswerCarEvent());
    }

    /**
     * Empty replies are ignored, so the previously shown card remains instead of being cleared.
     */
    @Subscribe
    public void PostExaminationAnswerCarEvent(PostExaminationAnswerCarEvent event) {
        if (CommonUtil.listIsEmpty(event.getDataList())) {
            return;
        }

        examList = event.getDataList();
        initView();
    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void destroyData() {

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
    protected void noMoreView() {

    }

    @Override
    protected void clearData() {

    }

}
