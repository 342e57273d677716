/*
 * Shows a pull-to-refresh list of provinces loaded by a POST to URL_PROVINCE and caches it as JSON
 * under "province_list_info" plus the strKey string. If that cache is empty on start, it is seeded
 * from AppUtils.getStrAllProcince(). The network callbacks count failures in refreshTimes. Once
 * three have happened while the list is still empty, refreshView fills it from the cache instead.
 * Picking a province stores its id, URL, name and exam URL, clears the login flag and restarts
 * MainActivity in a fresh task. Back and the title's back action are refused until a province id
 * has been saved.
 */
package com.lemon.sxkt.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.adapter.user.ProvinceAdapter;
import com.lemon.sxkt.app.AppUtils;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.user.ProvinceBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.URLParameters;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省市列表界面
 *
 */
public class ProvinceActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;

    private ProvinceAdapter adapter;
    /**
     * resultList holds the latest parsed response; dataList is the list shared with the adapter
     * and the source of the cache.
     */
    private List<ProvinceBean> resultList, dataList;
    /**
     * Failure counter: each failure callback, and any exception while parsing, adds one, and a
     * successfully parsed response resets it to 0.
     */
    private int refreshTimes = 0;

    @Override
    protected void initTitleView() {
        StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.colorViewTop), 0);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorViewTop));
        viewTop.setTitle(getString(R.string.str_province));
        // Hides the back arrow while no province is saved, matching callFinish refusing to close
        // in that state.
        if (MySPUtilsName.getSP("province_id", "").equals("")) {
            viewTop.showLeft(false);
        }
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_province_layout;
    }


    @Override
    protected void initView() {
        // Seeds the cache key so the offline fallback in refreshView has data even before any
        // successful download.
        if(CommonUtil.strIsEmpty(String.valueOf(MySPUtilsName.getSP("province_list_info"+getResources().getString(R.string.strKey), "")))){
            MySPUtilsName.saveSP("province_list_info"+getResources().getString(R.string.strKey), AppUtils.getStrAllProcince());
        }
        dataList = new ArrayList<>();
        initRecycler(swipeRecyclerView);
        adapter = new ProvinceAdapter(dataList, mActivity);
        // id is the tapped row's position in dataList.
        adapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int id) {
                //本地保存修改
                if (MySPUtilsName.getSP("province_id", "").equals(dataList.get(id).getPid())) {
                    MySPUtilsName.saveSP("province_id", dataList.get(id).getPid());
                    MySPUtilsName.saveSP("province_URL", dataList.get(id).getUrl());
                    MySPUtilsName.saveSP("province_name", dataList.get(id).getName());
                    MySPUtilsName.saveSP("province_exam_URL", dataList.get(id).getUrlExam());
                    MySPUtilsName.saveSP("islogin", false);
                    MySPUtilsName.saveSP("firstchangeProvince", true);
                    intent = new Intent(mActivity, MainActivity.class);
                    // These flags clear the existing task, so MainActivity starts as the only
                    // activity with the new province settings.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    callFinish();
                } else {
                    MySPUtilsName.saveSP("province_id", dataList.get(id).getPid());
                    MySPUtilsName.saveSP("province_URL", dataList.get(id).getUrl());
                    MySPUtilsName.saveSP("province_name", dataList.get(id).getName());
                    MySPUtilsName.saveSP("province_exam_URL", dataList.get(id).getUrlExam());
                    MySPUtilsName.saveSP("islogin", false);
                    MySPUtilsName.saveSP("firstchangeProvince", true);
                    setResult(-1);
                    intent = new Intent(mActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    callFinish();
                }
            }
        });
        swipeRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is enabled while load-more is turned off, because the whole list arrives
        // in one response.
        initRefresh(swipeRecyclerView);
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initList() {
    	LogUtil.LOGE("数据刷新");
        // Each refresh issues a new request; the outcome reaches the list through the callbacks in
        // get_province_list.
        get_province_list();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void refreshView() {
        // The cached list is used only when nothing is shown yet and at least three failures have
        // been counted. For example, three failed callbacks in a row bring refreshTimes to 3, and
        // the next refreshView loads the cache.
        if (CommonUtil.listIsEmpty(dataList)) {
            if (refreshTimes >= 3) {
                if (!CommonUtil.listIsEmpty(dataList)) {
                    dataList.clear();
                }
                List<ProvinceBean> list = new ArrayList<>();
                LogUtil.LOGE(String.valueOf(MySPUtilsName.getSP("province_list_info"+getResources().getString(R.string.strKey), "")));
                // Parses the cached JSON, written either by the seed in initView or by a
                // successful download.
                list = mGson.fromJson(String.valueOf(MySPUtilsName.getSP("province_list_info"+getResources().getString(R.string.strKey), "")), new TypeToken<List<ProvinceBean>>() {}.getType());
                if (!CommonUtil.listIsEmpty(list)) {
                    dataList.addAll(list);
                }
            }
        }
        // Runs on every call, so the adapter is refreshed even when no fallback was applied.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void emptyView() {
        
    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

    @Override
    protected void callFinish() {
        // With no province saved, the user gets a toast and stays here; a province must be picked
        // first.
        if (MySPUtilsName.getSP("province_id", "").equals("")) {
            Utils.showToast(getResources().getString(R.string.app_province));
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes the back key and routes it through callFinish, so it obeys the same
            // province rule.
            case KeyEvent.KEYCODE_BACK:
                callFinish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void get_province_list() {
        swipeRecyclerView.complete();
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        // The request sends an empty parameter map.
        mOkHttpBase.doPost(map, URLParameters.URL_PROVINCE, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String type, String result, OkBaseMode baseMode) {
                dismissLoading();
                // An empty result dismisses the loader and changes nothing else; it does not count
                // as a failure.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        if (!CommonUtil.objIsEmpty(baseMode)) {
                            resultList = new ArrayList<>();
                            // The list is parsed from the type argument; result is only checked
                            // for emptiness.
                            resultList = mGson.fromJson(type, new TypeToken<List<ProvinceBean>>() {}.getType());
                            // Any response that parsed resets the failure count, even an empty
                            // list.
                            refreshTimes = 0;
                            LogUtil.LOGE(mGson.toJson(resultList));
                            if (!CommonUtil.listIsEmpty(resultList)) {
                                dataList.clear();
                                dataList.addAll(resultList);
                                // A non-empty download replaces the cache, so the fallback always
                                // holds the latest successful list.
                                MySPUtilsName.saveSP("province_list_info"+getResources().getString(R.string.strKey), mGson.toJson(dataList));
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty list shows the server message both as the empty view
                                // and as a toast.
                                textViewEmpty.setText(baseMode.getMsg());
                                swipeRecyclerView.setEmptyView(textViewEmpty);
                                Utils.showToast(baseMode.getMsg());
                            }
                        }
                        refreshView();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure is reported and counts toward the cache fallback.
                        CrashUtils.putCrash(e);
                        refreshTimes++;
                        refreshView();
                    }
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode baseMode) {
                dismissLoading();
                // A response without data counts as a failure toward the cache fallback.
                refreshTimes++;
                refreshView();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                // An empty response also counts as a failure toward the cache fallback.
                refreshTimes++;
                refreshView();
            }

            @Override
            public void callError() {
                dismissLoading();
                // A network or request error counts as a failure as well; errorNetWord handles the
                // error screen separately.
                refreshTimes++;
                refreshView();
            }
        });
    }
}
