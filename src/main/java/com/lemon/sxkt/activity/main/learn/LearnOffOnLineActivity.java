/*
 * Lists the logged-in student's offline courses for one school term and lets the student sign in
 * to a course by scanning a code. Loading starts with `initList`, which calls `httpGetTerm`. That
 * request fills `termBean`, picks the current term, sets the title and calls `httpGetCourse`. The
 * course response lands in `resultList`, and `refreshView` copies it into `dataList`, the list the
 * adapter displays. A term picked in the `PopTerm` popup, a pull-to-refresh or an EventBus event
 * re-runs either the term request or the course request. A scan result carrying this screen's
 * `RefreshTAG` is posted to `httpSign`.
 */
package com.lemon.sxkt.activity.main.learn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.NewScanActivity;
import com.lemon.sxkt.adapter.learn.LearnCourseOffOnLineRAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.learn.ListTermBean;
import com.lemon.sxkt.bean.learn.OffLineCourseBean;
import com.lemon.sxkt.bean.learn.TermBean;
import com.lemon.sxkt.event.ChangeTermEvent;
import com.lemon.sxkt.event.PayHomeEvent;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.event.learn.LearnRefreshEvent;
import com.lemon.sxkt.event.main.MainZxingResultEvent;
import com.lemon.sxkt.event.user.RefreshUserEnergyEvent;
import com.lemon.sxkt.event.user.RefreshUserPowerTypeEvent;
import com.lemon.sxkt.httputils.NetWorkUtils;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.pop.PopTerm;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.Convertor;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.PayResult;
import com.lemon.sxkt.util.ShowAliPayUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.permiss.PermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 学习
 */

public class LearnOffOnLineActivity extends BaseRecyclerActivity {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tvLearnCourseCount)
    TextView tvLearnCourseCount;
    @BindView(R.id.layoutCourse)
    LinearLayout layoutCourse;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.swipeRefreshLayoutLearn)
    SwipeRefreshLayout swipeRefreshLayoutLearn;
    /**
     * Display names of the terms, built in the same order as `termBean.getListTerm()`, so one
     * index addresses both lists.
     */
    private List<String> termList;
    /**
     * Index of the term being shown, used to look up both `termList` and `termBean.getListTerm()`;
     * it stays 0 until `refreshTerm` finds a match.
     */
    private int mSelectTerm = 0;
    /**
     * Index of the term treated as current, passed to the popup together with the selected index.
     */
    private int currentTerm = 0;
    /**
     * Courses from the latest course response; it is replaced by each successful parse and cleared
     * before each request.
     */
    private List<OffLineCourseBean> resultList;
    /**
     * The same instance is handed to the adapter, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<OffLineCourseBean> dataList;
    private LearnCourseOffOnLineRAdapter learnCourseOffOnLineRAdapter;
    //选择学期
    private PopTerm popTerm;
    /**
     * Replaced wholesale by each term response; the empty instance created in `initView` makes the
     * list checks before the first response find no terms.
     */
    private TermBean termBean;
    //兑换课程
    private ShowAliPayUtil showAliPayUtil;
    private int courseNo=0;
    /**
     * Camera permission that is checked again before the scanner is opened after returning from
     * the permission screen.
     */
    static final String[] PERMISSION = new String[]{
            android.Manifest.permission.CAMERA
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_learn_off_on_line;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        initParam();
        // Configures the top bar: a back action, a centre title with an arrow icon, a white
        // subtitle and a right-hand action that opens the scanner.
        viewTop.showLeft(true);
        viewTop.showTitleIcon(true);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorViewTop));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        viewTop.setSubTitle(getString(R.string.str_learnHint10));
        viewTop.setSubTitleColor(ContextCompat.getColor(mActivity, R.color.white));
        viewTop.showRight(true);
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // The scanner is started with `RefreshTAG` under "CommonType";
                // `MainZxingResultEvent` ignores any scan result whose tag differs from
                // `RefreshTAG`.
                bundle=new Bundle();
                bundle.putString("CommonType",RefreshTAG);
                ActivityUtils.startActivity(bundle,mActivity,NewScanActivity.class);

            }
        });
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        layoutCourse.setVisibility(View.VISIBLE);
        termBean = new TermBean();
        dataList = new ArrayList<>();
        termList = new ArrayList<>();
        resultList = new ArrayList<>();
        showAliPayUtil = new ShowAliPayUtil(mActivity, this);
        // The listener only runs on a tap, so by then the `popTerm` assigned below already exists.
        viewTop.setCallCenter(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                popTerm.showPopTerm(viewTop, termList, mSelectTerm, currentTerm);
                // Called after `showPopTerm` so the arrow points up while the popup is open; the
                // dismiss listener flips it back down.
                refreshDrawable();
                //销毁弹出框
                popTerm.getmTermPop().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        refreshDrawable();
                    }
                });
            }
        });
        // The popup reports the tapped index `s`. The title is taken from `termList` at that
        // index, the selection is stored, and the courses for `termBean.getListTerm().get(s)` are
        // fetched.
        popTerm = new PopTerm(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int s) {
                viewTop.setTitle(termList.get(s).toString());
                mSelectTerm = s;
                refreshData();
                refreshDrawable();
            }
        }, mActivity);
        popTerm.init();
        initRecycler(swipeRecyclerView);
        setNoALLRefreshSwipeRecyclerView(swipeRecyclerView);
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayoutLearn);
        RecyclerViewDivider divider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, 10, ContextCompat.getColor(mActivity, R.color.colorActivityBg2));
        swipeRecyclerView.getRecyclerView().addItemDecoration(divider);

        learnCourseOffOnLineRAdapter = new LearnCourseOffOnLineRAdapter(dataList, mActivity);
        // The graduation flag is read from preferences once, when the view is built.
        learnCourseOffOnLineRAdapter.setGraduation((Boolean) MySPUtilsName.getSP("isGraduation", false));
        learnCourseOffOnLineRAdapter.setCallBackInterface(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // Opens the sign-in screen with the clicked course bean passed under "CommonData".
                bundle=new Bundle();
                bundle.putSerializable("CommonData",dataList.get(position));
                ActivityUtils.startActivity(bundle,mActivity,OffLineSignInActivity.class);


            }
        });
        swipeRecyclerView.setAdapter(learnCourseOffOnLineRAdapter);
        //刷新
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayoutLearn, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // If no terms have loaded yet, the whole term request runs again, and that request
                // also fetches courses. Otherwise only the selected term's courses are fetched.
                if (CommonUtil.listIsEmpty(termList)) {
                    initList();
                } else {
                    refreshData();
                }
                // The spinner stops at once, not when the request finishes; `showLoading` covers
                // the wait.
                swipeRefreshLayoutLearn.setRefreshing(false);
            }
        });
        textViewEmpty.setCallRefresh(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                LogUtil.LOGE("点击刷新数据");
                //判断网络
                if (NetWorkUtils.isNetworkConnected(mActivity)) {
                    // Refetches the selected term's courses only when the device is online and
                    // terms are already known.
                    if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
                        httpGetCourse(String.valueOf(termBean.getListTerm().get(mSelectTerm).getTermValue()));
                    }
                } else {
                    errorNetWord();
                }
            }
        });
        initList();
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initList() {
        // Loading starts with the term list; the course list follows from the term response.
        httpGetTerm();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        //刷新adapter
        if (!CommonUtil.listIsEmpty(dataList)) {
            // Rebuilds the adapter's list in place from `resultList`. An empty result leaves the
            // list empty, clears the recycler's empty view and brings the count to 0.
            dataList.clear();
        }
        if (!CommonUtil.listIsEmpty(resultList)) {
            dataList.addAll(resultList);
        } else {
            swipeRecyclerView.setEmptyView(null);
            dataList.clear();
        }
        learnCourseOffOnLineRAdapter.notifyDataSetChanged();
        // Keeps the course-count text in step with the rows just shown.
        refreshCourse();
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void noMoreView() {

    }


    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void callFinish() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 73 matches the one `startPermissionActivity` uses. When the permission
            // screen returns, the camera permission is checked again and, on success, the scanner
            // opens with this screen's tag.
            case 73:
                xCheckPermissionUtil.checkPermission(PERMISSION,
                        new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                bundle=new Bundle();
                                bundle.putString("CommonType",RefreshTAG);
                                ActivityUtils.startActivity(bundle,mActivity,NewScanActivity.class);

                            }
                        }
                );
                break;
            default:
                break;
        }
    }

    //权限检查

    private void startPermissionActivity() {
        // Opens the permission screen for the camera with request code 73, whose result
        // `onActivityResult` handles.
        PermissionActivity.startActivityForResult(mActivity, 73, PERMISSION);
    }

    /**
     * 刷新修改状态
     */
    private void refreshDrawable() {
        // Chooses the up or down arrow from whether the popup is currently showing.
        if (popTerm.getmTermPop().isShowing()) {
            viewTop.setTitleIcon(ContextCompat.getDrawable(mActivity, R.mipmap.ic_term_up));
        } else {
            viewTop.setTitleIcon(ContextCompat.getDrawable(mActivity, R.mipmap.ic_term_down));
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Does nothing until terms exist; otherwise it sends the `termValue` of the selected
        // entry.
        if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
            httpGetCourse(String.valueOf(termBean.getListTerm().get(mSelectTerm).getTermValue()));
        }
    }

    /**
     * 刷新学期
     */
    private void refreshTerm() {
        // Finds the entry whose `termValue` equals `getCurrentTerm()` and makes it both the
        // selected and the current index. Example: values 1, 2, 3 with current term 3 give index
        // 2. If nothing matches, both indexes keep their old values.
        try {
            for (int i = 0; i < termBean.getListTerm().size(); i++) {
                //当前学期id
                if (termBean.getCurrentTerm() == termBean.getListTerm().get(i).getTermValue()) {
                    // The title is the term name with its numeric value replaced by the text
                    // `Convertor.numberToChinese` returns for that value.
                    viewTop.setTitle(termBean.getListTerm().get(i).getTermName().replace("" + termBean.getListTerm().get(i).getTermValue(),
                            Convertor.numberToChinese(termBean.getListTerm().get(i).getTermValue())));
                    mSelectTerm = i;
                    currentTerm = i;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure while walking the terms is reported to `CrashUtils`, and the title stays
            // as it was.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


    @Subscribe
    public void LearnRefreshEvent(LearnRefreshEvent event) {
        LogUtil.LOGE("学习-刷新LearnRefreshEvent");
        initList();
    }

    /**
     * 支付成功
     * * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayHomeEvent(PayHomeEvent event) {
        // Hides the loading dialog, lets `Utils.showAlipayError` handle the status, and on success
        // broadcasts refresh events for the user's status and energy.
        PayResult payResult = new PayResult(event.getResult());
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        dismissLoading();
        Utils.showAlipayError(resultStatus);
        if (TextUtils.equals(resultStatus, "9000")) {
            //更新用户状态
            EventBus.getDefault().post(new RefreshUserPowerTypeEvent());
            //刷新能量
            EventBus.getDefault().post(new RefreshUserEnergyEvent());
        }
    }


    /**
     * 刷新课程
     * * @param event
     */

    @Subscribe
    public void LearnCourseEvent(LearnCourseEvent event) {
        // Refetches courses for the term currently selected, without reloading the term list.
        LogUtil.LOGE("LearnCourseEvent");
        if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
            httpGetCourse(String.valueOf(termBean.getListTerm().get(mSelectTerm).getTermValue()));
        }
    }

    /**
     * 切换学期
     * * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeTermEvent(ChangeTermEvent event) {
        // Reloads the term list, so the selection resets to whichever term is current.
        httpGetTerm();
    }

    /**
     * 能量刷新
     * * @param event
     */

    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {
        // Shows the energy stored under "my_power", or 0 if none is saved.
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
    }

    /**
     * 扫码签到
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainZxingResultEvent(MainZxingResultEvent event) {
        // Scan results tagged for other screens are ignored.
        if (!event.getTag().equals(RefreshTAG)) {
            return;
        }
        LogUtil.LOGE("MainZxingResultEvent:", event.getStrResult());
        try {
            // A non-empty scan result is sent as the course id to sign in to; an empty result or a
            // JSON parse error shows the scan hint toast.
            if (!CommonUtil.strIsEmpty(event.getStrResult())) {
                httpSign(event.getStrResult());
            } else {
                ToastUtils.toastMsg(getString(R.string.str_scanHint));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            ToastUtils.toastMsg(getString(R.string.str_scanHint));
        }
    }

    /**
     * @description 获取学期
     */
    private void httpGetTerm() {
        // Returns without any request unless preferences mark the user as logged in.
        if (!(Boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        // The endpoint is the saved "province_exam_URL" base plus the term-list action; the school
        // code and the login name are sent as parameters.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_term_list.action?req=getTermList";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String msg, OkBaseMode onlyCode) {
                dismissLoading();
                // The response is parsed only when `msg` is non-empty, and any parse or list error
                // goes to `CrashUtils`.
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        termBean = mGson.fromJson(json, TermBean.class);
                        if (!CommonUtil.objIsEmpty(termBean)) {
                            if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
                                // A current term of 0 means none was given. The popup then stops
                                // marking a current term, and the last term in the list is used
                                // instead. Example: values 1, 2, 3 give current term 3.
                                if (termBean.getCurrentTerm() == 0) {
                                    popTerm.setShowCurrentTerm(false);
                                    termBean.setCurrentTerm(termBean.getListTerm().get(termBean.getListTerm().size() - 1).getTermValue());
                                } else {
                                    popTerm.setShowCurrentTerm(true);
                                }
                                //刷新学期
                                refreshTerm();
                                // Courses are requested for the current term's value, not the
                                // previously selected index.
                                httpGetCourse(String.valueOf(termBean.getCurrentTerm()));
                                if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
                                    // `termList` is rebuilt after the course request is sent; it
                                    // is filled in the same order as `getListTerm()`, so popup
                                    // indexes stay valid.
                                    if (!CommonUtil.listIsEmpty(termList)) {
                                        termList.clear();
                                    }
                                    for (ListTermBean i : termBean.getListTerm()) {
                                        termList.add(i.getTermName().replace("" + i.getTermValue(), Convertor.numberToChinese(i.getTermValue())));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String json, OkBaseMode onlyCode) {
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
     * 查询课程
     */

    private void httpGetCourse(String term) {
        // Same login gate as the term request.
        if (!(Boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        showLoading("");
        // Clears the old results before the request. Only the success path and the no-data path
        // call `refreshView`, so empty or failed responses leave the rows on screen unchanged.
        if (!CommonUtil.listIsEmpty(resultList)) {
            resultList.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_course_user.action?req=getUnderLineCourseList";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        // The user id comes from "learningUserId", and the grade comes from "gradecode".
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        //如果毕业学期就传0
        if ((Boolean) MySPUtilsName.getSP("isGraduation", false)) {
            mOkHttpBase.setParam(map, "term", String.valueOf(0));
        } else {
            mOkHttpBase.setParam(map, "term", term);
        }
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String json, String msg, OkBaseMode onlyCode) {
                dismissLoading();
                if (!TextUtils.isEmpty(json)) {
                    // The body is parsed as a list of course beans. An empty list shows the
                    // server's message, and the screen is refreshed in every case.
                    resultList = mGson.fromJson(json, new TypeToken<List<OffLineCourseBean>>() {
                    }.getType());
                    if (CommonUtil.listIsEmpty(resultList)) {
                        Utils.showToast(onlyCode.getMsg());
                    }
                    refreshView();
                }
            }

            @Override
            public void callBackNone(String json, OkBaseMode onlyCode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(onlyCode)) {
                    Utils.showToast(onlyCode.getMsg());
                    // The no-data code empties the results and the rows, then shows the server
                    // message in the error area.
                    if (onlyCode.getCode().equals(OkHttpBase.NoData)) {
                        //没有查询到
                        resultList.clear();
                        refreshView();
                        showErrorInfo(swipeRecyclerView, onlyCode.getMsg());
                    }
                    showErrorInfo(swipeRecyclerView, onlyCode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                // Empty and failed responses show only the "list none" toast.
                dismissLoading();
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                dismissLoading();
                Utils.showToast(getString(R.string.str_listNone));
            }
        });
    }

    /**
     * 签到
     *
     * @param currId
     */
    private void httpSign(String currId) {
        // Same login gate as the other requests.
        if (!(Boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        // Sends the scanned string as `curr_id` along with the school, student and grade from
        // preferences.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_curriculum_sign.action";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "curr_id", currId);
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {

            @Override
            public void callBack(String json, String msg, OkBaseMode onlyCode) {
                // Both the success path and the no-data path show the server's message; the course
                // list is not refreshed after signing in.
                dismissLoading();
                if (!CommonUtil.objIsEmpty(onlyCode)) {
                    Utils.showToast(onlyCode.getMsg());
                }
            }

            @Override
            public void callBackNone(String json, OkBaseMode onlyCode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(onlyCode)) {
                    Utils.showToast(onlyCode.getMsg());
                }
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
    private void refreshCourse(){
        // Shows hint11, then "(", the row count, hint12 and ")". Example: 3 rows give hint11 +
        // "(3" + hint12 + ")".
        tvLearnCourseCount.setText(getString(R.string.str_learnHint11)+"("+dataList.size()+getString(R.string.str_learnHint12)+")");
    }

}
