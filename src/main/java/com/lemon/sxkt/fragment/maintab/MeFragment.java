/*
 * Builds the "me" tab: a pull-to-refresh RecyclerView of sections, plus header buttons for
 * settings, scanning and messages, and its content depends on the saved login flag. When logged
 * in, initHttp fires several POST requests against the province exam URL held in shared
 * preferences. Their success callbacks store beans or preference values and call refreshView,
 * which rebuilds meModeList from that state and hands it to MeRAdapter. Row taps come back as the
 * row's label text and are dispatched by comparing it with the same string resources refreshView
 * used. EventBus subscribers let other screens trigger a refetch or a redraw, and a user-info
 * response can force a password reset or open a dialog that binds a mobile number with an SMS code
 * and a 60-second resend countdown.
 */
package com.lemon.sxkt.fragment.maintab;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.FAQActivity;
import com.lemon.sxkt.activity.mine.IntegralActivity;
import com.lemon.sxkt.activity.mine.NewScanActivity;
import com.lemon.sxkt.activity.mine.PayInquiryActivity;
import com.lemon.sxkt.activity.mine.ScoreQueryActivity;
import com.lemon.sxkt.activity.mine.TermRegRecordActivity;
import com.lemon.sxkt.activity.mine.ZXingQRcodeActivity;
import com.lemon.sxkt.activity.mine.ZhaoShengActivity;
import com.lemon.sxkt.activity.mine.account.AccountActivity;
import com.lemon.sxkt.activity.mine.notice.NoticeTypeActivity;
import com.lemon.sxkt.activity.mine.pay.BatchActivity;
import com.lemon.sxkt.activity.mine.setting.SettingNewActivity;
import com.lemon.sxkt.activity.mine.userinfo.ResetPWActivity;
import com.lemon.sxkt.activity.mine.userinfo.UserProfileActivity;
import com.lemon.sxkt.activity.mine.voucher.VoucherActivity;
import com.lemon.sxkt.activity.sign.SignInActivity;
import com.lemon.sxkt.activity.user.LoginModifyActivity;
import com.lemon.sxkt.adapter.me.MeRAdapter;
import com.lemon.sxkt.app.AppUtils;
import com.lemon.sxkt.app.BaseRecyclerFragment;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.app.UserUtils;
import com.lemon.sxkt.bean.main.TermRegisterMode;
import com.lemon.sxkt.bean.me.IntegralMeBean;
import com.lemon.sxkt.bean.me.MeMode;
import com.lemon.sxkt.bean.mine.RulesBean;
import com.lemon.sxkt.bean.mine.UserTagModel;
import com.lemon.sxkt.bean.user.LoginMode;
import com.lemon.sxkt.bean.user.UserEnergyBean;
import com.lemon.sxkt.bean.user.UserInfos;
import com.lemon.sxkt.bean.user.UserPowerTypeBean;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.help.HelpRefreshTopEvent;
import com.lemon.sxkt.event.main.MainTabRefreshEvent;
import com.lemon.sxkt.event.main.MainZxingResultEvent;
import com.lemon.sxkt.event.mine.IntegralMeEvent;
import com.lemon.sxkt.event.mine.NoticeRefresh;
import com.lemon.sxkt.event.mine.RefreshIntegralEvent;
import com.lemon.sxkt.event.mine.RefreshUserInfoEvent;
import com.lemon.sxkt.event.mine.ResetPwEvent;
import com.lemon.sxkt.event.user.CancelBindEvent;
import com.lemon.sxkt.event.user.RefreshUserEnergyEvent;
import com.lemon.sxkt.event.user.RefreshUserPowerTypeEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.StringUtils;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.util.XCheckPermissionUtils;
import com.lemon.sxkt.util.timer.TimerTaskUtils;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MeFragment extends BaseRecyclerFragment {

    /**
     * Permission list checked in goTermRegRecord before the registration scanner opens; the header
     * scan button builds its own array with the same single camera permission.
     */
    static final String[] PERMISSION = {"android.permission.CAMERA"};

    /**
     * ButterKnife binds these views from fragment_me_new, so they are usable only after the base
     * class binds the layout and before the view is destroyed.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rey_set)
    RelativeLayout reySet;
    /**
     * Scan button in the header; initParam shows it when logged in and refreshView toggles it
     * between VISIBLE and INVISIBLE with the login state.
     */
    @BindView(R.id.rey_saoma)
    RelativeLayout reySaoma;
    @BindView(R.id.rey_notic)
    RelativeLayout reyNotic;
    @BindView(R.id.img_notic)
    ImageView imgNotic;

    /**
     * refreshView clears and refills meModeList in place, then passes it back to this adapter with
     * setData.
     */
    private MeRAdapter meRAdapter;
    private List<MeMode> meModeList;
    /**
     * Assigned by httpGetSms from the raw response after StringUtils.replaceHint.
     */
    private String strMsg;//资讯未读次数
    /**
     * Starts as a blank UserInfos from initParam and is replaced by each successful user-info
     * parse; its name and sex drive the header row and its student type is sent by httpBindMobile.
     */
    private UserInfos user;
    /**
     * Read from the islogin preference in initParam and set to false by callFinish;
     * httpGetUserInfo, httpGetUserPowerType, httpGetUserEnergy, httpGetSms, httpGetIntegral and
     * httpBindMobile return early while it is false.
     */
    private boolean isLogin = false;
    private RulesBean rulesBean;
    /**
     * Filled by httpGetUserEnergy; while it is empty the non-VIP sign-in entry in the header shows
     * a blank value.
     */
    private UserEnergyBean userEnergyBean;
    private UserTagModel userTagModel;
    /**
     * Only its presence gates the points entry in the header; the number shown is read back from
     * the my_integral preference that httpGetIntegral writes.
     */
    private IntegralMeBean integralMeBean;
    /**
     * Filled by httpGetUserPowerType and saved through AppUtils.
     */
    private UserPowerTypeBean userPowerTypeBean;
    private TimerTaskUtils timerTaskUtils;
    /**
     * Defaults to true, so goTermRegRecord opens the record list directly until a user-info
     * response sets it from is_isRegister.
     */
    private boolean isReport = true;//是否报名

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_me_new;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initView() {
        // initParam runs before the adapter is built because it creates meModeList and reads
        // isLogin, both used below.
        initParam();
        initUserInfo();
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // Pull-to-refresh refetches only when logged in, and the spinner is stopped straight away
        // rather than when the requests finish.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if (isLogin) {
                    initHttp();
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        meRAdapter = new MeRAdapter(mActivity, meModeList);
        // Rows report taps as their label text; each branch below matches one string resource that
        // refreshView also uses as a label, so a row and its action are tied through that
        // resource.
        meRAdapter.setBackInterfaceStr(new BackInterface.CallBackInterfaceStr() {
            @Override
            public void backStr(String strResult) {
                // Both the login label in the header and the exit row call goLogin, which opens
                // the login screen when logged out and asks to log out when logged in.
                if (strResult.equals(getString(R.string.str_me1))) {//登录
                    goLogin();
                } else if (strResult.equals(getString(R.string.str_me2))) {//退出登录
                    goLogin();
                } else if (strResult.equals(getString(R.string.str_me4))) {//能量
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    ActivityUtils.startActivity(mActivity, SignInActivity.class);
                } else if (strResult.equals(getString(R.string.str_me5))) {//签到
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    ActivityUtils.startActivity(mActivity, SignInActivity.class);
                } else if (strResult.equals(getString(R.string.str_me6))) {//我的能量
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    EnergyUtils.startEnergyMainActivity(mActivity);
                } else if (strResult.equals(getString(R.string.str_me7))) {//个人资料
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    // The current user is passed to the next screen as a Serializable under the
                    // key userInfos; the same key is used for the account screen below.
                    bundle = new Bundle();
                    bundle.putSerializable("userInfos", user);
                    ActivityUtils.startActivity(bundle, mActivity, UserProfileActivity.class);
                } else if (strResult.equals(getString(R.string.str_me9))) {//账号与安全
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    bundle = new Bundle();
                    bundle.putSerializable("userInfos", user);
                    ActivityUtils.startActivity(bundle, mActivity, AccountActivity.class);
                } else if (strResult.equals(getString(R.string.str_me10))) {//代金券
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    ActivityUtils.startActivity(mActivity, VoucherActivity.class);
                } else if (strResult.equals(getString(R.string.str_me11))) {//成绩查询
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    ActivityUtils.startActivity(mActivity, ScoreQueryActivity.class);
                } else if (strResult.equals(getString(R.string.str_me12))) {//批次信息
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    ActivityUtils.startActivity(mActivity, BatchActivity.class);
                } else if (strResult.equals(getString(R.string.str_me13))) {//缴交费查询
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    ActivityUtils.startActivity(mActivity, PayInquiryActivity.class);
                } else if (strResult.equals(getString(R.string.str_me14))) {//招生信息
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    ActivityUtils.startActivity(mActivity, ZhaoShengActivity.class);
                } else if (strResult.equals(getString(R.string.str_me15))) {//注册记录
                    if (!isLogin) {
                        Utils.showToast(getString(R.string.str_meHint1));
                        goLogin();
                        return;
                    }
                    // goTermRegRecord chooses between the record list and a scan prompt based on
                    // isReport.
                    goTermRegRecord();
                } else if (strResult.equals(getString(R.string.str_me16))) {//常见问题
                    // FAQ and points open without a login check, unlike the entries above.
                    ActivityUtils.startActivity(mActivity, FAQActivity.class);
                } else if (strResult.equals(getString(R.string.str_me17))) {//积分
                    ActivityUtils.startActivity(mActivity, IntegralActivity.class);
                } else if (strResult.equals(getString(R.string.str_me21))) {//清除
                    // The title embeds the current cache size from SystemUtil.getCache; only the
                    // OK button clears the cache, while Cancel dismisses the dialog.
                    dialogNew.setTitle("是否清理" + SystemUtil.getCache(mActivity) + "缓存")
                            .setBtnOK(getString(R.string.app_clear), new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {
                                    SystemUtil.clearCache(mActivity);
                                }
                            }).setBtnCancel(getString(R.string.app_cancel), new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            dialogNew.dismiss();
                        }
                    }).show();
                }
            }
        });
        recyclerView.setAdapter(meRAdapter);
        // When logged in nothing is shown yet; the list is filled later by refreshView calls from
        // the request callbacks.
        if (!isLogin) {
            refreshView();
        }
    }

    @Override
    protected void initParam() {
        // The stored value is cast to Boolean, so the islogin preference must hold a boolean.
        isLogin = (Boolean) MySPUtilsName.getSP("islogin", false);
        meModeList = new ArrayList<>();
        // A blank user object keeps later field reads such as getUserName from hitting null before
        // the first user-info response.
        user = new UserInfos();
        dialogNew.setLocation(true);//设置对话框中间区域居中

        // The scan button is only made visible here; it is hidden again by refreshView when logged
        // out.
        if (isLogin) {
            reySaoma.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadList() {
        // Paging is not used by this screen; this override only logs.
        LogUtil.LOGE("loadList");
    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void refreshView() {
        // Logged out: the list becomes a header row with the login label, default avatar ic_me29
        // and no stats, then the about section with FAQ and clear cache. INVISIBLE hides the scan
        // button but keeps its space in the header.
        if (!isLogin) {
            meModeList.clear();
            List<MeMode.MeRCBean> meRCBeans = new ArrayList<>();
            reySaoma.setVisibility(View.INVISIBLE);
            meModeList.add(new MeMode(getString(R.string.str_me1), R.mipmap.ic_me29, meRCBeans, MeMode.RcvViewType.TYPE_TOP));

            List<MeMode.MeRCBean> meRCBeans1 = new ArrayList<>();
            meRCBeans1.add(new MeMode.MeRCBean(getString(R.string.str_me16),R.mipmap.ic_me17));//常见帮助
            meRCBeans1.add(new MeMode.MeRCBean(getString(R.string.str_me21), R.mipmap.ic_me9));//清除
            meModeList.add(new MeMode(getString(R.string.str_me19), meRCBeans1));
        } else {
            // Logged in but CommonUtil.objIsEmpty reports the user as empty: the method returns
            // before clearing, so the previous list and adapter contents stay on screen.
            if (CommonUtil.objIsEmpty(user)) {
                return;
            }
            meModeList.clear();
            reySaoma.setVisibility(View.VISIBLE);
            List<MeMode.MeRCBean> meRCBeans = new ArrayList<>();
            // Header stats when isShowEnergy is on: user_vip_type 1 gives a single entry reading
            // VIP; any other type gives sign-in days (blank until the energy bean loads) then the
            // my_power preference. Example: type 0, 5 days, power 30 yields two entries, "5" and
            // "30".
            if ((Boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
                if ((Integer) MySPUtilsName.getSP("user_vip_type", 0) == 1) {
                    meRCBeans.add(new MeMode.MeRCBean(getString(R.string.str_me6), "VIP"));
                } else {
                    if (!CommonUtil.objIsEmpty(userEnergyBean)) {
                        meRCBeans.add(new MeMode.MeRCBean(getString(R.string.str_me5), String.valueOf(userEnergyBean.getSignInContinuityDays())));
                    } else {
                        meRCBeans.add(new MeMode.MeRCBean(getString(R.string.str_me5), ""));
                    }
                    meRCBeans.add(new MeMode.MeRCBean(getString(R.string.str_me6), String.valueOf(MySPUtilsName.getSP("my_power", 0))));
                }
            }
            // The points entry is added after the energy entries, so it sits last in the header
            // stats.
            if (!CommonUtil.objIsEmpty(integralMeBean)) {
                meRCBeans.add(new MeMode.MeRCBean(getString(R.string.str_me17), (String) MySPUtilsName.getSP("my_integral", "")));
            }
            // Sex 1 picks ic_me28; any other value picks ic_me29, the same avatar the logged-out
            // header uses.
            meModeList.add(new MeMode(user.getUserName(), user.getSex() == 1 ? R.mipmap.ic_me28 : R.mipmap.ic_me29, meRCBeans, MeMode.RcvViewType.TYPE_TOP));

            // Energy section: non-VIP users get the str_me4 row first, then my energy and account
            // and security. The account row appears only here, so with isShowEnergy off it is not
            // listed.
            if ((Boolean) MySPUtilsName.getSP("isShowEnergy", false)) {
                //我的能量
                List<MeMode.MeRCBean> meRCBeans1 = new ArrayList<>();
                if ((Integer) MySPUtilsName.getSP("user_vip_type", 0) != 1) {//不是VIP
                    meRCBeans1.add(new MeMode.MeRCBean(getString(R.string.str_me4), R.mipmap.ic_me6));//能量满减
                }
                meRCBeans1.add(new MeMode.MeRCBean(getString(R.string.str_me6), R.mipmap.ic_me18));//我的能量
                meRCBeans1.add(new MeMode.MeRCBean(getString(R.string.str_me9), R.mipmap.ic_me_pay));//账号与安全
                meModeList.add(new MeMode(getString(R.string.str_me20), meRCBeans1));
            }

            // Query section with five rows in a fixed order: scores, batch, payment, admissions
            // and registration record.
            List<MeMode.MeRCBean> meRCBeans3 = new ArrayList<>();
            meRCBeans3.add(new MeMode.MeRCBean(getString(R.string.str_me11), R.mipmap.ic_me3));
            meRCBeans3.add(new MeMode.MeRCBean(getString(R.string.str_me12), R.mipmap.ic_me_pay_no));//批次信息
            meRCBeans3.add(new MeMode.MeRCBean(getString(R.string.str_me13), R.mipmap.ic_me_pay));//缴费查询
            meRCBeans3.add(new MeMode.MeRCBean(getString(R.string.str_me14), R.mipmap.ic_me3));//招生信息
            meRCBeans3.add(new MeMode.MeRCBean(getString(R.string.str_me15), R.mipmap.ic_me_term_req));//注册记录
            meModeList.add(new MeMode(getString(R.string.str_me18), meRCBeans3));

            //关于
            List<MeMode.MeRCBean> meRCBeans1 = new ArrayList<>();
            meRCBeans1.add(new MeMode.MeRCBean(getString(R.string.str_me16), R.mipmap.ic_me17));//常见帮助
            meRCBeans1.add(new MeMode.MeRCBean(getString(R.string.str_me21), R.mipmap.ic_me9));//清除
            meModeList.add(new MeMode(getString(R.string.str_me19), meRCBeans1));
            // Exit row goes last with TYPE_EXIT; its label str_me2 routes taps to goLogin.
            meModeList.add(new MeMode(getString(R.string.str_me2), MeMode.RcvViewType.TYPE_EXIT));
        }
        // setData with the same list instance, followed by a full redraw, since rows may have been
        // added or removed anywhere.
        meRAdapter.setData(meModeList);
        meRAdapter.notifyDataSetChanged();
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void callFinish() {
        // Clearing the flag makes the request helpers that check isLogin return early from then
        // on, including those started by later events.
        isLogin = false;
        UserUtils.exitLogin(mActivity);
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void initHttp() {
        // Exceptions thrown while starting the requests are printed and handed to CrashUtils
        // instead of crashing the tab.
        try {
            LogUtil.LOGE("initListMeFragment");
            // Six helpers are started one after another; each rechecks isLogin and shows its own
            // loading indicator, which its callbacks dismiss.
            if (isLogin) {
                httpGetUserTag();
                httpGetUserInfo();
                httpGetUserPowerType();
                httpGetUserEnergy();
                httpGetSms();
                httpGetIntegral();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /******************************************event*******************************************************************/
    //扫码结果事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainZxingResultEvent(MainZxingResultEvent event) {
        // Only results tagged with MyTag are handled; goTermRegRecord stores that same value under
        // currentTermReport and passes it as CommonType to the scanner.
        if (!event.getTag().equals(MyTag)) {
            return;
        }
        LogUtil.LOGE("MainZxingResultEvent:", event.getStrResult());
        try {
            // The scan text is parsed as JSON into TermRegisterMode; an empty scan result shows
            // the scan hint instead.
            if (!CommonUtil.strIsEmpty(event.getStrResult())) {
                TermRegisterMode termRegisterMode = mGson.fromJson(event.getStrResult(), TermRegisterMode.class);
                if (!CommonUtil.objIsEmpty(termRegisterMode)) {
                    LogUtil.LOGE("termRegisterMode:" + mGson.toJson(termRegisterMode));
                    // A parsed code without current_year is refused with the scan hint, because
                    // that year is the value sent to the server.
                    if (CommonUtil.strIsEmpty(termRegisterMode.getCurrent_year())) {
                        ToastUtils.toastMsg(getString(R.string.str_scanHint));
                        return;
                    }
                    httpTermRegister(termRegisterMode);
                }
            } else {
                ToastUtils.toastMsg(getString(R.string.str_scanHint));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            ToastUtils.toastMsg(getString(R.string.str_scanHint));
        }
    }

    //登陆刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUserInfoEvent(RefreshUserInfoEvent registerSuccessEvent) {
        LogUtil.LOGE("RefreshUserInfoEvent");
        // Profile refetch, which also rebuilds the list and may reopen the password or
        // mobile-binding flow.
        httpGetUserInfo();
    }

    //刷新我的提分类型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUserPowerTypeEvent(RefreshUserPowerTypeEvent refreshUserPowerTypeEvent) {
        LogUtil.LOGE("RefreshUserPowerTypeEvent");
        httpGetUserPowerType();
    }

    //刷新我的能量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUserEnergyEvent(RefreshUserEnergyEvent registerSuccessEvent) {
        LogUtil.LOGE("RefreshUserEnergyEvent");
        httpGetUserEnergy();
    }

    //刷新消息推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoticeRefresh(NoticeRefresh noticeRefresh) {
        LogUtil.LOGE("NoticeRefresh");
        httpGetSms();
    }

    //刷新能量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEnergyEvent(RefreshEnergyEvent refreshEnergyEvent) {
        LogUtil.LOGE("RefreshEnergyEvent");
        // The event decides between a network refetch of energy and a redraw from the already
        // loaded state.
        if (refreshEnergyEvent.isGetHttpData()) {
            httpGetUserEnergy();
        } else {
            refreshView();
        }
    }

    //注销成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CancelBindEvent(CancelBindEvent cancelBindEvent) {
        LogUtil.LOGE("CancelBindEvent");
        // After unbinding, the profile is fetched again so the list and binding state follow the
        // server.
        httpGetUserInfo();
    }

    //刷新积分
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshIntegralEvent(RefreshIntegralEvent refreshIntegralEvent) {
        // Only logs; it starts no request and no redraw.
        LogUtil.LOGE("RefreshIntegralEvent");
    }

    //刷新积分
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IntegralMeEvent(IntegralMeEvent integralMeEvent) {
        LogUtil.LOGE("RefreshIntegralEvent");
        // Redraws from the current integralMeBean and the my_integral preference without a
        // request.
        refreshView();
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread; the handler ends the
     * session through callFinish.
     */
    @Subscribe
    public void ResetPwEvent(ResetPwEvent resetPwEvent) {
        callFinish();
    }

    /*************************************************Function**********************************************************************/
    private LoginMode loginMode;
    /**
     * Province name read from preferences; initUserInfo uses it as the prefix of the cached
     * login-info key.
     */
    private String strProvinceName = "";
    /**
     * Tag shared by the registration scan flow and the scan-result filter in MainZxingResultEvent.
     */
    private String MyTag = "MeFragment";

    //准备用户信息(缓存)
    private void initUserInfo() {
        // The cache key is the province name followed by province_name_login_info; for a province
        // named X the key is Xprovince_name_login_info. loginMode stays null when that key is
        // absent.
        strProvinceName = (String) MySPUtilsName.getSP("province_name", "");
        if (MySPUtilsName.isContain(strProvinceName + "province_name_login_info")) {
            loginMode = (LoginMode) MySPUtilsName.getObj(strProvinceName + "province_name_login_info", null);
        }
    }

    //上报注册记录
    private void goTermRegRecord() {
        // Also guarded here, although the tap handler checks login before calling it.
        if (!isLogin) {
            return;
        }
        // Registered users go straight to the record list; otherwise a dialog offers to scan a
        // registration code or view records anyway.
        if (isReport) {//已经报名
            ActivityUtils.startActivity(mActivity, TermRegRecordActivity.class);
        } else {
            dialogNew.setTitle(getString(R.string.str_meHint3))
                    .setBtnOK(getString(R.string.str_meHint4), new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            // The tag is saved before the permission check so the scanner receives
                            // it as CommonType once the camera permission is granted.
                            MySPUtilsName.saveSP("currentTermReport", MyTag);
                            new XCheckPermissionUtils(mActivity).checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CommonType", String.valueOf(MySPUtilsName.getSP("currentTermReport", "")));
                                    ActivityUtils.startActivity(bundle, mActivity, NewScanActivity.class);
                                }
                            });
                        }
                    }).setBtnCancel(getString(R.string.str_meHint5), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    // Cancel still opens the record list, so declining the scan does not block
                    // viewing records.
                    ActivityUtils.startActivity(mActivity, TermRegRecordActivity.class);
                }
            }).show();
        }
    }

    //跳转到登录页面
    private void goLogin() {
        //判断省份，未选择则提示要求选择
        if (CommonUtil.strIsEmpty((String) MySPUtilsName.getSP("province_name", ""))) {
            // Without a chosen province nothing opens and only a log line is written.
            LogUtil.LOGE("请先在设置中,先选择您的省份");
            return;
        }
        // Logged in: a confirmation dialog; its OK button logs the user out.
        if (isLogin) {
            dialogNew.setTitle(getString(R.string.str_homeExit2))
                    .setBtnOK(getString(R.string.str_homeExit3), new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            // Resets application-level parameters and the app_update_onetime flag
                            // before callFinish ends the session.
                            MyApplication.myApplication.initParams();
                            MySPUtilsName.saveSP("app_update_onetime", false);
                            callFinish();
                        }
                    }).setBtnCancel(getString(R.string.str_homeExit4), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {

                }
            }).show();
        } else {
            // Logged out: opens the login screen.
            ActivityUtils.startActivity(mActivity, LoginModifyActivity.class);
        }
    }

    //请求上报注册记录
    private void httpTermRegister(TermRegisterMode termRegisterMode) {
        // Checks the islogin preference rather than the isLogin field.
        if (!(Boolean) MySPUtilsName.getSP("islogin", false)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The base URL comes from the province_exam_URL preference; an empty preference leaves
        // only the action path.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=termRegisterNew";
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));//考生号
        // The year taken from the scanned code, sent as text such as "2019".
        mOkHttpBase.setParam(map, "current_year", termRegisterMode.getCurrent_year());//年份：例如:"2019"
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String tag, String objMsg, OkBaseMode okBaseMode) {
                // On success the server message is shown and the profile is refetched, so
                // is_isRegister updates isReport.
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                }
                httpGetUserInfo();
            }

            @Override
            public void callBackNone(String responseJson, OkBaseMode okBaseMode) {
                Utils.showToast(okBaseMode.getMsg());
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

    //获取用户信息
    private void httpGetUserInfo() {
        // Each request below builds its parameters from preferences at call time, so a change of
        // school or user takes effect on the next call.
        if (!isLogin) {
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=getUserInfoNew";
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String tag, String objMsg, OkBaseMode okBaseMode) {//tag为服务器原始返回数据
                dismissLoading();
                try {
                    // tag carries the raw response body, which is parsed directly into UserInfos.
                    user = mGson.fromJson(tag, UserInfos.class);
                    AppUtils.saveUserLoginInfo(user);
                    // Updates the flag goTermRegRecord uses to choose between the record list and
                    // the scan prompt.
                    isReport = user.is_isRegister();
                    refreshView();
                    EventBus.getDefault().post(new HelpRefreshTopEvent());
                    // A required password reset takes precedence; mobile binding is only offered
                    // when no reset is needed.
                    if (user.is_needUpdatePwd()) {
                        bundle = new Bundle();
                        bundle.putBoolean("Unfinish", true);
                        ActivityUtils.startActivity(bundle, mActivity, ResetPWActivity.class);
                    } else {
                        if (user.is_isNeedBindMobile()) {//需要绑定手机号
                            // The server's bind message becomes the dialog's subtitle.
                            bindMobile(user.get_bindMes());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // An unparseable profile ends the session.
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                    callFinish();
                }
            }

            @Override
            public void callBackNone(String responseJson, OkBaseMode okBaseMode) {
                // A negative response with a message shows it and logs out, and an empty response
                // also logs out; callError only hides the loader and keeps the session.
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                    callFinish();
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                callFinish();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    //获取用户的提分类型
    private void httpGetUserPowerType() {
        if (!isLogin) {
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=getOnOff";
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String tag, String objMsg, OkBaseMode okBaseMode) {
                //tag为服务器原始返回数据
                dismissLoading();
                try {
                    // Parsed power-type settings are saved through AppUtils before the list is
                    // redrawn.
                    userPowerTypeBean = mGson.fromJson(tag, UserPowerTypeBean.class);
                    AppUtils.saveUserPowerTypeBean(userPowerTypeBean);
                    refreshView();
                    // Two events are posted so listeners for energy and for the main tabs can pick
                    // up the new settings.
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    EventBus.getDefault().post(new MainTabRefreshEvent());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                    callFinish();
                }
            }

            @Override
            public void callBackNone(String responseJson, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                    callFinish();
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                callFinish();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    //获取用户能量
    private void httpGetUserEnergy() {
        if (!isLogin) {
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=getUserEnergyInfo";
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String tag, String objMsg, OkBaseMode okBaseMode) {
                //tag为服务器原始返回数据
                dismissLoading();
                try {
                    // The parsed bean feeds refreshView's sign-in-days entry and is saved through
                    // AppUtils.
                    userEnergyBean = mGson.fromJson(tag, UserEnergyBean.class);
                    AppUtils.saveUserEnergyBean(userEnergyBean);
                    // This event also reaches RefreshEnergyEvent in this class, which refetches or
                    // only redraws depending on the event's isGetHttpData flag.
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                    refreshView();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                    callFinish();
                }
            }

            @Override
            public void callBackNone(String responseJson, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
                    // As with the profile request, a negative response with a message or an empty
                    // response ends the session.
                    callFinish();
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                callFinish();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }

    //获取消息推送
    private void httpGetSms() {
        if (!isLogin) {
            return;
        }
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=getUnReadPush";
        HashMap<String, String> map = new HashMap<>();
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String tag, String objMsg, OkBaseMode okBaseMode) {
                dismissLoading();
                // An empty body leaves strMsg and the list unchanged; failures of this request
                // only hide the loader.
                if (!CommonUtil.strIsEmpty(tag)) {
                    strMsg = StringUtils.replaceHint(tag);
                    refreshView();
                }
            }

            @Override
            public void callBackNone(String responseJson, OkBaseMode okBaseMode) {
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

    //获取个人积分
    private void httpGetIntegral() {
        if (!isLogin) {
            return;
        }
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_point.action?req=getUserPointInfo";
        HashMap<String, String> map = new HashMap<>();
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String tag, String objMsg, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.strIsEmpty(tag)) {
                    // A parse failure is reported and returns without logging out, unlike the
                    // profile, power-type and energy requests.
                    try {
                        integralMeBean = mGson.fromJson(tag, IntegralMeBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                        return;
                    }
                    if (!CommonUtil.objIsEmpty(integralMeBean)) {
                        // The point count is stored as text under my_integral, the preference
                        // refreshView shows next to the points label.
                        MySPUtilsName.saveSP("my_integral", String.valueOf(integralMeBean.getPointNum()));
                        refreshView();
                    }
                }
            }

            @Override
            public void callBackNone(String responseJson, OkBaseMode okBaseMode) {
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

    /**************************************扫码**********************************************************************/

    @OnClick({R.id.rey_set, R.id.rey_saoma, R.id.rey_notic})
    public void onViewClicked(View view) {
        // AntiShake.check returns true for a repeated click on the same view, which is then
        // ignored.
        if (AntiShake.check(view.getId())) {     //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.rey_set://设置
                startActivity(new Intent(mActivity, SettingNewActivity.class));
                // The slide-in animation is applied right after startActivity so it plays for this
                // transition.
                mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.rey_saoma://扫码
                // The scanner opens only after the camera permission callback; CommonType marks
                // the scan as coming from the main tabs and CommonData is false.
                xCheckPermissionUtils.checkPermission(new String[]{"android.permission.CAMERA"}, new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        Bundle bundle = new Bundle();
                        bundle.putString("CommonType", "MainTabActivity");//判断是哪个界面的扫码，来做扫码后的动作
                        bundle.putBoolean("CommonData", false);
                        ActivityUtils.startActivity(bundle, mActivity, ZXingQRcodeActivity.class);
                    }
                });
                break;
            case R.id.rey_notic://消息
                // Messages require login; the same toast and goLogin path as the list rows is
                // used.
                if (!isLogin) {
                    Utils.showToast(getString(R.string.str_meHint1));
                    goLogin();
                    return;
                }
                ActivityUtils.startActivity(mActivity, NoticeTypeActivity.class);
                break;
        }
    }

    /***************************************bind mobile******************************************************/
    private AlertDialog bindDialog;

    /**
     * Kept as fields because the countdown in httpBindMobile updates btnSend and the text watchers
     * enable btnNext.
     */
    private Button btnSend;
    /**
     * Subscription for the resend countdown, disposed before a new countdown starts and in
     * onDestroyView.
     */
    private Disposable sendCountDownDisposable;
    private Button btnNext;

    /**
     * Shared by both text watchers; btnNext is enabled only when both are true.
     */
    boolean validateEditCaptcha = false;
    boolean validateEditPhone = false;

    /**
     * Shows the mobile-binding dialog with the server's hint as its subtitle and wires its inputs
     * to httpBindMobile.
     */
    private void bindMobile(String strHint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind_mobile, null);
        //设置对话框标题
        builder.setTitle(null);
        //设置按钮
        builder.setPositiveButton(null, null);
        //将自定义的布局文件设置给dialog
        builder.setView(view);
        // Not cancelable, so back or outside taps do not close it; the dismiss in httpBindMobile
        // after a successful bind is the only one in this class.
        builder.setCancelable(false);

        // builder.show returns the shown dialog, kept in bindDialog so httpBindMobile can dismiss
        // it.
        bindDialog = builder.show();

        btnSend = view.findViewById(R.id.btn_send);
        btnNext = view.findViewById(R.id.btn_next);
        final EditText editCaptcha = view.findViewById(R.id.edit_captcha);
        final EditText editPhone = view.findViewById(R.id.edit_phone);
        TextView tvSubTitle = view.findViewById(R.id.subTitle);

        // Next stays disabled until both inputs validate.
        btnNext.setEnabled(false);
        tvSubTitle.setText(strHint);

        // Reset because the flags are fields and could hold values from an earlier dialog.
        validateEditCaptcha = false;
        validateEditPhone = false;

        // Text becomes selectable once a field gains focus.
        editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    editPhone.setTextIsSelectable(true);
                }
            }
        });
        editCaptcha.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    editCaptcha.setTextIsSelectable(true);
                }
            }
        });
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit revalidates the phone, then recomputes Next from both flags.
                validateEditPhone = validateMobile(editable.toString());
                btnNext.setEnabled(validateEditCaptcha && validateEditPhone);
            }
        });
        editCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code must be exactly six characters: "12345" keeps Next disabled, "123456"
                // enables it if the phone is valid.
                validateEditCaptcha = editable.length() == 6;
                btnNext.setEnabled(validateEditCaptcha && validateEditPhone);
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending a code requires a valid phone; otherwise a format hint is shown.
                if (!validateEditPhone) {
                    Utils.showToast("请输入正确格式的手机号");
                } else {
                    httpBindMobile(editPhone.getText().toString());
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next sends the phone with the six-character code, which httpBindMobile treats as
                // the binding step.
                httpBindMobile(editPhone.getText().toString(), editCaptcha.getText().toString());
            }
        });
    }

    /**
     * String.matches needs the whole string to fit: 1, then a digit from 3 to 9, then nine more
     * digits, eleven in all. "13800000000" passes; "12800000000" fails on the second digit and a
     * ten-digit number fails on length.
     */
    private boolean validateMobile(String mobile) {
        //判断是11位，并且第二位是3、4、5、6、7、8、9
        return mobile != null && mobile.matches("1[3456789]([0-9]){9}");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so it does not keep updating buttons of a destroyed view.
        if (sendCountDownDisposable != null && !sendCountDownDisposable.isDisposed()) {
            sendCountDownDisposable.dispose();
            sendCountDownDisposable = null;
        }
    }

    private void httpBindMobile(String mobile) {
        // An empty code selects the send-code step in the overload below.
        httpBindMobile(mobile, "");
    }

    private void httpBindMobile(final String mobile, final String code) {
        if (!isLogin) {
            return;
        }
        final HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_bind.action?req=SendOrBindMobile";
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        // Reads the student type from user, which is loaded by the time bindMobile opens from the
        // profile response.
        mOkHttpBase.setParam(map, "student_Type", user.get_studentType());
        // Empty when requesting an SMS code, six characters when binding.
        mOkHttpBase.setParam(map, "send_code", code);
        mOkHttpBase.setParam(map, "mobile_number", mobile);
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String tag, String objMsg, OkBaseMode okBaseMode) {
                //tag为服务器原始返回数据
                dismissLoading();
                try {
                    if (!CommonUtil.objIsEmpty(okBaseMode)) {
                        Utils.showToast(okBaseMode.getMsg());
                        if (okBaseMode.isSuccess()) {
                            // A six-character code means the binding was submitted, so success
                            // closes the dialog and no countdown starts.
                            if (code.length() == 6) {//修改绑定
                                bindDialog.dismiss();
                                return;
                            }
                            // Any running countdown is disposed first so two timers do not race on
                            // the same button.
                            if (sendCountDownDisposable != null && !sendCountDownDisposable.isDisposed()) {
                                sendCountDownDisposable.dispose();
                                sendCountDownDisposable = null;
                            }
                            // Emits 0 through 59, the first immediately and then one per second,
                            // then completes; the send button stays disabled during the run.
                            sendCountDownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            // Shows seconds left as 60 minus the tick minus 1:
                                            // tick 0 shows 59, tick 59 shows 0.
                                            final String btnText = String.format("(%ss) 可重发", String.valueOf(60 - aLong - 1));
                                            btnSend.setText(btnText);
                                            btnSend.setEnabled(false);
                                        }
                                    })
                                    .doOnComplete(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            // After the last tick the original label returns and
                                            // the button can send again.
                                            btnSend.setText(R.string.str_send_captcha_code);
                                            btnSend.setEnabled(true);
                                        }
                                    }).subscribe();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String responseJson, OkBaseMode okBaseMode) {
                dismissLoading();
                // A negative response only shows the server message; the session and the dialog
                // stay open.
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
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

    private void httpGetUserTag() {
    }
}
