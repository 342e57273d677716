package com.lemon.sxkt.activity.mine.pay;

import com.alipay.sdk.app.PayTask;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.pay.BatchAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.account.RechargePayBean;
import com.lemon.sxkt.bean.mine.pay.BatchBean;
import com.lemon.sxkt.event.PayEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.AES;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.PayResult;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：批次信息（缴费批次），待支付的批次可用支付宝缴费
 */
public class BatchActivity extends BaseRecyclerActivity {

    private ViewTop viewTop;
    private SwipeRecyclerView swipeRecyclerView;

    private BatchAdapter adapter;
    private List<BatchBean.ListPayBatchVoBean> dataList;
    /**
     * True while this screen's Alipay order is open, so only its own PayEvent is handled here.
     */
    private boolean isPaying = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_batch_model;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        viewTop = findViewById(R.id.viewTop);
        viewTop.setTitle(getString(R.string.str_me12));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        swipeRecyclerView = findViewById(R.id.swipeRecyclerView);
        initRecycler(swipeRecyclerView);
        dataList = new ArrayList<>();
        adapter = new BatchAdapter(mActivity, dataList);
        // 去支付
        adapter.setBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                httpCreateOrder(dataList.get(position));
            }
        });
        swipeRecyclerView.setAdapter(adapter);
        initRefresh(swipeRecyclerView);
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initList() {
        httpGetBatch();
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void refreshView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void emptyView() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        textViewEmpty.setText(getString(R.string.str_listNone));
        swipeRecyclerView.setEmptyView(textViewEmpty);
    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    @Override
    protected void noMoreView() {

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
    protected void initHttp() {

    }

    /**
     * 支付宝回调：支付成功后刷新批次
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (!isPaying) {
            return;
        }
        isPaying = false;
        dismissLoading();
        PayResult payResult = new PayResult(event.getResult());
        Utils.showAlipayError(payResult.getResultStatus());
        if ("9000".equals(payResult.getResultStatus())) {
            initList();
        }
    }

    /**
     * 获取缴费批次
     */
    private void httpGetBatch() {
        showLoading("");
        swipeRecyclerView.complete();
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=getNewPayBatchList";
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                try {
                    BatchBean batchBean = mGson.fromJson(result, BatchBean.class);
                    if (!CommonUtil.objIsEmpty(batchBean) && !CommonUtil.listIsEmpty(batchBean.getListPayBatchVo())) {
                        dataList.clear();
                        dataList.addAll(batchBean.getListPayBatchVo());
                        refreshView();
                    } else {
                        emptyView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                emptyView();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    textViewEmpty.setText(okBaseMode.getMsg());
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

    /**
     * 生成批次缴费的支付宝订单
     */
    private void httpCreateOrder(BatchBean.ListPayBatchVoBean batch) {
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=createAlipayOrderForPayBatch";
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "student_name", String.valueOf(MySPUtilsName.getSP("user_name", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(map, "batch_id", batch.getBatchId());
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                try {
                    RechargePayBean payBean = mGson.fromJson(result, RechargePayBean.class);
                    if (!CommonUtil.objIsEmpty(payBean) && !CommonUtil.objIsEmpty(payBean.getPay())) {
                        String payInfo = URLDecoder.decode(new AES().decrypt(payBean.getPay().getPayInfo()), "UTF-8");
                        pay(payInfo);
                    } else {
                        Utils.showToast(okBaseMode.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
                dismissLoading();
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

    /**
     * 调起支付宝（须在子线程），结果以 PayEvent 返回
     */
    private void pay(final String orderInfo) {
        showLoading("");
        isPaying = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(BatchActivity.this).pay(orderInfo, true);
                LogUtil.LOGE("批次支付结果", result);
                EventBus.getDefault().post(new PayEvent(result));
            }
        }).start();
    }
}
