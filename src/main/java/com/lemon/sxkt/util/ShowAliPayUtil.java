/*
 * Drives the paid-course flow. show() opens a confirmation dialog whose confirm button calls
 * httpCreateOrder. That method posts the student's stored details to the order endpoint, and on
 * success pay hands the decrypted order string to the Alipay SDK on a worker thread. The two
 * public constructors adapt a fragment or a list activity into one loading callback, so the rest
 * of the class shows and closes loading without knowing the page. The payment result leaves the
 * class only as a PayHomeEvent on the default EventBus.
 */
package com.lemon.sxkt.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.account.RechargePayBean;
import com.lemon.sxkt.event.PayHomeEvent;
import com.lemon.sxkt.fragment.maintab.LearnTermFragment;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.URLParameters;
import com.lemon.sxkt.httputils.aes.AES;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.view.dialog.DialogNewVersion;

import java.net.URLDecoder;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程需缴费时的支付宝缴费：确认后创建订单，调起支付宝，结果以PayHomeEvent发给所在页面处理
 */
public class ShowAliPayUtil {
    private final Activity mActivity;
    /**
     * 所在页面的loading
     */
    private final BackInterface.CallBackInterfaceShow loading;
    /**
     * Created on the first show() and reused, so later calls reconfigure the same dialog.
     */
    private DialogNewVersion dialogNew;

    public ShowAliPayUtil(Activity activity, final LearnTermFragment fragment) {
        this(activity, new BackInterface.CallBackInterfaceShow() {
            @Override
            public void show() {
                fragment.showLoading("");
            }

            @Override
            public void close() {
                fragment.dismissLoading();
            }
        });
    }

    public ShowAliPayUtil(Activity activity, final BaseRecyclerActivity page) {
        this(activity, new BackInterface.CallBackInterfaceShow() {
            @Override
            public void show() {
                page.showLoading("");
            }

            @Override
            public void close() {
                page.dismissLoading();
            }
        });
    }

    /**
     * Shared target of both public constructors, which supply the page's loading behaviour.
     */
    private ShowAliPayUtil(Activity activity, BackInterface.CallBackInterfaceShow loading) {
        this.mActivity = activity;
        this.loading = loading;
    }

    /**
     * 提示缴费，确认后创建支付宝订单
     */
    public void show() {
        if (dialogNew == null) {
            dialogNew = new DialogNewVersion(mActivity);
        }
        dialogNew.setTitle("该课程需缴费后才能学习")
                .setRemark("是否使用支付宝缴纳费用？")
                .setBtnOK("去缴费", new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        httpCreateOrder();
                    }
                })
                .setBtnCancel("取消")
                .show();
    }

    private void httpCreateOrder() {
        OkHttpBase okHttpBase = OkHttpBase.getInstance();
        HashMap<String, String> map = new HashMap<>();
        // The base URL is read from stored settings on each call, so it follows the current saved
        // value.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + URLParameters.ME_CREATE_ALIPAY;
        okHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        okHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        // String.valueOf turns a stored non-String value into text.
        okHttpBase.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        okHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        okHttpBase.setParam(map, "student_name", String.valueOf(MySPUtilsName.getSP("user_name", "")));
        // Shown before the request; each failure branch below closes it.
        loading.show();
        okHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String desc, OkBaseMode okBaseMode) {
                try {
                    RechargePayBean bean = GsonUtils.getCommonGson().fromJson(result, RechargePayBean.class);
                    // A missing bean or missing pay section is treated as a refusal, and the
                    // server's message is shown.
                    if (CommonUtil.objIsEmpty(bean) || CommonUtil.objIsEmpty(bean.getPay())) {
                        loading.close();
                        Utils.showToast(okBaseMode.getMsg());
                        return;
                    }
                    // payInfo is decrypted with AES first, then URL-decoded as UTF-8, giving the
                    // order string passed to the SDK.
                    String payInfo = URLDecoder.decode(new AES().decrypt(bean.getPay().getPayInfo()), "UTF-8");
                    pay(payInfo);
                } catch (Exception e) {
                    loading.close();
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                loading.close();
                // A toast appears only when the server supplied a message.
                if (!CommonUtil.objIsEmpty(okBaseMode) && !TextUtils.isEmpty(okBaseMode.getMsg())) {
                    Utils.showToast(okBaseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                loading.close();
            }

            @Override
            public void callError() {
                loading.close();
            }
        });
    }

    /**
     * 调起支付宝（必须在子线程），结果交给所在页面的onPayHomeEvent，loading也在那里关闭
     */
    private void pay(final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(mActivity);
                // PayTask.pay blocks until the Alipay screen returns, so it runs off the main
                // thread; true asks the SDK to show its own loading view.
                String result = aliPay.pay(payInfo, true);
                // Posted from this worker thread; the subscriber's thread mode decides where it is
                // handled.
                EventBus.getDefault().post(new PayHomeEvent(result));
            }
        }).start();
    }
}
