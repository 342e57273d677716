/*
 * Shows the logged-in student's payment query results in a SwipeRecyclerView. initList calls
 * httpGetPayMent, which posts school_code, student_no and grade_code from stored preferences to
 * the payment action under province_exam_URL. A reply with a non-empty msg is parsed into
 * resultList, and refreshView copies it into dataList, the list the adapter holds. An empty list
 * or a none reply puts the server message in the empty view and a toast.
 */
package com.lemon.sxkt.activity.mine;

import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.PayInquiryAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.PayInquiryBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：缴费查询
 */
public class PayInquiryActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    /**
     * Latest parsed reply; replaced on every response and copied into dataList only when it has
     * rows.
     */
    private List<PayInquiryBean> resultList;
    /**
     * The same instance the adapter was built with, so it is refilled in place, never reassigned.
     */
    private List<PayInquiryBean> dataList;
    private PayInquiryAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_inquiry_layout;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setTitle(getString(R.string.str_pay9));
        viewTop.setCallFinish(
                new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        callFinish();
                    }
                });
    }

    @Override
    protected void initView() {
        //初始化 recycler
        initRecycler(swipeRecyclerView);
        //初始化集合和适配器
        dataList = new ArrayList<>();
        adapter= new PayInquiryAdapter(mActivity,dataList);
        swipeRecyclerView.setAdapter(adapter);
        //初始化刷新
        initRefresh(swipeRecyclerView);
        //不开启加载更多
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initList() {
        LogUtil.LOGE("初始化数");
        httpGetPayMent();
    }

    @Override
    protected void transData() {
    }

    @Override
    protected void refreshView() {
        // A null or empty resultList leaves the shown rows untouched; clear then addAll keeps the
        // adapter's list reference valid before notifyDataSetChanged.
        if (!CommonUtil.listIsEmpty(resultList)) {
            dataList.clear();
            dataList.addAll(resultList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {
        // Network failures reuse the base class's error display on the same recycler.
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

    private void httpGetPayMent(){
        showLoading("");
        // Ends any running pull-to-refresh before the new request starts.
        swipeRecyclerView.complete();
        HashMap<String, String> map = new HashMap<>();
        // The host comes from the stored province_exam_URL, so with nothing stored only the
        // relative action path remains.
        String url = String.valueOf(MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_payment_affirm.action");
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                // A non-empty msg counts as a usable reply and result is parsed as a JSON array of
                // PayInquiryBean; with msg empty the dialog is only dismissed.
                if (!TextUtils.isEmpty(msg)) {
                    resultList= new ArrayList<>();
                    resultList = mGson.fromJson(result,
                            new TypeToken<List<PayInquiryBean>>() {
                            }.getType());
                    // Zero records is handled like a server message: its text fills the empty view
                    // and a toast.
                    if (!CommonUtil.listIsEmpty(resultList)) {
                        refreshView();
                    } else {
                        textViewEmpty.setText(okBaseMode.getMsg());
                        swipeRecyclerView.setEmptyView(textViewEmpty);
                        Utils.showToast(okBaseMode.getMsg());
                    }
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode mOkBaseMode) {
                dismissLoading();
                textViewEmpty.setText(mOkBaseMode.getMsg());
                swipeRecyclerView.setEmptyView(textViewEmpty);
                Utils.showToast(mOkBaseMode.getMsg());
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            // callEmpty and callError only dismiss the dialog, leaving the list as it was.
            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }
}
