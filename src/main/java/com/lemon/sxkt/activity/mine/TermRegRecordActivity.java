/*
 * Shows the student's back-to-school registration records and lets the student register for the
 * current term by scanning a QR code. httpRegistRecord loads the records into dataList, which the
 * adapter displays. Tapping an unregistered current-term row asks for camera permission, then
 * opens NewScanActivity tagged with MyTag. The scan result comes back as a MainZxingResultEvent,
 * and its JSON is parsed into a TermRegisterMode. httpTermRegister posts the parsed current_year,
 * then reloads the list. The isRegisterTerm flag lets destroyData post a RefreshUserInfoEvent on
 * exit, but only when a registration reply came back.
 */
package com.lemon.sxkt.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.mine.RegistRecordAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.main.TermRegisterMode;
import com.lemon.sxkt.bean.mine.RegistRecordBean;
import com.lemon.sxkt.event.main.MainZxingResultEvent;
import com.lemon.sxkt.event.mine.RefreshUserInfoEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//登记返校
public class TermRegRecordActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place,
     * never reassigned, or the adapter would keep showing the old rows.
     */
    private List<RegistRecordBean> dataList;//登记记录
    private RegistRecordAdapter adapter;//适配器
    /**
     * Set to true once a registration reply reaches callBack; it is read only in destroyData.
     */
    private boolean isRegisterTerm = false;//是否进行了登记

    /**
     * Put into the scan bundle as CommonType, and compared against the tag of each incoming scan
     * event, so that only scans started from this screen are handled.
     */
    private String MyTag = "TermRegRecordActivity";// Activity tag 用在扫码时判断

    @Override
    protected int getContentViewId() {
        return R.layout.activity_term_regist_record_layout;
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setTitle(getString(R.string.str_meAbout4));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        initRecycler(swipeRecyclerView);
        dataList = new ArrayList<>();
        adapter = new RegistRecordAdapter(mActivity, dataList);
        adapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int code) {
                // The adapter passes back a row position, which is used as an index into dataList.
                // Rows whose status is already true are ignored. For a row that is not the current
                // term, a dialog titled str_meAbout5 is shown; it has only a cancel button, and
                // that button's callback does nothing.
                if (!dataList.get(code).isStatus()) {
                    if (!dataList.get(code).isIsCurrentTerm()) {
                        dialogNew.setTitle(getString(R.string.str_meAbout5))
                                .setRemarkColor(R.color.colorHintText)
                                .setBtnCancel(getString(R.string.str_goto), new BackInterface.CallBackInterface() {
                                    @Override
                                    public void callBackFunction() {

                                    }
                                })
                                .hideBtnOk()
                                .show();
                    } else {
                        // The scanner opens only after the camera permission in PERMISSION is
                        // confirmed. The permission result is also handled in onActivityResult.
                        xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                            @Override
                            public void callBackFunction() {
                                Bundle bundle = new Bundle();
                                bundle.putString("CommonType", MyTag);
                                ActivityUtils.startActivity(bundle, mActivity, NewScanActivity.class);
                            }
                        });
                    }
                }
            }
        });
        swipeRecyclerView.setAdapter(adapter);
        initRefresh(swipeRecyclerView);
        // Refresh stays enabled but load-more is turned off, because the record list is fetched
        // whole in one request.
        swipeRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initList() {
        LogUtil.LOGE("数据初始化");
        // Called again after a registration succeeds, so the list is reloaded and the new
        // registration status is shown.
        httpRegistRecord();//获取登记记录
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void callFinish() {
        mActivity.finish();
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {
    }

    @Override
    protected void emptyView() {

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
    protected void destroyData() {
        // Other screens subscribed to RefreshUserInfoEvent are told to reload user data only when
        // a registration actually happened here.
        if (isRegisterTerm) {
            EventBus.getDefault().post(new RefreshUserInfoEvent());
        }
    }

    /**
     * 处理权限回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This runs for every result, whatever requestCode or resultCode. Once permission holds,
        // the scanner starts with the same CommonType bundle used in backInt.
        xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                Bundle bundle = new Bundle();
                bundle.putString("CommonType", MyTag);
                ActivityUtils.startActivity(bundle, mActivity, NewScanActivity.class);
            }
        });
        // The parent's handling runs after the permission retry, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /***********************************************************************************************
     * @method                              EventBus                                                *
     ***********************************************************************************************/

    /**
     * 消息订阅处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainZxingResultEvent(MainZxingResultEvent mainZxingResultEvent) {
        // Scan events carry the tag of the screen that started the scan; any other tag returns at
        // once, so scans from other screens cannot trigger a registration here.
        if (!mainZxingResultEvent.getTag().equals(MyTag)) return;
        LogUtil.LOGE("MainZxingResultEvent:", mainZxingResultEvent.getStrResult());
        try {
            // Trace of the cases: an empty result shows the str_scanHint toast. JSON that Gson
            // cannot parse throws JsonSyntaxException, which is reported to CrashUtils and shows
            // the same toast. A parse that gives an empty object does nothing. An object without
            // current_year shows the toast again. Only an object with current_year reaches
            // httpTermRegister.
            if (!CommonUtil.strIsEmpty(mainZxingResultEvent.getStrResult())) {
                TermRegisterMode termRegisterMode = mGson.fromJson(mainZxingResultEvent.getStrResult(), TermRegisterMode.class);
                if (!CommonUtil.objIsEmpty(termRegisterMode)) {
                    LogUtil.LOGE("termRegisterMode:" + mGson.toJson(termRegisterMode));
                    if (CommonUtil.strIsEmpty(termRegisterMode.getCurrent_year())) {
                        ToastUtils.toastMsg(getString(R.string.str_scanHint));
                        return;
                    }
                    httpTermRegister(termRegisterMode);
                }
            } else {
                ToastUtils.toastMsg(getString(R.string.str_scanHint));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            ToastUtils.toastMsg(getString(R.string.str_scanHint));
        }
    }

    /***********************************************************************************************
     * @method                              http请求处理                                             *
     ***********************************************************************************************/

    static final String[] PERMISSION = new String[]{
            "android.permission.CAMERA",
    };

    /**
     * 返校登记记录
     */
    private void httpRegistRecord() {
        showLoading("");
        // swipeRecyclerView.complete() is called before the request and again in the non-success
        // callbacks, but not in callBack.
        swipeRecyclerView.complete();
        HashMap<String, String> params = new HashMap<>();
        String mUrl = String.valueOf(MySPUtilsName.getSP("province_exam_URL", "") +
                "/newApp_user.action?req=getTermRegisterRecordNew");
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        mOkHttpBase.doPost(params, mUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String dataJson, String reJson, OkBaseMode okBaseMode) {
                dismissLoading();
                // reJson is only checked for being non-empty; it is dataJson that is parsed as the
                // list of records.
                if (!TextUtils.isEmpty(reJson)) {
                    List<RegistRecordBean> mlist = new ArrayList<>();
                    mlist = mGson.fromJson(dataJson, new TypeToken<List<RegistRecordBean>>() {
                    }.getType());
                    if (!CommonUtil.listIsEmpty(mlist)) {
                        // Old rows are cleared only when the new list has entries. An empty reply
                        // keeps the previous rows and sets the server message as the empty-view
                        // text and toast.
                        if (!CommonUtil.listIsEmpty(dataList)) dataList.clear();
                        dataList.addAll(mlist);
                        adapter.notifyDataSetChanged();
                    } else {
                        textViewEmpty.setText(okBaseMode.getMsg());
                        swipeRecyclerView.setEmptyView(textViewEmpty);
                        Utils.showToast(okBaseMode.getMsg());
                    }
                }
            }

            @Override
            public void callBackNone(String reJson, OkBaseMode okBaseMode) {
                dismissLoading();
                swipeRecyclerView.complete();
            }

            @Override
            public void callEmpty() {
                dismissLoading();
                swipeRecyclerView.complete();
            }

            @Override
            public void callError() {
                dismissLoading();
                swipeRecyclerView.complete();
            }
        });
    }

    /**
     * 登记返校
     */
    private void httpTermRegister(TermRegisterMode termRegisterMode) {
        HashMap<String, String> params = new HashMap<>();
        String mUrl = MySPUtilsName.getSP("province_exam_URL", "") +
                "/newApp_user.action?req=termRegisterNew";
        mOkHttpBase.setParam(params, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
        // current_year is the only value taken from the scanned code; school code and student
        // number come from shared preferences.
        mOkHttpBase.setParam(params, "current_year", termRegisterMode.getCurrent_year());
        showLoading("");
        mOkHttpBase.doPost(params, mUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String dataJson, String reJson, OkBaseMode okBaseMode) {
                dismissLoading();
                // Any non-empty response object counts as done: it sets isRegisterTerm, shows the
                // server message and reloads the records through initList.
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    isRegisterTerm = true;
                    Utils.showToast(okBaseMode.getMsg());
                    initList();
                }
            }

            @Override
            public void callBackNone(String reJson, OkBaseMode okBaseMode) {
                // The server's message is shown here, while the empty and error callbacks only
                // dismiss the loading indicator.
                Utils.showToast(okBaseMode.getMsg());
                dismissLoading();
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


}
