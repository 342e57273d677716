/*
 * Shows the exam papers of one course, passed in through the intent, in a refreshable list, and
 * leads the student from a tapped paper into the exam screen. A tap posts a pre-test check, and
 * its answer, stored in examListInfoBean, drives goExam. Each gate in goExam (retake confirmation,
 * remaining-time notice, instructions, face check, energy charge) either opens a dialog or request
 * and returns, or lets the flow pass on. The callback of that dialog or request sets a flag and
 * calls goExam again, so goExam restarts from the top until every required gate is passed. A
 * second adapter callback submits a paper and reloads the list. destroyData posts refresh events
 * when an exam was entered or a timed-out paper was submitted.
 */
package com.lemon.sxkt.activity.main.learn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.exam.ExamTypeReadActivity;
import com.lemon.sxkt.adapter.learn.ExamModuleRAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.exam.ExamListInfoBean;
import com.lemon.sxkt.bean.exercise.ExamModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.event.CameraScanResultEvent;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.exercise.ExamDetailsEvent;
import com.lemon.sxkt.event.learn.DetailsExamRefreshEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.FaceScanUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.TimeUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.util.timer.ExamTimeUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogExamInstruction;
import com.lemon.sxkt.view.dialog.DialogNewVersion;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 我的学习 - 学习详情 - 考试 模块界面
 */

public class ExamModuleActivity extends BaseRecyclerActivity {

    /**
     * Bound from the layout by ButterKnife; it hosts the rows, the pull-to-refresh, the no-more
     * footer and the empty or network-error views.
     */
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.viewTop)
    ViewTop viewTop;

    /**
     * Created on the first call to showInstruction and reused afterwards; its submit listener is
     * replaced on every call.
     */
    private DialogExamInstruction dialogExamInstruction;      // 考试说明弹窗
    private CoursesModel coursesModel;                        // 课程实体类
    /**
     * Stays an empty string when the intent has no "type_code" extra. It is sent with the list,
     * pre-test and energy requests, and it is forwarded to the exam screen.
     */
    private String typeCode = "";                             // 考试类型
    /**
     * The list the adapter was built with. It is only changed in place (clear and addAll), so the
     * adapter keeps seeing it. Both adapter callbacks index into it by row position.
     */
    private List<ExamModel> mList;
    /**
     * The latest list parsed from the server; refreshView copies it into mList.
     */
    private List<ExamModel> resultList;                    // 试卷列表集合
    private ExamModuleRAdapter examModuleRAdapter;
    /**
     * Created by showExamTimeRemark on first use and reused afterwards.
     */
    public DialogNewVersion dialogExamTimeRemark;
    /**
     * One of five per-attempt gate flags, together with isFaceCheck, isUserEnergy, isInstruction
     * and isTimeRemark. Each is set by the callback of its dialog or request, and cancelExam
     * clears all of them before a new pre-test result is handled.
     */
    private boolean isRedo = false;                           // 是否已确认继续答题
    /**
     * Set by goExamType and by a successful timeout submission. Nothing in this class sets it back
     * to false. destroyData checks it to decide whether to post refresh events.
     */
    private boolean isDoExam = false;                         // 是否进入过试卷
    /**
     * Set from mList when a row is tapped. The energy, photo-upload and navigation steps all read
     * it, so it must be assigned before any of them runs.
     */
    private ExamModel examModelSelect;                        // 点击的试卷对象
    /**
     * Read only by the no-argument httpFinishExam, which the submit button triggers.
     */
    private ExamModel examModelSubmit;                        // 点击交卷的试卷对象
    private boolean isFaceCheck = false;                      // 是否刷脸
    private FaceScanUtils faceScanUtils;                      // 刷脸工具类
    private boolean isUserEnergy = false;                     // 是否使用体力
    private boolean isInstruction = false;                    // 是否看过指示说明
    private boolean isTimeRemark = false;                     // 是否查看过考试提示
    /**
     * Parsed from the pre-test response in httpGoExam. goExam and the three dialogs dereference
     * it, so they may only run after that callback has assigned it.
     */
    private ExamListInfoBean examListInfoBean;                // 考试信息实体类
    private String title = "";                                // 标题

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_module;
    }

    /**
     * If the cast of either extra throws, the exception is reported and handling continues.
     * typeCode then keeps its default, and the course check below decides whether the screen stays
     * open.
     */
    @Override
    protected void getBundleArgs() {
        // 获取活动传递值
        try {
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            if (getIntent().hasExtra("type_code")) {
                typeCode = (String) getIntent().getSerializableExtra("type_code");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        // With no course delivered, the screen shows a toast and finishes, because every request
        // in this class reads coursesModel.
        if (CommonUtil.objIsEmpty(coursesModel)) {
            ToastUtils.toastMsg(getString(R.string.str_helpCourse8));
            callFinish();
        }
    }

    /**
     * Reloads the paper list on the main thread whenever an ExamDetailsEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExamDetailsEvent(ExamDetailsEvent event) {
        initList();
    }

    @Override
    protected void initTitleView() {
        // 设置透明状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // 状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加
        OsBarUtil.setStatusBarDarkTheme(this, true);
        // 设置title
        viewTop.setTitle(getString(R.string.str_learn11));
        // 设置高度
        viewTop.setStatebarHegiht();
        // 设置颜色
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        //体力
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power",0)));
        // Tapping the energy indicator in the title bar opens the energy screen.
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // 跳转体力
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
        // 退出界面
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        // 刷脸回调
        faceScanUtils = new FaceScanUtils(mActivity);
        faceScanUtils.init();
        // When FaceScanUtils fires this callback, the picture it holds (getUploadPic) is uploaded
        // for the selected paper.
        faceScanUtils.setBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpUploadPic();
            }
        });
        // 设置TAG
        TAG = "ExamModuleActivity";
        initRecycler(swipeRecyclerView);
        // 设置分割线
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(mActivity, 1
                , 0, ContextCompat.getColor(mActivity, R.color.colorWideScreen));
        swipeRecyclerView.getRecyclerView().addItemDecoration(recyclerViewDivider);
        // adapter处理展示数据
        mList = new ArrayList<>();
        examModuleRAdapter = new ExamModuleRAdapter(mList, mActivity);
        examModuleRAdapter.setCoursesModel(coursesModel);
        // adapter回传数据
        examModuleRAdapter.setCallBackInterface(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // A row tap remembers the paper and asks the server whether it may be opened. The
                // rest of the flow continues in httpGoExam's callback.
                examModelSelect = mList.get(position);
                httpGoExam(examModelSelect);
            }
        });
        // 交卷
        examModuleRAdapter.setCallSubmit(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // The submit button on a row stores that paper for httpFinishExam, which posts the
                // submission.
                examModelSubmit = mList.get(position);
                LogUtil.LOGE("交卷");
                httpFinishExam();
            }
        });
        swipeRecyclerView.setAdapter(examModuleRAdapter);
        // 下拉刷新 上拉加载
        initRefresh(swipeRecyclerView);
        // Paging is turned off; the whole list arrives in one response, and loadList does nothing.
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void transData() {
    }

    /**
     * Runs from ExamDetailsEvent, from goExam when the server asks for a refresh, and after a
     * timed-out paper is submitted. Exceptions thrown while the request is being started are
     * reported and do not close the screen.
     */
    @Override
    protected void initList() {
        // 刷新列表
        LogUtil.LOGE("初始化数据");
        try {
            httpData();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Runs only from httpData's success branch when the parsed list is non-empty, so resultList is
     * not null here. The old rows are replaced by the new ones.
     */
    @Override
    protected void refreshView() {
        // 刷新数据集合
        if (!CommonUtil.listIsEmpty(mList)) {
            mList.clear();
        }
        mList.addAll(resultList);
        // 刷新界面
        examModuleRAdapter.notifyDataSetChanged();

        LogUtil.LOGE("data.size():" + resultList.size());
        // Logs the remainder against page_size; for example, 23 papers with a page_size of 10 logs
        // 3.
        LogUtil.LOGE("data.size()%:" + resultList.size() % page_size);

        // Because there is no paging, the no-more footer is shown after every refresh.
        noMoreView();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void callFinish() {
        // 关闭界面
        mActivity.finish();
    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void emptyView() {
    }

    /**
     * When an exam was entered or a timed-out paper was submitted, two events are posted. They
     * tell the course detail screen (keyed by course id) and the learning course list to reload.
     */
    @Override
    protected void destroyData() {
        if (isDoExam) {
            // 刷新 课程 详情中的 试卷列表
            EventBus.getDefault().post(new DetailsExamRefreshEvent(coursesModel.getCourseId()));
            // 刷新 我的学习 课程列表
            EventBus.getDefault().post(new LearnCourseEvent());
        }
    }

    @Override
    protected void noMoreView() {
        // 下拉刷新 上拉加载 界面处理
        swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
    }

    @Override
    protected void initHttp() {
    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    /**
     * No thread mode is given, so EventBus uses its default POSTING mode and runs this on the
     * thread that posted the event. The value shown is the "my_power" that useEnergy saves just
     * before posting.
     */
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
    }

    /**
     * 清空数据
     */
    private void clearnData() {
        // 清空数据
        mList.clear();
        examModuleRAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Events whose transfer tag differs from this screen's TAG are ignored. On a pass, the single
     * button sets isFaceCheck and resumes goExam. On a failure, the button starts the face scan
     * again, and the flags stay unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CameraScanResultEvent(CameraScanResultEvent event) {
        if (TAG.equals(event.getTransTag())) {
            if (event.isPass()) {
                dialogNew.setTitle(getString(R.string.str_exam41)).setBtnCancel(getString(R.string.str_exam42)
                        , new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                isFaceCheck = true;
                                goExam();
                            }
                        }).hideBtnOk().show();
            } else {
                dialogNew.setTitle(getString(R.string.str_exam43)).setBtnCancel(getString(R.string.str_exam44)
                        , new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                faceScanUtils.startFaceScan();
                            }
                        }).hideBtnOk().show();
            }
        }
    }

    /**
     * 用于接收拍照的图片和图片压缩转为字符串
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a camera capture with a temporary file, a media-scanner broadcast is sent for that
        // file. Compression starts only when a location is known; otherwise location lookup is
        // restarted and a toast asks the user to try again.
        if (requestCode == FaceScanUtils.REQUEST_CAMERA) { // CAMERA请求码
            if (resultCode == RESULT_OK) {
                if (faceScanUtils.mTmpFile != null) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
                            , Uri.fromFile(faceScanUtils.mTmpFile)));
                    if (CommonUtil.strIsEmpty(faceScanUtils.getLocation())) {
                        LogUtil.LOGE("地理位置定位失败");
                        faceScanUtils.getBaiduLocation().start();
                        ToastUtils.toastMsg(getString(R.string.str_exam34));
                    } else {
                        LogUtil.LOGE(faceScanUtils.getBaiduLocation().getLocationAddress());
                        showLoading(getString(R.string.str_exam33));
                        faceScanUtils.getCompressStr();
                    }
                }
            }
        } else if (requestCode == 75) {
            if (resultCode == 1) {
                ToastUtils.toastMsg(getString(R.string.str_exam35));
            } else if (resultCode == 0) {
                LogUtil.LOGE("点击图片选择 申请的权限返回      已允许权限");
                faceScanUtils.startCamera();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 是否需要显示考试说明
     */
    private void showInstruction() {
        if (dialogExamInstruction == null) {
            dialogExamInstruction = new DialogExamInstruction(mActivity);
            dialogExamInstruction.setCancleEnable(false);
        }
        // 考试说明
        dialogExamInstruction.setContent(MySPUtilsName.
                getSP("province_exam_URL","") + examListInfoBean.getStrInstruction());
        dialogExamInstruction.setSubmitListener(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // 设置 已显示过 指示说明
                isInstruction = true;
                // 去验证是否满足考试
                goExam();
                // 隐藏指示说明
                dialogExamInstruction.dismiss();
            }
        });
        dialogExamInstruction.show();
    }

    /**
     * 显示考试时间提示
     */
    private void showExamTimeRemark() {
        // The remark text comes from the pre-test response. Confirming sets isTimeRemark and
        // resumes goExam. The cancel button has no callback, so the flag stays false, and the next
        // attempt shows this notice again.
        if (dialogExamTimeRemark == null) {
            dialogExamTimeRemark = new DialogNewVersion(mActivity,false);
        }
        dialogExamTimeRemark.initTimeCancel(30);
        dialogExamTimeRemark.setTitle(examListInfoBean.getRemainMinRemark())
                .setBtnOK(mActivity.getResources().getString(R.string.str_exam42), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        isTimeRemark = true;
                        goExam();
                    }
                }).setBtnCancel(mActivity.getResources().getString(R.string.str_cancel)).show();
    }

    /**
     * 是否可继续答题
     */
    private void showExamRedo() {
        // 考试说明
        dialogNew.initTimeCancel(30);
        // Uses the shared dialogNew. Continuing sets isRedo and resumes goExam. The other button
        // clears every gate flag with cancelExam, so nothing confirmed so far carries over.
        dialogNew.setTitle(examListInfoBean.getRdoRemark())
                .setBtnOK(getString(R.string.str_learn16), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        // 继续答题
                        isRedo = true;
                        // 继续验证是否满足考试
                        goExam();
                    }
                }).setBtnCancel(getString(R.string.str_learn18), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // 重置标识
                cancelExam();
            }
        }).show();
    }

    /**
     * 跳转具体考试界面
     */
    private void goExamType() {
        // Marking isDoExam here makes destroyData post the refresh events. The selected paper, the
        // course and the type code travel as serializable extras under "Exam", "courses" and
        // "type_code".
        isDoExam = true;
        bundle = new Bundle();
        bundle.putSerializable("Exam", examModelSelect);
        bundle.putSerializable("courses", coursesModel);
        bundle.putSerializable("type_code", typeCode);
        ActivityUtils.startActivity(bundle, mActivity, ExamTypeReadActivity.class);
    }

    // 重置所有标识
    private void cancelExam() {
        // Clears every gate flag so the next goExam asks for each required step again.
        isRedo = false;
        isFaceCheck = false;
        isUserEnergy = false;
        isInstruction = false;
        isTimeRemark = false;
    }

    /**
     * 点击考试
     */
    private void goExam() {
        // 点击模块
        if (!examListInfoBean.isIsEnterExam()) {
            ToastUtils.toastMsg(examListInfoBean.getIsEnterExamRemark());
            // 是否刷新
            if (examListInfoBean.isIsRefresh()) {
                initList();
            }
            return;
        }
        //是否已考过，可以继续补考
        if (examListInfoBean.isIsRdo()) {
            if (!isRedo) {
                showExamRedo();
                return;
            }
        }
        //是否需要提示剩余多少分钟
        if (examListInfoBean.isNeedRemainMin()) {
            if (!isTimeRemark){
                showExamTimeRemark();
                return;
            }
        }
        // 是否显示考试指示
        if (examListInfoBean.isShowInstuction()) {
            if (!isInstruction) {
                showInstruction();
                return;
            }
        }
        // 是否需要刷脸
        if (examListInfoBean.isNeedFaceCheck()) {
            if (!isFaceCheck) {
                // Starts the camera check tagged with this screen's TAG. The result comes back
                // through CameraScanResultEvent, or through the photo-upload callback, and either
                // one sets isFaceCheck before resuming.
                faceScanUtils.starCameraVerify(examModelSelect,TAG);
                return;
            }
        }
        // 是否扣除体力
        if ((Integer) MySPUtilsName.getSP("user_vip_type", 0) != 1) {
            if ((boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
                if (Integer.valueOf(examListInfoBean.getUseEnergyNum()) != 0) {
                    if (!isUserEnergy) {
                        // 扣除体力
                        useEnergy();
                        return;
                    }
                }
            }
        }
        // 是否刷新
        if (examListInfoBean.isIsRefresh()) {
            initList();
        }
        // 去考试
        goExamType();
    }

    /**
     * 判断是否超时
     *
     * @return true表示没超时   false表示已超时
     */
    private boolean isOverTime(ExamModel examModel) {
        if (CommonUtil.strIsEmpty(examModel.getBeginTime())) {
            return true;
        }

        // 获取总时间
        int totalTime = Integer.parseInt(examModel.getMinutes()) * 60;
        // 获取已用时间
        long takeTime = ExamTimeUtils.getTimeDelta(examModel.getBeginTime(), TimeUtil.getNowTime(0));

        if (totalTime - takeTime > 0) {
            // 没超时
            return true;
        } else {
            // 已超时 提交试卷信息
            httpFinishExam(examModel);
            ToastUtils.toastMsg(getString(R.string.str_learn23));
            return false;
        }
    }

    /**
     * 试卷列表信息集合
     */
    private void httpData() {
        // Ends any running pull-to-refresh animation before showing the loading indicator for the
        // new request.
        swipeRecyclerView.complete();
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL","") +
                "/newApp_learning_course_info.action?req=getLearnCourseExam";
        // If building a parameter throws, the error is reported and the request is still posted
        // with whatever was already set.
        try {
            mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
            // 学校代码
            mOkHttpBase.setParam(params, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
            // 年级代码
            mOkHttpBase.setParam(params, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
            // 课程ID
            mOkHttpBase.setParam(params, "course_id",String.valueOf(coursesModel.getCourseId()));
            // 课程代码
            mOkHttpBase.setParam(params, "course_code", coursesModel.getCourseCode());
            // 试卷类型
            mOkHttpBase.setParam(params, "type_code", typeCode);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String id, OkBaseMode basMode) {
                dismissLoading();
                // 赋值试卷列表集合
                resultList = new ArrayList<>();
                // Any parsed list is handled here. An empty or null result shows the "no data"
                // toast and empty view instead of refreshing.
                resultList = mGson.fromJson(result, new TypeToken<List<ExamModel>>() {
                }.getType());
                if (!CommonUtil.listIsEmpty(resultList)) {
                    refreshView();
                } else {
                    Utils.showToast(getString(R.string.str_listNone));
                    textViewEmpty.setText(getString(R.string.str_listNone));
                    swipeRecyclerView.setEmptyView(textViewEmpty);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode basMode) {
                dismissLoading();
                // Only when the server returns a mode object are the rows cleared and its message
                // shown in the empty view.
                if (!CommonUtil.objIsEmpty(basMode)) {
                    clearnData();
                    textViewEmpty.setText(basMode.getMsg());
                    swipeRecyclerView.setEmptyView(textViewEmpty);
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                clearnData();
                Utils.showToast(getString(R.string.str_listNone));
                textViewEmpty.setText(getString(R.string.str_listNone));
                swipeRecyclerView.setEmptyView(textViewEmpty);
            }

            @Override
            public void callError() {
                // On a network error only the loading indicator is hidden; the rows already shown
                // stay.
                dismissLoading();
            }
        });
    }

    /**
     * 超时提交试卷请求
     */
    private void httpFinishExam(ExamModel examModel) {
        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL","") +
                "/newApp_exam_and_task_list.action?req=submitExam";
        // 学校代码
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        // 年级代码
        mOkHttpBase.setParam(params, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        // 课程代码
        mOkHttpBase.setParam(params,"course_code",coursesModel.getCourseCode());
        mOkHttpBase.setParam(params, "course_name", coursesModel.getCourseName());
        mOkHttpBase.setParam(params,"course_id",String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        // 试卷ID
        mOkHttpBase.setParam(params, "exam_id", String.valueOf(examModel.getExamId()));
        // 试卷分数id
        mOkHttpBase.setParam(params,"exam_score_id",examModel.getScoreId());
        // 是否正式考试
        mOkHttpBase.setParam(params, "is_formal",
                examModel.isFormal() ? "0" : "1");
        // 是否需要判断单版本
        if ((Integer) MySPUtilsName.getSP("special_school_configuration", 0) == 1) {
            mOkHttpBase.setParam(params, "single_version", "1");
        }
        showLoading("");
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String id, OkBaseMode basMode) {
                dismissLoading();
                isDoExam = true;
                LogUtil.LOGE("超时交卷返回",basMode.getMsg());
                initList();
            }

            @Override
            public void callBackNone(String result, OkBaseMode basMode) {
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

    /**
     * 使用体力
     */
    protected void useEnergy() {
        showLoading("");
        HashMap map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL","") + "/newApp_use_energy.action?req=saveUseEnergyInfo";
        mOkHttpBase.setParam(map, "user_id",String.valueOf(MySPUtilsName.getSP("user_id","")));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "course_id",coursesModel.getCourseId()+"");
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "type_code", typeCode);
        mOkHttpBase.setParam(map, "item_id", examModelSelect.getExamId());

        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String id, OkBaseMode basMode) {
                dismissLoading();
                LogUtil.LOGE(result);
                try {
                    // 保存最新体力值
                    MySPUtilsName.saveSP("my_power",Integer.parseInt(Encryption.desEncrypt(basMode.getData())));
                    //更新我的界面
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    //设置当前试卷需要消耗的体力值为0
                    examModelSelect.setUseEnergyNum(0);
                    isUserEnergy = true;
                    goExam();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode basMode) {
                dismissLoading();
                // A refusal from the server shows its message. The flag stays false, so the next
                // attempt charges again.
                ToastUtils.toastMsg(basMode.getMsg());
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

    /**
     * 抓拍失败
     */
    private void uploadPicResult() {
        // Shown after any failed upload. Its button shows the loading indicator again and restarts
        // compression with getCompressStr.
        dialogNew.setTitle(getString(R.string.str_exam36)).setBtnCancel(getString(R.string.str_exam37)
                , new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        showLoading(getString(R.string.str_exam33));
                        faceScanUtils.getCompressStr();
                    }
                }).hideBtnOk().show();
    }

    /**
     * 上传抓拍的图片
     * 参数：
     1.school_code: 学校代码
     2.user_id: 用户ID
     3.grade_code: 年级代码
     4.exam_id: 试卷id
     5.img:  截取的图片
     */
    private void httpUploadPic() {
        // Sends the face-check photo for the selected paper. The image is put into the map
        // directly, while the other fields go through setParam.
        Map<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL","") + "/newApp_exam.action?req=UploadUserExamPic";
        mOkHttpBase.setParam(map, "school_code",String.valueOf(MySPUtilsName.getSP("school_code","")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "exam_id",String.valueOf(examModelSelect.getExamId()));
        map.put("img", faceScanUtils.getUploadPic());
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String id, OkBaseMode basMode) {
                // After a successful upload, the paper's exam and submit face-check flags are
                // cleared and the rows are redrawn. isFaceCheck is set and goExam resumes past the
                // face gate.
                dismissLoading();
                // 去考试
                examModelSelect.set_needExamingFaceCheck(false);
                examModelSelect.set_needSubmitFaceCheck(false);
                examModuleRAdapter.notifyDataSetChanged();
                isFaceCheck = true;
                goExam();
            }

            @Override
            public void callBackNone(String result, OkBaseMode basMode) {
                // Server refusal, empty response and network error all lead to the same retry
                // dialog.
                dismissLoading();
                uploadPicResult();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                uploadPicResult();
            }

            @Override
            public void callError() {
                dismissLoading();
                uploadPicResult();
            }
        });
    }

    /**
     * 查看试卷判断
     * newApp_pre_test_judgment.action?req=getPreTestJudgment
     * @param examModel
     */
    private void httpGoExam(ExamModel examModel) {
        // Asks the server whether the tapped paper may be opened. The saved login info is sent as
        // user_info, and student_type is fixed to "student".
        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL","") +
                "/newApp_pre_test_judgment.action?req=getPreTestJudgment";
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(params,"course_code",coursesModel.getCourseCode());
        mOkHttpBase.setParam(params, "course_name", coursesModel.getCourseName());
        mOkHttpBase.setParam(params,"course_id",String.valueOf(coursesModel.getCourseId()));
        
        mOkHttpBase.setParam(params, "type_code", typeCode);
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(params, "exam_id", String.valueOf(examModel.getExamId()));
        mOkHttpBase.setParam(params, "user_info", String.valueOf(MySPUtilsName.getSP("userloginInfoMode", "")));
        mOkHttpBase.setParam(params, "student_type", "student");

        //拦截重复点击
        pLoadingUtils.setLoadingUnAble(false);
        showLoading("");
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String id, OkBaseMode basMode) {
                //解除拦截重复点击
                pLoadingUtils.setLoadingUnAble(true);
                dismissLoading();
                //解析返回数据
                examListInfoBean = mGson.fromJson(result, ExamListInfoBean.class);
                // A response that parses to nothing shows the server message, and the gate flow
                // does not start.
                if (CommonUtil.objIsEmpty(examListInfoBean)) {
                    ToastUtils.toastMsg(basMode.getMsg());
                    return;
                }
                // 重置所有标识
                cancelExam();
                // 点击考试
                goExam();
            }

            @Override
            public void callBackNone(String result, OkBaseMode basMode) {
                //解除拦截重复点击
                pLoadingUtils.setLoadingUnAble(true);
                dismissLoading();
            }

            @Override
            public void callEmpty() {
                //解除拦截重复点击
                pLoadingUtils.setLoadingUnAble(true);
                dismissLoading();
            }

            @Override
            public void callError() {
                //解除拦截重复点击
                pLoadingUtils.setLoadingUnAble(true);
                dismissLoading();
            }
        });
    }

    /**
     * 交卷请求
     */
    private void httpFinishExam() {
        // Submits the paper whose submit button was pressed. On success the server message is
        // shown and the list is reloaded.
        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL","") +
                "/newApp_exam_and_task_list.action?req=submitExam";
        // 学校代码
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        // 年级代码
        mOkHttpBase.setParam(params, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        // 课程代码
        mOkHttpBase.setParam(params,"course_code",coursesModel.getCourseCode());
        mOkHttpBase.setParam(params, "course_name", coursesModel.getCourseName());
        mOkHttpBase.setParam(params,"course_id",String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        // 试卷ID
        mOkHttpBase.setParam(params, "exam_id", String.valueOf(examModelSubmit.getExamId()));
        // 试卷分数id
        mOkHttpBase.setParam(params,"exam_score_id",examModelSubmit.getScoreId());
        // 是否正式考试
        mOkHttpBase.setParam(params, "is_formal",
                examModelSubmit.isFormal() ? "0" : "1");
        // 是否需要判断单版本
        if ((Integer) MySPUtilsName.getSP("special_school_configuration", 0) == 1) {
            mOkHttpBase.setParam(params, "single_version", "1");
        }
        showLoading("");
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String id, OkBaseMode basMode) {
                dismissLoading();
                Utils.showToast(basMode.getMsg());
                // 刷新数据
                httpData();
            }

            @Override
            public void callBackNone(String result, OkBaseMode basMode) {
                // Any non-success outcome of the submission (refusal, empty response or network
                // error) closes the screen.
                dismissLoading();
                callFinish();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                callFinish();
            }

            @Override
            public void callError() {
                dismissLoading();
                callFinish();
            }
        });
    }

}
