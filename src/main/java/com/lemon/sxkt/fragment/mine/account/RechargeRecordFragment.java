/*
 * Shows the user's recharge history in a pull-to-refresh list and reports the remaining balance.
 * Loading runs initList → httpGetRecharge, which posts the user's ids and codes from shared
 * preferences to the account endpoint. Gson parses a successful reply into rechargeRecordBean;
 * refreshView then rebuilds dataList from its records, redraws the AccountAdapter and posts a
 * BalanceRefreshEvent with the residual energy. initView must run before any load, because it
 * creates dataList and the adapter. Empty, failed and server-message replies put textViewEmpty
 * into the list as its empty view.
 */
package com.lemon.sxkt.fragment.mine.account;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.account.AccountAdapter;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.bean.mine.account.AccountBean;
import com.lemon.sxkt.bean.mine.account.RechargeRecordBean;
import com.lemon.sxkt.event.mine.account.BalanceRefreshEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：充值记录
 */
public class RechargeRecordFragment extends LazyFragment {

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    private AccountAdapter adapter;
    /**
     * Latest parsed server reply. refreshView reads its records and residual energy, so it must be
     * set before refreshView runs.
     */
    private RechargeRecordBean rechargeRecordBean;
    /**
     * Backing list shared by reference with the adapter. It is cleared and refilled in place,
     * never replaced, so the adapter keeps seeing the same list.
     */
    private List<AccountBean> dataList;

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_account_fragment;
    }

    @Override
    protected void callFinish()
    {

    }

    @Override
    protected void destroyData()
    {

    }

    @Override
    protected void emptyView()
    {

    }

    @Override
    protected void errorView()
    {

    }

    @Override
    protected void clearData()
    {

    }

    @Override
    protected void noMoreView()
    {

    }

    @Override
    protected void getBundleArgs()
    {

    }

    @Override
    protected void initParam()
    {

    }

    @Override
    protected void initView()
    {
        // Created here because the adapter built below keeps a reference to this list.
        dataList = new ArrayList<>();
        this.initRecycler(swipeRecyclerView);
        RecyclerViewDivider divider = new RecyclerViewDivider(
                mActivity,
                LinearLayoutManager.VERTICAL,
                0,
                ContextCompat.getColor(mActivity, R.color.colorWhiteText));
        swipeRecyclerView.getRecyclerView().addItemDecoration(divider);
        adapter = new AccountAdapter(mActivity, dataList);
        swipeRecyclerView.setAdapter(adapter);
        this.initRefreshNoSet(swipeRecyclerView);
        swipeRecyclerView.complete();
        isInitList = true;
        // Pull-to-refresh is on but load-more is off: the request sends no page parameter and
        // loadList does nothing, so one reply holds the whole history.
        swipeRecyclerView.setRefreshEnable(true);
        swipeRecyclerView.setLoadingMore(false);
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initHttp()
    {

    }

    @Override
    protected void initList()
    {
        LogUtil.LOGE("初始化数据");
        this.httpGetRecharge();
    }

    @Override
    protected void refreshView()
    {
        // Clears, then refills from the reply. For example, a record named X with count 30 becomes
        // the text "X钻石30颗", shown with its recharge time.
        if (!CommonUtil.listIsEmpty(dataList))
            dataList.clear();
        for (RechargeRecordBean.RechargeRecordsBean bean : rechargeRecordBean.getRechargeRecords())
        {
            dataList.add(new AccountBean(bean.getEnergyRechargeTime(), bean.getEnergyRechargeName() + "钻石" + bean.getEnergyRechargeNum() + "颗"));
        }
        adapter.notifyDataSetChanged();
        // The balance comes from the same reply. This runs only when the reply had records, since
        // the empty case returns before refreshView.
        EventBus.getDefault().post(new BalanceRefreshEvent(rechargeRecordBean.getResidualEnergy()));
    }

    @Override
    protected void loadList()
    {

    }

    @Override
    protected void transData()
    {

    }



    @Override
    protected void errorNetWord()
    {
        this.showErrorNet(swipeRecyclerView);
    }

    /**
     * Runs when EventBus delivers a RechargeResultEvent to this fragment, and reloads the whole
     * list from the server.
     */
    @Subscribe
    public void RechargeResultEvent(RechargeResultEvent event)
    {
        this.initList();
    }

    private void httpGetRecharge()
    {
        swipeRecyclerView.complete();
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_account.action";
        // Concatenating with "" turns whatever getSP returns into text, while the (String) casts
        // below need the stored value to already be a String.
        mOkHttpBase.setParam(map, "user_id", MySPUtilsName.getSP("user_id", "") + "");
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface()
        {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode)
            {
                // Each callback dismisses the loading dialog first, so it closes whatever the
                // outcome.
                dismissLoading();
                try
                {
                    rechargeRecordBean = new RechargeRecordBean();
                    rechargeRecordBean = mGson.fromJson(result, RechargeRecordBean.class);
                    // An empty record list shows the "none" text and returns without calling
                    // refreshView, so dataList and the balance are left as they were.
                    if (CommonUtil.listIsEmpty(rechargeRecordBean.getRechargeRecords()))
                    {
                        textViewEmpty.setText(getString(R.string.str_listNone));
                        swipeRecyclerView.setEmptyView(textViewEmpty);
                        return;
                    }
                    refreshView();
                }
                catch (Exception e)
                {
                    // Parse or display failures are printed and reported through CrashUtils; the
                    // list is left unchanged.
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode mode)
            {
                dismissLoading();
                // Shows the server's own message instead of the generic "none" text used by
                // callEmpty and callError.
                textViewEmpty.setText(mode.getMsg());
                swipeRecyclerView.setEmptyView(textViewEmpty);
            }

            @Override
            public void callEmpty()
            {
                dismissLoading();
                textViewEmpty.setText(getString(R.string.str_listNone));
                swipeRecyclerView.setEmptyView(textViewEmpty);
            }

            @Override
            public void callError()
            {
                dismissLoading();
                textViewEmpty.setText(getString(R.string.str_listNone));
                swipeRecyclerView.setEmptyView(textViewEmpty);
            }
        });
    }

}
