/*
 * Shows the user's points screen: a sign-in strip, a daily task list and a dialog that turns
 * points into energy. Loading starts in initHttp, which fetches the sign-in info; that response
 * fills integralBean, redraws the header and sign-in grid through refreshView, then fetches the
 * task list, which refreshViewTask turns into an adapter. integralBean is the shared state: the
 * rule page, the task request and the exchange dialog all wait for it to be loaded. A successful
 * exchange reloads the screen and posts EventBus events so other screens can refresh their points
 * and energy.
 */
package com.lemon.sxkt.fragment.maintab;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.IntegralDetailActivity;
import com.lemon.sxkt.activity.mine.IntegralRuleActivity;
import com.lemon.sxkt.activity.mine.ZhaoShengActivity;
import com.lemon.sxkt.adapter.integral.IntegralAdapter;
import com.lemon.sxkt.adapter.integral.IntegralTaskAdapter;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.bean.me.IntegralBean;
import com.lemon.sxkt.bean.me.IntegralExchangeDetailBean;
import com.lemon.sxkt.bean.me.IntegralTaskBean;
import com.lemon.sxkt.event.mine.IntegralCompleteEvent;
import com.lemon.sxkt.event.mine.IntegralMeEvent;
import com.lemon.sxkt.event.mine.RefreshIntegralEvent;
import com.lemon.sxkt.event.user.RefreshUserEnergyEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.pop.PopIntegralSet;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogIntegral;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：积分 Fragment
 */
public class IntegralFragment extends LazyFragment {
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.btn_integral)
    Button btnIntegral;
    @BindView(R.id.tv_sign_hint)
    TextView tvSignHint;
    @BindView(R.id.recyclerView_sign)
    RecyclerView recyclerViewSign;
    @BindView(R.id.recyclerView_task)
    RecyclerView recyclerViewTask;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    
    /**
     * Replaced as a whole by each task response; refreshViewTask then builds a new adapter from
     * it.
     */
    private List<IntegralTaskBean> integralTaskBeanList;
    private List<IntegralExchangeDetailBean> integralExchangeDetailBeanList;
    private IntegralTaskAdapter integralTaskAdapter;
    private DialogIntegral dialogIntegral;
    private IntegralAdapter integralAdapter;
    /**
     * Null until the first sign-in response is parsed; the rule menu entry, refreshView, the task
     * request and the cached-points handler all check it and return early while it is missing.
     */
    private IntegralBean integralBean;
    private PopIntegralSet popIntegralSet;
    private int mToday = 0;//当天在签到列表中的位置
    /**
     * Once a successful exchange sets it, nothing resets it, so every later destroyData call also
     * posts the user energy refresh.
     */
    private boolean isIntegralExchange = false;//是否有积分兑换能量
    
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_integral;
    }
    
    //初始化标题
    private void initTitle() {
        //设置标题栏背景颜色
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.white));
        //设置状态栏距离
        viewTop.setStatebarHegiht();
        //隐藏左侧按钮并设置标题
        viewTop.showLeft(false);
        viewTop.setTitle(getString(R.string.str_integral1));
        //设置标题颜色
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.color_integral_21));
        //返回
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        //右侧
        viewTop.showIntegral();
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // popIntegralSet is assigned in initView only after initTitle returns, which works
                // because this callback reads the field at tap time, not when it is registered.
                popIntegralSet.showPop(viewTop, 0);
            }
        });
        //下拉刷新
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // Pull-to-refresh reruns only the sign-in request, because that request follows up with
        // the task request on success.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpGetIntegral();
            }
        });
    }
    
    @Override
    protected void getBundleArgs() {
    
    }
    
    @Override
    protected void initView() {
        initTitle();
        //设置popupWindow
        popIntegralSet = new PopIntegralSet(mActivity, new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // The popup reports the id of the tapped view, so the cases match layout ids, not
                // list positions.
                switch (position) {
                    case R.id.tv_rule://积分规则
                        // The rule page receives the whole integralBean as a Serializable under
                        // "CommonData", so it cannot open before the first sign-in response.
                        if (CommonUtil.objIsEmpty(integralBean)) {
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putSerializable("CommonData", integralBean);
                        ActivityUtils.startActivity(bundle, mActivity, IntegralRuleActivity.class);
                        break;
                    case R.id.tv_record://积分记录
                        ActivityUtils.startActivity(mActivity, IntegralDetailActivity.class);
                        break;
                }
            }
        });
        popIntegralSet.init();
        //设置积分兑换能量弹窗
        dialogIntegral = new DialogIntegral(mActivity);
        //设置积分任务
        recyclerViewTask.setLayoutManager(new LinearLayoutManager(mActivity));
        // The half-dp height is converted to pixels by getDimension and truncated to an int.
        RecyclerViewDivider taskDivider = new RecyclerViewDivider(mActivity, 1, (int) mActivity.getResources().getDimension(R.dimen.dp_0_5),
                ContextCompat.getColor(mActivity, R.color.color_integral_24));
        recyclerViewTask.addItemDecoration(taskDivider);
    }
    
    @Override
    protected void initParam() {
        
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
    
    @Override
    protected void initHttp() {
        //获取积分
        httpGetIntegral();
    }
    
    @Override
    public void onResume() {
        // Tasks are requested on every resume; before integralBean exists the request returns at
        // once, and the first task load instead follows the sign-in response.
        super.onResume();
        //获取积分任务
        httpGetIntegralTask();
    }
    
    @Override
    protected void transData() {
    
    }
    
    //初始化积分
    @Override
    protected void refreshView() {
        if (CommonUtil.objIsEmpty(integralBean)) {
            return;
        }
        tvIntegral.setText(String.valueOf(integralBean.getTotalPointCount()));
        // This cached total is what IntegralMeEvent later reads back to redraw the points.
        MySPUtilsName.saveSP("my_integral", String.valueOf(integralBean.getTotalPointCount()));//我的积分
        // The hint starts with the number of sign-in entries; for example, seven entries give "7"
        // followed by the resource text.
        tvSignHint.setText(integralBean.getList().size() + getString(R.string.str_integral2));
        //初始化积分兑换能量弹窗
        try {
            // Integer division gives how many whole exchange units the points cover; for example,
            // 250 points with a rule of 100 allow at most 2.
            dialogIntegral.setmMaxNumber((integralBean.getTotalPointCount() / integralBean.getExchangeRule()));
            dialogIntegral.setmRuleNumber(integralBean.getExchangeRule());
            dialogIntegral.setTvHint(integralBean.getExchangeRule() + getString(R.string.str_integral3));
            dialogIntegral.setTvIntegral(String.valueOf(integralBean.getTotalPointCount()));
            // Each refresh replaces the confirm listener; on confirm it closes the dialog and
            // sends the number the user picked as the energy to gain.
            dialogIntegral.setBackView(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    dialogIntegral.dismiss();
                    //积分兑换能量
                    httpGetIntegralExchange(dialogIntegral.getmNumber());
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        //设置积分签到
        if (!CommonUtil.listIsEmpty(integralBean.getList())) {
            // Keeps the index of the last entry with isNow == 1; for example, flags 0,0,1,0 give
            // mToday 2. If no entry is flagged, mToday keeps its previous value, which starts at
            // 0.
            for (int i = 0; i < integralBean.getList().size(); i++) {
                if (integralBean.getList().get(i).getIsNow() == 1) {
                    mToday = i;
                }
            }
            // A new adapter is built on every refresh instead of updating the old one, so the grid
            // always matches the latest list.
            integralAdapter = new IntegralAdapter(integralBean.getList(), mActivity);
            integralAdapter.setToday(mToday);
            // The span count equals the entry count, so every day fits in a single row; seven
            // entries give seven columns.
            recyclerViewSign.setLayoutManager(new GridLayoutManager(mActivity, integralBean.getList().size()));
            recyclerViewSign.setAdapter(integralAdapter);
        }
    }
    
    @Override
    protected void initList() {
        
    }
    
    @Override
    protected void loadList() {
        
    }
    
    @Override
    protected void clearData() {
    
    }
    
    @Override
    protected void callFinish() {
    
    }
    
    @Override
    protected void destroyData() {
        //通知刷新积分
        EventBus.getDefault().post(new RefreshIntegralEvent());
        // Posted together with the points refresh only when an exchange has succeeded at some
        // point during this fragment's life.
        if (isIntegralExchange) {
            //通知刷新用户能量
            EventBus.getDefault().post(new RefreshUserEnergyEvent());
        }
    }
    
    //刷新我的积分
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IntegralMeEvent(IntegralMeEvent event) {
        LogUtil.LOGE("RefreshIntegralEvent");
        // Reads back the total that refreshView cached; it acts only when both the cached string
        // and integralBean are present, and refreshView then writes the same value back.
        String strIntegral = (String) MySPUtilsName.getSP("my_integral", "");
        if (!CommonUtil.strIsEmpty(strIntegral)) {
            if (!CommonUtil.objIsEmpty(integralBean)) {
                LogUtil.LOGE("strIntegral：" + strIntegral);
                integralBean.setTotalPointCount(Integer.valueOf(strIntegral));
                refreshView();
            }
        }
    }
    
    //初始化积分任务
    private void refreshViewTask() {
        if (CommonUtil.listIsEmpty(integralTaskBeanList)) {
            return;
        }
        // The final local pins the list this adapter was built from, so a click position indexes
        // that list even if a later response replaces integralTaskBeanList.
        final List<IntegralTaskBean> taskList = integralTaskBeanList;
        integralTaskAdapter = new IntegralTaskAdapter(taskList, mActivity);
        integralTaskAdapter.setBackView(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                goIntegralTaskComplete(taskList.get(position).getPointName());
            }
        });
        recyclerViewTask.setAdapter(integralTaskAdapter);
    }
    
    //积分任务完成
    private void goIntegralTaskComplete(String intTaskComplete) {
        // Matches the server-supplied task name. Sign-in posts code 2, the course-related names
        // post 1, and login and share post 0. Any other name matches no case and does nothing.
        switch (intTaskComplete) {
            case "签到"://签到
                EventBus.getDefault().post(new IntegralCompleteEvent(2));
                break;
            case "课程完成":
            case "课程作业":
            case "课程资料":
            case "课程点播":
            case "在线考试":
            case "题库练习":
            case "课程讨论":
            case "讨论完成":
                EventBus.getDefault().post(new IntegralCompleteEvent(1));
                callFinish();
                break;
            case "登录"://登录
                EventBus.getDefault().post(new IntegralCompleteEvent(0));
                break;
            case "分享"://分享
                EventBus.getDefault().post(new IntegralCompleteEvent(0));
                ActivityUtils.startActivity(mActivity, ZhaoShengActivity.class);
                callFinish();
                break;
        }
    }
    
    //积分兑换能量
    @OnClick({R.id.btn_integral})
    public void onViewClicked(View view) {
        // A true result means a repeat click on the same view, which is dropped.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        // The dialog is reset and shown right away; the exchange detail list is filled in later,
        // when its response arrives.
        dialogIntegral.initData();
        httpGetIntegralExchangeDetail();
        dialogIntegral.show();
    }
    
    /**
     * http请求-获取积分签到
     */
    private void httpGetIntegral() {
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_point.action?req=getPointSignInfoList";
        HashMap<String, String> params = new HashMap<>();
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(params, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(params, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        // Each of the four callbacks dismisses the loading indicator, so it closes whichever way
        // the request ends.
        showLoading("");
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode) {
                dismissLoading();
                if (!CommonUtil.strIsEmpty(result)) {
                    integralBean = mGson.fromJson(result, IntegralBean.class);
                    refreshView();
                    // Tasks are requested only after integralBean is set, which satisfies the
                    // guard at the top of httpGetIntegralTask.
                    httpGetIntegralTask();
                }
            }
            
            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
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
     * http请求-获取积分任务
     */
    private void httpGetIntegralTask() {
        // Until the sign-in info has loaded, no task request is sent.
        if (CommonUtil.objIsEmpty(integralBean)) {
            return;
        }
        LogUtil.LOGE("调用积分任务接口");
        showLoading("");
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_point.action?req=getPointDailyTaskInfoList";
        HashMap<String, String> params = new HashMap<>();
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(params, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(params, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        // Unlike the other requests, this one also sends the stored login name as student_no.
        mOkHttpBase.setParam(params, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode) {
                dismissLoading();
                if (!CommonUtil.strIsEmpty(result)) {
                    integralTaskBeanList = mGson.fromJson(result, new TypeToken<List<IntegralTaskBean>>() {
                    }.getType());
                    refreshViewTask();
                }
            }
            
            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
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
     * http请求-积分兑换能量详情
     */
    private void httpGetIntegralExchangeDetail() {
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_point.action?req=expendPointDetailMes";
        HashMap<String, String> params = new HashMap<>();
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(params, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(params, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        showLoading("");
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode) {
                dismissLoading();
                if (!CommonUtil.strIsEmpty(result)) {
                    integralExchangeDetailBeanList = mGson.fromJson(result, new TypeToken<List<IntegralExchangeDetailBean>>() {
                    }.getType());
                    // The dialog is handed the parsed list to fill its detail list; an empty
                    // result leaves the dialog as initData reset it.
                    dialogIntegral.initIntegralExchangeRc(integralExchangeDetailBeanList);
                }
            }
            
            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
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
     * http请求-积分兑换能量
     */
    private void httpGetIntegralExchange(int energy) {
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_point.action?req=expendPointInfo";
        HashMap<String, String> params = new HashMap<>();
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(params, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(params, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        // The value comes from the dialog's chosen number, which the dialog bounds through the
        // maximum set in refreshView.
        mOkHttpBase.setParam(params, "gain_energy", String.valueOf(energy));
        showLoading("");
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode) {
                dismissLoading();
                // Any callBack response counts as a success here; the toast shows the message
                // carried in the response mode.
                isIntegralExchange = true;
                ToastUtils.toastMsg(mode.getMsg());
                // Reloads the sign-in info and, through it, the task list. destroyData then posts
                // the points refresh and, because the flag is now set, the energy refresh.
                initHttp();
                destroyData();
            }
            
            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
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
}
