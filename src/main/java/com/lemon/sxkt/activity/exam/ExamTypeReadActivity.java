/*
 * Shows a summary of the exam before answering starts. It reads the course and exam from the
 * intent and posts a request for per-question-type counts. On a usable reply it fills the list
 * with one totals row followed by one row per type, then starts a countdown from the reply's
 * begin, current and end times. The countdown callback shows the remaining time and posts it on
 * the event bus, and submits the exam when it completes. resultBean, set in the request callback,
 * is read by refreshView, examTime, httpFinishExam and the button handler, so each of them relies
 * on a reply having arrived.
 */
package com.lemon.sxkt.activity.exam;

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
import com.lemon.sxkt.camera.CameraActivity;
import com.lemon.sxkt.event.exercise.ExamDetailsEvent;
import com.lemon.sxkt.event.exercise.ExamTimeRefreshEvent;
import com.lemon.sxkt.event.test.TestExitRefreEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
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
import com.lemon.sxkt.util.timer.ExamGoTimeUtils;
import com.lemon.sxkt.util.timer.ExamTimeUtils;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;
import com.lemon.sxkt.view.test.ViewTestTop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 考试题型阅读界面
 */
public class ExamTypeReadActivity extends BaseRecyclerActivity {

    /**
     * Bound by the generated ExamTypeReadActivity_ViewBinding; the view fields are null after its
     * unbind.
     */
    @BindView(R.id.viewTop)
    ViewTestTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.btn_go)
    Button btnGo;
    private List<ExamTypeReadBean>  dataList;
    private ExamTypeReadAdapter     adapter;
    private CoursesModel            coursesModel;//课程基本信息
    private ExamModel               exerciseBean;//考试数据
    private String                  typeCode = "";//  题型code集合
    private ExamTypeReadBean        resultBean;
    /**
     * Created once in examTime and reused on later reloads; stopped in destroyData and after a
     * successful submit.
     */
    private ExamGoTimeUtils         examGoTimeUtils;//时间计时器

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_type_read;
    }

    @Override
    protected void getBundleArgs() {
        // Any exception while reading the extras, such as a wrong extra type, is logged and
        // reported instead of crashing the screen.
        try {
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            exerciseBean = (ExamModel) getIntent().getSerializableExtra("Exam");
            typeCode = (String) getIntent().getSerializableExtra("type_code");
            // Without both objects the screen closes, because httpGetData and httpFinishExam read
            // fields of both.
            if (CommonUtil.objIsEmpty(exerciseBean) || CommonUtil.objIsEmpty(coursesModel)) {
                ToastUtils.toastMsg(getString(R.string.str_examHint4));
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
        // The status bar becomes translucent with dark content, to match the black title and
        // subtitle colours set below.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getResources().getString(R.string.str_test1));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setTvSubColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void initView() {
        // The adapter keeps this same list instance, so refreshView changes it in place and then
        // notifies the adapter rather than replacing it.
        dataList = new ArrayList<>();
        initRecycler(swipeRecyclerView);
        adapter = new ExamTypeReadAdapter(mActivity, dataList);
        swipeRecyclerView.setAdapter(adapter);
        initRefresh(swipeRecyclerView);
        // Only pull-to-refresh stays enabled, because the whole summary arrives in one reply with
        // no paging.
        swipeRecyclerView.setLoadMoreEnable(false);//关闭上拉加载更多
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initList() {
        // Also called by the TestExitRefreEvent subscriber, so every reload goes through the same
        // request.
        LogUtil.LOGE("数据初始化");
        httpGetData();
    }

    @Override
    protected void loadList() {
    }

    @Override
    protected void refreshView() {
        // Runs only from the success path of httpGetData, after resultBean has a begin time and a
        // non-empty type list; any exception is reported and the button keeps its previous state.
        try {
            //开始计时
            examTime();
            if (!CommonUtil.listIsEmpty(dataList)) {
                dataList.clear();
            }
            // Row 0 always holds the totals; a reply with three types gives four rows: the totals
            // row, then three content rows in reply order.
            dataList.add(new ExamTypeReadBean(
                    resultBean.getItemTypeTotalCount(), resultBean.getItemTotalCount(),
                    ExamTypeReadBean.RcvViewType.TYPE_TOP));
            for (ExamTypeReadBean.VoList bean : resultBean.getVoList()) {
                dataList.add(new ExamTypeReadBean(bean, ExamTypeReadBean.RcvViewType.TYPE_CONTENT));
            }
            adapter.notifyDataSetChanged();
            //答题按钮初始化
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
    protected void destroyData() {
        // Stopping the timer here keeps its callback from writing to the title bar or submitting
        // the exam after the screen is destroyed.
        if(examGoTimeUtils != null){
            examGoTimeUtils.stopTime();
        }
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {
        // The retry label makes the next button tap call httpGetData again instead of starting the
        // exam.
        btnGo.setVisibility(View.VISIBLE);
        btnGo.setText(getString(R.string.str_exam86));

    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void clearData() {

    }

    @Subscribe
    public void TestExitRefreEvent(TestExitRefreEvent event) {
        initList();
    }

    /**
     * 考试倒计时
     */
    private void examTime() {
        viewTop.showTvSub(true);
        // The callback is attached only when the timer is first built; on a reload the running
        // timer is stopped and then reconfigured below with the new times.
        if (examGoTimeUtils == null) {
            examGoTimeUtils = new ExamGoTimeUtils();
            examGoTimeUtils.setCallBack(new BackInterface.BackStrAndBoolean() {
                @Override
                public void back(String recLen, boolean isComplete) {
                    viewTop.setTvSub(recLen);
                    // Posting the remaining time lets other subscribers show the same countdown.
                    EventBus.getDefault().post(new ExamTimeRefreshEvent(recLen));//刷新当前时间显示
                    if (isComplete) {
                        LogUtil.LOGE("完成");
                        ToastUtils.toastMsg(getString(R.string.str_examHint6));
                        // When the countdown completes, the exam is submitted automatically
                        // without a button tap.
                        httpFinishExam();
                    } else {
                        LogUtil.LOGE("未完成");
                    }
                }
            });
        } else {
            examGoTimeUtils.stopTime();
        }
        //给的时间是否为空 -空弹出提示退出
        if (CommonUtil.strIsEmpty(resultBean.getBeginTime())) {
            exerciseBean.setBeginTime(resultBean.getBeginTime());
            ToastUtils.toastMsg(mActivity.getResources().getString(R.string.str_viewHint14));
            callFinish();
        } else { //正常返回
            exerciseBean.setBeginTime(resultBean.getBeginTime());
            // The maximum is the begin-to-end span and the current position is the begin-to-now
            // span. For an exam from 9:00 to 10:30 loaded at 9:20, the maximum is 90 minutes and
            // the current position is 20 minutes.
            examGoTimeUtils.setmMax(ExamTimeUtils.getTimeDelta(resultBean.getBeginTime(), resultBean.getEndTime()));
            examGoTimeUtils.setmCurrent(ExamTimeUtils.getTimeDelta(resultBean.getBeginTime(), resultBean.getCurrentTime()));
        }
        examGoTimeUtils.startTime();
    }

    /**
     * 开启摄像头界面
     */
    private void starCameraVerify(ExamModel exam) {
        // Reuses the inherited bundle field; the caller's TAG goes along with the exam.
        bundle = new Bundle();
        bundle.putSerializable("Exam", exam);
        bundle.putString("CurrentTAG", TAG);
        ActivityUtils.startActivity(bundle, mActivity, CameraActivity.class);
    }


    /**
     * http -获取考试各题型题目数量
     */
    private void httpGetData() {
        // Ends any running pull-to-refresh animation before the new request starts.
        swipeRecyclerView.complete();
        HashMap<String, String> map = new HashMap<>();
        // The base address comes from the stored province_exam_URL, and the action's req value
        // picks the per-type count query.
        String mURL = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_exam_and_task_list.action?req=getItemTypeTotalCount";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "exam_id", String.valueOf(exerciseBean.getExamId()));
        showLoading("");
        mOkHttpBase.doPost(map, mURL, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String response, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                resultBean = new ExamTypeReadBean();
                // The empty bean is replaced at once by the parsed reply, which may be null for an
                // empty body; the objIsEmpty check below covers that.
                resultBean = mGson.fromJson(response, ExamTypeReadBean.class);
                // A reply without a begin time closes the screen. A reply with a begin time but no
                // types only shows the server message and leaves the screen open.
                if (!CommonUtil.objIsEmpty(resultBean) && !CommonUtil.strIsEmpty(resultBean.getBeginTime())) {
                    if (!CommonUtil.listIsEmpty(resultBean.getVoList())) {
                        // Posted before the list is rebuilt, so subscribers are told the exam
                        // details loaded even if refreshView then fails.
                        EventBus.getDefault().post(new ExamDetailsEvent());
                        refreshView();
                    } else {
                        Utils.showToast(okBaseMode.getMsg());
                    }
                } else {
                    Utils.showToast(mActivity.getResources().getString(R.string.str_viewHint15));
                    callFinish();

                }
            }

            @Override
            public void callBackNone(String response, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                    // Code 3000 switches the button to retry. Any other code shows the message in
                    // the empty view and closes the screen.
                    if (okBaseMode.getCode().equals("3000")) {
                        errorView();
                    } else {
                        textViewEmpty.setText(okBaseMode.getMsg());
                        swipeRecyclerView.setEmptyView(textViewEmpty);
                        callFinish();
                    }
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                callFinish();
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                // A request error only hides the loading dialog; the screen and button stay as
                // they were.
                dismissLoading();
            }
        });
    }


    /**
     * 完成答题——结束考试
     */
    private void httpFinishExam() {
        HashMap<String, String> map = new HashMap<>();
        String mURL = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_exam_and_task_list.action?req=submitExam";
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "course_name", coursesModel.getCourseName());
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "exam_id", String.valueOf(exerciseBean.getExamId()));
        // Requires resultBean from an earlier successful httpGetData, because the score id comes
        // from that reply.
        mOkHttpBase.setParam(map, "exam_score_id", resultBean.getExamScoreId());
        //是否正式考试：正式考试传 0，否则传 1
        mOkHttpBase.setParam(map, "is_formal", exerciseBean.isFormal() ? "0" : "1");


        // The flag is sent only when the stored configuration is exactly 1; any other value leaves
        // single_version out of the request.
        int configuration = (Integer) MySPUtilsName.getSP("special_school_configuration", 0);
        if (configuration == 1) {//单机版
            mOkHttpBase.setParam(map, "single_version", "1");
        }

        showLoading("");
        mOkHttpBase.doPost(map, mURL, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String response, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                Utils.showToast(okBaseMode.getMsg());
                // On success the timer is stopped and the screen closes. The other outcomes only
                // hide the loading dialog and leave the screen open.
                examGoTimeUtils.stopTime();
                callFinish();
            }

            @Override
            public void callBackNone(String response, OkBaseMode okBaseMode) {
                dismissLoading();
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
        // Repeated taps on the same view id inside AntiShake's window are ignored.
        if (AntiShake.check(view.getId())) {//防抖处理
            return;
        }

        // The action follows the button text; text that matches neither label does nothing.
        if (btnGo.getText().equals(getString(R.string.str_exam39))) {
            // 答题
            coursesModel.setBeginTime(resultBean.getBeginTime());
            coursesModel.setCurrentTime(resultBean.getCurrentTime());
            coursesModel.setEndTime(resultBean.getEndTime());
            bundle = new Bundle();
            bundle.putSerializable("courses", coursesModel);
            bundle.putSerializable("Exam", exerciseBean);
            ActivityUtils.startActivity(bundle, mActivity, ExamDoMainActivity.class);
            callFinish();

        } else if (btnGo.getText().equals(getString(R.string.str_exam86))) {
            // 重试
            httpGetData();
        }
    }
}
