/*
 * Shows one course's learning items as a list and opens the matching screen when a row is tapped.
 * initView fills four placeholder rows; loading then waits for bus events that match this
 * fragment's course by name and code. httpGetCourseDetails stores the server's item list in
 * courseTypeList, and refreshView rebuilds the rows from it. transFunctionItem selects an entry
 * into courseTypeListBean, and later steps (row clicks, e-book checks, energy deduction, payment
 * results) read that field. The e-book path goes from httpUserEBook to a dialog, then either to
 * saveEnergy or to httpCreateOrder, then pay, a PayEvent and onPayEvent.
 */
package com.lemon.sxkt.fragment.maintab;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.learn.EbookModuleActivity;
import com.lemon.sxkt.activity.main.learn.ExerciseModuleActivity;
import com.lemon.sxkt.activity.main.learn.FaceAnswerModuleActivity;
import com.lemon.sxkt.activity.main.newdetails.CoursePlayActivity;
import com.lemon.sxkt.activity.talk.TalkPartListActivity;
import com.lemon.sxkt.adapter.main.newmain.DetailsAdapter;
import com.lemon.sxkt.app.LazyLearningFragment;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.learn.EBookCheckBean;
import com.lemon.sxkt.bean.learn.NewCourseDetailBean;
import com.lemon.sxkt.bean.main.DetailsBean;
import com.lemon.sxkt.bean.mine.account.RechargePayBean;
import com.lemon.sxkt.bean.talk.TalkListModel;
import com.lemon.sxkt.event.PayEvent;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.learn.CourseDetailsHttpEvent;
import com.lemon.sxkt.event.learn.CourseDetailsHttpLazyRefreshEvent;
import com.lemon.sxkt.event.learn.CourseDetailsHttpRefreshEvent;
import com.lemon.sxkt.event.learn.DetailsRefreshEvent;
import com.lemon.sxkt.event.learn.LazyLearningCourseDetailsHttpEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.event.user.RefreshUserEnergyEvent;
import com.lemon.sxkt.event.user.RefreshUserPowerTypeEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.AES;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.PayResult;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsChildFragment extends LazyLearningFragment {

    /**
     * Bound by ButterKnife; these views exist only after the base class binds the layout, so
     * initView is the earliest place they are used.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 【占位】
     */
    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;
    // 列表数据
    private List<DetailsBean> dataList;
    // 详情列表
    private List<NewCourseDetailBean> courseTypeList;
    private DetailsAdapter adapter;
    /**
     * Course this fragment belongs to, read from the "courses" argument. Each event handler
     * compares incoming courses against it, and every request sends its id and code.
     */
    private CoursesModel coursesModel;
    // 课程状态
    private NewCourseDetailBean courseTypeListBean;
    /**
     * Read from the "UnLoad" argument and false when that key is absent. While false, initHttp and
     * the three course-details event handlers return at once, so this fragment never requests its
     * details through them.
     */
    private boolean unLoad = false;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_details_child;
    }

    @Override
    protected void getBundleArgs() {
        // Both keys are optional. A missing "courses" leaves coursesModel null, and the later
        // name, code and id comparisons depend on it.
        if (getArguments().containsKey("courses")) {
            coursesModel = (CoursesModel) getArguments().getSerializable("courses");
        }
        if (getArguments().containsKey("UnLoad")) {
            unLoad = getArguments().getBoolean("UnLoad");
        }
    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void destroyData() {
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
    protected void initView() {
        // The list is created before the adapter so the adapter receives a non-null list, and
        // before initEmptyBase, which fills it.
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Draws a 1-unit vertical divider in colorDetailsLine between rows.
        RecyclerViewDivider divider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(mActivity, R.color.colorDetailsLine));
        recyclerView.addItemDecoration(divider);
        adapter = new DetailsAdapter(mActivity, dataList);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // 基础数据都是列表是  需要先初始化列表-重新获取
                if (CommonUtil.listIsEmpty(courseTypeList)) {
                    LogUtil.LOGE("未加载出数据");
                    ToastUtils.toastMsg("网络出现状况了,正在重新获取课程详情");
                    httpGetCourseDetails();
                    return;
                }
                LogUtil.LOGE(dataList.get(position).getTitle());
                // A fresh bundle holding the course is built on every tap. Later steps put
                // type_code into this same field, including the asynchronous e-book check, order
                // and energy callbacks.
                bundle = new Bundle();
                bundle.putSerializable("courses", coursesModel);
                // 视频播放
                if (dataList.get(position).getTypeCode().equals("progress")) {
                    if (!transFunctionItem("progress"))
                        return;
                    bundle.putSerializable("type_code", courseTypeListBean.getTypeCode());
                    // With status false the player is not opened; the entry's remark is shown as a
                    // toast.
                    if (!courseTypeListBean.isStatus()) {
                        // 无权限
                        ToastUtils.toastMsg(courseTypeListBean.getTypeRemark());
                    } else {
                        // The player receives "status" true only when the tapped row's finish flag
                        // equals exactly 1.
                        bundle.putBoolean("status", dataList.get(position).getIsFinish() == 1);
                        ActivityUtils.startActivity(bundle, mActivity, CoursePlayActivity.class);
                    }
                }
                // 智能练习
                else if (dataList.get(position).getTypeCode().equals("test")) {
                    if (!transFunctionItem("test"))
                        return;
                    // The exercise screen gets the entry's score explanation as "remark" and its
                    // type code.
                    bundle.putString("remark", courseTypeListBean.getTaskScoreExplain());
                    bundle.putSerializable("type_code", courseTypeListBean.getTypeCode());
                    ActivityUtils.startActivity(bundle, mActivity, ExerciseModuleActivity.class);
                }
                // 同步讨论
                else if (dataList.get(position).getTypeCode().equals("bbs")) {
                    //同步讨论
                    if (!transFunctionItem("bbs"))
                        return;
                    // The board id is turned into a String for TalkListModel. The score
                    // explanation is passed both inside the model and as "remark".
                    TalkListModel talkListModel = new TalkListModel(String.valueOf(courseTypeListBean.getBoardId()), courseTypeListBean.getTaskScoreExplain());
                    bundle.putSerializable("board_id", talkListModel);
                    bundle.putString("remark", courseTypeListBean.getTaskScoreExplain());
                    bundle.putSerializable("type_code", courseTypeListBean.getTypeCode());
                    ActivityUtils.startActivity(bundle, mActivity, TalkPartListActivity.class);
                    //面对面答疑
                } else if (dataList.get(position).getTypeCode().equals("meeting")) {
                    if (!transFunctionItem("meeting"))
                        return;
                    bundle.putSerializable("type_code", courseTypeListBean.getTypeCode());
                    ActivityUtils.startActivity(bundle, mActivity, FaceAnswerModuleActivity.class);
                    //电子书籍
                } else if (dataList.get(position).getTypeCode().equals("ispace")) {
                    // For e-books nothing opens yet. httpUserEBook asks the server first, and
                    // courseTypeListBean stays on the "ispace" entry for the callback, saveEnergy
                    // and onPayEvent to use.
                    if (!transFunctionItem("ispace"))
                        return;
                    //检测是否能够阅读电子书
                    httpUserEBook();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        initEmptyBase();
        // Sets the base-class flag isInitHttp only after the adapter and placeholder rows exist.
        isInitHttp = true;
    }

    /**
     * 改变相应的状态
     */
    private boolean transFunctionItem(String code) {
        // Linear scan that keeps the first entry whose type code equals code and returns true. It
        // returns false and leaves courseTypeListBean unchanged if no entry matches. Callers must
        // ensure courseTypeList is non-null; the click handler and refreshView both run only after
        // checking that it has entries.
        for (NewCourseDetailBean item : courseTypeList) {
            if (item.getTypeCode().equals(code)) {
                courseTypeListBean = item;
                return true;
            }
        }
        return false;

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {
        // With unLoad false, no request is announced.
        if (!unLoad) {
            return;
        }
        // Does not fetch directly; it announces this course on the bus. The fetch happens later in
        // LazyLearningCourseDetailsHttpEvent, when a matching approval event arrives.
        EventBus.getDefault().post(new CourseDetailsHttpEvent(coursesModel));
        LogUtil.LOGE("DetailsChildFragment  initHttp" + coursesModel.getCourseName());
    }

    /**
     * 接收批准初始化课程详情的广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LazyLearningCourseDetailsHttpEvent(LazyLearningCourseDetailsHttpEvent event) {
        if (!unLoad) {
            return;
        }
        //当获取的数据来自于实体
        if (event.getCoursesModel().getCourseName().equals(coursesModel.getCourseName())
                && event.getCoursesModel().getCourseCode().equals(coursesModel.getCourseCode())
                && !isInitData) {
            LogUtil.LOGE("批准初始化课程详情：" + coursesModel.getCourseName());
            // Set before the request is sent, so a failed first request is not retried here;
            // CourseDetailsHttpLazyRefreshEvent covers that case.
            isInitData = true;
            httpGetCourseDetails();
        }
    }

    /**
     * 接收强制刷新课程详情学习状态的广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CourseDetailsHttpRefreshEvent(CourseDetailsHttpRefreshEvent event) {
        if (!unLoad) {
            return;
        }
        // Only refresh type 0 is handled; any other value is ignored by this fragment.
        if (event.getmRefreshType() != 0) {
            return;
        }
        //当获取的数据来自于实体
        if (event.getCoursesModel().getCourseName().equals(coursesModel.getCourseName())
                && event.getCoursesModel().getCourseCode().equals(coursesModel.getCourseCode())) {
            LogUtil.LOGE("强制刷新课程学习相关详情:" + coursesModel.getCourseName());
            httpGetCourseDetails();
        }
    }

    /**
     * 接收批准初始化课程详情 刷新实体的广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CourseDetailsHttpLazyRefreshEvent(CourseDetailsHttpLazyRefreshEvent event) {
        if (!unLoad) {
            return;
        }
        // This retry applies only to a fragment already approved for loading whose courseTypeList
        // is still null or empty, and only for refresh type 0. A fragment that already has details
        // is left alone.
        if (!isInitData) {
            return;
        }
        if (event.getmRefreshType() != 0) {
            return;
        }
        if (!CommonUtil.listIsEmpty(courseTypeList)) {
            return;
        }
        //当获取的数据来自于实体
        if (event.getCoursesModel().getCourseName().equals(coursesModel.getCourseName())
                && event.getCoursesModel().getCourseCode().equals(coursesModel.getCourseCode())) {
            LogUtil.LOGE("重新拉取课程学习相关详情:" + coursesModel.getCourseName());
            httpGetCourseDetails();
        }
    }

    @Override
    protected void loadList() {

    }

    /**
     * 初始化列表【空数据】
     */
    private void initEmptyBase() {
        // Resets the list to four fixed placeholder rows (play, exercise, talk, e-book) with an
        // empty ratio and both numeric fields set to 0. These are what the user sees before any
        // response arrives.
        dataList.clear();
        dataList.add(new DetailsBean(R.mipmap.icon_details_play, getString(R.string.str_fragment30), "", 0, 0));
        dataList.add(new DetailsBean(R.mipmap.icon_details_exe, getString(R.string.str_fragment31), "", 0, 0));
        dataList.add(new DetailsBean(R.mipmap.icon_details_talk, getString(R.string.str_fragment32), "", 0, 0));
        dataList.add(new DetailsBean(R.mipmap.icon_details_ebook, getString(R.string.str_fragment34), "", 0, 0));
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新列表
     */
    @Override
    protected void refreshView() {
        // Rows are rebuilt from courseTypeList in a fixed order: progress, test, bbs, meeting,
        // ispace. Codes the server did not send get no row. Example: a response with only "test"
        // and "ispace" yields two rows, exercise at position 0 and e-book at position 1, and click
        // positions index these rebuilt rows.
        if (!CommonUtil.listIsEmpty(dataList)) {
            dataList.clear();
        }
        if (transFunctionItem("progress")) {
            // Both branches add the same row. A locked video still gets a row, and the click
            // handler then shows its remark instead of playing.
            if (!courseTypeListBean.isStatus()) {
                dataList.add(new DetailsBean(R.mipmap.icon_details_play, courseTypeListBean.getTypeRemark(), courseTypeListBean.getTypeRatio(), courseTypeListBean.getIsFinish(), courseTypeListBean.getTypeName(), courseTypeListBean.getTypeCode()));
            } else {
                dataList.add(new DetailsBean(R.mipmap.icon_details_play, courseTypeListBean.getTypeRemark(), courseTypeListBean.getTypeRatio(), courseTypeListBean.getIsFinish(), courseTypeListBean.getTypeName(), courseTypeListBean.getTypeCode()));
            }
        }
        if (transFunctionItem("test")) {
            dataList.add(new DetailsBean(R.mipmap.icon_details_exe, courseTypeListBean.getTypeRemark(), courseTypeListBean.getTypeRatio(), courseTypeListBean.getIsFinish(), courseTypeListBean.getTypeName(), courseTypeListBean.getTypeCode()));
        }
        //同步交流
        if (transFunctionItem("bbs")) {
            dataList.add(new DetailsBean(R.mipmap.icon_details_talk, courseTypeListBean.getTypeRemark(), courseTypeListBean.getTypeRatio(), courseTypeListBean.getIsFinish(), courseTypeListBean.getTypeName(), courseTypeListBean.getTypeCode()));
        }
        //面对面答疑
        if (transFunctionItem("meeting")) {
            // Meeting rows reuse the discussion icon.
            dataList.add(new DetailsBean(R.mipmap.icon_details_talk, courseTypeListBean.getTypeRemark(), courseTypeListBean.getTypeRatio(), courseTypeListBean.getIsFinish(), courseTypeListBean.getTypeName(), courseTypeListBean.getTypeCode()));
        }
        //电子书籍
        if (transFunctionItem("ispace")) {
            dataList.add(new DetailsBean(R.mipmap.icon_details_ebook, courseTypeListBean.getTypeRemark(), courseTypeListBean.getTypeRatio(), courseTypeListBean.getIsFinish(), courseTypeListBean.getTypeName(), courseTypeListBean.getTypeCode()));
        }
        // After this loop, courseTypeListBean points at the last entry matched. The click handler
        // selects its own entry again, so this leftover value is not relied on for taps.
        adapter.notifyDataSetChanged();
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
    protected void errorNetWord() {

    }

    /**
     * 刷新页面
     */
    @Subscribe
    public void DetailsRefreshEvent(DetailsRefreshEvent event) {
        // No thread mode is given, so EventBus delivers this on the posting thread. Only a
        // fragment whose course id matches and which is currently visible to the user refetches
        // and then announces LearnCourseEvent.
        if (event.getCourseId() == coursesModel.getCourseId() && getUserVisibleHint()) {
            LogUtil.LOGE("DetailsRefreshEvent");
            httpGetCourseDetails();
            //通知刷新学习列表
            EventBus.getDefault().post(new LearnCourseEvent());
        }
    }

    /**
     * 支付宝支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Every subscribed fragment receives each PayEvent, and pay stamps the event with the
        // course id, so only the fragment for the paying course handles it. It also dismisses the
        // loading indicator that pay showed.
        if (event.getCourseid() != coursesModel.getCourseId()) {
            return;
        }
        PayResult payResult = new PayResult(event.getResult());
        String resultStatus = payResult.getResultStatus();
        dismissLoading();
        // Only a result status of "9000" continues. Any other status just dismisses the loading
        // indicator and leaves the screen as it is.
        if (TextUtils.equals(resultStatus, "9000")) {
            // Reuses the bundle and the "ispace" entry chosen before the e-book check, then asks
            // for permission and energy data to be reloaded. It opens the e-book screen and
            // refetches this course's details.
            bundle.putSerializable("type_code", courseTypeListBean.getTypeCode());
            //刷新权限
            EventBus.getDefault().post(new RefreshUserPowerTypeEvent());
            //刷新套餐
            EventBus.getDefault().post(new RefreshUserEnergyEvent());
            ActivityUtils.startActivity(bundle, mActivity, EbookModuleActivity.class);
            //刷新列表
            httpGetCourseDetails();
        }
    }

    /**
     * 创建订单
     */
    private void httpCreateOrder() {
        // Order creation requires the stored login flag; without it nothing is sent and no loading
        // indicator appears.
        if (!(boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        // 加载提示
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        // The endpoint is built from the stored base URL plus a fixed path and the order-creation
        // req value; the order request sends an empty pay_code.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_learning_course_info.action?req=createTextbookAlipayOrder";
        // 封装参数
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "student_name", String.valueOf(MySPUtilsName.getSP("user_name", "")));
        mOkHttpBase.setParam(map, "pay_code", "");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String result, String successArr, OkBaseMode okBaseMode) {
                dismissLoading();
                // An empty success payload ends the flow silently after the indicator is
                // dismissed.
                if (TextUtils.isEmpty(successArr)) {
                    return;
                }
                try {
                    RechargePayBean id = mGson.fromJson(result, RechargePayBean.class);
                    if (!CommonUtil.objIsEmpty(id)) {
                        AES aes = new AES();
                        // The payment string from the response is AES-decrypted, then URL-decoded
                        // as UTF-8, before it is handed to pay. Any exception in parsing or
                        // decoding is printed and reported to CrashUtils instead of reaching the
                        // user.
                        String payInfo = URLDecoder.decode(aes.decrypt(id.getPay().getPayInfo()), "UTF-8");
                        pay(payInfo);
                    } else {
                        // Shows the server message when the parsed response object counts as
                        // empty.
                        Utils.showToast(okBaseMode.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String resultJson, OkBaseMode okBaseMode) {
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

    /**
     * 调取支付宝
     */
    private void pay(final String payInfo) {
        // 加载提示
        showLoading("");
        // PayTask.pay waits for the payment to finish, so it runs on a new thread. The result
        // comes back as a PayEvent, and onPayEvent receives it on the main thread because it
        // subscribes with ThreadMode.MAIN.
        Runnable alipayRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(mActivity);
                String result = aliPay.pay(payInfo, true);
                // The course id goes into the event so that only this course's fragment handles
                // the outcome.
                EventBus.getDefault().post(new PayEvent(result, coursesModel.getCourseId()));
            }
        };
        // 必须异步调用
        new Thread(alipayRunnable).start();
    }

    /**
     * 请求课程详情
     */
    private void httpGetCourseDetails() {
        // A logged-out user gets no request. Any existing rows, placeholders included, stay
        // unchanged.
        if (!(boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        // 加载提示
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_learning_course_info.action";
        // 封装参数
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        // user_id is filled from the learningUserId preference, not from user_id as the e-book and
        // energy requests do.
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(map, "course_code", String.valueOf(coursesModel.getCourseCode()));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String result, String successArr, OkBaseMode okBaseMode) {
                dismissLoading();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // The JSON array is parsed into a list of entries. A non-empty list rebuilds the
                // rows. An empty list still replaces courseTypeList, so the next tap triggers
                // another fetch, and the server message is shown as a toast.
                courseTypeList = mGson.fromJson(result, new TypeToken<List<NewCourseDetailBean>>() {
                }.getType());
                if (!CommonUtil.listIsEmpty(courseTypeList)) {
                    refreshView();
                } else {
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                // The message is shown only when okBaseMode is not empty.
                if (!CommonUtil.objIsEmpty(okBaseMode))
                    Utils.showToast(okBaseMode.getMsg());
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
     * 扣除能量
     */
    protected void saveEnergy() {
        // 加载提示
        showLoading("");
        // Deducts energy for the e-book entry and then opens the book. It is reached from the
        // status-2 dialog in httpUserEBook, when courseTypeListBean holds the "ispace" entry.
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_use_energy.action?req=saveUseEnergyInfo";
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "course_id", coursesModel.getCourseId() + "");
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "type_code", courseTypeListBean.getTypeCode()); //类型编码
        // item_id is filled with the course code, the same value as course_code.
        mOkHttpBase.setParam(map, "item_id",  coursesModel.getCourseCode()); //课程编码
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String result, String successArr, OkBaseMode okBaseMode) {
                dismissLoading();
                LogUtil.LOGE(result);
                try {
                    // Steps run in this order: details are refetched, then the decrypted data is
                    // parsed as an int and stored as my_power. If decryption or parsing throws,
                    // the refetch has already started, but the energy event and the e-book launch
                    // are skipped and the error goes to CrashUtils.
                    bundle.putSerializable("type_code", courseTypeListBean.getTypeCode());
                    // 刷新课程列表
                    httpGetCourseDetails();
                    //缓存能量数据
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(okBaseMode.getData())));
                    //刷新能量
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    //跳转电子书
                    ActivityUtils.startActivity(bundle, mActivity, EbookModuleActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String resultJson, OkBaseMode okBaseMode) {
                dismissLoading();
                // Failure responses only show the server message; the e-book is not opened.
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

    /**
     * 检测是否能够阅读电子书
     */
    private void httpUserEBook() {
        // Checks with the server how this user may open the course's e-book; the response status
        // chooses the next step.
        if (!(boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        // 加载提示
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_learning_course_info.action?req=learnContentDocumentEnterCheckNew";
        // 封装参数
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String result, String successArr, OkBaseMode okBaseMode) {
                dismissLoading();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // An empty parsed check result shows a fixed bottom toast and stops.
                EBookCheckBean checkBean = mGson.fromJson(result, EBookCheckBean.class);
                if (CommonUtil.objIsEmpty(checkBean)) {
                    ToastUtils.showButtomToast(getString(R.string.str_fragment37));
                    return;
                }
                // Status 0 opens the book at once. Statuses 1 and 11 show a dialog whose confirm
                // button creates a payment order. Status 2 shows a dialog whose confirm button
                // deducts energy. Statuses 3 and 10 show the server message with only a cancel
                // button. Any other status does nothing.
                switch (checkBean.getPotionStatus()) {
                    // 可直接阅读
                    case 0:
                        bundle.putSerializable("type_code", courseTypeListBean.getTypeCode());
                        ActivityUtils.startActivity(bundle, mActivity, EbookModuleActivity.class);
                        break;
                    case 1:
                        // Cancel handlers are empty, so dismissing the dialog only closes it.
                        dialogNew.setTitle(okBaseMode.getMsg()).setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                            }
                        }).setBtnOK(getString(R.string.str_fragment38), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                httpCreateOrder();
                            }
                        }).show();
                        break;
                    // 需扣除能量
                    case 2:
                        // Here the confirm button is set before the cancel button, the reverse of
                        // the other cases; confirming calls saveEnergy.
                        dialogNew.setTitle(okBaseMode.getMsg()).setBtnOK(getString(R.string.str_fragment39), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                saveEnergy();
                            }
                        }).setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                            }
                        }).show();
                        break;
                    case 3:
                        dialogNew.setTitle(okBaseMode.getMsg()).setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                            }
                        }).hideBtnOk().show();
                        break;
                    case 10:
                        dialogNew.setTitle(okBaseMode.getMsg()).setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                            }
                        }).hideBtnOk().show();
                        break;
                    case 11:
                        dialogNew.setTitle(okBaseMode.getMsg()).setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                            }
                        }).setBtnOK(getString(R.string.str_fragment40), new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                // Statuses 1 and 11 differ only in the confirm button's label
                                // string; both start httpCreateOrder.
                                httpCreateOrder();
                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                // Failure responses show the server message only when okBaseMode is not empty, the
                // same rule as in the course-details request.
                if (!CommonUtil.objIsEmpty(okBaseMode))
                    Utils.showToast(okBaseMode.getMsg());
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
}
