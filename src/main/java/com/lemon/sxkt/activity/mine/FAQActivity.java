/*
 * Loads the frequently-asked-question list from the server, hides some entries based on stored
 * flags, and shows the rest in a pull-to-refresh RecyclerView. initView parses the stored
 * customer-service entries and wires the refresh gesture and item clicks. httpGetData posts the
 * request, and on a non-empty reply refreshView rebuilds the adapter's list. Tapping a question
 * opens FAQDetailsActivity with that item. The two bottom buttons need a logged-in user with a
 * stored learning user id; one opens a chat client, the other the feedback screen.
 */
package com.lemon.sxkt.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.user.LoginModifyActivity;
import com.lemon.sxkt.adapter.mine.FAQAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.FAQBean;
import com.lemon.sxkt.bean.user.CustomerServiceInfo;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 文件描述：常见问题列表
 */
public class FAQActivity extends BaseRecyclerActivity {

    @BindView(R.id.layoutCusService)
    LinearLayout layoutCusService;
    @BindView(R.id.layoutSugg)
    LinearLayout layoutSugg;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tvItemTitle)
    TextView tvItemTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewTop)
    ViewTop viewTop;

    /**
     * Customer-service entries parsed once in initView from the JSON string stored under
     * "qqServiceList"; onClick checks it with listIsEmpty before picking one at random.
     */
    private List<CustomerServiceInfo> serviceList;
    /**
     * Unfiltered list from the last successful response, kept so refreshView can rebuild dataList
     * from it on every refresh.
     */
    private List<FAQBean> resultList;
    private FAQAdapter adapter;
    /**
     * The list instance the adapter holds; refreshView mutates it in place rather than replacing
     * it, so the adapter and the item-click lookup keep seeing the same object.
     */
    private List<FAQBean> dataList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_faq_layout;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        //设置标题
        viewTop.setTitle(getString(R.string.str_FAQ1));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {

                callFinish();
            }
        });
    }

    @Override
    protected void initView() {

        // The stored value is turned into a string with String.valueOf before parsing, so the
        // default "" is what Gson sees when nothing was saved.
        serviceList = mGson.fromJson(String.valueOf(MySPUtilsName.getSP("qqServiceList", "")),
                new TypeToken<List<CustomerServiceInfo>>() {
                }.getType());
        LogUtil.LOGE("serviceList", mGson.toJson(serviceList));
        SwipeRecyclerViewUtils.initSwipeLayout(swipeRefreshLayout);
        // Pull-to-refresh reruns the same request as the first load.
        SwipeRecyclerViewUtils.initSwipeLayoutFresh(swipeRefreshLayout, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {

                initHttp();
            }
        });
        dataList = new ArrayList<>();
        adapter = new FAQAdapter(mActivity, dataList);
        // pos indexes dataList, the filtered list the adapter shows, so the item passed under
        // "faq" is the one tapped; FAQDetailsActivity.getBundleArgs reads it back with that key.
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int pos) {

                bundle = new Bundle();
                bundle.putSerializable("faq", dataList.get(pos));
                ActivityUtils.startActivity(bundle, mActivity, FAQDetailsActivity.class);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        final RecyclerViewDivider divider = new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(mActivity, R.color.login5));
        divider.setSubSize(1);
        recyclerView.addItemDecoration(divider);
    }

    @Override
    protected void initParam() {

    }

    /**
     * Also used as the refresh callback, so every load goes through httpGetData.
     */
    @Override
    protected void initHttp() {

        httpGetData();
    }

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
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

        // Rebuilds from resultList each time, so hidden items come back if their flag is later
        // turned on. It is only called after httpGetData has checked that resultList is not empty.
        dataList.clear();
        dataList.addAll(resultList);
        //根据指定条件删除集合中的指定项
        for (int i = 0; i < dataList.size(); ) {
            if (dataList.get(i).getQuestionType().equals("energy") &&
                    (!(Boolean) MySPUtilsName.getSP("isShowEnergy", false))) {
                dataList.remove(i);
                continue;
            }
            if (dataList.get(i).getQuestionType().equals("pay") &&
                    (!(Boolean) MySPUtilsName.getSP("is_apply_alipay", false))) {
                dataList.remove(i);
                continue;
            }
            if (dataList.get(i).getQuestionType().equals("energyPay") &&
                    (!(Boolean) MySPUtilsName.getSP("isShowAnnualPayment", false))) {
                dataList.remove(i);
                continue;
            }
            i++;
        }
        adapter.notifyDataSetChanged();//刷新列表
    }

    @Override
    protected void noMoreView() {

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

    @Override
    protected void transData() {

    }

    @OnClick({R.id.layoutCusService, R.id.layoutSugg})
    public void onClick(View view) {

        // AntiShake returns true for a repeated click on the same id, and that click is ignored.
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        // Both conditions are required: the login flag must be true and the stored learning user
        // id must be non-empty. Otherwise the user gets a toast, the login screen opens and this
        // screen closes.
        if ((Boolean) MySPUtilsName.getSP("islogin", false) &&
                !CommonUtil.strIsEmpty(String.valueOf(MySPUtilsName.getSP("learningUserId", "")))) {
            switch (view.getId()) {
                case R.id.layoutCusService://客服QQ
                    if (CommonUtil.listIsEmpty(serviceList)) {
                        ToastUtils.toastMsg(getString(R.string.str_FAQ2));
                        return;
                    }
                    // A random entry spreads chats across the configured contacts. With three
                    // entries, nextInt(3) picks index 0, 1 or 2, and that entry's serviceContent
                    // goes into the uin parameter.
                    Random random = new Random();
                    String QQ = "mqqwpa://im/chat?chat_type=wpa&uin=" +
                            serviceList.get(random.nextInt(serviceList.size())).getServiceContent();
                    LogUtil.LOGE("客服QQ", QQ);
                    // The installed-client check comes first and shows a toast on failure. If the
                    // client is installed but no activity resolves the intent, nothing happens and
                    // no message is shown.
                    if (isQQClientAvailable(mActivity)) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(QQ));
                        if (isValidIntent(mActivity, intent)) {
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.toastMsg(getString(R.string.str_FAQ3));
                    }
                    break;
                case R.id.layoutSugg://意见反馈
                    startActivity(new Intent(mActivity, SuggestionModifyActivity.class));
                    break;
            }
        } else {
            Utils.showToast(getResources().getString(R.string.app_no_login));
            ActivityUtils.startActivity(mActivity, LoginModifyActivity.class);
            callFinish();
        }
    }


    /**
     * Scans every installed package and compares case-insensitively against the two package names;
     * the first match returns true.
     */
    private static boolean isQQClientAvailable(Context context) {

        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when at least one activity can handle the intent, which guards startActivity from
     * throwing when nothing matches.
     */
    private static boolean isValidIntent(Context context, Intent intent) {

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return !activities.isEmpty();
    }

    /**
     * The URL is the stored base from "province_exam_URL" plus a fixed path. user_id is sent only
     * when a non-empty id is stored. Every callback dismisses the loading indicator shown here.
     */
    private void httpGetData() {

        showLoading("");
        HashMap<String, String> mHashMap = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=getBaseQuestionList";
        if (!MySPUtilsName.getSP("user_id", "").equals("")) {
            mOkHttpBase.setParam(mHashMap, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        }
        mOkHttpBase.doPost(mHashMap, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode) {

                dismissLoading();
                try {
                    // A parse failure is logged and reported through CrashUtils, and an empty
                    // result skips refreshView; in both cases the list already on screen stays
                    // unchanged.
                    resultList = new ArrayList<>();
                    resultList = mGson.fromJson(result, new TypeToken<List<FAQBean>>() {
                    }.getType());
                    if (!CommonUtil.listIsEmpty(resultList)) {
                        refreshView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String msg, OkBaseMode mode) {

                dismissLoading();
                // textViewEmpty comes from the base class and shows the server's message only when
                // a mode object is returned.
                if (!CommonUtil.objIsEmpty(mode)) {
                    textViewEmpty.setText(mode.getMsg());
                }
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
