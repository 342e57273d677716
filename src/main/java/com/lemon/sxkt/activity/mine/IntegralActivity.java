/*
 * Shows the user's point total, a strip of sign-in days, a list of daily point tasks, and a dialog
 * for exchanging points for energy. Loading starts in initHttp and on each pull-to-refresh with
 * httpGetIntegral, whose successful response fills integralBean, redraws the header and day strip
 * through refreshView, and then chains httpGetIntegralTask to rebuild the task list. The exchange
 * button resets and opens dialogIntegral and fetches its detail list, and confirming the dialog
 * posts an exchange that sets isIntegralExchange and reloads everything. On destroy the screen
 * posts refresh events so other screens update their point and energy values.
 */
package com.lemon.sxkt.activity.mine;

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
import com.lemon.sxkt.adapter.integral.IntegralAdapter;
import com.lemon.sxkt.adapter.integral.IntegralTaskAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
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
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogIntegral;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralActivity extends BaseRecyclerActivity {
    //****************************************定义*****************************************

    //标题
    @BindView(R.id.viewTop)
    ViewTop viewTop;

    //积分数值
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    //积分任务列表
    @BindView(R.id.recyclerView_task)
    RecyclerView recyclerViewTask;

    //签到列表
    @BindView(R.id.recyclerView_sign)
    RecyclerView recyclerViewSign;

    //点击积分兑换
    @BindView(R.id.btn_integral)
    Button btnIntegral;

    //几天内签到提示
    @BindView(R.id.tv_sign_hint)
    TextView tvSignHint;

    //下拉刷新主件
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rebuilt on every refreshView that has a non-empty day list.
     */
    private IntegralAdapter integralAdapter;

    /**
     * Menu opened from the title bar; created in initView, and the title bar callback reads it
     * only when tapped.
     */
    private PopIntegralSet popIntegralSet;

    /**
     * Index of the day flagged as today in the day list; it is only overwritten when a later
     * response has such a day, so otherwise the previous index stays.
     */
    private int mToday = 0;

    private DialogIntegral dialogIntegral;

    /**
     * Last parsed point response; refreshView, the exchange dialog setup and the rule menu entry
     * all read it, and it stays null until the first successful load.
     */
    private IntegralBean integralBean;

    //任务列表
    private List<IntegralTaskBean> integralTaskBeanList;

    //积分兑换详情
    private List<IntegralExchangeDetailBean> integralExchangeDetailBeanList;

    private IntegralTaskAdapter integralTaskAdapter;

    /**
     * Set after a successful exchange so destroyData also asks other screens to refresh the user's
     * energy.
     */
    private boolean isIntegralExchange = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initTitleView() {
        // Sets dark status-bar icons and the status-bar color, then applies a white status-bar
        // color with zero alpha.
        OsBarUtil.setStatusBarDarkTheme(this, true);
        OsBarUtil.setStatusBarColor(this, ContextCompat.getColor(mActivity, R.color.color_integral_21)
                , -1);
        StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.white), 0);
        viewTop.setBackImg(R.mipmap.icon_integral11);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.white));
        viewTop.setTitle(getString(R.string.str_integral1));
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.color_integral_21));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        // Shows the title bar's extra entry, whose tap opens popIntegralSet below the title bar,
        // offset by the system top height.
        viewTop.showIntegral();
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                popIntegralSet.showPop(viewTop, SystemUtil.getSystemTopH());
            }
        });
    }

    @Override
    protected void initView() {
        //刷新控件
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // Pulling to refresh reruns the full load chain: points first, then tasks.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpGetIntegral();
            }
        });
        popIntegralSet = new PopIntegralSet(mActivity, new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int value) {
                // The menu reports the id of the tapped entry; ids not listed here are ignored.
                switch (value) {
                    case R.id.tv_record:
                        //积分明细
                        ActivityUtils.startActivity(mActivity, IntegralDetailActivity.class);
                        break;
                    case R.id.tv_rule:
                        //积分规则
                        if (CommonUtil.objIsEmpty(integralBean)) {
                            // Without a loaded response there is nothing to pass to the rule
                            // screen, so the tap does nothing.
                            return;
                        }
                        bundle = new Bundle();
                        bundle.putSerializable("CommonData", integralBean);
                        ActivityUtils.startActivity(bundle, mActivity, IntegralRuleActivity.class);
                        break;
                }

            }
        });
        popIntegralSet.init();

        // Created once here and reused each time the exchange button is tapped.
        dialogIntegral = new DialogIntegral(mActivity);

        //设置RecyclerView管理器
        recyclerViewTask.setLayoutManager(new LinearLayoutManager(mActivity));
        //设置分割线
        RecyclerViewDivider divider = new RecyclerViewDivider(
                mActivity, LinearLayoutManager.VERTICAL
                , (int) mActivity.getResources().getDimension(R.dimen.dp_0_5)
                , ContextCompat.getColor(mActivity, R.color.color_integral_24));
        recyclerViewTask.addItemDecoration(divider);
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {
        httpGetIntegral();
    }

    @Override
    protected void refreshView() {
        // Nothing to draw until a response has been parsed.
        if (CommonUtil.objIsEmpty(integralBean)) {
            return;
        }

        tvIntegral.setText(String.valueOf(integralBean.getTotalPointCount()));

        // Caches the total under "my_integral" and posts IntegralMeEvent so other screens can pick
        // up the new value.
        MySPUtilsName.saveSP("my_integral", String.valueOf(integralBean.getTotalPointCount()));

        EventBus.getDefault().post(new IntegralMeEvent());

        //签到几天内
        tvSignHint.setText(integralBean.getList().size() + getString(R.string.str_integral2));

        try {
            // Integer division gives how many whole exchanges the total allows, e.g. 250 points
            // with a rule of 100 gives 2. A NumberFormatException from this block is logged and
            // reported to CrashUtils, and the day strip below is still drawn.
            dialogIntegral.setmMaxNumber(integralBean.getTotalPointCount() / integralBean.getExchangeRule());//设置最大的兑换次数

            dialogIntegral.setmRuleNumber(integralBean.getExchangeRule());
            dialogIntegral.setTvHint(integralBean.getExchangeRule() + getString(R.string.str_integral3));
            dialogIntegral.setTvIntegral(String.valueOf(integralBean.getTotalPointCount()));
            // Confirming closes the dialog and sends the count the user picked to the exchange
            // request.
            dialogIntegral.setBackView(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    dialogIntegral.dismiss();
                    httpGetIntegralExchange(dialogIntegral.getmNumber());
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }


        if (CommonUtil.listIsEmpty(integralBean.getList())) {
            return;
        }

        // Scans every day, so if several are flagged as today the last one wins.
        for (int i = 0; i < integralBean.getList().size(); i++) {
            if (integralBean.getList().get(i).getIsNow() == 1) {
                mToday = i;
            }
        }

        integralAdapter = new IntegralAdapter(integralBean.getList(), mActivity);
        integralAdapter.setToday(mToday);
        // The grid's span count equals the number of days, so all days share one row; e.g. 7 days
        // gives 7 columns.
        recyclerViewSign.setLayoutManager(new GridLayoutManager(mActivity, integralBean.getList().size()));
        recyclerViewSign.setAdapter(integralAdapter);
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void destroyData() {
        //刷新积分
        EventBus.getDefault().post(new RefreshIntegralEvent());

        if (isIntegralExchange) {
            //刷新能量
            EventBus.getDefault().post(new RefreshUserEnergyEvent());
        }
    }

    private void refreshViewTask() {
        // An empty or missing list returns early and leaves the previously set adapter in place.
        if (CommonUtil.listIsEmpty(integralTaskBeanList)) {
            return;
        }

        // The final local pins the list this adapter shows, so a later reload that replaces
        // integralTaskBeanList cannot shift what a click on this adapter resolves to.
        final List<IntegralTaskBean> taskList = integralTaskBeanList;
        integralTaskAdapter = new IntegralTaskAdapter(taskList, mActivity);
        integralTaskAdapter.setBackView(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int value) {
                // The adapter reports a position, used as an index into the task list it shows.
                goIntegralTaskComplete(taskList.get(value).getPointName());
            }
        });
        recyclerViewTask.setAdapter(integralTaskAdapter);
    }

    /**
     * Maps a task's point name to an IntegralCompleteEvent code. The study-related names post 1
     * and close this screen, sign-in posts 2 and stays open, login posts 0, and share posts 0,
     * opens ZhaoShengActivity and closes. Any other name does nothing.
     */
    private void goIntegralTaskComplete(String value) {
        switch (value) {
            case "在线考试":
            case "题库练习":
            case "课程作业":
            case "课程点播":
            case "课程资料":
            case "课程讨论":
            case "讨论完成":
            case "课程完成":
                //在线答题
                EventBus.getDefault().post(new IntegralCompleteEvent(1));
                //主页面
                callFinish();
                break;
            case "签到":
                //主页面
                EventBus.getDefault().post(new IntegralCompleteEvent(2));
                break;
            case "登录":
                EventBus.getDefault().post(new IntegralCompleteEvent(0));
                break;
            case "分享":
                EventBus.getDefault().post(new IntegralCompleteEvent(0));
                ActivityUtils.startActivity(mActivity, ZhaoShengActivity.class);
                callFinish();
                break;
        }
    }


    //*****************************************点击事件********************************************

    @OnClick(R.id.btn_integral)
    public void onViewClicked(View view) {
        // Repeated taps on the same view are dropped by AntiShake.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // The dialog is reset and shown at once, and the detail list fills in when its response
        // arrives.
        dialogIntegral.initData();
        httpGetIntegralExchangeDetail();
        dialogIntegral.show();
    }

    /**
     * 获取积分数值和天数
     */
    private void httpGetIntegral() {
        // The base address comes from the "province_exam_URL" preference, and every parameter is
        // read from saved preferences.
        showLoading("");
        String httpUrl = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_point.action?req=getPointSignInfoList";
        HashMap<String, String> paramsMap = new HashMap<>();
        mOkHttpBase.setParam(paramsMap, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));

        /**用户的主键*/
        mOkHttpBase.setParam(paramsMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));

        /**学员主键*/
        mOkHttpBase.setParam(paramsMap, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));

        /**用户所在的年级编码*/
        mOkHttpBase.setParam(paramsMap, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));

        mOkHttpBase.doPost(paramsMap, httpUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String resultTitle, OkBaseMode okBaseMode) {
                dismissLoading();

                // Only a non-empty successful result updates the screen; the other callbacks just
                // hide the loading indicator and keep the old data.
                if (!CommonUtil.strIsEmpty(result)) {
                    integralBean = mGson.fromJson(result, IntegralBean.class);
                    refreshView();
                    // Task loading starts only after points have loaded, so a failed points
                    // request leaves the task list as it was.
                    httpGetIntegralTask();
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }
        });
    }

    /**
     * 获取积分任务列表
     */
    private void httpGetIntegralTask() {
        // Sends the same user parameters as the points request, plus the student number from
        // "login_name".
        showLoading("");
        String httpUrl = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_point.action?req=getPointDailyTaskInfoList";
        HashMap<String, String> paramsMap = new HashMap<>();
        mOkHttpBase.setParam(paramsMap, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));

        /**用户的主键*/
        mOkHttpBase.setParam(paramsMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));

        /**学员主键*/
        mOkHttpBase.setParam(paramsMap, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));

        /**用户所在的年级编码*/
        mOkHttpBase.setParam(paramsMap, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));

        /**学号*/
        mOkHttpBase.setParam(paramsMap, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.doPost(paramsMap, httpUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String resultTitle, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.strIsEmpty(result)) {
                    // The response is a JSON array parsed straight into the task list.
                    integralTaskBeanList = mGson.fromJson(result, new TypeToken<List<IntegralTaskBean>>() {
                    }.getType());
                    refreshViewTask();
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }
        });
    }

    /**
     * 获取积分兑换详情
     */
    private void httpGetIntegralExchangeDetail() {
        // Called on every exchange button tap, so the dialog's detail list is refetched each time
        // it opens.
        showLoading("");
        String httpUrl = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_point.action?req=expendPointDetailMes";
        HashMap<String, String> paramsMap = new HashMap<>();
        mOkHttpBase.setParam(paramsMap, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));

        /**用户的主键*/
        mOkHttpBase.setParam(paramsMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));

        /**学员主键*/
        mOkHttpBase.setParam(paramsMap, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));

        /**用户所在的年级编码*/
        mOkHttpBase.setParam(paramsMap, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));

        mOkHttpBase.doPost(paramsMap, httpUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String resultTitle, OkBaseMode okBaseMode) {
                dismissLoading();

                if (!CommonUtil.strIsEmpty(result)) {
                    integralExchangeDetailBeanList = mGson.fromJson(result, new TypeToken<List<IntegralExchangeDetailBean>>() {
                    }.getType());
                    // Fills the open dialog; on any failure the dialog keeps whatever list it had.
                    dialogIntegral.initIntegralExchangeRc(integralExchangeDetailBeanList);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();

            }

            @Override
            public void callError() {
                dismissLoading();

            }

            @Override
            public void callEmpty() {
                dismissLoading();

            }
        });
    }

    /**
     * 积分兑换能量
     */
    private void httpGetIntegralExchange(int value) {
        // value is the exchange count chosen in the dialog, sent as "gain_energy".
        showLoading("");
        String httpUrl = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_point.action?req=expendPointInfo";
        HashMap<String, String> paramsMap = new HashMap<>();
        mOkHttpBase.setParam(paramsMap, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));

        /**用户的主键*/
        mOkHttpBase.setParam(paramsMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));

        /**学员主键*/
        mOkHttpBase.setParam(paramsMap, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));

        /**用户所在的年级编码*/
        mOkHttpBase.setParam(paramsMap, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));

        mOkHttpBase.setParam(paramsMap, "gain_energy", String.valueOf(value));
        mOkHttpBase.doPost(paramsMap, httpUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String resultTitle, OkBaseMode okBaseMode) {
                // Any successful response counts as an exchange: the server message is shown and
                // the full load chain reruns, updating the total and the dialog's maximum count.
                dismissLoading();
                isIntegralExchange = true;
                ToastUtils.toastMsg(okBaseMode.getMsg());
                initHttp();
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();

            }

            @Override
            public void callError() {
                dismissLoading();

            }

            @Override
            public void callEmpty() {
                dismissLoading();

            }
        });
    }
}
