/*
 * Lists the user's card vouchers and, in one mode, lets the user redeem one. getBundleArgs reads
 * an optional GoodNewsBean and a mode flag; initList → httpGetVoucher posts the user's ids plus
 * that flag and fills dataList through refreshView. When flag is 0, tapping a row opens a confirm
 * dialog whose OK button calls httpUseVoucher for that row. A successful redemption lowers the
 * unused-ticket count, opens AdvertDetailsActivity, requests the residual energy and reloads the
 * list. Both the redemption reply and the energy reply store a decoded energy value under
 * "my_power" and post a RefreshEnergyEvent.
 */
package com.lemon.sxkt.fragment.mine.voucher;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.energy.AdvertDetailsActivity;
import com.lemon.sxkt.adapter.mine.voucher.VoucherAdapter;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.bean.mine.voucher.VoucherBean;
import com.lemon.sxkt.bean.power.GoodNewsBean;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.event.energy.UseVoucherRefreshEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoucherFragment extends LazyFragment {

    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    private VoucherAdapter adapter;
    /**
     * Shared by reference with the adapter and refilled in place by refreshView.
     */
    private List<VoucherBean> dataList;
    /**
     * Last parsed server reply; refreshView copies it into dataList.
     */
    private List<VoucherBean> resultList;
    /**
     * Mode read from the "type" argument, 0 by default. It is sent to the server and handed to the
     * adapter, and only 0 allows redemption.
     */
    private int flag = 0;
    /**
     * Ticket counts passed in by the calling screen. It stays null if none were passed, in which
     * case httpUseVoucher creates one.
     */
    private GoodNewsBean goodNewsBean;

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
        // getArguments() is dereferenced directly, so this fragment expects to be created with an
        // arguments Bundle even when neither key is present.
        if (getArguments().containsKey("unUserdTicket"))
        {
            goodNewsBean = (GoodNewsBean) getArguments().getSerializable("unUserdTicket");
        }
        if (getArguments().containsKey("type"))
        {
            // The value is read as Serializable and unboxed, so the caller must store an Integer
            // under "type".
            flag = (int) getArguments().getSerializable("type");
        }
    }

    @Override
    protected void initParam()
    {

    }

    @Override
    protected void initView()
    {
        dataList = new ArrayList<>();
        this.initRecycler(swipeRecyclerView);
        adapter = new VoucherAdapter(mActivity, dataList);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt()
        {
            @Override
            public void backInt(int item)
            {
                // Rows act only when flag is 0; in any other mode the tap is ignored.
                if (flag != 0) return;
                dialogNew.setTitle(getString(R.string.str_voucher6))
                        .setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface()
                        {
                            @Override
                            public void callBackFunction()
                            {
                            }
                        }).setBtnOK(getString(R.string.str_voucher7), R.color.red, new BackInterface.CallBackInterface()
                {
                    @Override
                    public void callBackFunction()
                    {
                        // item is a position in dataList, looked up when OK is pressed rather than
                        // when the row was tapped.
                        httpUseVoucher(dataList.get(item));
                    }
                }).show();
            }
        });
        swipeRecyclerView.setAdapter(adapter);
        this.initRefreshNoSet(swipeRecyclerView);
        swipeRecyclerView.setRefreshEnable(true);
        swipeRecyclerView.setLoadingMore(false);
        swipeRecyclerView.setLoadMoreEnable(false);
        isInitList = true;
    }

    @Override
    protected void initHttp()
    {

    }

    @Override
    protected void initList()
    {
        this.httpGetVoucher();
    }

    @Override
    protected void refreshView()
    {
        // Clears and copies instead of replacing dataList, so the adapter, which holds this list,
        // sees the new rows. The mode is handed to the adapter before the redraw.
        if (!CommonUtil.listIsEmpty(dataList))
            dataList.clear();
        dataList.addAll(resultList);
        adapter.setmSelect(flag);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadList()
    {

    }

    @Override
    protected void transData()
    {

    }

    private void httpGetVoucher()
    {
        showLoading("");
        swipeRecyclerView.complete();
        String url = MySPUtilsName.getSP("province_exam_URL", "") +
                "/newApp_mobile_integral_change.action?req=getMyCardVoucher";
        HashMap<String, String> map = new HashMap<>();
        mOkHttpBase.setParam(map, "user_id", MySPUtilsName.getSP("user_id", "") + "");
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "grade_code", MySPUtilsName.getSP("gradecode", "") + "");
        mOkHttpBase.setParam(map, "school_code", MySPUtilsName.getSP("school_code", "") + "");
        mOkHttpBase.setParam(map, "flag", flag + "");
        mOkHttpBase.setParam(map, "activity_type", "mobile");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface()
        {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode)
            {
                dismissLoading();
                // A reply with an empty message closes the loading dialog but leaves the list
                // unrefreshed.
                if (TextUtils.isEmpty(msg)) return;
                try
                {
                    resultList = new ArrayList<>();
                    // A TypeToken is needed because the reply is a JSON array of VoucherBean,
                    // whose element type erasure would otherwise lose.
                    resultList = mGson.fromJson(result, (new TypeToken<List<VoucherBean>>()
                    {
                    }).getType());
                    refreshView();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode mode)
            {
                dismissLoading();
                // Only the server-message case sets the empty view; callEmpty and callError just
                // close the loading dialog.
                textViewEmpty.setText(mode.getMsg());
                swipeRecyclerView.setEmptyView(textViewEmpty);
            }

            @Override
            public void callEmpty()
            {
                dismissLoading();
            }

            @Override
            public void callError()
            {
                dismissLoading();
            }
        });
    }

    private void httpUseVoucher(final VoucherBean bean)
    {
        showLoading("");
        String url = MySPUtilsName.getSP("province_exam_URL", "") +
                "/newApp_mobile_integral_change.action?req=useMyCardVoucher";
        HashMap<String, String> map = new HashMap<>();
        mOkHttpBase.setParam(map, "user_id", MySPUtilsName.getSP("user_id", "") + "");
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "grade_code", MySPUtilsName.getSP("gradecode", "") + "");
        mOkHttpBase.setParam(map, "school_code", MySPUtilsName.getSP("school_code", "") + "");
        // The chosen voucher's order id and energy amount identify what is being redeemed.
        mOkHttpBase.setParam(map, "order_id", bean.getOrderId());
        mOkHttpBase.setParam(map, "exchange_energy", bean.getExchangeEnergy());
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface()
        {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode)
            {
                dismissLoading();

                // With a passed-in bean, the count is lowered and a UseVoucherRefreshEvent is
                // posted. For example, 3 unused tickets become 2.
                if (goodNewsBean != null && !CommonUtil.objIsEmpty(goodNewsBean))
                {
                    goodNewsBean.setUnusedTicketNum(goodNewsBean.getUnusedTicketNum() - 1);
                    EventBus.getDefault().post(new UseVoucherRefreshEvent());
                }
                else
                {

                    goodNewsBean = new GoodNewsBean();//上个界面未传值，则需要自己给其传值
                    // Without a passed-in bean, the count starts from a fresh GoodNewsBean's
                    // default and is lowered from there, and no UseVoucherRefreshEvent is posted.
                    goodNewsBean.setUnusedTicketNum(goodNewsBean.getUnusedTicketNum() - 1);
                }
                // The updated counts and the redeemed energy amount go to AdvertDetailsActivity.
                // It is started before the energy and list requests below are sent.
                bundle = new Bundle();
                bundle.putSerializable("unUserdTicket", goodNewsBean);
                bundle.putSerializable("voucherResult", bean.getExchangeEnergy());
                ActivityUtils.startActivity(bundle, mActivity, AdvertDetailsActivity.class);
                httpGetResidualEnergy();
                initList();

                try
                {
                    // mode.getData() is passed through Encryption.desEncrypt and parsed as an int.
                    // A non-numeric result throws NumberFormatException, which is caught and
                    // reported, so neither the stored value nor the event is updated.
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(mode.getData())));
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }


            @Override
            public void callBackNone(String result, OkBaseMode mode)
            {
                dismissLoading();
                ToastUtils.toastMsg(mode.getMsg());
            }

            @Override
            public void callEmpty()
            {
                dismissLoading();
            }

            @Override
            public void callError()
            {
                dismissLoading();
            }
        });
    }

    /**
     * Sent without a loading dialog. Only a server-message reply shows anything (a toast); empty
     * and error replies are silent.
     */
    private void httpGetResidualEnergy()
    {
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_mobile_integral_change.action?req=getResidualEnergy";
        mOkHttpBase.setParam(map, "user_id", MySPUtilsName.getSP("user_id", "") + "");
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface()
        {
            @Override
            public void callBack(String result, String msg, OkBaseMode mode)
            {
                try
                {
                    // Uses the same decoding as after redemption: the value is saved under
                    // "my_power" and RefreshEnergyEvent is posted only after the save succeeds.
                    MySPUtilsName.saveSP("my_power", Integer.parseInt(Encryption.desEncrypt(mode.getData())));
                    EventBus.getDefault().post(new RefreshEnergyEvent());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode mode)
            {
                ToastUtils.toastMsg(mode.getMsg());
            }

            @Override
            public void callEmpty()
            {

            }

            @Override
            public void callError()
            {

            }
        });
    }

    /**
     * Left empty, so a network error adds no error view to this list.
     */
    @Override
    protected void errorNetWord()
    {

    }
}
