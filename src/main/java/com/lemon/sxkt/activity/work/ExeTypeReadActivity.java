/*
 * Shows a summary of question types for a chosen exercise exam and lets the user start it. Intent
 * extras supply the course, the exam and a type code. initList posts school, grade, user, course
 * and exam identifiers to the province exam server, and refreshView turns the JSON reply into a
 * header row plus one content row per vo list entry in the shared adapter list. The bottom
 * button's text doubles as its state: str_exam39 starts the exercise, sometimes after an energy
 * deduction through saveEnergy, while str_exam86, set by errorView, reloads. Two @Subscribe
 * handlers reload the list or close the screen.
 */
package com.lemon.sxkt.activity.work;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.exam.ExamTypeReadAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.exam.ExamTypeReadBean;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.learn.ExerciseModuleEvent;
import com.lemon.sxkt.event.test.TestExitRefreEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExeTypeReadActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.btn_go)
    Button btnGo;

    /**
     * Read from the intent in getBundleArgs, sent by both request builders, and passed on
     * unchanged to ExeDoMainActivity under the same keys.
     */
    private CoursesModel coursesModel;
    private ExamModel exerciseBean;

    /**
     * Backing list handed to the adapter in initView; refreshView clears and refills it in place
     * so the same adapter instance keeps seeing it.
     */
    private List<ExamTypeReadBean> dataList;
    private ExamTypeReadAdapter adapter;

    /**
     * Last parsed server reply; refreshView builds every row from it, so httpGetData must have set
     * it before refreshView runs.
     */
    private ExamTypeReadBean resultBean;
    /**
     * Defaults to empty and is sent only as the type_code parameter of the energy request.
     */
    private String typeCode = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exe_type_read;
    }

    @Override
    protected void getBundleArgs() {
        try {
            // The keys courses, Exam and type_code must match what the launching screen put in the
            // intent.
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            exerciseBean = (ExamModel) getIntent().getSerializableExtra("Exam");
            typeCode = (String) getIntent().getSerializableExtra("type_code");
            // Without an exam there is nothing to load, so a message is shown and the activity
            // finishes.
            if (CommonUtil.objIsEmpty(exerciseBean)) {
                ToastUtils.toastMsg(getString(R.string.str_exam85));
                callFinish();
            }
        } catch (Exception e) {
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
        viewTop.setTitle(getResources().getString(R.string.str_test1));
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
        dataList = new ArrayList<>();
        initRecycler(swipeRecyclerView);
        // The adapter holds dataList itself, so later edits to that list only need
        // notifyDataSetChanged.
        adapter = new ExamTypeReadAdapter(mActivity, dataList);
        swipeRecyclerView.setAdapter(adapter);
        initRefresh(swipeRecyclerView);
        // The whole summary arrives in one request, so load-more is turned off.
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initList() {
        LogUtil.LOGE("数据初始化");
        httpGetData();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        try {
            if (!CommonUtil.listIsEmpty(dataList)) {
                dataList.clear();
            }
            // Row 0 is always the header holding the type count and total item count; for example
            // a reply with three vo entries yields four rows.
            dataList.add(new ExamTypeReadBean(resultBean.getItemTypeTotalCount(),
                    resultBean.getItemTotalCount(), ExamTypeReadBean.RcvViewType.TYPE_TOP));
            for (ExamTypeReadBean.VoList voList : resultBean.getVoList()) {
                dataList.add(new ExamTypeReadBean(voList, ExamTypeReadBean.RcvViewType.TYPE_CONTENT));
            }
            adapter.notifyDataSetChanged();
            // Only after a successful fill does the button get the start text that onViewClicked
            // checks for.
            btnGo.setVisibility(View.VISIBLE);
            btnGo.setText(getString(R.string.str_exam39));
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {
        // Switching to the str_exam86 text makes the next button tap call initList again instead
        // of starting the exercise.
        btnGo.setVisibility(View.VISIBLE);
        btnGo.setText(getString(R.string.str_exam86));
    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void transData() {

    }

    /**
     * Reloads the summary whenever a TestExitRefreEvent is posted.
     */
    @Subscribe
    public void TestExitRefreEvent(TestExitRefreEvent event) {
        initList();
    }

    @Subscribe
    public void ExerciseModuleEvent(ExerciseModuleEvent event) {
        // Closes this screen whenever an ExerciseModuleEvent is posted.
        callFinish();
    }

    /**
     * 根据题型总个数获取内容
     */
    private void httpGetData() {
        swipeRecyclerView.complete();
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The base URL comes from shared preferences, and the req query value selects the server
        // operation.
        String URL = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_exam_and_task_list.action?req=getItemTypeTotalCount";
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(hashMap, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(hashMap, "exam_id", String.valueOf(exerciseBean.getExamId()));

        showLoading("");
        mOkHttpBase.doPost(hashMap, URL, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                resultBean = new ExamTypeReadBean();
                // The preceding assignment is replaced at once; a non-empty vo list fills the
                // screen, otherwise the server message is toasted.
                resultBean = mGson.fromJson(result, ExamTypeReadBean.class);
                if (!CommonUtil.listIsEmpty(resultBean.getVoList())) {
                    refreshView();
                } else {
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                    // Code 3000 keeps the screen open with the retry button; any other code shows
                    // the message as the empty view and closes the activity.
                    if(okBaseMode.getCode().equals("3000")){
                        errorView();
                    }else{
                        textViewEmpty.setText(okBaseMode.getMsg());
                        swipeRecyclerView.setEmptyView(textViewEmpty);
                        callFinish();
                    }
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                // An empty reply closes the screen and shows the str_listNone message.
                callFinish();
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });

    }


    /**
     * 练习答题扣除能量
     */
    protected void saveEnergy() {
        showLoading("");
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Posts the energy deduction for this exercise; item_id carries the exam id and type_code
        // the value from the intent.
        String URL = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_use_energy.action?req=saveUseEnergyInfo";
        mOkHttpBase.setParam(hashMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(hashMap, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(hashMap, "course_id", coursesModel.getCourseId() + "");
        mOkHttpBase.setParam(hashMap, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(hashMap, "type_code", typeCode);
        mOkHttpBase.setParam(hashMap, "item_id", exerciseBean.getExamId());
        mOkHttpBase.doPost(hashMap, URL, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                LogUtil.LOGE(result);
                try {
                    // The reply data goes through Encryption.desEncrypt and is parsed as an int
                    // for the stored my_power value; a failure there jumps to the catch, so the
                    // exercise screen is not opened.
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(okBaseMode.getData())));
                    viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
                    // Other screens showing energy are told to refresh before this one moves on.
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    bundle = new Bundle();
                    bundle.putSerializable("courses", coursesModel);
                    bundle.putSerializable("Exam", exerciseBean);
                    // ExeDoMainActivity opens only after the deduction reply was stored, and this
                    // screen then finishes.
                    ActivityUtils.startActivity(bundle, mActivity, ExeDoMainActivity.class);
                    callFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                ToastUtils.toastMsg(okBaseMode.getMsg());

            }

            @Override
            public void callEmpty() {
                dismissLoading();

            }

            @Override
            public void callError() {
                dismissLoading();

            }
        });
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked(View view) {
        // Repeated taps on the same view id are dropped according to AntiShake.check.
        if (AntiShake.check(view.getId())) {
            return;
        }

        // The button label selects the action, so the strings set in refreshView and errorView
        // must stay distinct.
        if (btnGo.getText().equals(getString(R.string.str_exam39))) {
            // VIP type 1 never pays; others pay only when isShowEnergy is true and the exam's
            // energy cost is non-zero, so a cost of 0 opens the exercise directly.
            if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1) {//非VIP会员，扣除能量
                if (((boolean) MySPUtilsName.getSP("isShowEnergy", false)) && exerciseBean.getUseEnergyNum() != 0) {
                    saveEnergy();
                } else {
                    bundle = new Bundle();
                    bundle.putSerializable("courses", coursesModel);
                    bundle.putSerializable("Exam", exerciseBean);
                    ActivityUtils.startActivity(bundle, mActivity, ExeDoMainActivity.class);
                    callFinish();
                }
            } else {
                bundle = new Bundle();
                bundle.putSerializable("courses", coursesModel);
                bundle.putSerializable("Exam", exerciseBean);
                ActivityUtils.startActivity(bundle, mActivity, ExeDoMainActivity.class);
                callFinish();
            }
        } else if (btnGo.getText().equals(getString(R.string.str_exam86))) {
            initList();
        }
    }

}
