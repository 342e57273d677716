/*
 * Shows a user's energy total, today's consumption and a list of energy records. Data comes from
 * the intent's CURRENT_DATA extra or from the getUserEnergyInfo request and is held in
 * powerTotalMode. refreshView then copies it into the text views and into the list the adapter
 * shares. The cached energy value is kept under the my_power preference key, which both requests
 * write and the views read. A recharge event sends both requests again.
 */
package com.lemon.sxkt.activity.energy;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.energy.EnergyDetailsAdapter;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.bean.power.PowerTotalMode;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.mine.account.RechargeResultEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnergyDetailsActivity extends BaseFActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tv_power_num)
    TextView tvPowerNum;//能量值
    @BindView(R.id.tv_powerConsume)
    TextView tvPowerConsume; //今日消耗
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The adapter is built on this same list instance in initView; it is emptied and refilled in
     * place, never replaced, so the adapter always sees the current entries.
     */
    private List<PowerTotalMode.EnergyListBean> dataList;
    private EnergyDetailsAdapter adapter;
    /**
     * Starts as the CURRENT_DATA extra and is overwritten by each successful getUserEnergyInfo
     * response; refreshView reads it without a null check.
     */
    private PowerTotalMode powerTotalMode;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_energy_details;
    }

    @Override
    protected void getBundleArgs() {
        // The screen has nothing to show without this data, so an empty value shows a toast and
        // closes the activity.
        this.powerTotalMode = (PowerTotalMode) getIntent().getSerializableExtra("CURRENT_DATA");
        if (CommonUtil.objIsEmpty(powerTotalMode)) {
            ToastUtils.toastMsg(getString(R.string.str_power13));
            callFinish();
        }
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setStatebarHegiht();
        // The header shows the cached my_power value, or 0 when none is stored.
        viewTop.showEnergyFragment(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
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
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given dataList itself, so refreshView only has to change that list and
        // call notifyDataSetChanged.
        adapter = new EnergyDetailsAdapter(dataList, mActivity);
        recyclerView.setAdapter(adapter);

        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // Pull-to-refresh reloads from the server instead of reusing the intent data.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpPowerTotal();//总能量
            }
        });
        // Shows the cached energy value right away, before any request returns.
        initParam();
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void initHttp() {
        // With intent data present, the screen is filled from it without a request; otherwise the
        // details are fetched.
        if (!CommonUtil.objIsEmpty(powerTotalMode)) {
            refreshView();
        } else {
            LogUtil.LOGE("数据初始化");
            httpPowerTotal();//总能量
        }
    }

    @Override
    protected void initParam() {
        tvPowerNum.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        // Needs dataList and adapter from initView and a non-null powerTotalMode. Clearing first
        // keeps repeated refreshes from stacking duplicate entries, and a null energy list makes
        // addAll throw.
        dataList.clear();
        // Reads my_power from preferences rather than from powerTotalMode, so callers must save
        // the new value before calling this.
        tvPowerNum.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        // Label and value are joined by one space; for 12 used today the text is the str_power6
        // label, a space, then 12.
        tvPowerConsume.setText(getString(R.string.str_power6) + " " + powerTotalMode.getUsedEnergyToday());
        dataList.addAll(powerTotalMode.getEnergyList());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    //充值成功刷新

    @Subscribe
    public void RechargeResultEvent(RechargeResultEvent event) {
        //重新加载能量值和能量明细
        httpGetResidualEnergy();//获取能量值
        // Reloads the details from the server, which also saves and redraws the energy value.
        httpPowerTotal();//总能量
    }


    /**
     * Fetches only the remaining energy. It updates the stored value but not this screen's views,
     * leaving other listeners to react to RefreshEnergyEvent.
     */
    private void httpGetResidualEnergy() {
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=getResidualEnergy";
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));


        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String res, String msg, OkBaseMode mode) {
                try {
                    // The data field goes through Encryption.desEncrypt and is parsed as an int. A
                    // non-numeric result throws NumberFormatException, which is caught and
                    // reported below, so nothing is saved or posted.
                    int grade = Integer.parseInt(Encryption.desEncrypt(mode.getData()));
                    MySPUtilsName.saveSP("my_power", grade);
                    EventBus.getDefault().post(new RefreshEnergyEvent());//刷新能量值

                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            // Failure, empty and error outcomes are ignored, leaving the stored value unchanged.
            @Override
            public void callBackNone(String res, OkBaseMode mode) {
            }

            @Override
            public void callEmpty() {
            }

            @Override
            public void callError() {
            }
        });
    }

    /**
     * 能量总值
     */
    private void httpPowerTotal() {
        // Each of the four callbacks below dismisses this loading view, so it is cleared whatever
        // the outcome.
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=getUserEnergyInfo";
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));

        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override

            public void callBack(String res, String msg, OkBaseMode mode) {
                dismissLoading();
                try {
                    // The whole response body is parsed into the model, not just the data field.
                    powerTotalMode = mGson.fromJson(res, PowerTotalMode.class);
                    if (!CommonUtil.objIsEmpty(powerTotalMode)) {
                        // Saved before refreshView because refreshView reads the energy value from
                        // preferences.
                        MySPUtilsName.saveSP("my_power", powerTotalMode.getResidualEnergy());
                        refreshView();
                    }

                } catch (Exception e) {
                    // JSON errors and any exception thrown inside refreshView end up here and are
                    // reported without telling the user.
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String res, OkBaseMode mode) {
                dismissLoading();
                // Shows the message the server sent with a non-success response.
                ToastUtils.toastMsg(mode.getMsg());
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
