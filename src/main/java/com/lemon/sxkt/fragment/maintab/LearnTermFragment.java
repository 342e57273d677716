/*
 * Shows the logged-in user's courses for one chosen term, with a term picker dialog,
 * pull-to-refresh and a course count label. Loading starts in httpGetTerm, which fetches the term
 * list and picks the current term, using the last listed term when the server reports 0. It then
 * fills termList with display names, and refreshTerm sets the selected index. httpGetCourse is
 * then called for that term value: it stores the parsed courses in resultList, and refreshView
 * copies them into dataList, the list the adapter renders. mSelectTerm indexes both termList and
 * termBean's term list, so the two lists must stay in the same order. EventBus events for refresh,
 * term change, payment results and energy changes re-enter parts of this chain.
 */
package com.lemon.sxkt.fragment.maintab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.newdetails.CourseDetailsActivity;
import com.lemon.sxkt.adapter.learn.LearnCourseRAdapter;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.learn.ListTermBean;
import com.lemon.sxkt.bean.learn.TermBean;
import com.lemon.sxkt.event.ChangeTermEvent;
import com.lemon.sxkt.event.PayHomeEvent;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.learn.LearnCourseEvent;
import com.lemon.sxkt.event.learn.LearnRefreshEvent;
import com.lemon.sxkt.event.user.RefreshUserEnergyEvent;
import com.lemon.sxkt.event.user.RefreshUserPowerTypeEvent;
import com.lemon.sxkt.httputils.NetWorkUtils;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.Convertor;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.PayResult;
import com.lemon.sxkt.util.ShowAliPayUtil;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogTerm;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab fragment whose lifecycle hooks come from LazyFragment; only the hooks used for views, lists
 * and refresh do work here.
 */
public class LearnTermFragment extends LazyFragment {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tvLearnCourseCount)
    TextView tvLearnCourseCount;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.layoutCourse)
    LinearLayout layoutCourse;
    @BindView(R.id.swipeRefreshLayoutLearn)
    SwipeRefreshLayout swipeRefreshLayoutLearn;
    @BindView(R.id.lineTerm)
    LinearLayout lineTerm;

    /**
     * Last parsed term list response; it is replaced on each successful term fetch and read by
     * every course reload to turn mSelectTerm into a term value.
     */
    private TermBean termBean;
    /**
     * The list instance handed to the adapter, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<CoursesModel> dataList;
    private List<String> termList;
    private LearnCourseRAdapter learnCourseRAdapter;
    /**
     * Courses from the latest course response; Gson parsing replaces the whole object, so it may
     * not be the list that was cleared before the request.
     */
    private List<CoursesModel> resultList;
    /**
     * Index of the term the user is viewing, valid for both termList and termBean.getListTerm().
     */
    private int mSelectTerm = 0;
    /**
     * Index of the server's current term, passed to the dialog together with the selected index.
     */
    private int currentTerm = 0;
    /**
     * Position of the last tapped course, forwarded to the details screen as course_id.
     */
    private int courseNo = 0;
    private ShowAliPayUtil showAliPayUtil;
    private DialogTerm dialogTerm;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_learn_term_layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closes the term dialog when the tab is hidden so it does not stay open over another
        // page.
        if (!isVisibleToUser) {
            if (dialogTerm != null) {
                dialogTerm.dismiss();
            }
        }
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initView() {
        viewTop.showLeft(false);
        viewTop.setStatebarHegiht();
        layoutCourse.setVisibility(View.VISIBLE);
        viewTop.showLeft(false);
        termBean = new TermBean();
        dataList = new ArrayList<>();
        termList = new ArrayList<>();
        resultList = new ArrayList<>();
        showAliPayUtil = new ShowAliPayUtil(mActivity, this);
        dialogTerm = new DialogTerm(mActivity);
        // Picking a term in the dialog relabels the header, stores the index and reloads courses;
        // if no terms have loaded yet, the pick is ignored.
        dialogTerm.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int index) {
                try {
                    if (CommonUtil.listIsEmpty(termList)) {
                        return;
                    }
                    tvTerm.setText(termList.get(index).toString());
                    mSelectTerm = index;
                    refreshData();
                    refreshDrawable();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }
        });
        initRecycler(swipeRecyclerView);
        noRefresh(swipeRecyclerView);
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayoutLearn);
        learnCourseRAdapter = new LearnCourseRAdapter(dataList, mActivity);
        // The graduation flag is read once for the adapter, but the click handler below reads it
        // again on every tap.
        learnCourseRAdapter.setGraduation((Boolean) MySPUtilsName.getSP("isGraduation", false));
        learnCourseRAdapter.setCallBackInterface(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                courseNo = position;
                if ((Boolean) MySPUtilsName.getSP("isGraduation", false)) {//已经毕业
                    Utils.showToast(getString(R.string.str_learn1));
                } else {
                    if (dataList.get(position).isAllowLearning()) {
                        bundle = new Bundle();
                        // The details screen receives the term name, the whole course list, the
                        // tapped position and the selected term index.
                        bundle.putSerializable("term", (Serializable) termList.get(mSelectTerm));
                        bundle.putSerializable("courses", (Serializable) dataList);
                        bundle.putSerializable("course_id", courseNo);
                        bundle.putSerializable("current_term", mSelectTerm);
                        ActivityUtils.startActivity(bundle, mActivity, CourseDetailsActivity.class);
                    } else {
                        if (dataList.get(position).isAllowOnlinePayment() && dataList.get(position).isNeedPayment()) {
                            showAliPayUtil.show();
                        } else {
                            Utils.showToast(dataList.get(position).getTodo());
                        }
                    }
                }
            }
        });
        swipeRecyclerView.getRecyclerView().removeAllViews();
        swipeRecyclerView.setAdapter(learnCourseRAdapter);
        // Pull-to-refresh reloads terms if none have loaded yet, otherwise only the courses. The
        // spinner stops at once, and showLoading covers the request itself.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayoutLearn, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if (CommonUtil.listIsEmpty(termList)) {
                    initList();
                } else {
                    refreshData();
                }
                swipeRefreshLayoutLearn.setRefreshing(false);
            }
        });
        // Tapping the empty view reloads the selected term's courses, but only when the device is
        // online and a term list exists.
        textViewEmpty.setCallRefresh(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                LogUtil.LOGE("点击刷新数据");
                if (NetWorkUtils.isNetworkConnected(mActivity)) {
                    if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
                        httpGetCourse(String.valueOf(termBean.getListTerm().get(mSelectTerm).getTermValue()));
                    }
                } else {
                    errorNetWord();
                }
            }
        });
        // Starts the network chain after all callbacks and the adapter are in place.
        initList();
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
    protected void initHttp() {

    }

    /**
     * Entry point of the load chain; it is also used by pull-to-refresh and LearnRefreshEvent.
     */
    @Override
    protected void initList() {
        httpGetTerm();
    }

    @Override
    protected void loadList() {

    }

    /**
     * Runs after each course response: it updates the energy badge, rebuilds dataList from
     * resultList, then updates the count label.
     */
    @Override
    protected void refreshView() {
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
        // dataList is cleared in place because the adapter holds this same instance.
        if (!CommonUtil.listIsEmpty(dataList)) {
            dataList.clear();
        }
        if (!CommonUtil.listIsEmpty(resultList)) {
            dataList.addAll(resultList);
            learnCourseRAdapter.notifyDataSetChanged();
        } else {
            // With no courses, the hint text is shown and the list is emptied, so the count label
            // reads 0.
            showErrorInfo(swipeRecyclerView, getActivity().getResources().getString(R.string.str_viewHint13));
            dataList.clear();
            learnCourseRAdapter.notifyDataSetChanged();
        }
        refreshCourse();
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
    protected void errorNetWord() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    /**
     * Has no thread mode, so under EventBus defaults it runs on the thread that posted the event.
     */
    @Subscribe
    public void LearnRefreshEvent(LearnRefreshEvent refreshEvent) {
        LogUtil.LOGE("学习-刷新LearnRefreshEvent");
        initList();
    }

    //付款成功后刷新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayHomeEvent(PayHomeEvent payHomeEvent) {
        // Only the result status string is used. An exact match with 9000 posts three refresh
        // events, and this fragment itself handles LearnCourseEvent by reloading courses.
        String str_result = payHomeEvent.getResult();
        PayResult payResult = new PayResult(str_result);
        payResult.getResult();
        String rosultStatus = payResult.getResultStatus();
        dismissLoading();
        Utils.showAlipayError(rosultStatus);
        if (TextUtils.equals(rosultStatus, "9000")) {
            EventBus.getDefault().post(new LearnCourseEvent());
            EventBus.getDefault().post(new RefreshUserPowerTypeEvent());
            EventBus.getDefault().post(new RefreshUserEnergyEvent());
        }
    }

    //付款成功后刷新课程列表
    @Subscribe
    public void LearnCourseEvent(LearnCourseEvent learnCourseEvent) {
        LogUtil.LOGE("LearnCourseEvent");
        // Reloads the selected term's courses; it does nothing until the term list has loaded.
        if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
            httpGetCourse(String.valueOf(termBean.getListTerm().get(mSelectTerm).getTermValue()));
        }
    }

    //切换学期
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeTermEvent(ChangeTermEvent changeTermEvent) {
        // Refetching terms also resets the selection to the server's current term through
        // refreshTerm.
        httpGetTerm();
    }

    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent refreshEnergyEvent) {
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
    }

    private void refreshData() {
        // The guard covers only an empty list; mSelectTerm must still be in range for the get
        // call.
        if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
            httpGetCourse(String.valueOf(termBean.getListTerm().get(mSelectTerm).getTermValue()));
        }
    }

    private void refreshTerm() {
        try {
            // Finds the entry whose term value equals the current term, then sets the label and
            // both indices. If none match, the indices keep their old values. For example, with
            // values 1,2,3 and current term 2, both indices become 1.
            for (int i = 0; i < termBean.getListTerm().size(); i++) {
                if (termBean.getCurrentTerm() == termBean.getListTerm().get(i).getTermValue()) {
                    tvTerm.setText(termBean.getListTerm().get(i).getTermName().replace("" + termBean.getListTerm().get(i).getTermValue(), Convertor.numberToChinese(termBean.getListTerm().get(i).getTermValue())));
                    mSelectTerm = i;
                    currentTerm = i;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    private void refreshCourse() {
        // Built from dataList, so it must run after dataList has been refilled.
        tvLearnCourseCount.setText("我的课程(" + dataList.size() + "门)");
    }

    //获取开设的学期列表
    private void httpGetTerm() {
        // Does nothing when not logged in; otherwise it posts the school code and student number
        // to the term endpoint on the stored base URL.
        if (!(boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_term_list.action?req=getTermList";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String body, String requestCode, OkBaseMode okBaseMode) {
                dismissLoading();
                // Parses only when requestCode is non-empty. A null response or an empty term list
                // keeps the old state and skips the course load.
                if (!TextUtils.isEmpty(requestCode)) {
                    try {
                        termBean = mGson.fromJson(body, TermBean.class);
                        if (CommonUtil.objIsEmpty(termBean)) {
                            return;
                        }
                        if (CommonUtil.listIsEmpty(termBean.getListTerm())) {
                            return;
                        }
                        // A current term of 0 hides the dialog's current-term marker and falls
                        // back to the last entry. For example, values 1,2,3 with 0 give 3, so
                        // refreshTerm selects index 2.
                        if (termBean.getCurrentTerm() == 0) {
                            dialogTerm.setShowCurrentTerm(false);
                            termBean.setCurrentTerm(termBean.getListTerm().get(termBean.getListTerm().size() - 1).getTermValue());
                        } else {
                            dialogTerm.setShowCurrentTerm(true);
                        }

                        // Rebuilt in the same order as getListTerm so that the indices match.
                        if (!CommonUtil.listIsEmpty(termList)) {
                            termList.clear();
                        }
                        for (ListTermBean term : termBean.getListTerm()) {
                            termList.add(term.getTermName().replace(String.valueOf(term.getTermValue()), Convertor.numberToChinese(term.getTermValue())));
                        }
                        refreshTerm();
                        // The request uses the term value, not the list index.
                        httpGetCourse(String.valueOf(termBean.getCurrentTerm()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String none, OkBaseMode okBaseMode) {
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

    //获取课程信息
    private void httpGetCourse(String term) {
        if (!(boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        showLoading("");
        if (!CommonUtil.listIsEmpty(resultList)) {
            resultList.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_course_user.action?req=getMyCourseList";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        if ((boolean) MySPUtilsName.getSP("isGraduation", false)) {//已经毕业
            mOkHttpBase.setParam(map, "term", "0");
        } else {//没毕业
            mOkHttpBase.setParam(map, "term", term);
        }
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String body, String requestCode, OkBaseMode okBaseMode) {
                dismissLoading();
                // Parses the body as a course array; an empty result shows the server message,
                // then refreshView renders it.
                if (!TextUtils.isEmpty(body)) {
                    resultList = mGson.fromJson(body, new TypeToken<List<CoursesModel>>() {
                    }.getType());
                    if (CommonUtil.listIsEmpty(resultList)) {
                        Utils.showToast(okBaseMode.getMsg());
                    }
                    refreshView();
                }
            }

            @Override
            public void callBackNone(String none, OkBaseMode okBaseMode) {
                dismissLoading();
                // For a non-success reply, the message is shown as a toast and in the error view.
                // A NoData code also empties the list and re-renders, and other codes keep the
                // current rows.
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                    showErrorInfo(swipeRecyclerView, okBaseMode.getMsg());
                    if (okBaseMode.getCode().equals(OkHttpBase.NoData)) {
                        resultList.clear();
                        refreshView();
                    }
                    learnCourseRAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void callEmpty() {
                // Empty and error responses only show a toast; dataList and the count are left as
                // they were.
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

    @OnClick(R.id.lineTerm)
    public void onViewClicked(View view) {
        // Returns early when AntiShake.check flags the tap on this id. Otherwise it opens the
        // dialog under viewTop with the names, the selected index and the current-term index.
        if (AntiShake.check(view.getId())) {
            return;
        }
        dialogTerm.showPopTerm(viewTop, termList, mSelectTerm, currentTerm);
        refreshDrawable();
    }

    private void refreshDrawable() {
    }
}
