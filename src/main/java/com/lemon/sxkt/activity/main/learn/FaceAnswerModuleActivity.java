/*
 * Shows the live sessions of one course, passed in as the "courses" extra, as a paged list that is
 * loaded with POST requests. Each response page goes into resultList. refreshView appends it to
 * mList, which backs the adapter, and moves offset forward only when the page is full. Tapping an
 * open session may first spend energy through saveEnergy. It then checks the microphone permission
 * and calls joinMeeting. Energy is read from the "my_power" preference and kept in sync through
 * RefreshEnergyEvent. After each non-empty page, get_WeiYi fetches an address that is stored in
 * weiYiModel and logged.
 */
package com.lemon.sxkt.activity.main.learn;

import android.content.Intent;
import android.os.Handler;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.course.MyFaceAnswerRAdapter;
import com.lemon.sxkt.adapter.learn.LearnTabAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.WeiYiModel;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.mine.MyFaceAnswerModel;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.learn.DetailsRefreshEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FaceAnswerModuleActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WeiYiModel weiYiModel;///微易地址
    private List<String> tabList;
    private LearnTabAdapter adapter;
    public volatile Handler applicationHandler = null;
    private CoursesModel coursesModel;
    /**
     * mList holds every row loaded so far and is the adapter's list. resultList holds only the
     * latest page, and loadList and noMoreView judge from its size whether another page exists.
     */
    private List<MyFaceAnswerModel> mList, resultList;
    private MyFaceAnswerRAdapter myFaceAnswerRAdapter;
    private boolean isInitState = false;
    /**
     * Keeps the tapped session so that the asynchronous energy callback and onActivityResult can
     * reach it after the tap handler has returned.
     */
    private MyFaceAnswerModel joinMyFaceAnswerModel;
    private boolean isJoinMeetting = false;//是否参与过直播
    /**
     * Stays empty unless the "type_code" extra is present, and is sent as it is in both the list
     * request and the energy request.
     */
    private String typeCode = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_answer_module;
    }

    @Override
    protected void getBundleArgs() {
        try {
            // If the course extra is missing, the user sees a toast and the screen finishes. Any
            // exception here, such as an extra of the wrong type, is printed and reported through
            // CrashUtils rather than thrown.
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
            if (getIntent().hasExtra("type_code")) {
                typeCode = (String) getIntent().getSerializableExtra("type_code");
            }
            if (CommonUtil.objIsEmpty(coursesModel)) {
                ToastUtils.toastMsg(getString(R.string.str_helpCourse8));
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
        StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.colorViewTop2), 0);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorViewTop2));
        // The energy count comes from the "my_power" preference and defaults to 0. Tapping the
        // energy view opens the energy screen.
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
        viewTop.setTitle(getString(R.string.str_learn34));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        // The header list holds a single tab entry, laid out in a one-column grid.
        tabList = new ArrayList<>();
        tabList.add(getString(R.string.str_learn35));
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        adapter = new LearnTabAdapter(mActivity, tabList);
        recyclerView.setAdapter(adapter);

        //初始化列表
        page_size = 20;
        offset = 0;
        initRecycler(swipeRecyclerView);
        RecyclerViewDivider divider = new RecyclerViewDivider(mActivity, 1, 0, ContextCompat.getColor(mActivity, R.color.colorWideScreen));
        swipeRecyclerView.getRecyclerView().addItemDecoration(divider);

        mList = new ArrayList<>();

        myFaceAnswerRAdapter = new MyFaceAnswerRAdapter(mList, mActivity);
        myFaceAnswerRAdapter.setCoursesModel(coursesModel);
        // A closed session only gets a toast, and only for meeting status "0" or "2"; any other
        // status is ignored. An open session is stored in joinMyFaceAnswerModel before the energy
        // or permission step begins.
        myFaceAnswerRAdapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                if (!mList.get(position).isOpen()) {
                    switch (mList.get(position).getMeetingStatus()) {
                        case "0":
                            ToastUtils.toastMsg(getString(R.string.str_learn37));
                            break;
                        case "2":
                            ToastUtils.toastMsg(getString(R.string.str_learn36));
                            break;
                    }
                } else {
                    joinMyFaceAnswerModel = mList.get(position);
                    // Energy is spent first only when all three conditions hold: user_vip_type is
                    // not 1, isShowEnergy is true and the session costs energy. For example, type
                    // 0 with energy shown and a cost of 5 goes to saveEnergy, while type 1 goes
                    // straight to the permission check.
                    if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1 && (boolean) MySPUtilsName.getSP("isShowEnergy", false) && joinMyFaceAnswerModel.getUseEnergyNum() != 0) {
                        saveEnergy();
                    } else {
                        xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                joinMeeting(joinMyFaceAnswerModel);
                            }
                        });
                    }
                }
            }
        });
        swipeRecyclerView.setAdapter(myFaceAnswerRAdapter);
        initRefresh(swipeRecyclerView);
    }

    /**
     * Every join path passes through a check for this audio recording permission before
     * joinMeeting runs.
     */
    static final String[] PERMISSION = new String[]{"android.permission.RECORD_AUDIO"};

    @Override
    protected void loadList() {
        if (isInitState) {
            if (!CommonUtil.listIsEmpty(resultList) && resultList.size() % page_size != 0) {
                LogUtil.LOGE("没有更多数据了");
                swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
            } else {
                if (!CommonUtil.listIsEmpty(resultList)) {
                    try {
                        httpData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }
        }
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initList() {
        LogUtil.LOGE("初始化数据");
        // Resetting offset to 0 makes refreshView replace mList instead of appending to it.
        offset = 0;
        httpData();
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void refreshView() {
        try {
            // With offset 0 the old rows are dropped first. Offset moves forward only on a full
            // page: a first page of 20 rows sets offset to 20, a second full page sets it to 40,
            // and a later page of 7 rows leaves it at 40 and reaches noMoreView.
            if (offset == 0) {
                mList.clear();
            }
            // Replaces a null result with an empty list so that addAll and size() below cannot
            // throw.
            if (CommonUtil.listIsEmpty(resultList)) {
                resultList = new ArrayList<>();
            }
            mList.addAll(resultList);
            myFaceAnswerRAdapter.notifyDataSetChanged();
            LogUtil.LOGE("data.size():" + resultList.size());
            if (resultList.size() == page_size) {
                offset = mList.size();
            }
            noMoreView();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        // The course details and course list are told to refresh only when isJoinMeetting has been
        // set.
        if (isJoinMeetting) {
            EventBus.getDefault().post(new DetailsRefreshEvent(coursesModel.getCourseId()));
            EventBus.getDefault().post(new LearnCourseEvent());
        }
    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {
        // Clears the rows only when the first page is loading, so an empty response for a later
        // page keeps the rows already shown.
        clearnData();
        swipeRecyclerView.setEmptyView(textViewEmpty);
    }

    @Override
    protected void noMoreView() {
        // Acts only when the last page was empty or partial. If offset is still below page_size,
        // so that no full page has loaded, load-more is turned off completely: a first page of 7
        // rows leaves offset at 0. Otherwise the no-more footer is shown: after pages of 20 and 7
        // rows, offset is 20.
        if (CommonUtil.listIsEmpty(resultList) || resultList.size() % page_size != 0) {
            if (offset < page_size) {
                swipeRecyclerView.setLoadMoreEnable(false);
                LogUtil.LOGE("特殊没有更多");
            } else {
                swipeRecyclerView.onNoMore(getString(R.string.list_no_more));
            }
        }
    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    /**
     * 充能模块刷新
     */
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent refreshEnergyEvent) {
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
    }

    private void clearnData() {
        if (offset == 0) {
            mList.clear();
            myFaceAnswerRAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 参与直播：目前只提示错误信息
     */
    private void joinMeeting(MyFaceAnswerModel myFaceAnswerModel) {
        Utils.showToast(getResources().getString(R.string.course_meet_error2));
    }

    /**
     * Builds the list request from the "province_exam_URL" preference plus a fixed path. The
     * offset sent is offset plus offsetChange. resultList is cleared before the call and replaced
     * when the response arrives.
     */
    private void httpData() {
        swipeRecyclerView.complete();
        SystemUtil.HideKeyboard(mActivity);
        if (!CommonUtil.listIsEmpty(resultList)) {
            resultList.clear();
        }
        HashMap<String, String> mHashMap = new HashMap<>();
        StringBuilder url = new StringBuilder();
        url.append(MySPUtilsName.getSP("province_exam_URL", ""));
        url.append("/newApp_learn_type.action?req=getCourseMeetingList");
        mOkHttpBase.setParam(mHashMap, "page_size", String.valueOf(page_size));
        mOkHttpBase.setParam(mHashMap, "offset", String.valueOf(offset + offsetChange));
        mOkHttpBase.setParam(mHashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(mHashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(mHashMap, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(mHashMap, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(mHashMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(mHashMap, "type_code", typeCode);
        showLoading("");
        swipeRecyclerView.complete();
        mOkHttpBase.doPost(mHashMap, url.toString(), mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String msg, OkBaseMode baseMode) {
                dismissLoading();
                // The JSON is parsed into a list of sessions. A non-empty list refreshes the
                // screen and then requests the WeiYi address; an empty or null parse only shows
                // the server message.
                resultList = mGson.fromJson(json, new TypeToken<List<MyFaceAnswerModel>>() {
                }.getType());
                if (!CommonUtil.listIsEmpty(resultList)) {
                    refreshView();
                    get_WeiYi();
                } else {
                    Utils.showToast(baseMode.getMsg());
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode baseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(baseMode)) {
                    // The code NoData shows the server message in the empty view, and NoMore runs
                    // the end-of-list handling. Any other code only hides the loading indicator.
                    if (baseMode.getCode().equals(OkHttpBase.NoData)) {//通用空
                        textViewEmpty.setText(baseMode.getMsg());
                        emptyView();
                    } else if (baseMode.getCode().equals(OkHttpBase.NoMore)) {
                        noMoreView();
                    }
                }
            }

            @Override
            public void callEmpty() {
                textViewEmpty.setText(getString(R.string.str_listNone));
                emptyView();
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if (!CommonUtil.objIsEmpty(joinMyFaceAnswerModel)) {
                    joinMeeting(joinMyFaceAnswerModel);
                }
            }
        });
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取微易地址
     */
    private void get_WeiYi() {
        showLoading("");
        HashMap<String, String> mHashMap = new HashMap<>();
        StringBuilder url = new StringBuilder();
        url.append(MySPUtilsName.getSP("province_exam_URL", ""));
        url.append("/get_meeting_list.action?req=getWeiYiUrl");
        mOkHttpBase.doPost(mHashMap, url.toString(), mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String msg, OkBaseMode baseMode) {
                dismissLoading();
                weiYiModel = mGson.fromJson(json, WeiYiModel.class);
                LogUtil.LOGE(mGson.toJson(weiYiModel));
                if (!CommonUtil.objIsEmpty(weiYiModel)) {
                    LogUtil.LOGE("微议地址", weiYiModel.getUrl());
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode baseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(baseMode)) {
                    Utils.showToast(baseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    /**
     * Charges energy for the tapped session, with the meeting id sent as item_id, so it needs
     * joinMyFaceAnswerModel to be set first. The response data is decrypted with
     * Encryption.desEncrypt and parsed as an int, which becomes the new "my_power" balance.
     */
    protected void saveEnergy() {
        showLoading("");
        HashMap<String, String> mHashMap = new HashMap<>();
        StringBuilder params = new StringBuilder();
        params.append(MySPUtilsName.getSP("province_exam_URL", ""));
        params.append("/newApp_use_energy.action?req=saveUseEnergyInfo");
        mOkHttpBase.setParam(mHashMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(mHashMap, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(mHashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(mHashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(mHashMap, "course_id", "" + coursesModel.getCourseId());
        mOkHttpBase.setParam(mHashMap, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(mHashMap, "type_code", typeCode);
        mOkHttpBase.setParam(mHashMap, "item_id", String.valueOf(joinMyFaceAnswerModel.getMeetingId()));
        mOkHttpBase.doPost(mHashMap, params.toString(), mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String msg, OkBaseMode baseMode) {
                dismissLoading();
                LogUtil.LOGE(json);
                try {
                    // If decryption or integer parsing fails, the exception is reported and the
                    // join below never runs.
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(baseMode.getData())));
                    viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    // Reloads the list from offset 0 before the join, so the shown sessions
                    // reflect the server state after the charge.
                    initList();
                    xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            joinMeeting(joinMyFaceAnswerModel);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode baseMode) {
                dismissLoading();
                // Shows the server's message when the charge is refused.
                ToastUtils.toastMsg(baseMode.getMsg());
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
