/*
 * Shows a full-screen list of provinces loaded from the server and stores the one the user picks.
 * showProvince creates fresh lists and an adapter, shows the dialog and starts a request, and
 * pull-to-refresh sends the request again. A good response fills dataList with province beans and
 * caches it as JSON, and refreshData rebuilds list, the names the adapter shows, from dataList.
 * After three or more failed requests with no data, the cached JSON is loaded instead. Picking a
 * row saves that province's id, URLs and name, marks the user as logged out, runs the registered
 * callback and closes the dialog.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.setting.SettingProvinceAdapter;
import com.lemon.sxkt.bean.user.ProvinceBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.URLParameters;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.GsonUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogProvince {
    private BackInterface.CallBackInterface callBackInterface;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Dialog dialog;// 自定义Dialog
    private Context mContext;
    private Gson mGson;
    private OkHttpBase okHttpBase;
    private SettingProvinceAdapter adapter;

    private List<String> list;//存储省份名称列表
    private List<ProvinceBean> dataList;//存储省份列表数据
    private List<ProvinceBean> resultList;
    /**
     * Counts failed requests since the last parsed response, and reaching 3 makes refreshData use
     * the cache. Only the success path sets it back to 0.
     */
    private int refreshTimes = 0;

    public DialogProvince(Context mContext) {
        this.mContext = mContext;
        initView(mContext);
    }

    public DialogProvince(Context mContext, boolean isOnTouch) {
        this.mContext = mContext;
        initView(mContext, isOnTouch);
    }

    /**
     * Runs after a province has been chosen and saved, just before the dialog closes; it may be
     * left null.
     */
    public void setCallBackInterface(BackInterface.CallBackInterface callBackInterface) {
        this.callBackInterface = callBackInterface;
    }

    private void initView(Context mContext) {
        init();
        dialog.setCanceledOnTouchOutside(true);  //点击dialog外围，dialog如何处理
    }

    private void initView(Context mContext, boolean isOnTouch) {
        init();
        dialog.setCanceledOnTouchOutside(isOnTouch);  //点击dialog外围，dialog如何处理
    }

    /**
     * The window fills the screen both ways. The views must be bound before the layout manager and
     * the refresh listener are set, since both use bound fields. The refresh gesture calls
     * httpGetProvince, whose callbacks use the dataList and adapter that showProvince creates.
     */
    private void init() {
        dialog = new Dialog(mContext, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_province);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(-1, -1);
        ButterKnife.bind(this, dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));//设置布局
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpGetProvince();
            }
        });

        mGson = GsonUtils.getCommonGson();
        okHttpBase = OkHttpBase.getInstance();
    }


    /**
     * Each call starts with empty lists and a new adapter bound to list, so names from an earlier
     * opening are gone until the request or the cache fills them again. The spinner is switched on
     * by hand because this load does not come from a swipe.
     */
    public void showProvince() {
        dataList = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new SettingProvinceAdapter(list, mContext);
        adapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int whichOne) {
                // whichOne indexes dataList, which is in the same order as list because
                // refreshData builds the names from it; row 2, for example, saves the fields of
                // dataList.get(2).
                MySPUtilsName.saveSP("province_id", dataList.get(whichOne).getPid());
                MySPUtilsName.saveSP("province_URL", dataList.get(whichOne).getUrl());
                MySPUtilsName.saveSP("province_name", dataList.get(whichOne).getName());
                MySPUtilsName.saveSP("province_exam_URL", dataList.get(whichOne).getUrlExam());
                MySPUtilsName.saveSP("islogin", false);//修改省份需要重新登陆
                if (callBackInterface != null) {
                    callBackInterface.callBackFunction();
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog.show();
        swipeRefreshLayout.setRefreshing(true);
        httpGetProvince();
    }

    /**
     * Posts an empty parameter map. mContext is cast to Activity, so the dialog must be built with
     * an Activity context or the cast throws.
     */
    private void httpGetProvince() {
        HashMap<String, String> map = new HashMap<>();
        okHttpBase.doPost(map, URLParameters.URL_PROVINCE, (Activity) mContext, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String response, String msgNess, OkBaseMode okBaseMode) {
                swipeRefreshLayout.setRefreshing(false);
                Type type;
                // With an empty msgNess nothing is parsed, refreshTimes is left as it is and
                // refreshData does not run; only the spinner stops.
                if (!TextUtils.isEmpty(msgNess)) {
                    try {
                        if (!CommonUtil.objIsEmpty(okBaseMode)) {
                            refreshTimes = 0;
                            resultList = new ArrayList<>();
                            type = new TypeToken<List<ProvinceBean>>() {
                            }.getType();
                            resultList = mGson.fromJson(response, type);
                            LogUtil.LOGE(mGson.toJson(resultList));
                            // An empty parsed list keeps the old data and shows the server's
                            // message. A non-empty one replaces dataList and overwrites the cache
                            // entry, whose key is the prefix joined with the strKey string.
                            if (!CommonUtil.listIsEmpty(resultList)) {
                                dataList.clear();
                                dataList.addAll(resultList);
                                MySPUtilsName.saveSP("province_list_info" + mContext.getResources().getString(R.string.strKey), mGson.toJson(dataList));
                                adapter.notifyDataSetChanged();
                            } else {
                                Utils.showToast(okBaseMode.getMsg());
                            }
                        }
                        // Runs even when okBaseMode was empty, rebuilding the names from whatever
                        // dataList already holds.
                        refreshData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String response, OkBaseMode okBaseMode) {
                swipeRefreshLayout.setRefreshing(false);
                // Every failure type counts toward the cache fallback; three errors in a row, for
                // example, bring refreshTimes to 3.
                refreshTimes++;
                refreshData();
            }

            @Override
            public void callEmpty() {
                swipeRefreshLayout.setRefreshing(false);
                refreshTimes++;
                refreshData();
            }

            @Override
            public void callError() {
                swipeRefreshLayout.setRefreshing(false);
                refreshTimes++;
                refreshData();
            }
        });
    }

    /**
     * Keeps list equal to the names in dataList, in the same order, so adapter positions match
     * dataList. The cache is read only when dataList is empty and refreshTimes is at least 3. If
     * the cached list is empty, dataList stays empty.
     */
    private void refreshData() {
        // 多次请求失败后使用本地缓存的省份列表
        if (CommonUtil.listIsEmpty(dataList)) {
            if (refreshTimes >= 3) {
                if (!CommonUtil.listIsEmpty(dataList))
                    dataList.clear();
                Type type;
                List<ProvinceBean> dataTemp = new ArrayList<>();
                LogUtil.LOGE(MySPUtilsName.getSP("province_list_info" + mContext.getResources().getString(R.string.strKey), "") + "");
                type = new TypeToken<List<ProvinceBean>>() {
                }.getType();
                List<ProvinceBean> cacheList = mGson.fromJson(MySPUtilsName.getSP("province_list_info" + mContext.getResources().getString(R.string.strKey), "") + "", type);
                if (!CommonUtil.listIsEmpty(cacheList)) {
                    dataTemp.addAll(cacheList);
                    dataList.addAll(dataTemp);
                }
            }
        }
        if (!CommonUtil.listIsEmpty(list))
            list.clear();
        for (ProvinceBean info : dataList) {
            list.add(info.getName());
        }
        LogUtil.LOGE(mGson.toJson(list));
        adapter.notifyDataSetChanged();
    }


    /**
     * Closes the dialog without checking isShowing; errors are printed and passed to CrashUtils.
     */
    public void dismiss() {
        try {
            if (mContext == null)
                return;
            if (dialog == null)
                return;
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Reopens the dialog with its current lists and sends no new request; showProvince is the
     * method that loads data.
     */
    public void show() {
        try {
            if (mContext == null)
                return;
            if (dialog == null)
                return;
            if (dialog.isShowing())
                return;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Bound to lineAll, so a tap on it closes the dialog.
     */
    @OnClick(R.id.lineAll)
    public void onViewClicked() {
        dismiss();
    }
}
