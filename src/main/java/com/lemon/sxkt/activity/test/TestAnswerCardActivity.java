/*
 * Shows the answer card for a test: the questions grouped by item type, with a tip that counts the
 * unanswered ones. Tapping a question posts a selection event and closes the screen. The list is
 * not passed in with the intent. onResume posts a GetExaminationAnswerCarEvent, and the list
 * arrives through the PostExaminationAnswerCarEvent subscriber, which stores it in examList once
 * and then calls initView. getBundleArgs reads whether the card is in mistake mode, which only
 * changes the tip text. Most of the base class's list and state hooks are left empty.
 */
package com.lemon.sxkt.activity.test;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.test.TestAnswerCardAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.test.TestAnswerCardBean;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.event.learn.GetExaminationAnswerCarEvent;
import com.lemon.sxkt.event.learn.PostExaminationAnswerCarEvent;
import com.lemon.sxkt.event.test.TestAnsCardSelectEvent;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 检查试卷 --- 答题卡界面
 */
public class TestAnswerCardActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<TestAnswerCardBean> dataList;
    TestAnswerCardAdapter adapter;
    @BindView(R.id.tvTestCardTip)
    TextView tvTestCardTip;
    /**
     * Set only by the PostExaminationAnswerCarEvent subscriber; initView returns early while it is
     * null or empty.
     */
    private List<TestSubjectBean.TestItemEntity> examList;
    /**
     * Read from the TestType extra; when true the tip shows a fixed text instead of the unanswered
     * count.
     */
    private boolean isMisTake = false;

    @Override
    protected void destroyData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_answer_card;
    }

    @Override
    protected void getBundleArgs() {
        // getExtras() returns null when the intent has no extras; the exception that follows is
        // caught and logged, and isMisTake stays false.
        try {
            if (getIntent().getExtras().containsKey("TestType")) {
                isMisTake = getIntent().getBooleanExtra("TestType", false);
            }
        } catch (Exception e) {
            LogUtil.LOGE("错误发生在这里2");
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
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
    protected void initHttp() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        try {
            // A call made before the question list has arrived does nothing; the subscriber calls
            // this method again once examList is filled.
            if (CommonUtil.listIsEmpty(examList)) {
                return;
            }
            // checkCont counts unanswered questions. An item of type 5 or 12 holds sub-questions,
            // and it counts once if any answer of any sub-question has an empty option. Any other
            // item counts when the smallStatus of its first answer is 0. Example: three type-1
            // items with statuses 0, 2 and 0, plus one type-5 item with a blank answer, give 3.
            int checkCont = 0;
            for (TestSubjectBean.TestItemEntity bean : examList) {
                boolean isFillIn = true;
                if (bean.getSmallItemType().equals("5") || bean.getSmallItemType().equals("12")) {
                    for (TestSubjectBean.TestItemEntity.SmallClozeRead iBean : bean.getQuestions()) {
                        for (TestSubjectBean.TestItemEntity.ItemAnswer bean1 : iBean.getItemAnswer()) {
                            if (TextUtils.isEmpty(bean1.getMyOption())) isFillIn = false;
                        }
                    }
                    if (isFillIn) continue;
                    checkCont++;
                } else {
                    // Needs at least one entry in getSmallItemAnswer; an empty list throws, the
                    // catch below logs it, and the card is not built.
                    if (bean.getSmallItemAnswer().get(0).getSmallStatus() != 0) continue;
                    checkCont++;
                }
            }

            if (isMisTake) {
                tvTestCardTip.setText(getString(R.string.str_testN1));
            } else {
                tvTestCardTip.setText(getString(R.string.str_testN2) + checkCont + getString(R.string.str_testN3));
            }

            // Groups items of the same type that follow each other into one TestAnswerCardBean. A
            // new bean starts whenever the type differs from the previous item's, and each item is
            // added to the last bean. itemType starts as "", so the first item always opens a
            // group. The types 1, 1, 5, 1 give three groups, so a type that is not contiguous
            // appears twice.
            dataList = new ArrayList<>();
            String itemType = "";
            for (int i = 0; i < examList.size(); i++) {
                if (!TextUtils.equals(itemType, examList.get(i).getSmallItemType())) {
                    dataList.add(new TestAnswerCardBean(examList.get(i).getSmallItemType()));
                    itemType = examList.get(i).getSmallItemType();
                }
                dataList.get(dataList.size() - 1).getItemEntityList().add(examList.get(i));
            }
            adapter = new TestAnswerCardAdapter(mActivity, dataList);
            // Tap on a plain question: posts the question id and its position, then closes the
            // card.
            adapter.setInterfaceViewPosition(new BackInterface.CallBackInterfaceViewPosition() {
                @Override
                public void backViewPosition(long id, int position) {
                    LogUtil.LOGE(id + "///" + position);
                    EventBus.getDefault().post(new TestAnsCardSelectEvent(id, position));
                    callFinish();
                }
            });
            // Tap on a sub-question of a grouped item: the event also carries the position of the
            // big item and of the small item.
            adapter.setCallBackSpecial(new BackInterface.CallBackSpecial() {
                @Override
                public void back(long id, int position, int position1) {//id 题目ID，position 大题位置， position1 小题位置
                    LogUtil.LOGE(id + "//" + position + "//" + position1);
                    EventBus.getDefault().post(new TestAnsCardSelectEvent(id, position, position1));
                    callFinish();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            recyclerView.scrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void emptyView() {
    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void clearData() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks for the question list each time the screen resumes; once examList is filled, the
        // subscriber ignores any repeated delivery.
        EventBus.getDefault().post(new GetExaminationAnswerCarEvent());
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Subscribe
    public void PostExaminationAnswerCarEvent(PostExaminationAnswerCarEvent event) {
        // A missing or empty list shows a message and closes the card. A later delivery after
        // examList is set returns at the next check, so the card is built only once.
        if (CommonUtil.listIsEmpty(event.getDataList())) {
            ToastUtils.toastMsg(getString(R.string.str_exam4));
            callFinish();
            return;
        }
        if (!CommonUtil.listIsEmpty(examList)) {
            return;
        }
        examList = event.getDataList();
        initView();
    }
}
