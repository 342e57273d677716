/*
 * Tab fragment that shows the user's energy balance, today's consumption, a list of remark rows
 * and a scrolling marquee of current activities, all driven by the cached "user_vip_type"
 * preference. For users whose type is not 1, initView calls initList, which calls httpPowerTotal.
 * That request caches the residual energy in "my_power", fills the cards through refreshViewPower,
 * then chains into httpGoodNews, whose result list feeds refreshView and the marquee. Tapping a
 * marquee item stores it in goodNewsBean and checks phone binding. The check either opens the
 * activity details or sends the user to phone verification; a later BindEvent then opens the same
 * stored item. EventBus events for recharge, voucher use and energy refresh re-enter this chain at
 * different points.
 */
package com.lemon.sxkt.fragment.maintab;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.energy.AdvertDetailsActivity;
import com.lemon.sxkt.activity.energy.EnergyDetailsActivity;
import com.lemon.sxkt.activity.energy.PhoneVerfyActivity;
import com.lemon.sxkt.activity.mine.account.RechargeActivity;
import com.lemon.sxkt.adapter.energy.EnergyRemarksAdapter;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.bean.power.GoodNewsBean;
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
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.energy.ViewEnergyVip;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;
import com.lemon.sxkt.view.text.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lazily loaded tab fragment whose views are bound through ButterKnife; LazyFragment drives the
 * initView, initParam and refreshView hooks, and the EventBus subscriptions below let other
 * screens trigger reloads.
 */
public class EnergyFragment extends LazyFragment {
    @BindView(R.id.layoutEnergyCard)
    LinearLayout layoutEnergyCard;
    @BindView(R.id.reyNum)
    RelativeLayout reyNum;
    @BindView(R.id.tv_powerConsume)
    TextView tvPowerConsume;
    @BindView(R.id.layoutEnergyAdvert)
    RelativeLayout layoutEnergyAdvert;
    @BindView(R.id.mvEnergyAdvert)
    MarqueeView mvEnergyAdvert;
    @BindView(R.id.viewEnergyVip)
    ViewEnergyVip viewEnergyVip;
    @BindView(R.id.lineNum)
    LinearLayout lineNum;
    @BindView(R.id.reyNoVIP)
    RelativeLayout reyNoVIP;
    @BindView(R.id.layoutEnergyInfo)
    RelativeLayout layoutEnergyInfo;
    @BindView(R.id.layoutEnergyUser)
    RelativeLayout layoutEnergyUser;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.NSlayoutAll)
    NestedScrollView NSlayoutAll;
    @BindView(R.id.layoutGoodNews)
    LinearLayout layoutGoodNews;
    @BindView(R.id.reyTop)
    LinearLayout reyTop;
    @BindView(R.id.tvEnergyUserName1)
    TextView tvEnergyUserName;
    @BindView(R.id.img_vipType)
    ImageView imgVipType;
    @BindView(R.id.tv_vip_y)
    TextView tvVipY;
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tvEnergyBalance)
    TextView tvEnergyBalance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imvEnergyInfo)
    ImageView imvEnergyInfo;
    @BindView(R.id.imvEnergyTitle)
    ImageView imvEnergyTitle;
    @BindView(R.id.imvEnergyUser1)
    ImageView imvEnergyUser;

    /**
     * Activity names shown in the marquee, rebuilt from resultList in the same order, so a marquee
     * position is also a valid index into resultList.
     */
    private ArrayList<String> advertList;
    /**
     * Last parsed response of getUserEnergyInfo; null until the first successful load, and handed
     * as-is to EnergyDetailsActivity.
     */
    private PowerTotalMode powerTotalMode;
    /**
     * Backing list of the remark adapter; it is cleared and refilled in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<String> dataList;
    private EnergyRemarksAdapter adapter;
    /**
     * Activities from the last httpGoodNews call; the parse replaces the reference outright
     * instead of refilling the list.
     */
    private List<GoodNewsBean> resultList;
    /**
     * Activity picked in the marquee, kept so that both the phone-binding response and a later
     * BindEvent open details for the same item.
     */
    private GoodNewsBean goodNewsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_energy_layout;
    }

    @Override
    protected void getBundleArgs() {

    }


    /**
     * With isColor true the top bar shows an energy figure. When the annual-payment flag is set it
     * shows a fixed label, and tapping it opens recharge; otherwise it shows the cached balance,
     * but only for type 2. With isColor false both side items are hidden.
     */
    private void initTitleView(boolean isColor) {
        if (isColor) {
            // 顶部色条样式
            viewTop.showLeft(false);
            viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.transparent));
            viewTop.setStatebarHegiht();
            // The annual-payment preference takes priority over the user type when choosing what
            // the top bar shows.
            if ((Boolean) MySPUtilsName.getSP("isShowAnnualPayment", false)) {
                viewTop.showEnergy(getString(R.string.str_power1));
                viewTop.setCallSub(new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        // The type is read at tap time, so a type 1 user never reaches recharge
                        // from here even if the type changed after setup.
                        if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1)
                            ActivityUtils.startActivity(mActivity, RechargeActivity.class);
                    }
                });
            } else {
                if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
                    viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
                }
            }
        } else {
            // 顶部居中标题
            viewTop.showLeft(false);
            viewTop.showRight(false);
            viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.transparent));
            viewTop.setStatebarHegiht();
        }

    }

    @Override
    protected void initView() {
        // 修改顶部图层
        if ((Boolean) MySPUtilsName.getSP("isShowAnnualPayment", false)) {
            // The coloured energy header is used when the annual-payment flag is set or the type
            // is 2; for example, flag false and type 0 gives initTitleView(false).
            initTitleView(true);
        } else {
            if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
                initTitleView(true);
            } else {
                initTitleView(false);
            }
        }


        // Raises the title image above its siblings so overlapping views in the same parent do not
        // cover it.
        imvEnergyTitle.bringToFront();

        // Fresh lists on every call, because RefreshEnergyEvent reruns initView and the adapter
        // below is rebuilt against the new dataList.
        advertList = new ArrayList<>();
        dataList = new ArrayList<>();
        resultList = new ArrayList<>();

        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // Pull-to-refresh re-enters the same chain as the first load: httpPowerTotal, then
        // httpGoodNews.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                initList();
            }
        });
        // The marquee container stays disabled until refreshView finds at least one activity.
        layoutEnergyAdvert.setEnabled(false);
        // Type 1 shows the VIP card built from cached name and sex and makes no network request
        // here, so its lists and marquee stay unused.
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 1) {
            // vip用户
            reyNoVIP.setVisibility(View.GONE);
            viewEnergyVip.setVisibility(View.VISIBLE);
            viewEnergyVip.setUserInfos(MySPUtilsName.getSP("user_name", "").toString(),
                    ContextCompat.getDrawable(mActivity, (int) MySPUtilsName.getSP("userSex", 0) == 1 ? R.mipmap.ic_me_user_male : R.mipmap.ic_me_user_female));
        } else {
            // 非vip用户
            reyNoVIP.setVisibility(View.VISIBLE);
            viewEnergyVip.setVisibility(View.GONE);

            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            // Placeholder first row with a literal 10 until refreshViewPower replaces it with the
            // school total from the server.
            dataList.add(getString(R.string.str_power8) + "10"
                    + getString(R.string.str_power9));
            dataList.add(getString(R.string.str_power3));
            dataList.add(getString(R.string.str_power4));
            adapter = new EnergyRemarksAdapter(dataList, mActivity);
            recyclerView.setAdapter(adapter);
            // Header is filled from cached preferences first, then initList fetches fresh totals.
            initParam();
            initList();

            advertList.clear();
            // The same position indexes advertList and resultList, since refreshView builds the
            // names in resultList order.
            mvEnergyAdvert.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    if (CommonUtil.listIsEmpty(resultList)) {
                        return;
                    }
                    // The placeholder entry is not clickable.
                    if (advertList.get(position).contains("暂无活动")) {
                        return;
                    }
                    goodNewsBean = resultList.get(position);
                    // The selection is stored before the request, because the response handler and
                    // BindEvent both read goodNewsBean.
                    httpIsBindPhone();
                }
            });
        }
    }

    @Override
    protected void initParam() {

        // Sex value 1 picks the male avatar; every other value, including the default 0, picks the
        // female one.
        imvEnergyUser.setImageDrawable(ContextCompat.getDrawable(mActivity, (int) MySPUtilsName.getSP("userSex", 0) == 1 ? R.mipmap.ic_me_user_male : R.mipmap.ic_me_user_female));
        tvEnergyBalance.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        tvEnergyUserName.setText(MySPUtilsName.getSP("user_name", "").toString());
    }

    @Override
    protected void initList() {
        // Only the totals request starts here; the activity list loads after it succeeds.
        httpPowerTotal();
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void loadList() {

    }

    /**
     * Fills the consumption line and the activity marquee. For non-VIP users the consumption line
     * is only set once powerTotalMode is loaded, which httpPowerTotal does before it chains into
     * httpGoodNews.
     */
    @Override
    protected void refreshView() {
        // Skips the update once the fragment has no host activity, since the strings below come
        // from its resources.
        if (mActivity == null) {
            return;
        }
        tvEnergyBalance.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        // Type 1 has no consumption line or marquee, so only the balance is refreshed.
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1) {
            // Consumption text is written only after httpPowerTotal has loaded powerTotalMode;
            // before that the layout default remains.
            if (powerTotalMode != null)
                tvPowerConsume.setText(mActivity.getResources().getString(R.string.str_power6) + "  " + powerTotalMode.getUsedEnergyToday()
                        + "  " + mActivity.getResources().getString(R.string.str_power7));

            // 设置滚动条数据
            advertList.clear();
            // With no activities the whole section is hidden, and the container keeps its earlier
            // enabled state.
            if (CommonUtil.listIsEmpty(resultList)) {
                layoutGoodNews.setVisibility(View.GONE);
            } else {
                LogUtil.LOGE("==========", mGson.toJson(resultList));
                layoutGoodNews.setVisibility(View.VISIBLE);
                layoutEnergyAdvert.setEnabled(true);
                for (GoodNewsBean bean : resultList) {
                    advertList.add(bean.getActivityName());
                }

                // Restarts the marquee with the freshly built names.
                mvEnergyAdvert.startWithList(advertList);
            }
        }
    }

    /**
     * Redraws the cards from powerTotalMode by user type: type 0 gets three rows, type 2 gets
     * four, and any other type only updates the balance. It is called only from httpPowerTotal
     * after the null check. For example, type 2 with vipEnergy 50 and school total 200 yields rows
     * str_power11+50+str_power9 and str_power8+200+str_power9, then the two fixed rows.
     */
    private void refreshViewPower() {
        // The balance comes from "my_power", which httpPowerTotal saved just before calling this.
        tvEnergyBalance.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 0) {
            // 非vip用户
            String schoolTotal = getString(R.string.str_power8) + powerTotalMode.getEnergyUseBase().getSchooltotalEnergy()
                    + getString(R.string.str_power9);
            dataList.clear();
            dataList.add(schoolTotal);
            dataList.add(getString(R.string.str_power3));
            dataList.add(getString(R.string.str_power4));
            // The adapter styles its rows by this type, so it must match the rows just added.
            adapter.setVipType(0);
            adapter.notifyDataSetChanged();

            tvPowerConsume.setText(getString(R.string.str_power6) + "  " + powerTotalMode.getUsedEnergyToday()
                    + "  " + getString(R.string.str_power7));
            tvVipY.setVisibility(View.VISIBLE);
            tvVipY.setText(getString(R.string.str_power10));
            tvVipY.setTextColor(ContextCompat.getColor(mActivity, R.color.colorEnergyTxt));
            imgVipType.setBackgroundResource(R.mipmap.ic_energy_icon);

            tvEnergyBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorEnergyTxt));

        } else if ((int) MySPUtilsName.getSP("user_vip_type", 0) == 2) {
            // VIP黄钻用户
            dataList.clear();
            dataList.add(getString(R.string.str_power11) + powerTotalMode.getVipEnergy()
                    + getString(R.string.str_power9));
            dataList.add(getString(R.string.str_power8) + powerTotalMode.getEnergyUseBase().getSchooltotalEnergy()
                    + getString(R.string.str_power9));
            dataList.add(getString(R.string.str_power3));
            dataList.add(getString(R.string.str_power4));
            // Type 2 has the extra VIP-energy row first, and the adapter is told so it can style
            // it.
            adapter.setVipType(2);
            adapter.notifyDataSetChanged();
            tvPowerConsume.setText(getString(R.string.str_power6) + "  " + powerTotalMode.getUsedEnergyToday()
                    + "  " + getString(R.string.str_power7));
            tvVipY.setVisibility(View.VISIBLE);
            tvVipY.setText("VIP黄钻用户");
            tvVipY.setTextColor(ContextCompat.getColor(mActivity, R.color.colorVipY));
            imgVipType.setBackgroundResource(R.mipmap.ic_energy_y_icon);

            tvEnergyBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorVipY2));
        }

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void errorView() {

    }


    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void transData() {

    }

    /**
     * Flipping is started only for types other than 1 and stopped for type 1. The null check
     * returns early while the marquee is not bound, and any exception is logged and reported
     * through CrashUtils rather than rethrown.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (mvEnergyAdvert == null)
                return;
            if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1) {
                mvEnergyAdvert.startFlipping();
            } else {
                mvEnergyAdvert.stopFlipping();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same flipping rule as onStart, applied each time the fragment resumes.
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1) {
            mvEnergyAdvert.startFlipping();
        } else {
            mvEnergyAdvert.stopFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only types other than 1 need stopping, since type 1 never starts flipping.
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1)
            mvEnergyAdvert.stopFlipping();
    }

    /**
     * 使用优惠券刷新界面
     */
    @Subscribe
    public void UseVoucherRefreshEvent(UseVoucherRefreshEvent useVoucherRefreshEvent) {
        // Voucher use changes the activity list only, so energy totals are not refetched.
        LogUtil.LOGE("UseVoucherRefreshEvent");
        httpGoodNews();
    }

    /**
     * 绑定手机号后打开活动详情
     */
    @Subscribe
    public void BindEvent(BindEvent bindEvent) {
        // Only a successful binding continues to the details of the activity picked before
        // verification.
        if (bindEvent.isBind()) {
            bundle = new Bundle();
            bundle.putSerializable("unUserdTicket", goodNewsBean);
            ActivityUtils.startActivity(bundle, mActivity, AdvertDetailsActivity.class);
        }
    }

    /**
     * 刷新能量界面
     */
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent energyEvent) {
        LogUtil.LOGE("能量-刷新LearnRefreshEvent");
        // Rerunning initView rebuilds the lists and adapter, and for types other than 1 refetches
        // everything.
        initView();
    }


    @OnClick({R.id.imvEnergyInfo})
    public void onClickEvent(View view) {
        // AntiShake discards rapid repeat clicks on the same view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.imvEnergyInfo:
                bundle = new Bundle();
                // Passes powerTotalMode as it stands, which is null if no totals have loaded yet.
                bundle.putSerializable("CURRENT_DATA", powerTotalMode);
                ActivityUtils.startActivity(bundle, mActivity, EnergyDetailsActivity.class);
                break;
        }
    }

    /**
     * 充值结果回调
     */
    @Subscribe
    public void RechargeResultEvent(RechargeResultEvent rechargeResultEvent) {
        //充值成功刷新能量
        httpGetResidualEnergy();
        // Both requests start without waiting for each other. When the residual-energy response
        // arrives, it posts RefreshEnergyEvent, which reruns initView.
        initList();
    }

    /**
     * 从服务端获取剩余能量
     */
    private void httpGetResidualEnergy() {
        HashMap<String, String> param = new HashMap<>();
        // The server base URL is read from preferences at call time, and the request kind is
        // chosen by the req query parameter.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=getResidualEnergy";


        mOkHttpBase.setParam(param, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));//用户ID
        mOkHttpBase.setParam(param, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));//学习人ID
        mOkHttpBase.setParam(param, "school_code", (String) MySPUtilsName.getSP("school_code", ""));//学校code
        mOkHttpBase.setParam(param, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));//年级code
        mOkHttpBase.doPost(param, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode mOkBaseMode) {
                try {
                    String desResult;
                    // The response data is decrypted and parsed as a decimal integer. A decrypt or
                    // parse failure is caught and reported, leaving "my_power" unchanged and
                    // posting no event.
                    desResult = Encryption.desEncrypt(mOkBaseMode.getData());
                    int curEnergy = Integer.parseInt(desResult);
                    MySPUtilsName.saveSP("my_power", curEnergy);
                    // Broadcasts the new balance; this fragment's own handler reruns initView.
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode mOkBaseMode) {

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
     * 获取学能量汇总
     */
    private void httpPowerTotal() {
        // Each of the four callbacks dismisses this loading dialog; only the success path
        // continues to the activity list.
        showLoading("");
        HashMap<String, String> param = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=getUserEnergyInfo";


        mOkHttpBase.setParam(param, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));//用户ID
        mOkHttpBase.setParam(param, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));//学习人ID
        mOkHttpBase.setParam(param, "school_code", (String) MySPUtilsName.getSP("school_code", ""));//学校code
        mOkHttpBase.setParam(param, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));//年级code
        mOkHttpBase.doPost(param, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                // A response that arrives after the fragment is detached is dropped without
                // touching views.
                if (!fragmentThis.isAdded()) {
                    return;
                }
                try {
                    // An empty parse result, or a missing activity, stops before caching or
                    // drawing.
                    powerTotalMode = mGson.fromJson(result, PowerTotalMode.class);
                    if (CommonUtil.objIsEmpty(powerTotalMode) || mActivity == null)
                        return;
                    // Caches residual energy so every balance view and the top bar read the same
                    // value.
                    MySPUtilsName.saveSP("my_power", powerTotalMode.getResidualEnergy());
                    refreshViewPower();
                    // Chained after the totals, so the activity list always loads after
                    // powerTotalMode is set.
                    httpGoodNews();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                ToastUtils.toastMsg(mOkBaseMode.getMsg());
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
     * 获取用户当前活动
     */
    private void httpGoodNews() {
        showLoading("");
        // Cleared before the request, so a marquee click while it runs, or after an empty or error
        // response, finds no item and is ignored.
        resultList.clear();
        HashMap<String, String> param = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=changeEnergyGoodNewsInfo";


        mOkHttpBase.setParam(param, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));//用户ID
        mOkHttpBase.setParam(param, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));//学习人ID
        mOkHttpBase.setParam(param, "school_code", (String) MySPUtilsName.getSP("school_code", ""));//学校code
        mOkHttpBase.setParam(param, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));//年级code
        mOkHttpBase.doPost(param, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                if (!fragmentThis.isAdded()) {
                    return;
                }
                try {
                    // Replaces the list reference, so the click listener's index lookups use the
                    // new list.
                    resultList = mGson.fromJson(result, new TypeToken<List<GoodNewsBean>>() {
                    }.getType());

                    refreshView();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                // A no-data answer redraws with the cleared list, which hides the activity
                // section.
                refreshView();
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
     * 绑定手机判断
     */
    private void httpIsBindPhone() {
        showLoading("");
        HashMap<String, String> param = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=judgeIsBindPhone";


        mOkHttpBase.setParam(param, "school_code", (String) MySPUtilsName.getSP("school_code", ""));//学校code
        mOkHttpBase.setParam(param, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));//用户ID
        mOkHttpBase.setParam(param, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));//学习人ID
        // Fixed activity type sent with every binding check.
        mOkHttpBase.setParam(param, "activity_type", "mobile");
        mOkHttpBase.doPost(param, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String msg, String result, OkBaseMode mOkBaseMode) {
                dismissLoading();
                bundle = new Bundle();
                bundle.putSerializable("unUserdTicket", goodNewsBean);
                ActivityUtils.startActivity(bundle, mActivity, AdvertDetailsActivity.class);
            }

            @Override
            public void callBackNone(String msg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                // Only the NoData code sends the user to phone verification; afterwards BindEvent
                // resumes with the same stored item.
                if (!CommonUtil.objIsEmpty(mOkBaseMode) && mOkBaseMode.getCode().equals(OkHttpBase.NoData)) {
                    //未绑定手机号
                    ActivityUtils.startActivity(mActivity, PhoneVerfyActivity.class);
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

}
