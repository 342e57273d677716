/*
 * Shows a sign-in calendar for the current month in a seven-column grid, lets the user sign in for
 * the day and claim a continuous-sign-in reward, and keeps the shown counts in step with the
 * server. initView builds the grid and paints both buttons as not signed and not claimable.
 * initHttp, which pull-to-refresh also runs, fetches the sign-in info, and the reply replaces the
 * shared dataList field that the adapter, the two status painters and the explanation builder all
 * read. A successful sign-in or reward claim fetches the info again and also fetches the remaining
 * energy, which is saved to preferences and announced on EventBus.
 */
package com.lemon.sxkt.activity.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.sign.SignCalenderAdapter;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.bean.sign.SignBean;
import com.lemon.sxkt.bean.sign.StatusTimeBean;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.time.pickerview.view.TimePickerView;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.DateUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.TextUtils;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogSignRemark;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;
import com.lemon.sxkt.view.recyclerview.decoration.SpacesItemDecoration;
import com.lemon.sxkt.view.text.AutofitTextView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/*
 * 签到界面
 * */
public class SignInActivity extends BaseFActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tvSignDaysCount)
    AutofitTextView tvSignDaysCount;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvSign)
    TextView tvSign;

    @BindView(R.id.tvSignTips)
    AutofitTextView tvSignTips;
    @BindView(R.id.tvSignEnergyTips)
    AutofitTextView tvSignEnergyTips;
    @BindView(R.id.tvSignEnergy)
    TextView tvSignEnergy;

    @BindView(R.id.layoutSign)
    LinearLayout layoutSign;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Grid adapter sized to the day count of the current month; it receives each SignBean fetched
     * from the server.
     */
    private SignCalenderAdapter adapter;
    private DialogSignRemark dialogSignRemark;
    /**
     * Latest sign-in state, created empty in initView and replaced by each parsed info reply;
     * onClick and the reward request read it.
     */
    private SignBean dataList;
    private StatusTimeBean statusTimeBean;
    private TimePickerView pickerView;

    /**
     * HTML text for the rules dialog, built by initSignExplain; while it is empty, a subtitle tap
     * opens nothing.
     */
    private String strSignExplain = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_signin_layout;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initTitleView() {
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.transparent));
        viewTop.setStatebarHegiht();
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });
        viewTop.setBackImg(ContextCompat.getDrawable(mActivity, R.mipmap.btn_back));
        viewTop.setTitle(getString(R.string.str_power23));
        viewTop.showRight(true);
        viewTop.setSubTitle(getString(R.string.str_power32));
        viewTop.setSubTitleColor(ContextCompat.getColor(mActivity, R.color.white));
        // The title bar's close callback ends the activity through callFinish.
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
        // Shows the rules dialog only after an info reply has filled strSignExplain.
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if (!CommonUtil.strIsEmpty(strSignExplain)) {
                    dialogSignRemark.setMessage(strSignExplain).show();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Pull-to-refresh runs initHttp, so a refresh reloads the same info request as the first
        // load.
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                initHttp();
            }
        });
        dialogSignRemark = new DialogSignRemark(mActivity);
        dialogSignRemark.setCancleEnable(true);
        dataList = new SignBean();
        // The month's day count sizes the adapter, for example 30 items for a 30-day month.
        int days = DateUtils.getDayCountOfMonth();

        LogUtil.LOGE("days" + days);
        // Seven columns, so each row of the grid is one week.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 7));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 14));

        adapter = new SignCalenderAdapter(mActivity, days);
        recyclerView.setAdapter(adapter);

        // No reply has arrived yet, so both buttons start in their false state; dataList is still
        // a fresh empty bean here.
        initState(false);
        initSignPower(false);
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void refreshView() {

    }

    /**
     * Shared entry for the first load and for pull-to-refresh; it only logs and then calls
     * httpData.
     */
    @Override
    protected void initHttp() {
        LogUtil.LOGE("数据初始化");
        httpData();
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void clearData() {
    }

    @Override
    protected void loadList() {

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
    protected void destroyData() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @OnClick({R.id.tvSign, R.id.tvSignEnergy})
    public void onClick(View view) {
        // AntiShake drops a repeated tap on the same view id, so one tap cannot send two requests.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.tvSign:
                // Sign-in is requested only while the last reply says today is not signed, so a
                // tap on the signed button sends nothing.
                if (!dataList.isSameDayIsSignIn()) {//当前未签到
                    httpSign();
                }
                break;
            case R.id.tvSignEnergy:
                // tvSignEnergy is disabled unless the last reply's isIsReceive was true, and a
                // disabled view passes no click, so this runs only when a reward can be claimed.
                httpSignContinuity();
                break;

        }
    }

    /**
     * Writes the continuous-days line and styles the sign button; isSign true switches to the
     * signed text and background, false to the unsigned ones.
     */
    private void initState(boolean isSign) {
        if (!CommonUtil.objIsEmpty(dataList)) {
            // For signInContinuityDays 3 the text is the str_power25 string, " 3 ", then the
            // str_power26 string, which the TextUtils helper applies to tvSignDaysCount.
            String str = getString(R.string.str_power25) + " " + dataList.getSignInContinuityDays() + " " + getString(R.string.str_power26);
            TextUtils.setNumberExeTextColor(str, tvSignDaysCount);
        }
        if (!isSign) {
            tvSign.setText(getString(R.string.str_power27));
            tvSign.setBackgroundResource(R.drawable.shape_sign1);
            tvSign.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        } else {
            tvSign.setText(getString(R.string.str_power28));
            tvSign.setBackgroundResource(R.drawable.shape_sign3);
            tvSign.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        }
    }

    /**
     * Writes the sign-in days and available energy line, then enables the reward button only when
     * isSign is true and otherwise disables it with muted colours.
     */
    private void initSignPower(boolean isSign) {
        if (!CommonUtil.objIsEmpty(dataList)) {
            // For signInDays 5 and availableEnergy 20 the line reads str_power29, 5, str_power30,
            // 20, str_power31, joined by single spaces.
            String str = getString(R.string.str_power29) + " " + dataList.getSignInDays() + " " + getString(R.string.str_power30) + " " + dataList.getAvailableEnergy() + " " + getString(R.string.str_power31);
            tvSignEnergyTips.setText(str);
        }
        //领取奖励状态
        if (isSign) {
            tvSignEnergy.setEnabled(true);
            tvSignEnergy.setBackgroundResource(R.drawable.shape_sign2);
            tvSignEnergy.setTextColor(ContextCompat.getColor(mActivity, R.color.login8));
        } else {
            tvSignEnergy.setEnabled(false);
            tvSignEnergy.setBackgroundResource(R.drawable.shape_sign4);
            tvSignEnergy.setTextColor(ContextCompat.getColor(mActivity, R.color.colorSignDays));
        }
    }

    private void initSignExplain() {

        // An empty or absent message list leaves strSignExplain as it was from the last reply.
        if (!CommonUtil.listIsEmpty(dataList.getSignInMessageList())) {
            // Reset so a refresh rebuilds the text rather than adding to the last one.
            strSignExplain = "";
            for (int i = 0; i < dataList.getSignInMessageList().size(); i++) {
                // An entry with zero continuity days replaces the whole text with the base rule,
                // so any lines added by earlier entries are dropped; list order therefore matters.
                if (dataList.getSignInMessageList().get(i).getSignInContinuityDays() == 0) {
                    strSignExplain = getString(R.string.str_power38) + "<font color=\"#FF0000\"> " + dataList.getSignInMessageList().get(i).getSignInContinuityEnergy() + " </font>" + getString(R.string.str_power39);
                }
                else if (dataList.getSignInMessageList().get(i).getSignInContinuityDays() > 0) {
                    // Each entry with positive days adds one "<br>" line, and entries with
                    // negative days are skipped; for entries (0 days, 5 energy) then (7 days, 20
                    // energy) the text is the base rule with 5 inside a font tag, then a line with
                    // 7 and 20.
                    strSignExplain = strSignExplain + "<br>" + getString(R.string.str_power40) + dataList.getSignInMessageList().get(i).getSignInContinuityDays() + getString(R.string.str_power41) + "<font color=\"#FF0000\"> " + dataList.getSignInMessageList().get(i).getSignInContinuityEnergy() + " </font>" + getString(R.string.str_power39);
                }
            }
        }

    }

    /*
     * 获取积分签到列表
     * */
    private void httpData() {
        // The loading indicator is closed in each of the four callbacks below.
        showLoading("");
        HashMap<String, String> mapParam = new HashMap<String, String>();
        // The base address comes from preferences, with the request name in the query string.
        String httpUrls = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_sign_in.action?req=getSignInInfoList";
        //参数
        mOkHttpBase.setParam(mapParam, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(mapParam, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(mapParam, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(mapParam, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));

        //解析
        mOkHttpBase.doPost(mapParam, httpUrls, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String success, String msg, OkBaseMode oks) {
                dismissLoading();
                try {
                    // If parsing throws, dataList keeps its previous value and the screen is not
                    // repainted; the error goes only to the stack trace and CrashUtils.
                    dataList = mGson.fromJson(success, SignBean.class);

                    if (!CommonUtil.objIsEmpty(dataList)) {
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        // Button states follow the reply: sameDayIsSignIn drives the sign button
                        // and isReceive drives the reward button.
                        initState(dataList.isSameDayIsSignIn());
                        initSignPower(dataList.isIsReceive());
                        // Runs after the adapter update, so the rules text and the grid come from
                        // the same reply.
                        initSignExplain();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String relogin, OkBaseMode oks) {
                dismissLoading();
                // This callback shows the message carried in the server reply as a toast.
                ToastUtils.toastMsg(oks.getMsg());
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

    /*
     * 签到
     * */
    private void httpSign() {
        // Sends the same four identity parameters as the info request and no others.
        showLoading("");
        HashMap<String, String> mapParam = new HashMap<String, String>();
        String httpUrls = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_sign_in.action?req=getSignInEnergy";
        //参数
        mOkHttpBase.setParam(mapParam, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(mapParam, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(mapParam, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(mapParam, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));

        //解析
        mOkHttpBase.doPost(mapParam, httpUrls, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String success, String msg, OkBaseMode oks) {
                dismissLoading();
                try {
                    // After a successful sign-in, reload the info, so the grid and buttons show
                    // today as signed, and reload the energy balance; each request shows its own
                    // loading indicator.
                    httpData();
                    httpGetResidualEnergy();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String relogin, OkBaseMode oks) {
                dismissLoading();
                ToastUtils.toastMsg(oks.getMsg());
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

    /*
     * 领取连续签到奖励
     * */
    private void httpSignContinuity() {
        // Claims the reward for the continuous sign-in run shown in the last info reply.
        showLoading("");
        HashMap<String, String> mapParam = new HashMap<String, String>();
        String httpUrls = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_sign_in.action?req=getSignInContinuityEnergy";
        //参数
        mOkHttpBase.setParam(mapParam, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(mapParam, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(mapParam, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(mapParam, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        // Day count and energy come from the last fetched dataList, so they match what the screen
        // showed when the user tapped.
        mOkHttpBase.setParam(mapParam, "sign_in_days", dataList.getSignInDays() + "");
        mOkHttpBase.setParam(mapParam, "available_energy", dataList.getAvailableEnergy() + "");

        //解析
        mOkHttpBase.doPost(mapParam, httpUrls, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String success, String msg, OkBaseMode oks) {
                dismissLoading();
                try {
                    // After a successful claim the info is reloaded, which repaints the reward
                    // button from the new isReceive flag, and the energy balance is reloaded.
                    httpData();
                    httpGetResidualEnergy();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String relogin, OkBaseMode oks) {
                dismissLoading();
                ToastUtils.toastMsg(oks.getMsg());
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

    /*
     * 获取积分
     * */
    private void httpGetResidualEnergy() {
        // Fetches the user's remaining energy for the other screens that show it; the shared
        // dataList is not changed.
        showLoading("");
        HashMap<String, String> mapParam = new HashMap<String, String>();
        String httpUrls = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=getResidualEnergy";
        //参数
        mOkHttpBase.setParam(mapParam, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(mapParam, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(mapParam, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(mapParam, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));

        //解析
        mOkHttpBase.doPost(mapParam, httpUrls, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String success, String msg, OkBaseMode oks) {
                dismissLoading();
                try {
                    // The reply data is passed through Encryption.desEncrypt and parsed as an int;
                    // a non-numeric result throws, so nothing is saved and no event is posted.
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(oks.getData())));
                    // Posted after the save, so subscribers that read "my_power" get the new
                    // value.
                    EventBus.getDefault().post(new RefreshEnergyEvent(true));
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String relogin, OkBaseMode oks) {
                dismissLoading();
                ToastUtils.toastMsg(oks.getMsg());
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
