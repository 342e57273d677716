/*
 * Lists the user's energy-coin usage records in a SwipeRecyclerView. initList and each
 * RechargeResultEvent call httpDate. httpDate posts stored user and school values and parses the
 * reply into energyUseRecordList. refreshView turns each record into an AccountBean row of time
 * plus a usage sentence, then refreshes the adapter. Responses with no data, a server message or
 * an error put textViewEmpty in the list with a matching message.
 */
package com.lemon.sxkt.fragment.mine.account;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.account.AccountAdapter;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.bean.mine.account.AccountBean;
import com.lemon.sxkt.bean.mine.account.EnergyUseRecordBean;
import com.lemon.sxkt.event.mine.account.RechargeResultEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/******************************
 * 类描述：能量币使用记录
 *
 ******************************/
public class EnergyUseRecordFragment extends LazyFragment {

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;

    /**
     * Records from the latest response; each request replaces this list.
     */
    private List<EnergyUseRecordBean> energyUseRecordList;

    /**
     * Display rows shared with the adapter and rebuilt in place by refreshView.
     */
    private List<AccountBean> dataList;
    private AccountAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_fragment;
    }

    @Override
    protected void getBundleArgs() {
    }

    @Override
    protected void initView() {
        //列表适配器
        dataList = new ArrayList<>();
        initRecycler(swipeRecyclerView);
        //分割线
        RecyclerViewDivider divider = new RecyclerViewDivider(mActivity,
                LinearLayoutManager.VERTICAL, 0,
                ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        swipeRecyclerView.getRecyclerView().addItemDecoration(divider);
        adapter = new AccountAdapter(mActivity, dataList);
        swipeRecyclerView.setAdapter(adapter);
        initRefreshNoSet(swipeRecyclerView);
        swipeRecyclerView.complete();
        isInitList = true;
        // Only pull-to-refresh is enabled; load-more is turned off because the request sends no
        // paging parameter.
        swipeRecyclerView.setRefreshEnable(true);
        swipeRecyclerView.setLoadingMore(false);
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void errorNetWord() {
        // Shows the base class's network-error view inside the list.
        showErrorNet(swipeRecyclerView);
    }

    @Override
    protected void initHttp() {
    }

    @Override
    protected void initList() {
        LogUtil.LOGE("刷新数据");
        // Each call sends a fresh request for the full record list.
        httpDate();
    }

    @Override
    protected void emptyView() {
    }

    @Override
    protected void errorView() {
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void refreshView() {
        // Cleared in place, because the adapter holds this same list.
        if (!CommonUtil.listIsEmpty(dataList)) {
            dataList.clear();
        }
        for (EnergyUseRecordBean bean : energyUseRecordList) {
            // A record with use count 5 becomes str_fragment9 + "5" + str_fragment10, shown beside
            // its use time.
            dataList.add(new AccountBean(bean.getUseEnergyTime(), getString(R.string.str_fragment9) + bean.getUseEnergyNum() + getString(R.string.str_fragment10)));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadList() {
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

    }

    /**
     * 目的：充值结果
     */
    @Subscribe
    public void RechargeResultEvent(RechargeResultEvent event) {
        // No thread mode is given, so EventBus runs this on the thread that posted the event
        // before reloading the list.
        initList();
    }


    /**
     * 目的：使用能量币历史记录
     */
    private void httpDate() {
        // Stops any running refresh animation before the loading indicator appears.
        swipeRecyclerView.complete();
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        // The req query parameter selects the usage-record operation of the account action.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_account.action?req=getUserTotalEnergyUseRecords";
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        // These casts require the stored values to be Strings; other types would throw
        // ClassCastException.
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String st, String ret, OkBaseMode mode) {
                dismissLoading();
                // Parse or display failures are caught, printed and passed to CrashUtils; the
                // previous rows stay.
                try {
                    energyUseRecordList = new ArrayList<>();
                    energyUseRecordList = mGson.fromJson(st, new TypeToken<List<EnergyUseRecordBean>>() {
                    }.getType());
                    // An empty record list leaves the rows from the last successful load.
                    if (!CommonUtil.listIsEmpty(energyUseRecordList)) {
                        refreshView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String ret, OkBaseMode okBaseMode) {
                dismissLoading();
                // A response without data shows the server's message as the empty text.
                textViewEmpty.setText(okBaseMode.getMsg());
                swipeRecyclerView.setEmptyView(textViewEmpty);
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                // An empty reply and an error both show the same "no list" text.
                textViewEmpty.setText(getString(R.string.str_listNone));
                swipeRecyclerView.setEmptyView(textViewEmpty);
            }

            @Override
            public void callError() {
                dismissLoading();
                textViewEmpty.setText(getString(R.string.str_listNone));
                swipeRecyclerView.setEmptyView(textViewEmpty);
            }
        });
    }

}
