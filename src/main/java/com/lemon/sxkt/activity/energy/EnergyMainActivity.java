/*
 * Shows the user's energy balance, the VIP-specific remarks and a scrolling list of good-news
 * activities, using values cached in MySPUtilsName and four POST requests to the server whose base
 * URL is stored under "province_exam_URL". initHttp starts two requests in parallel:
 * httpPowerTotal fills powerTotalMode and calls refreshViewPower, and httpGoodNews fills
 * resultList and calls refreshView, which rebuilds the marquee texts. Tapping a marquee item
 * stores the matching bean in goodNewsBean and calls httpIsBindPhone, which opens either the
 * activity details or phone verification. The EventBus handlers chain updates: a recharge result
 * fetches the remaining energy, caches it and posts RefreshEnergyEvent, which rebuilds the view
 * and reloads both lists.
 */
package com.lemon.sxkt.activity.energy;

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
import com.lemon.sxkt.activity.mine.account.RechargeActivity;
import com.lemon.sxkt.adapter.energy.EnergyRemarksAdapter;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.bean.power.GoodNewsBean;
import com.lemon.sxkt.bean.power.PowerTotalMode;
import com.lemon.sxkt.event.RefreshEnergyEvent;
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
import com.lemon.sxkt.view.text.AutofitTextView;
import com.lemon.sxkt.view.text.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 能量主界面
 */
public class EnergyMainActivity extends BaseFActivity {

    @BindView(R.id.NSlayoutAll)
    NestedScrollView NSlayoutAll;
    @BindView(R.id.imvEnergyUser1)
    ImageView imvEnergyUser;
    @BindView(R.id.tvEnergyUserName1)
    AutofitTextView tvEnergyUserName;
    @BindView(R.id.tvEnergyBalance)
    TextView tvEnergyBalance;
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.reyNoVIP)
    RelativeLayout reyNoVIP;
    @BindView(R.id.imvEnergyTitle)
    ImageView imvEnergyTitle;
    @BindView(R.id.tv_powerConsume)
    TextView tvPowerConsume;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mvEnergyAdvert)
    MarqueeView mvEnergyAdvert;
    @BindView(R.id.layoutEnergyAdvert)
    RelativeLayout layoutEnergyAdvert;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutEnergyInfo)
    RelativeLayout layoutEnergyInfo;
    @BindView(R.id.imvEnergyInfo)
    ImageView imvEnergyInfo;
    @BindView(R.id.layoutEnergyUser)
    RelativeLayout layoutEnergyUser;
    @BindView(R.id.reyNum)
    RelativeLayout reyNum;
    @BindView(R.id.lineNum)
    LinearLayout lineNum;
    @BindView(R.id.tv_vip_y)
    TextView tvVipY;
    @BindView(R.id.img_vipType)
    ImageView imgVipType;
    @BindView(R.id.viewEnergyVip)
    ViewEnergyVip viewEnergyVip;
    @BindView(R.id.reyTop)
    LinearLayout reyTop;
    @BindView(R.id.layoutGoodNews)
    LinearLayout layoutGoodNews;
    @BindView(R.id.layoutEnergyCard)
    LinearLayout layoutEnergyCard;

    /**
     * Marquee texts, one per entry of resultList and in the same order, so a click position
     * indexes both lists.
     */
    private ArrayList<String> advertList;
    /**
     * Last parsed getUserEnergyInfo response; null until the first successful call, and passed to
     * EnergyDetailsActivity when the card is tapped.
     */
    private PowerTotalMode powerTotalMode;
    /**
     * Lines shown by EnergyRemarksAdapter; filled with placeholders in initView and rebuilt by
     * refreshViewPower.
     */
    private List<String> dataList;
    /**
     * Created only in the non-type-1 branch of initView, which is also the only branch
     * refreshViewPower writes to.
     */
    EnergyRemarksAdapter adapter;
    /**
     * Good-news beans from the server; the parse in httpGoodNews replaces the whole list object.
     */
    private List<GoodNewsBean> resultList;
    /**
     * The good-news entry tapped last, sent to AdvertDetailsActivity under the key
     * "unUserdTicket".
     */
    private GoodNewsBean goodNewsBean;


    @Override
    protected void transData() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_energy_main;
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initTitleView() {
        // Transparent title bar padded by the status bar height so the page content shows behind
        // it.
        viewTop.setBgColor(ContextCompat.getColor(mActivity,R.color.transparent));
        viewTop.setStatebarHegiht();
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        // When this cached flag is set, the title shows a fixed label that leads to recharge;
        // otherwise it shows the numeric balance, and only for VIP type 2.
        boolean isShowAnnualPayment = (boolean) MySPUtilsName.getSP("isShowAnnualPayment", false);
        if(isShowAnnualPayment){
            viewTop.showEnergy(getString(R.string.str_power1));
            viewTop.setCallSub(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    // A VIP type 1 user stays on this screen; any other type goes to
                    // RechargeActivity.
                    if((int) MySPUtilsName.getSP("user_vip_type", 0)!=1){
                        ActivityUtils.startActivity(mActivity, RechargeActivity.class);
                    }
                }
            });
        }else{
            //判断是否vip显示电量
            if((int) MySPUtilsName.getSP("user_vip_type", 0)==2){
                // Cached "my_power" value; types 0 and 1 get no energy text in the title.
                viewTop.showEnergy(String.valueOf(MySPUtilsName.getSP("my_power",0)));
            }
        }

    }

    @Override
    protected void initView() {
        // Keeps the title image drawn above overlapping sibling views in the layout.
        imvEnergyTitle.bringToFront();
        advertList = new ArrayList<>();
        dataList = new ArrayList<>();
        resultList = new ArrayList<>();
        //下拉刷新
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // Pull-to-refresh reruns both requests through initHttp.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                initHttp();
            }
        });
        // Stays disabled until refreshView receives a non-empty good-news list.
        layoutEnergyAdvert.setEnabled(false);
        mvEnergyAdvert.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Nothing to open while no good news is loaded, including while httpGoodNews is
                // pending, because it clears resultList first.
                if (CommonUtil.listIsEmpty(resultList)) {
                   return;
                }
                LogUtil.LOGE("===========",advertList.get(position));
                // Entries whose text contains "暂无活动" are not opened.
                if (advertList.get(position).contains("暂无活动")) {
                  return;
                }
                // Example: tapping the third marquee line (position 2) selects resultList.get(2),
                // because refreshView built advertList in the same order.
                goodNewsBean = resultList.get(position);
                //判断是否绑定手机号
                httpIsBindPhone();
            }
        });
        //是否显示VIP电量面板
        if((int) MySPUtilsName.getSP("user_vip_type", 0)==1){
            reyNoVIP.setVisibility(View.GONE);
            viewEnergyVip.setVisibility(View.VISIBLE);
            viewEnergyVip.setUserInfos(MySPUtilsName.getSP("user_name","").toString(),ContextCompat.getDrawable(mActivity,(int) MySPUtilsName.getSP("userSex",0)==1?R.mipmap.ic_me_user_male:R.mipmap.ic_me_user_female));
        }else{
            reyNoVIP.setVisibility(View.VISIBLE);
            viewEnergyVip.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            // Placeholder school total of 10 until refreshViewPower writes the server value.
            dataList.add(getString(R.string.str_power8)+"10"+getString(R.string.str_power9));
            dataList.add(getString(R.string.str_power3));
            dataList.add(getString(R.string.str_power4));
            adapter = new EnergyRemarksAdapter(dataList,mActivity);
            recyclerView.setAdapter(adapter);

            // The header fields filled by initParam belong to the non-type-1 panel.
            initParam();
        }
    }

    @Override
    protected void initHttp() {
        // Both requests call showLoading and each callback dismisses it, so the two calls run
        // independently and either may finish first.
        httpPowerTotal();
        httpGoodNews();
    }

    @Override
    protected void initParam() {
        // A "userSex" of 1 selects the male icon; any other value, including the default 0,
        // selects the female icon.
        imvEnergyUser.setImageDrawable(ContextCompat.getDrawable(mActivity,(int) MySPUtilsName.getSP("userSex",0)==1?R.mipmap.ic_me_user_male:R.mipmap.ic_me_user_female));
        tvEnergyBalance.setText(String.valueOf(MySPUtilsName.getSP("my_power",0)));
        tvEnergyUserName.setText(MySPUtilsName.getSP("user_name","").toString());
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void refreshView() {
        // Re-reads the cached balance, which httpGetResidualEnergy may have updated.
        tvEnergyBalance.setText(String.valueOf(MySPUtilsName.getSP("my_power",0)));
        // The good-news marquee is rebuilt for every type except 1.
        if((int) MySPUtilsName.getSP("user_vip_type", 0)!=1){
            // Cleared so that texts from an earlier load do not stay in front of the new ones.
            advertList.clear();
            if(CommonUtil.listIsEmpty(resultList)){
                // An empty or null result hides the whole good-news section.
                layoutGoodNews.setVisibility(View.GONE);
            }else{
                layoutGoodNews.setVisibility(View.VISIBLE);
                layoutEnergyAdvert.setEnabled(true);
                for (GoodNewsBean goodNewsBean : resultList) {
                    advertList.add(goodNewsBean.getActivityName());
                }
                // Restarts the marquee with the new texts; positions reported to the click
                // listener index this list.
                mvEnergyAdvert.startWithList(advertList);
            }
        }
    }

    private void refreshViewPower() {
        // Type 0 gets three remarks lines and the plain icon and colours; type 2 gets four lines,
        // starting with its VIP energy, plus the VIP colours; any other type leaves the view
        // unchanged. Example: a school total of 500 makes the line str_power8 + "500" +
        // str_power9.
        if((int) MySPUtilsName.getSP("user_vip_type", 0)==0){
            String schoolTotal = getString(R.string.str_power8)+powerTotalMode.getEnergyUseBase().getSchooltotalEnergy()+getString(R.string.str_power9);
            dataList.clear();
            dataList.add(schoolTotal);
            dataList.add(getString(R.string.str_power3));
            dataList.add(getString(R.string.str_power4));
            // Tells the adapter which styling to apply before it redraws the rebuilt list.
            adapter.setVipType(0);
            adapter.notifyDataSetChanged();
            // Today's usage is wrapped between str_power6 and str_power7.
            tvPowerConsume.setText(getString(R.string.str_power6)+powerTotalMode.getUsedEnergyToday()+getString(R.string.str_power7));
            tvVipY.setVisibility(View.VISIBLE);
            tvVipY.setText(getString(R.string.str_power10));
            tvVipY.setTextColor(ContextCompat.getColor(mActivity,R.color.colorEnergyTxt));
            imgVipType.setBackgroundResource(R.mipmap.ic_energy_icon);
            tvEnergyBalance.setTextColor(ContextCompat.getColor(mActivity,R.color.colorEnergyTxt));
        }else if((int) MySPUtilsName.getSP("user_vip_type", 0)==2){
            dataList.clear();
            // VIP energy goes first, so for type 2 the school total moves to the second line.
            dataList.add(getString(R.string.str_power11)+powerTotalMode.getVipEnergy()+getString(R.string.str_power16));
            dataList.add(getString(R.string.str_power8)+powerTotalMode.getEnergyUseBase().getSchooltotalEnergy()+getString(R.string.str_power9));
            dataList.add(getString(R.string.str_power3));
            dataList.add(getString(R.string.str_power4));
            adapter.setVipType(2);
            adapter.notifyDataSetChanged();
            tvPowerConsume.setText(getString(R.string.str_power6)+powerTotalMode.getUsedEnergyToday()+getString(R.string.str_power7));
            tvVipY.setVisibility(View.VISIBLE);
            tvVipY.setText(getString(R.string.str_power2));
            tvVipY.setTextColor(ContextCompat.getColor(mActivity,R.color.colorVipY));
            imgVipType.setBackgroundResource(R.mipmap.ic_energy_y_icon);
            tvEnergyBalance.setTextColor(ContextCompat.getColor(mActivity,R.color.colorVipY2));
        }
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
    protected void callFinish() {
        finish();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Flipping starts in both onStart and onResume and stops in onPause, so the marquee only
        // runs while the screen is in the foreground.
        mvEnergyAdvert.startFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        mvEnergyAdvert.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        mvEnergyAdvert.stopFlipping();
    }

    @Subscribe
    public void BindEvent(BindEvent bindEvent){
        if(bindEvent.isBind()){
            bundle = new Bundle();
            bundle.putSerializable("unUserdTicket", goodNewsBean);
            ActivityUtils.startActivity(bundle,mActivity,AdvertDetailsActivity.class);
        }
    }
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent refreshEnergyEvent){
        LogUtil.LOGE("能量-刷新LearnRefreshEvent");
        initView();
        initHttp();
    }
    @OnClick({R.id.layoutEnergyCard})
    public void onClickEvent(View view) {
        // AntiShake.check returns true for a repeated tap on the same id, and that tap is dropped.
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        bundle= new Bundle();
        // Hands the last energy response to the details screen under "CURRENT_DATA".
        bundle.putSerializable("CURRENT_DATA", powerTotalMode);
        ActivityUtils.startActivity(bundle,mActivity, EnergyDetailsActivity.class);

    }
    @Subscribe
    public void RechargeResultEvent(RechargeResultEvent Event) {
        //充值后刷新电量
        httpGetResidualEnergy();
        //刷新数据
        initHttp();
    }
    /**
     * 充值完成后刷新电量
     *
     */
    private void httpGetResidualEnergy() {
        HashMap<String, String> map = new HashMap<>();
        // Same four user parameters as the other energy requests, but this call shows no loading
        // indicator.
        String UrlLogin = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=getResidualEnergy";
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", (String)MySPUtilsName.getSP( "learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(map, UrlLogin, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String resCall, OkBaseMode object) {
                try {
                    // The response's data field is decrypted with Encryption.desEncrypt and parsed
                    // as an int; a value that fails to decrypt or parse ends up in the catch
                    // block, and the cached "my_power" keeps its old value.
                    MySPUtilsName.saveSP("my_power",Integer.parseInt(Encryption.desEncrypt(object.getData())));
                    // Subscribers, including this activity's RefreshEnergyEvent handler, reload
                    // with the new balance.
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

            }

            @Override
            public void callBackNone(String resCall, OkBaseMode object) {

            }

            @Override
            public void callEmpty() {

            }

            @Override
            public void callError() {

            }
        });

    }
    private void httpPowerTotal(){
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String UrlLogin = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=getUserEnergyInfo";
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", (String)MySPUtilsName.getSP( "learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(map, UrlLogin, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String resCall, OkBaseMode object) {
                dismissLoading();
                try {
                    // The whole JSON body maps to PowerTotalMode, and the view changes only when
                    // the parsed object is not empty.
                    powerTotalMode = mGson.fromJson(json, PowerTotalMode.class);
                    if (!CommonUtil.objIsEmpty(powerTotalMode)){
                        refreshViewPower();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

            }

            @Override
            public void callBackNone(String resCall, OkBaseMode object) {
                dismissLoading();
                // Shows the server's message when the call returns no data.
                ToastUtils.toastMsg(object.getMsg());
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
     * 获取能量喜报活动列表
     */
    private void httpGoodNews(){
        showLoading("");
        // Cleared before sending so that marquee clicks are ignored until the new list arrives.
        resultList.clear();
        HashMap<String, String> map = new HashMap<>();
        String UrlLogin = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=changeEnergyGoodNewsInfo";
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", (String)MySPUtilsName.getSP( "learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(map, UrlLogin, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String resCall, OkBaseMode object) {
                dismissLoading();
                try {
                    // The body is parsed as a JSON array of GoodNewsBean through a TypeToken,
                    // replacing the list object.
                    resultList = mGson.fromJson(json, new TypeToken<List<GoodNewsBean>>() {}.getType());
                    refreshView();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }

            }

            @Override
            public void callBackNone(String resCall, OkBaseMode object) {
                dismissLoading();
                // resultList is still empty from the clear above, so refreshView hides the
                // good-news section.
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
     * 判断是否绑定手机号
     */
    private void httpIsBindPhone() {
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String UrlLogin = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=judgeIsBindPhone";
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id","")));
        mOkHttpBase.setParam(map, "learning_user_id", (String)MySPUtilsName.getSP( "learningUserId", ""));
        // Asks the server whether the user's account has a bound mobile phone.
        mOkHttpBase.setParam(map, "activity_type", "mobile");
        mOkHttpBase.doPost(map, UrlLogin, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String resCall, OkBaseMode object) {
                // A normal response means a phone is bound, so the details for the tapped entry
                // open right away.
                dismissLoading();
                bundle = new Bundle();
                bundle.putSerializable("unUserdTicket", goodNewsBean);
                ActivityUtils.startActivity(bundle,mActivity,AdvertDetailsActivity.class);
            }

            @Override
            public void callBackNone(String resCall, OkBaseMode object) {
                dismissLoading();
                // Only a non-empty response whose code equals OkHttpBase.NoData leads to phone
                // verification; any other code just hides the loading indicator.
                if (!CommonUtil.objIsEmpty(object)
                        && object.getCode().equals(OkHttpBase.NoData)) {
                    //当返回为1001时，表示没有绑定手机号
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
