/*
 * Shows the user's balance, a three-column grid of recharge options loaded from the server, and
 * tip text, then takes payment through Alipay or the WeiXin path. A grid click stores the selected
 * index in the adapter and opens a popup; the popup's choice caches that option in aliPayBean and
 * sends an order request. Alipay runs PayTask on a worker thread and reports back through a
 * PayEvent, while WeiXin reports back through a WXPayEvent. A successful payment is then checked
 * with the server, which updates the balance text and opens a result dialog.
 */
package com.lemon.sxkt.activity.mine.account;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.account.RechargeAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.WeiXinPayModel;
import com.lemon.sxkt.bean.mine.account.RechargePayBean;
import com.lemon.sxkt.bean.mine.account.RechargeResultBean;
import com.lemon.sxkt.bean.mine.account.RechargerBean;
import com.lemon.sxkt.event.PayEvent;
import com.lemon.sxkt.event.mine.account.RechargeResultEvent;
import com.lemon.sxkt.event.user.WXPayEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.AES;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.pop.PopRechargePay;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.PayResult;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogRechargeResult;
import com.lemon.sxkt.view.dialog.DialogUseGuide;
import com.lemon.sxkt.view.recyclerview.decoration.SpacesItemDecoration;
import com.lemon.sxkt.wxUtil.WeiXinUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Requests and views go through BaseRecyclerActivity members such as mOkHttpBase, mGson, mActivity
 * and the loading dialog, and the screen subscribes to EventBus for the payment result events.
 */
public class RechargeActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvRechargeBalance)
    TextView tvRechargeBalance;

    @BindView(R.id.tvRechargeTips)
    TextView tvRechargeTips;

    @BindView(R.id.tvRechargeTips2)
    TextView tvRechargeTips2;
    @BindView(R.id.layoutAll)
    LinearLayout layoutAll;

    /**
     * The adapter holds the selected grid position; -1 means nothing is selected, and the back key
     * and every Alipay result reset it to -1.
     */
    private RechargeAdapter adapter;
    /**
     * This is the same list instance handed to the adapter, so refreshView refills it in place
     * instead of replacing it.
     */
    private List<RechargerBean.ListPfebiBean> dataList;
    /**
     * This holds the last parsed response of httpGetOrderList, and refreshView reads both the
     * option list and the explanation lines from it.
     */
    private RechargerBean resultList;
    /**
     * This is set by create_alipay_order, and its out_trade_no is what httpGetPayResult sends
     * after a PayEvent reports status 9000.
     */
    private RechargePayBean payInfo;
    /**
     * This is set by httpWeixinPay, and checkWeixinPay later reads its out_trade_no when a
     * successful WXPayEvent arrives.
     */
    private WeiXinPayModel weiXinPayModel;
    /**
     * This is the option chosen at the moment the popup fires, and both the Alipay and the WeiXin
     * order requests take standard_item_code from it.
     */
    private RechargerBean.ListPfebiBean aliPayBean;
    private PopRechargePay popRechargePay;

    /**
     * No intent arguments are read; every request parameter comes from stored preferences instead.
     */
    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_layout;
    }

    @Override
    protected void initTitleView() {
        // The title bar's back action ends the activity through callFinish.
        viewTop.setTitle(getString(R.string.str_min4));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        // The stored "my_power" value, default 0, is shown before any server data arrives; it
        // changes only after a payment check returns residualEnergy.
        tvRechargeBalance.setText(String.valueOf(MySPUtilsName.getSP("my_power", 0)));
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0));
        adapter = new RechargeAdapter(mActivity, dataList);
        // The callback receives the clicked position, marks it as selected, redraws the grid to
        // show the highlight, and opens the payment popup.
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int type) {
                adapter.setmSelect(type);
                adapter.notifyDataSetChanged();
                showPAyType();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Popup type 0 starts the Alipay order and type 1 the WeiXin order, and any other value is
        // ignored. The adapter's current selection must still be a valid index of dataList when
        // this runs.
        popRechargePay = new PopRechargePay(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int type) {
                aliPayBean = dataList.get(adapter.getmSelect());
                switch (type) {
                    case 0:
                        create_alipay_order("alipay");
                        break;

                    case 1:
                        httpWeixinPay();
                        break;

                }
            }
        }, mActivity);

        popRechargePay.setCallUseGuide(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                new DialogUseGuide(mActivity).show();
            }
        });

        // init is called only after both callbacks are attached to the popup.
        popRechargePay.init();
    }

    @Override
    protected void initHttp() {
        LogUtil.LOGE("\u521d\u59cb\u5316\u6570\u636e");
        httpGetOrderList();
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup is open, Back clears the selection, closes the popup and consumes the
        // key so the activity stays open; otherwise the default handling applies.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (popRechargePay.isShowing()) {
                    adapter.setmSelect(-1);
                    adapter.notifyDataSetChanged();
                    popRechargePay.dismiss();
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 微信支付回调
     */
    @Subscribe
    public void WXPayEvent(WXPayEvent event) {
        if (event.getBaseResp().errCode == 0) {
            checkWeixinPay();
        } else {
            if (-2 == event.getBaseResp().errCode) {
                ToastUtils.toastMsg(getString(R.string.str_pay1));
            } else {
                ToastUtils.toastMsg(getString(R.string.str_pay2));
            }
        }
    }

    /**
     * 支付宝回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        dismissLoading();
        PayResult payResult = new PayResult(event.getResult());
        Utils.showAlipayError(payResult.getResultStatus());
        adapter.setmSelect(-1);
        adapter.notifyDataSetChanged();
        if (payResult.getResultStatus().equals("9000")) {
            httpGetPayResult(payInfo);
        }
    }

    /**
     * The check stops a second grid click from reopening a popup that is already showing.
     */
    private void showPAyType() {
        if (!popRechargePay.isShowing()) {
            popRechargePay.showPopTerm(layoutAll);
        }
    }

    /**
     * 刷新页面
     */
    @Override
    protected void refreshView() {
        // The list is emptied and refilled from getListPfebi, keeping the same list object that
        // the adapter holds.
        if (!CommonUtil.listIsEmpty(dataList)) {
            dataList.clear();
        }

        dataList.addAll(resultList.getListPfebi());

        adapter.notifyDataSetChanged();

        // When there are no explanation lines, both tip views keep their previous text.
        if (CommonUtil.listIsEmpty(resultList.getListExplain())) {
            return;
        }

        // Each line gets a trailing newline and the last one is trimmed off, so ["a", "b"] becomes
        // "a\nb\n" and then "a\nb".
        String teController_maps = "";
        for (String values : resultList.getListExplain()) {
            teController_maps = teController_maps + values + "\n";
        }
        tvRechargeTips.setText(teController_maps.toString().trim());

        // The second tip is the str_min5 text followed directly by the app name.
        tvRechargeTips2.setText(getString(R.string.str_min5) + mActivity.getResources().getString(R.string.appname));

    }

    /***************************** 对话框 start *****************************/

    /**
     * 展示充值结果
     */
    private void showRechargeResult(final String chargedSn, OkBaseMode mOkHttpBaseMode) {
        // Success needs both isSuccess and a code equal to OkHttpBase.Success. On success the
        // dialog gets chargedSn; otherwise it gets the response data.
        DialogRechargeResult dialogRechargeResult = new DialogRechargeResult(mActivity);
        if (mOkHttpBaseMode.isSuccess() && mOkHttpBaseMode.getCode().equals(OkHttpBase.Success)) {
            dialogRechargeResult.setResult(true, mOkHttpBaseMode.getMsg(), chargedSn);
        } else {
            dialogRechargeResult.setResult(false, mOkHttpBaseMode.getMsg(), mOkHttpBaseMode.getData());
        }
        dialogRechargeResult.show();
        // A RechargeResultEvent is posted whether the charge succeeded or failed.
        EventBus.getDefault().post(new RechargeResultEvent());
    }

    /***************************** 对话框 end *****************************/

    /***************************** 网络请求 start *****************************/

    /**
     * 获取订单列表
     */
    private void httpGetOrderList() {
        // Every request here builds its URL from the stored "province_exam_URL" base plus a req
        // action name.
        showLoading("");
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_account.action?req=getEnergyBaseInfo";
        HashMap<String, String> map = new HashMap<>();
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map ,"learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String data_encrypt, OkBaseMode mOkHttpBaseMode) {
                dismissLoading();
                // Parsing happens only when data_encrypt is non-empty, but the plain data string
                // is what gets parsed. Parse errors are printed, passed to CrashUtils, and leave
                // the grid as it was.
                if (!TextUtils.isEmpty(data_encrypt)) {
                    try {
                        resultList = new RechargerBean();
                        resultList = mGson.fromJson(data, RechargerBean.class);
                        // refreshView runs only for a non-empty parsed object, so it never sees a
                        // null resultList from this path.
                        if (!CommonUtil.objIsEmpty(resultList)) {
                            refreshView();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            // The other outcomes only close the loading dialog, so the grid keeps its previous
            // contents.
            @Override
            public void callBackNone(String message, OkBaseMode mOkHttpBaseMode) {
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
     * 创建支付订单 阿里支付
     */
    private void create_alipay_order(final String pay_code) {
        showLoading("");
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_account.action?req=createEnergyPayOrder";
        HashMap<String, String> map = new HashMap<>();
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "student_name", String.valueOf(MySPUtilsName.getSP("user_name", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        // aliPayBean must already be set by the popup callback before this runs.
        mOkHttpBase.setParam(map, "standard_item_code", String.valueOf(aliPayBean.getStandardItemCode()));
        mOkHttpBase.setParam(map ,"learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "cid", String.valueOf(MySPUtilsName.getSP("CID", "")));
        mOkHttpBase.setParam(map, "pay_code", pay_code);
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String data_encrypt, OkBaseMode mOkHttpBaseMode) {
                dismissLoading();
                if (!TextUtils.isEmpty(data_encrypt)) {
                    try {
                        payInfo = mGson.fromJson(data, RechargePayBean.class);

                        if (!CommonUtil.objIsEmpty(payInfo)) {
                            AES aes = new AES();
                            // Only the "alipay" code leads to a payment. The pay string is
                            // AES-decrypted and then URL-decoded as UTF-8 before PayTask receives
                            // it.
                            if (TextUtils.equals(pay_code, "alipay")) {
                                pay(URLDecoder.decode(aes.decrypt(payInfo.getPay().getPayInfo()), "UTF-8"));
                            }
                        } else {
                            // If the parsed order object is empty, the server message is shown
                            // instead.
                            Utils.showToast(mOkHttpBaseMode.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String message, OkBaseMode mOkHttpBaseMode) {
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
     * 支付宝支付
     */
    private void pay(final String orderInfo) {
        showLoading("");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);
                EventBus.getDefault().post(new PayEvent(result));
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 检查是否支付成功
     */
    private void httpGetPayResult(RechargePayBean payInfo) {
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_account.action?req=checkAlipay";
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map ,"learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.setParam(map, "grade_code",  String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "out_trade_no", payInfo.getOut_trade_no());
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String data_encrypt, OkBaseMode mOkHttpBaseMode) {
                dismissLoading();
                RechargeResultBean rechargeResultBean = mGson.fromJson(data, RechargeResultBean.class);
                tvRechargeBalance.setText(String.valueOf(rechargeResultBean.getResidualEnergy()));
                showRechargeResult(rechargeResultBean.getRemark(), mOkHttpBaseMode);
            }

            @Override
            public void callBackNone(String message, OkBaseMode mOkHttpBaseMode) {
                dismissLoading();
                showRechargeResult("", mOkHttpBaseMode);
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
     * 微信支付
     */
    private void httpWeixinPay() {
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_account.action?req=getWeixinPay";
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "student_name", String.valueOf(MySPUtilsName.getSP("user_name", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "standard_item_code", String.valueOf(aliPayBean.getStandardItemCode()));
        mOkHttpBase.setParam(map, "cid", String.valueOf(MySPUtilsName.getSP("CID", "")));
        mOkHttpBase.setParam(map, "pay_code", "");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String data_encrypt, OkBaseMode mOkHttpBaseMode) {
                dismissLoading();
                weiXinPayModel = new WeiXinPayModel();
                weiXinPayModel = mGson.fromJson(data, WeiXinPayModel.class);
                WeiXinUtil weiXinUtil = new WeiXinUtil(mActivity);
                weiXinUtil.init();
                if (weiXinUtil.getInstallWeixin()) {
                    weiXinUtil.pullUpPay(weiXinPayModel.getPrepay_id(), weiXinPayModel.getSign());
                }
            }

            @Override
            public void callBackNone(String message, OkBaseMode mOkHttpBaseMode) {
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
     * 根据回调状态查询微信支付
     */
    private void checkWeixinPay() {
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_account.action?req=checkWeixinPay";
        mOkHttpBase.setParam(map, "out_trade_no", weiXinPayModel.getOut_trade_no());
        // These two stored values are cast, not passed through String.valueOf, so they must be
        // stored as Strings.
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map ,"learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String data_encrypt, OkBaseMode mOkHttpBaseMode) {
                dismissLoading();
                RechargeResultBean rechargeResultBean = mGson.fromJson(data, RechargeResultBean.class);
                tvRechargeBalance.setText(String.valueOf(rechargeResultBean.getResidualEnergy()));
                showRechargeResult(rechargeResultBean.getRemark(), mOkHttpBaseMode);
            }

            @Override
            public void callBackNone(String message, OkBaseMode mOkHttpBaseMode) {
                dismissLoading();
                showRechargeResult("", mOkHttpBaseMode);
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
    /***************************** 网络请求 end *****************************/

    @Override
    protected void noMoreView() {

    }

    /**
     * The empty, error and network hooks of BaseRecyclerActivity do nothing here, so failed
     * requests show no placeholder view.
     */
    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void clearData() {

    }
}
