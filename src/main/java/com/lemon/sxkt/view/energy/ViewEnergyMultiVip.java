/*
 * Builds an energy card from R.layout.view_energy_mulit_vip and refreshes it from stored
 * preferences and from data the host passes in. The constructors inflate and bind the views, and
 * init then creates the Gson instance, the advert list and a three-line remarks RecyclerView.
 * setAdvertList, setPowerTotalMode and setResultList each store their argument and call reSetView.
 * reSetView redraws the balance and, unless the stored user_vip_type is 1, the daily usage text
 * and the scrolling good-news marquee. The two click setters pass taps on the balance text or the
 * marquee on to callbacks from the host.
 */
package com.lemon.sxkt.view.energy;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.energy.EnergyRemarksAdapter;
import com.lemon.sxkt.bean.power.GoodNewsBean;
import com.lemon.sxkt.bean.power.PowerTotalMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.view.text.AutofitTextView;
import com.lemon.sxkt.view.text.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Energy card for the multi-VIP screen. Call init(Activity) before setAdvertList,
 * setPowerTotalMode or setResultList, because reSetView reads mActivity, mGson and advertList,
 * which init creates.
 */
public class ViewEnergyMultiVip extends LinearLayout {
    /**
     * Holds the result of inflating with this view as root; the inflater attaches the layout to
     * that root and returns it, so this is the card itself.
     */
    private View view;
    public Gson mGson;

    /**
     * These fields stay package-private because ViewEnergyMultiVip_ViewBinding, in the same
     * package, assigns them directly; they are null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.imvEnergyTitle)
    ImageView imvEnergyTitle;
    @BindView(R.id.imvEnergyUser1)
    ImageView imvEnergyUser1;
    @BindView(R.id.tvEnergyUserName1)
    AutofitTextView tvEnergyUserName1;

    @BindView(R.id.layoutEnergyCard)
    LinearLayout layoutEnergyCard;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEnergyBalance)
    TextView tvEnergyBalance;
    @BindView(R.id.tv_powerConsume)
    TextView tvPowerConsume;
    @BindView(R.id.imvEnergyInfo)
    ImageView imvEnergyInfo;
    @BindView(R.id.mvEnergyAdvert)
    MarqueeView mvEnergyAdvert;
    @BindView(R.id.layoutEnergyAdvert)
    RelativeLayout layoutEnergyAdvert;
    @BindView(R.id.layoutEnergyUser)
    RelativeLayout layoutEnergyUser;
    @BindView(R.id.layoutGoodNews)
    LinearLayout layoutGoodNews;
    @BindView(R.id.layoutEnergyInfo)
    RelativeLayout layoutEnergyInfo;
    @BindView(R.id.reyTop)
    LinearLayout reyTop;
    @BindView(R.id.reyNoVIP)
    RelativeLayout reyNoVIP;

    /**
     * Holds the names the marquee shows. reSetView empties and refills it from resultList, so
     * after a refresh it holds resultList's activity names, not the list passed to setAdvertList.
     */
    private ArrayList<String> advertList;
    private List<String> dataList;
    private List<GoodNewsBean> resultList;
    private EnergyRemarksAdapter adapter;

    private PowerTotalMode powerTotalMode;
    private Activity mActivity;

    public ViewEnergyMultiVip(Context context) {
        super(context);
        initView(context);
    }

    public ViewEnergyMultiVip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_energy_mulit_vip, this);

        // Binding has to come after inflation because the lookups search the inflated children.
        // The advert row starts disabled and is enabled only once reSetView finds good-news
        // entries.
        ButterKnife.bind(this, view);
        layoutEnergyAdvert.setEnabled(false);
    }

    public void init(Activity activity) {
        mGson = new Gson();
        mActivity = activity;

        advertList = new ArrayList<>();
        dataList = new ArrayList<>();

        // The first remark places the literal "10" between the str_power8 and str_power9 strings,
        // and the other two remarks are single string resources. The adapter gets vipType 0
        // whatever the stored VIP type is.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList.add(mActivity.getString(R.string.str_power8) + "10" + mActivity.getString(R.string.str_power9));
        dataList.add(mActivity.getString(R.string.str_power3));
        dataList.add(mActivity.getString(R.string.str_power4));
        adapter = new EnergyRemarksAdapter(dataList, mActivity);
        adapter.setVipType(0);
        recyclerView.setAdapter(adapter);
    }

    public void setAdvertList(ArrayList<String> list) {
        advertList = list;
        reSetView();
    }

    public void setPowerTotalMode(PowerTotalMode mode) {
        powerTotalMode = mode;
        reSetView();

    }

    public void setResultList(List<GoodNewsBean> list) {
        resultList = list;
        reSetView();
    }

    public MarqueeView getMvEnergyAdvert() {
        return mvEnergyAdvert;
    }

    private void reSetView() {
        // The balance is read from the "my_power" preference on every refresh, with a default of
        // 0. It is updated even when the VIP type is 1.
        tvEnergyBalance.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        // When the stored type is 1, everything below is skipped, so the usage text, the marquee
        // and the good-news row keep whatever they showed before.
        if ((int) MySPUtilsName.getSP("user_vip_type", 0) != 1) {
            // Reads getUsedEnergyToday, so setPowerTotalMode must already have supplied a mode. A
            // used value of 25 shows the str_power6 text, then 25, then the str_power7 text.
            tvPowerConsume.setText(mActivity.getString(R.string.str_power6) + powerTotalMode.getUsedEnergyToday() + mActivity.getString(R.string.str_power7));
            // Clearing first stops names from earlier refreshes from piling up. For example, two
            // refreshes with entries A and B leave [A, B], not [A, B, A, B].
            advertList.clear();
            if (CommonUtil.listIsEmpty(resultList)) {
                layoutGoodNews.setVisibility(GONE);
            } else {
                LogUtil.LOGE("==========", mGson.toJson(resultList));
                layoutGoodNews.setVisibility(VISIBLE);
                // Once the advert row is enabled here, nothing in this class disables it again,
                // even when a later refresh hides the good-news row.
                layoutEnergyAdvert.setEnabled(true);
                // Names are added in resultList order, and the marquee restarts with the rebuilt
                // list on every refresh.
                for (GoodNewsBean bean : resultList) {
                    advertList.add(bean.getActivityName());
                }
                mvEnergyAdvert.startWithList(advertList);
            }
        }

    }

    /**
     * Each call replaces any earlier listener on the balance text. A tap for which AntiShake.check
     * returns true for the view id is dropped before the callback runs.
     */
    public void setOnClickEnergyBalance(BackInterface.CallBackInterface back) {
        tvEnergyBalance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                back.callBackFunction();
            }
        });
    }


    /**
     * Uses the same guard as the balance listener, attached to the marquee. getMvEnergyAdvert
     * exposes this same MarqueeView, so a listener set through it replaces this one.
     */
    public void setOnClickEnergyAdvert(final BackInterface.CallBackInterface back) {
        mvEnergyAdvert.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                back.callBackFunction();
            }
        });
    }

}
