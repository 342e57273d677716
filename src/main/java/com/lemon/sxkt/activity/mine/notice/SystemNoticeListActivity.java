/*
 * Shows the system notices fetched from the server in a pull-to-refresh list with no paging, and
 * opens the details screen for a tapped item. Both initHttp and initList call httpSystemNotice,
 * which posts an empty form to an address built from the stored province_exam_URL setting. A
 * successful, non-empty reply is parsed into systemNoticeBeanList and copied by refreshView into
 * dataList, the list the adapter was built with. No-data and empty replies switch to the empty
 * view instead. Tapping an item passes its SystemNoticeBean under the key "notice", which
 * SystemNoticeNewDetailsActivity reads back.
 */
package com.lemon.sxkt.activity.mine.notice;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.notice.SystemNoticeAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.main.SystemNoticeBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemNoticeListActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_notice_list;
    }

//     获取bundle参数
    @Override
    protected void getBundleArgs() {

    }

//     初始化参数
    @Override
    protected void initParam() {

    }

//     数据转换
    @Override
    protected void transData() {

    }

//     标题
    @Override
    protected void initTitleView() {
        viewTop.setTitle(getString(R.string.str_notice2));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

//     初始化view
    @Override
    protected void initView() {

        initRecycler(swipeRecyclerView);
        RecyclerViewDivider recyclerViewDivider1 = new RecyclerViewDivider(mActivity, 1, 0, ContextCompat.getColor(mActivity, R.color.colorWideScreen));
        recyclerViewDivider1.setmLeft(0);
        recyclerViewDivider1.setSubSize(0);
        swipeRecyclerView.getRecyclerView().addItemDecoration(recyclerViewDivider1);

        dataList = new ArrayList<>();
        adapter = new SystemNoticeAdapter(dataList,mActivity);
        // The adapter reports the tapped position, which indexes dataList, so positions must match
        // that list. The item is cast to Serializable so it can travel in the Bundle, and the key
        // "notice" must match the one SystemNoticeNewDetailsActivity reads.
        adapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int value) {
                bundle = new Bundle();
                bundle.putSerializable("notice", (Serializable) dataList.get(value));
                ActivityUtils.startActivity(bundle,mActivity,SystemNoticeNewDetailsActivity.class);
            }
        });
        swipeRecyclerView.setAdapter(adapter);
        initRefresh(swipeRecyclerView);
        // Load-more is off because the request sends no paging parameters and loadList does
        // nothing, so a refresh always refetches the whole list.
        swipeRecyclerView.setLoadMoreEnable(false);
    }

//     初始化网络
    @Override
    protected void initHttp() {
        httpSystemNotice();
    }

//     初始化数据
    @Override
    protected void initList() {
        LogUtil.LOGE("初始化数据");
        // The initial load and each refresh run the same request, and no page state is kept
        // between them.
        httpSystemNotice();
    }

//     刷新数据
    @Override
    protected void refreshView() {
        LogUtil.LOGE("刷新View");
        // Clears and refills dataList in place rather than replacing it, then redraws every row.
        // It reads systemNoticeBeanList, which is null until the first reply; in this file it is
        // only called after a non-empty parse.
        dataList.clear();
        dataList.addAll(systemNoticeBeanList);
        adapter.notifyDataSetChanged();
    }

//     加载更多数据
    @Override
    protected void loadList() {

    }

//     回调方法
    @Override
    protected void callFinish() {
        finish();
    }

//     空数据页面
    @Override
    protected void emptyView() {
        // Clears the rows first so that stale notices don't remain behind the empty text.
        clearnData();
        textViewEmpty.setText(getString(R.string.str_listNone));
        swipeRecyclerView.setEmptyView(textViewEmpty);
    }

//     请求错误页面
    @Override
    protected void errorView() {

    }

    /*没有更多页面*/
    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }

//     清除数据
    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    private SystemNoticeAdapter adapter;
    /**
     * dataList is what the adapter shows, while systemNoticeBeanList holds the latest parsed reply
     * until refreshView copies it over.
     */
    private List<SystemNoticeBean> dataList;
    private List<SystemNoticeBean> systemNoticeBeanList;

//     清除数据
    private void clearnData(){
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     *  请求系统消息
     */
    private void httpSystemNotice(){
        showLoading("");
        swipeRecyclerView.complete();
        // The base address is read from the province_exam_URL preference on every request, so a
        // changed address takes effect on the next refresh.
        String Url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_home_page.action"+"?req=getSystemMessage";
        HashMap<String,String> hashMap = new HashMap<>();
        mOkHttpBase.doPost(hashMap, Url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String resultStr, OkBaseMode modeBase) {
                dismissLoading();
                // Parsing runs only when resultStr has text; otherwise the call just hides the
                // loading indicator. The json body is parsed as a JSON array of SystemNoticeBean.
                if (!TextUtils.isEmpty(resultStr)){
                    try{
                        systemNoticeBeanList = new ArrayList<>();
                        systemNoticeBeanList = mGson.fromJson(json,new TypeToken<List<SystemNoticeBean>>(){}.getType());
                        // An empty parsed list shows the server's message as a toast and leaves
                        // the current rows unchanged.
                        if (CommonUtil.listIsEmpty(systemNoticeBeanList)){
                            Utils.showToast(modeBase.getMsg());
                        }else {
                            refreshView();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String json, OkBaseMode modeBase) {
                dismissLoading();
                swipeRecyclerView.complete();
                // Resets the cached reply so that a later refreshView copies nothing old. A null
                // modeBase stops here, and only the NoData code switches to the empty view.
                systemNoticeBeanList = new ArrayList<>();
                if (CommonUtil.objIsEmpty(modeBase)) return;
                if (modeBase.getCode().equals(OkHttpBase.NoData)){
                    emptyView();
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                swipeRecyclerView.complete();
                emptyView();
            }

            @Override
            public void callError() {
                dismissLoading();
                swipeRecyclerView.complete();
            }
        });
    }
}
