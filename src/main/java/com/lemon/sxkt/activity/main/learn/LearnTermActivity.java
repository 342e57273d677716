/*
 * Shows the logged-in student's courses for one term and lets them switch terms from a popup
 * opened by tapping the title. initView wires the views and ends with initList, which requests the
 * term list. That response stores termBean, picks the current term through refreshTerm, requests
 * that term's courses and rebuilds termList of display names. The course response fills
 * resultList, and refreshView copies it into dataList, the adapter's list, then updates the course
 * count. EventBus handlers re-run the term or course request and refresh the energy label.
 */
package com.lemon.sxkt.activity.main.learn;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.newdetails.CourseDetailsActivity;
import com.lemon.sxkt.adapter.learn.LearnCourseRAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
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
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.pop.PopTerm;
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
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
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
 * 学习-学期课程列表界面
 */
public class LearnTermActivity extends BaseRecyclerActivity {
    /**
     * Assigned by LearnTermActivity_ViewBinding from these layout ids and set back to null by its
     * unbind.
     */
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRefreshLayoutLearn)
    SwipeRefreshLayout swipeRefreshLayoutLearn;
    @BindView(R.id.tvLearnCourseCount)
    TextView tvLearnCourseCount;
    @BindView(R.id.layoutCourse)
    LinearLayout layoutCourse;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    /**
     * Index into both termList and termBean.getListTerm(); these stay aligned because termList is
     * built by walking getListTerm() in order. It picks the term value sent with course requests.
     */
    private int mSelectTerm = 0;
    /**
     * An index like mSelectTerm, not a term value; it is handed to the popup so it can mark the
     * current term.
     */
    private int currentTerm = 0;   //当前学期
    /**
     * The adapter's backing list. It is only cleared and refilled in place after initView, so the
     * adapter always holds this same object.
     */
    private List<CoursesModel> dataList;
    private LearnCourseRAdapter learnCourseRAdapter;
    private TermBean termBean;
    private List<String> termList;
    private PopTerm popTerm;
    /**
     * Replaced by each parsed course response; refreshView copies from it, so it is never the list
     * the adapter holds.
     */
    private List<CoursesModel> resultList; //获取所有的课程
    /**
     * Position of the last tapped course, sent on as course_id.
     */
    private int courseNo = 0;
    private ShowAliPayUtil showAliPayUtil;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_learn_term;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        viewTop.showLeft(true);
        viewTop.showTitleIcon(true);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorViewTop));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });

        layoutCourse.setVisibility(View.VISIBLE);

        // Created before any listener or request can touch them; initList at the end of this
        // method depends on them.
        termBean = new TermBean();
        dataList = new ArrayList<>();
        termList = new ArrayList<>();
        resultList = new ArrayList<>();
        showAliPayUtil = new ShowAliPayUtil(mActivity, this);

        // popTerm is assigned further down, but this listener only reads it when the title is
        // tapped. The dismiss listener is set again on every tap, so the icon flips back whenever
        // the popup closes.
        viewTop.setCallCenter(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                popTerm.showPopTerm(viewTop, termList, mSelectTerm, currentTerm);
                refreshDrawable();
                popTerm.getmTermPop().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        refreshDrawable();
                    }
                });
            }
        });

        // position indexes termList, so the title shows the display name and the selected term's
        // courses are reloaded.
        popTerm = new PopTerm(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                viewTop.setTitle(termList.get(position).toString());
                mSelectTerm = position;
                refreshData();
                refreshDrawable();
            }
        }, mActivity);
        popTerm.init();


        initRecycler(swipeRecyclerView);
        setNoALLRefreshSwipeRecyclerView(swipeRecyclerView);
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayoutLearn);
        RecyclerViewDivider divider1 = new RecyclerViewDivider(mActivity, 1, 10,
                ContextCompat.getColor(mActivity, R.color.colorActivityBg2));
        swipeRecyclerView.getRecyclerView().addItemDecoration(divider1);
        learnCourseRAdapter = new LearnCourseRAdapter(dataList, mActivity);
        learnCourseRAdapter.setGraduation((Boolean) MySPUtilsName.getSP("isGraduation", false));
        learnCourseRAdapter.setCallBackInterface(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                courseNo = position;
                if ((Boolean) MySPUtilsName.getSP("isGraduation", false)) {
                    Utils.showToast(getString(R.string.str_learn1));
                } else {
                    if (dataList.get(position).isAllowLearning()) {
                        bundle = new Bundle();
                        bundle.putSerializable("term", termList.get(mSelectTerm));
                        // dataList is the ArrayList created above, so the cast holds. The whole
                        // list travels together with the tapped index.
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
        swipeRecyclerView.setAdapter(learnCourseRAdapter);
        // With no terms loaded yet, a pull restarts from the term request; otherwise only the
        // selected term's courses reload. The spinner stops at once because each request shows its
        // own loading state.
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

        // While online, retry reloads courses only when a term list exists; with no terms it does
        // nothing.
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

        // Starts the chain: term list, then courses, then refreshView.
        initList();
    }

    @Override
    protected void initList() {
        httpGetTerm();
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void refreshView() {
        // The energy value comes from the my_power preference, defaulting to 0.
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
        // Rebuilds dataList from resultList. When there are no courses, the list ends empty and
        // the empty view is set to null before the adapter is notified.
        if (!CommonUtil.listIsEmpty(dataList)) {
            dataList.clear();
        }
        if (!CommonUtil.listIsEmpty(resultList)) {
            dataList.addAll(resultList);
        } else {
            swipeRecyclerView.setEmptyView(null);
            dataList.clear();
        }
        learnCourseRAdapter.notifyDataSetChanged();
        refreshCourse();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread. It restarts from the
     * term request.
     */
    @Subscribe
    public void LearnRefreshEvent(LearnRefreshEvent event) {
        LogUtil.LOGE("学习-刷新LearnRefreshEvent");
        initList();
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void destroyData() {
    }

    @Override
    protected void initHttp() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayHomeEvent(PayHomeEvent event) {
        // Only the status string "9000" posts the two user refresh events. Every status is passed
        // to showAlipayError.
        PayResult payResult = new PayResult(event.getResult());
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        dismissLoading();
        Utils.showAlipayError(resultStatus);

        if (TextUtils.equals(resultStatus, "9000")) {
            EventBus.getDefault().post(new RefreshUserPowerTypeEvent());
            EventBus.getDefault().post(new RefreshUserEnergyEvent());
        }
    }

    /**
     * Reloads courses for the term currently selected, not the current term.
     */
    @Subscribe
    public void LearnCourseEvent(LearnCourseEvent event) {
        LogUtil.LOGE("LearnCourseEvent");
        if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
            httpGetCourse(String.valueOf(termBean.getListTerm().get(mSelectTerm).getTermValue()));
        }
    }

    /**
     * Reloads the term list, which also resets the selection to the current term.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeTermEvent(ChangeTermEvent event) {
        httpGetTerm();
    }

    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {
        viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
    }

    /**
     * 刷新图标
     */
    private void refreshDrawable() {
        // The up icon shows while the popup is open and the down icon otherwise; callers run this
        // right after showing or dismissing it.
        if (popTerm.getmTermPop().isShowing()) {
            viewTop.setTitleIcon(ContextCompat.getDrawable(mActivity, R.mipmap.ic_term_up));
        } else {
            viewTop.setTitleIcon(ContextCompat.getDrawable(mActivity, R.mipmap.ic_term_down));
        }
    }

    /**
     * 刷新选择的学期相关数据
     */
    private void refreshData() {
        // With no terms loaded the call does nothing, so mSelectTerm is never used to index an
        // empty list.
        if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
            httpGetCourse(String.valueOf(termBean.getListTerm().get(mSelectTerm).getTermValue()));
        }
    }

    /**
     * 刷新当前学期
     */
    private void refreshTerm() {
        // Finds the entry whose term value equals termBean's current term and selects it.
        // String.replace swaps every occurrence of the value's digits in the name, so value 2 with
        // name "Term 2" becomes "Term " followed by Convertor.numberToChinese(2). When no entry
        // matches, the title and both indexes keep their old values. Exceptions are printed and
        // passed to CrashUtils.
        try {
            for (int i = 0; i < termBean.getListTerm().size(); i++) {
                if (termBean.getCurrentTerm() == termBean.getListTerm().get(i).getTermValue()) {
                    String termName = termBean.getListTerm().get(i).getTermName().replace(termBean.getListTerm().get(i).getTermValue() + "",
                            Convertor.numberToChinese(termBean.getListTerm().get(i).getTermValue()));
                    viewTop.setTitle(termName);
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


    /**
     * 刷新课程相关数据
     */
    private void refreshCourse() {
        // For 3 courses the text is str_learnHint11 + "(3" + str_learnHint12 + ")".
        tvLearnCourseCount.setText(getString(R.string.str_learnHint11) + "(" + dataList.size() + getString(R.string.str_learnHint12) + ")");
    }

    /**
     * 获取学期列表
     */
    private void httpGetTerm() {
        // Without a login it returns before showing loading, so nothing on screen changes.
        if (!(Boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_term_list.action?req=getTermList";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String code, OkBaseMode baseMode) {
                dismissLoading();
                // The response is parsed only when code is non-empty; a failed parse is reported
                // to CrashUtils and the old terms stay.
                if (!TextUtils.isEmpty(code)) {
                    try {
                        termBean = mGson.fromJson(result, TermBean.class);
                        if (!CommonUtil.objIsEmpty(termBean) && !CommonUtil.listIsEmpty(termBean.getListTerm())) {
                            // A current term of 0 hides the popup's current-term marker and falls
                            // back to the last listed term. For values 1, 2, 3 the current term
                            // becomes 3, and refreshTerm selects index 2.
                            if (termBean.getCurrentTerm() == 0) {
                                popTerm.setShowCurrentTerm(false);
                                termBean.setCurrentTerm(termBean.getListTerm().get(termBean.getListTerm().size() - 1).getTermValue());
                            } else {
                                popTerm.setShowCurrentTerm(true);
                            }
                            refreshTerm();
                            // Sends the term value, not the index that refreshTerm just stored.
                            httpGetCourse(String.valueOf(termBean.getCurrentTerm()));
                            if (!CommonUtil.listIsEmpty(termBean.getListTerm())) {
                                if (!CommonUtil.listIsEmpty(termList)) {
                                    termList.clear();
                                }
                                for (ListTermBean listTermBean : termBean.getListTerm()) {
                                    // Applies the same digit replacement as refreshTerm, so the
                                    // popup names match the title.
                                    termList.add(listTermBean.getTermName().replace(listTermBean.getTermValue() + "",
                                            Convertor.numberToChinese(listTermBean.getTermValue())));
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
            public void callBackNone(String code, OkBaseMode baseMode) {
                // Failures only hide the loading state; the previous terms and courses stay on
                // screen.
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
     * 获取当前学期的课程数据
     */
    private void httpGetCourse(String term) {
        if (!(Boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        showLoading("");
        // resultList is emptied up front, but dataList keeps the old courses until refreshView
        // runs.
        if (!CommonUtil.listIsEmpty(resultList)) {
            resultList.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_course_user.action?req=getMyCourseList";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        // Graduates always send term "0", whatever term is selected.
        if ((Boolean) MySPUtilsName.getSP("isGraduation", false)) {
            mOkHttpBase.setParam(map, "term", "0");
        } else {
            mOkHttpBase.setParam(map, "term", term);
        }
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String code, OkBaseMode baseMode) {
                dismissLoading();
                if (!TextUtils.isEmpty(result)) {
                    // A non-empty body replaces resultList. An empty parsed list shows the server
                    // message, and refreshView then empties the screen.
                    resultList = mGson.fromJson(result, new TypeToken<List<CoursesModel>>() {
                    }.getType());
                    if (CommonUtil.listIsEmpty(resultList)) {
                        Utils.showToast(baseMode.getMsg());
                    }
                    refreshView();
                }
            }

            @Override
            public void callBackNone(String code, OkBaseMode baseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(baseMode)) {
                    Utils.showToast(baseMode.getMsg());
                    // For the NoData code the list is emptied and redrawn first. The error info is
                    // shown for any non-null baseMode.
                    if (baseMode.getCode().equals(OkHttpBase.NoData)) {
                        resultList.clear();
                        refreshView();
                        showErrorInfo(swipeRecyclerView, baseMode.getMsg());
                    }
                    showErrorInfo(swipeRecyclerView, baseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                // An empty or failed response only shows a toast and leaves the current list as it
                // is.
                Utils.showToast(getString(R.string.str_listNone));
            }

            @Override
            public void callError() {
                dismissLoading();
                Utils.showToast(getString(R.string.str_listNone));
            }
        });
    }
}
