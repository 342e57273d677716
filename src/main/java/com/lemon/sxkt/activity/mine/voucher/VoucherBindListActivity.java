/*
 * Lists the user's bound voucher entries, fetched by a POST whose base URL and user fields come
 * from stored preferences. initList runs httpData. A non-empty parsed list is copied into
 * dataList, which the adapter shares, through refreshView. Tapping an item in the adapter opens
 * PhoneVerfyActivity whatever its index, and a BindEvent reporting a bind reloads the list.
 * Pull-to-refresh is set up, and load-more is turned off.
 */
package com.lemon.sxkt.activity.mine.voucher;

import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.energy.PhoneVerfyActivity;
import com.lemon.sxkt.adapter.mine.voucher.VoucherBindListAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.voucher.VoucherBindListBean;
import com.lemon.sxkt.event.user.BindEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定列表
 */
public class VoucherBindListActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;

    /**
     * dataList is the same instance given to the adapter and must only be changed in place.
     * resultList holds the latest parsed response.
     */
    private List<VoucherBindListBean> dataList, resultList;

    private VoucherBindListAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_voucher_bind_list;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setTitle(getString(R.string.str_voucher10));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initHttp() {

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
    protected void noMoreView() {

    }

    @Override
    protected void initView() {
        dataList = new ArrayList<>();
        initRecycler(swipeRecyclerView);
        adapter = new VoucherBindListAdapter(mActivity, dataList);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int i) {
                // The tapped index is not used; every item leads to the same verification screen.
                ActivityUtils.startActivity(mActivity, PhoneVerfyActivity.class);
            }
        });
        swipeRecyclerView.setAdapter(adapter);

        initRefresh(swipeRecyclerView);
        swipeRecyclerView.setLoadMoreEnable(false);

    }

    @Override
    protected void initList() {
        httpData();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
        // Requires a non-null resultList; its only caller checks that it is non-empty first. An
        // empty or failed response therefore leaves the previous rows on screen.
        if (!CommonUtil.listIsEmpty(dataList)) {
            dataList.clear();
        }
        dataList.addAll(resultList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }


    /**
     * EventBus handler: a successful bind re-runs the request so the new entry appears; events
     * with isBind false are ignored.
     */
    @Subscribe
    public void BindEvent(BindEvent event) {
        if (event.isBind()) {
            initList();
        }
    }

    private void httpData() {
        showLoading("");
        swipeRecyclerView.complete();
        // The request URL is the stored base URL joined to a fixed action path and query.
        String URL_str = String.valueOf(MySPUtilsName.getSP("province_exam_URL", "") +
                "/newApp_mobile_integral_change.action?req=acitveBindList");

        HashMap<String, String> map = new HashMap<>();
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        // Unlike the other two parameters, this one is cast rather than converted, so the stored
        // value must be a String.
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));

        mOkHttpBase.doPost(map, URL_str, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String json, OkBaseMode okBaseMode) {
                dismissLoading();
                // Parsing is gated on json, but the list is parsed from result; the TypeToken lets
                // Gson build a List of VoucherBindListBean rather than raw maps.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        resultList = new ArrayList<>();
                        resultList = mGson.fromJson(result, new TypeToken<List<VoucherBindListBean>>() {
                        }.getType());
                        if (!CommonUtil.listIsEmpty(resultList)) {
                            refreshView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                dismissLoading();
                textViewEmpty.setText(okBaseMode.getMsg());
                swipeRecyclerView.setEmptyView(textViewEmpty);
                ToastUtils.toastMsg(okBaseMode.getMsg());
            }

            @Override
            public void callError() {
                dismissLoading();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }
        });
    }
}
