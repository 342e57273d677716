/*
 * Shows the user's energy screen: cached balance, name, sex-based icon, today's usage and a list
 * of explanatory lines chosen by VIP type. Values first come from shared preferences, then a POST
 * for the energy totals replaces them; the parsed PowerTotalMode is kept and its residual energy
 * is written back to the "my_power" preference before the views are redrawn. Pull-to-refresh and
 * the @Subscribe handlers for RefreshEnergyEvent and RechargeResultEvent rerun that fetch, and a
 * successful residual-energy request posts RefreshEnergyEvent, so recharges end in a full rebuild.
 * The same class runs embedded or in its own activity, switched by an argument flag.
 */
package com.lemon.sxkt.fragment.energy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.energy.EnergyDetailsActivity;
import com.lemon.sxkt.adapter.energy.EnergyRemarksNewAdapter;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.bean.power.PowerTotalMode;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.energy.UseVoucherRefreshEvent;
import com.lemon.sxkt.event.mine.account.RechargeResultEvent;
import com.lemon.sxkt.event.user.BindEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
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
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 能量主页
 */

public class EnergyMainFragment extends LazyFragment {
    /**
     * Read from the boolean "CURRENT_DATA" argument in getBundleArgs; false when the key is
     * absent.
     */
    private boolean byActivity = false;//是否是独立页面打开
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.img_userIcon)
    ImageView imgUserIcon;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.img_vipType)
    ImageView imgVipType;
    @BindView(R.id.tv_powerConsume)
    TextView tvPowerConsume;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_detailsInfo)
    TextView tvDetailsInfo;
    @BindView(R.id.tv_power_num)
    TextView tvPowerNum;

    /**
     * Handed to the adapter at construction; refreshViewPower clears and refills this same list
     * instead of replacing it, then calls notifyDataSetChanged.
     */
    private List<String> dataList;
    private EnergyRemarksNewAdapter adapter;
    /**
     * Null until the first getUserEnergyInfo response parses; refreshView, refreshViewPower and
     * the details click all read it.
     */
    private PowerTotalMode powerTotalMode;

    @Override
    protected void destroyData() {
    }

    @Override
    protected void getBundleArgs() {
        // Guarantees a non-null bundle attached as arguments, so the getArguments() calls below
        // cannot return null.
        bundle = getArguments() != null ? getArguments() : new Bundle();
        setArguments(bundle);
        if (getArguments().containsKey("CURRENT_DATA")) {
            byActivity = getArguments().getBoolean("CURRENT_DATA");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_energy_main;
    }

    @Override
    protected void initView() {
        // Standalone mode adds a back arrow and styles the status bar; embedded mode only hides
        // the arrow and sizes the top bar.
        if (byActivity) {//独立activity打开
            viewTop.showLeft(true);
            viewTop.setStatebarHegiht();
            OsBarUtil.setStatusBarDarkTheme(mActivity, true);
            OsBarUtil.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_integral_21), Color.WHITE);
            StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.transparent),0);
            // The back arrow ends the hosting activity through callFinish.
            viewTop.setCallFinish(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    callFinish();
                }
            });
        } else {
            viewTop.showLeft(false);
            viewTop.setStatebarHegiht();
        }
        // Shows the cached balance, 0 if none is stored, before any network reply arrives.
        viewTop.showEnergyFragment(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        // Must run before the adapter is built, because initParam creates dataList; otherwise the
        // adapter would be given null.
        initParam();
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // Pull-to-refresh simply reruns initHttp, i.e. refetches the energy totals.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                initHttp();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new EnergyRemarksNewAdapter(dataList, mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initHttp() {
        httpPowerTotal();
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void loadList() {
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void initParam() {
        // A fresh list each call; since RefreshEnergyEvent reruns initView, that path also builds
        // a new adapter around this new list.
        dataList = new ArrayList<>();
        // userSex 1 picks the male icon; any other value, including the default 0, picks the
        // female one.
        imgUserIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, (int) MySPUtilsName.getSP("userSex", 0) == 1 ? R.mipmap.ic_me_user_male : R.mipmap.ic_me_user_female));
        tvUserName.setText(MySPUtilsName.getSP("user_name", "").toString());
    }

    @Override
    protected void refreshView() {
        // Balance text comes from the preference cache, not from powerTotalMode, so callers must
        // save "my_power" first.
        tvPowerNum.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));//当前能量
        LogUtil.LOGE("能量设置");
        viewTop.showEnergyFragment(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        // Any VIP type except 1, including the default 0, shows today's used energy; isAdded
        // guards getString, which needs the fragment attached.
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1) {
            if (isAdded()) {
                tvPowerConsume.setText(getString(R.string.str_power6) + "  " + powerTotalMode.getUsedEnergyToday());
            }
        }
    }

    /**
     * Redraws the common views via refreshView, then rebuilds the list for the VIP type: type 0
     * gives three lines (base energy, str_power3, str_power4), type 2 gives four with the VIP
     * deduction first, and any other type leaves the list and badge unchanged.
     */
    private void refreshViewPower() {
        refreshView();
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 0) {
            // Example: a base total of 500 yields str_power8 + "500" + str_power9 as the first
            // line.
            String schoolTotal = getString(R.string.str_power8) + powerTotalMode.getEnergyUseBase().getSchooltotalEnergy() + getString(R.string.str_power9);
            dataList.clear();
            dataList.add(schoolTotal);//基础能量
            dataList.add(getString(R.string.str_power3));
            dataList.add(getString(R.string.str_power4));
            adapter.setVipType(0);
            adapter.notifyDataSetChanged();
            tvPowerConsume.setText(getString(R.string.str_power6) + "  " + powerTotalMode.getUsedEnergyToday());
            // INVISIBLE hides the badge but keeps its layout space.
            imgVipType.setVisibility(View.INVISIBLE);
        } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
            dataList.clear();
            dataList.add(getString(R.string.str_power11) + powerTotalMode.getVipEnergy() + getString(R.string.str_power9));//扣除vip能量
            dataList.add(getString(R.string.str_power8) + powerTotalMode.getEnergyUseBase().getSchooltotalEnergy() + getString(R.string.str_power9));//基础能量
            dataList.add(getString(R.string.str_power3));
            dataList.add(getString(R.string.str_power4));
            adapter.setVipType(2);
            adapter.notifyDataSetChanged();
            tvPowerConsume.setText(getString(R.string.str_power6) + "  " + powerTotalMode.getUsedEnergyToday());
            imgVipType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void transData() {
    }

    @Override
    protected void callFinish() {
        // Finishes the hosting activity, wired to the back arrow only in standalone mode.
        mActivity.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void clearData() {
    }

    @Subscribe
    public void UseVoucherRefreshEvent(UseVoucherRefreshEvent event) {
        LogUtil.LOGE("UseVoucherRefreshEvent");
    }

    @Subscribe
    public void BindEvent(BindEvent event) {
    }

    /**
     * Rebuilds views, list and adapter from the cache, then refetches totals; also fired after
     * httpGetResidualEnergy stores a new balance.
     */
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {//刷新
        LogUtil.LOGE("能量-刷新LearnRefreshEvent");
        initView();
        initHttp();
    }

    @OnClick(R.id.tv_detailsInfo)
    public void onClickEvent(View view) {
        // When AntiShake.check reports true for this id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_detailsInfo://能量详情
                // Replaces the shared bundle field; powerTotalMode is passed under "CURRENT_DATA"
                // and is null if no fetch has succeeded yet.
                bundle = new Bundle();
                bundle.putSerializable("CURRENT_DATA", powerTotalMode);
                ActivityUtils.startActivity(bundle, mActivity, EnergyDetailsActivity.class);
                break;
        }
    }

    @Subscribe
    public void RechargeResultEvent(RechargeResultEvent event) {
        // Starts two requests; a successful residual-energy reply posts RefreshEnergyEvent, which
        // calls initHttp again, so totals are fetched twice.
        httpGetResidualEnergy();
        initHttp();
    }

    /**
     * POSTs req=getResidualEnergy to the base URL stored in "province_exam_URL"; the reply's data
     * field is decrypted with Encryption.desEncrypt, parsed as an int and cached as "my_power".
     */
    private void httpGetResidualEnergy() {
        HashMap<String, String> hashMap = new HashMap<>();
        String POWER_URL = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action";
        POWER_URL += "?req=getResidualEnergy";
        // user_id goes through String.valueOf, while the next three are cast, so those preferences
        // must hold strings.
        mOkHttpBase.setParam(hashMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(hashMap, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(hashMap, POWER_URL, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String timestamp, OkBaseMode mode) {
                try {
                    // A decrypt or parse failure skips both the save and the event; it is only
                    // printed and reported through CrashUtils.
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(mode.getData())));//能量余额
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            // Non-success outcomes leave the cached balance and views as they were.
            @Override
            public void callBackNone(String data, OkBaseMode mode) {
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
     * Shows the loading indicator and dismisses it in each of the four callbacks, so every reply
     * path clears it.
     */
    private void httpPowerTotal() {  //用户能量统计
        showLoading("");
        HashMap<String, String> hashMap = new HashMap<>();
        String POWER_URL = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action";
        POWER_URL += "?req=getUserEnergyInfo";
        mOkHttpBase.setParam(hashMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(hashMap, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(hashMap, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(hashMap, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(hashMap, POWER_URL, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String timestamp, OkBaseMode mode) {
                dismissLoading();
                try {
                    // The whole response body is mapped by Gson onto PowerTotalMode; an empty
                    // result changes nothing.
                    powerTotalMode = mGson.fromJson(data, PowerTotalMode.class);
                    if (!CommonUtil.objIsEmpty(powerTotalMode)) {
                        // Saved before refreshViewPower because refreshView reads the balance from
                        // this preference.
                        MySPUtilsName.saveSP("my_power", powerTotalMode.getResidualEnergy());//能量余额
                        refreshViewPower();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or redraw errors are printed and reported; loading was already
                    // dismissed before the try.
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String data, OkBaseMode mode) {
                dismissLoading();
                // A reply without usable data shows the server's message as a toast.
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
