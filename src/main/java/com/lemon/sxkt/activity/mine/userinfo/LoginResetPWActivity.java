/*
 * Lets a user request a password reset by picking a school and entering a student number. During
 * setup the fields are prefilled from a login record stored under the current province name, and
 * that record also seeds orgInfo. Tapping the school field fetches the school list once, caches it
 * in resultList with its names in dataList, and shows the names in a picker dialog built on first
 * window focus; a pick sets orgInfo. The submit button checks orgInfo and the number, posts the
 * reset, blanks the stored password and shows the server message in a dialog whose back action
 * closes the screen.
 */
package com.lemon.sxkt.activity.mine.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.bean.mine.OrgBean;
import com.lemon.sxkt.bean.user.LoginMode;
import com.lemon.sxkt.event.user.LoginRePWEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogLoginRePWRemark;
import com.lemon.sxkt.view.dialog.DialogLoginSchool;
import com.lemon.sxkt.view.modify.ViewEditLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginResetPWActivity extends BaseFActivity {
    /**
     * Province name read in initParam; it prefixes the storage key of the saved login record, so
     * initParam and the reset callback read and write the same record only while this value stays
     * the same.
     */
    private String strProvinceName = "";

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.viewLoginSchoolName)
    ViewEditLogin viewLoginSchoolName;
    @BindView(R.id.viewLoginCode)
    ViewEditLogin viewLoginCode;
    @BindView(R.id.btnTo)
    TextView btnTo;
    @BindView(R.id.layoutLogin)
    LinearLayout layoutLogin;
    @BindView(R.id.viewTopEmpty)
    View viewTopEmpty;

    /**
     * Selected school; null until it is prefilled from the saved login or picked in the dialog,
     * and onViewClicked refuses to submit while it is null.
     */
    private OrgBean orgInfo;
    /**
     * Built lazily in onWindowFocusChanged; refreshView does nothing while it is null.
     */
    private DialogLoginSchool dialogLoginSchool;
    private DialogLoginRePWRemark dialogLoginRePWRemark;
    /**
     * School list from the server, kept for the life of the screen so httpGetOrgList only sends a
     * request while it is empty.
     */
    private List<OrgBean> resultList;
    /**
     * Names from resultList in the same order, so a picker index maps straight back to an entry of
     * resultList.
     */
    private List<String> dataList;

    @Override
    protected void getBundleArgs() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_reset_p_w;
    }

    @Override
    protected void initTitleView() {
        viewTop.setStatebarHegiht();
        viewTop.setTitle(getString(R.string.str_bind13));
        viewTop.setTitleColor(ContextCompat.getColor(this, R.color.login1));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        pLoadingUtils.setLoadingUnAble(false);
        pLoadingUtils.setLoadingUnAble(false);
        viewLoginSchoolName.setTxtTitle(getString(R.string.str_bind1));
        viewLoginSchoolName.setHint(getString(R.string.str_bind2));
        // The school field is not typed into; tapping it reaches the callback below, which loads
        // the picker.
        viewLoginSchoolName.setIsEdit(false);
        viewLoginSchoolName.showEditClear(false);
        viewLoginSchoolName.showArrow(true);

        viewLoginCode.setTxtTitle(getString(R.string.str_bind3));
        viewLoginCode.setHint(getString(R.string.str_bind4));
        viewLoginCode.setSingleLine(true);
        viewLoginCode.showEditClear(false);

        viewLoginSchoolName.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpGetOrgList();
            }
        });

        // Prefill from the saved login happens here, after both fields have their titles and
        // hints.
        initParam();
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {
        // Announces on the default EventBus that this screen is being torn down; subscribers to
        // LoginRePWEvent react to it.
        EventBus.getDefault().post(new LoginRePWEvent());
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initParam() {
        // The record key is the province name plus a fixed suffix, e.g. province "P1" gives
        // "P1province_name_login_info"; httpResetPw rewrites the same key after a reset.
        strProvinceName = (String) MySPUtilsName.getSP("province_name", "");
        LogUtil.LOGE("省份:" + strProvinceName);
        try {
            if (MySPUtilsName.isContain(strProvinceName + "province_name_login_info")) {
                LoginMode loginMode = (LoginMode) MySPUtilsName.getObj(strProvinceName + "province_name_login_info", null);
                if (!CommonUtil.objIsEmpty(loginMode)) {
                    LogUtil.LOGE("loginMode" + loginMode.toString());
                    viewLoginCode.setEditText(loginMode.getUserName());
                    viewLoginSchoolName.setEditText(loginMode.getSchoolName());
                    orgInfo = new OrgBean();
                    // The school id is stored as text: "123" becomes 123, while a non-numeric id
                    // throws NumberFormatException, caught below after both text fields are filled
                    // and orgInfo already exists without an id or name.
                    orgInfo.setOrgId(Integer.valueOf(loginMode.getSchoolId()));
                    orgInfo.setOrgName(loginMode.getSchoolName());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void refreshView() {
        // The dialog only exists after the first window focus; a list that arrives earlier stays
        // in resultList but is not shown.
        if (null == dialogLoginSchool) return;
        try {
            // dataList is rebuilt from scratch on every call, so names are never duplicated; any
            // failure, such as a null resultList, goes to CrashUtils instead of crashing.
            dataList = new ArrayList<>();
            for (OrgBean or : resultList) {
                dataList.add(or.getOrgName());
            }
            dialogLoginSchool.showOrg(dataList);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @OnClick(R.id.btnTo)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        // Checks run school first, then student number, each showing its own hint and stopping at
        // the first failure.
        if(orgInfo==null){
            com.lemon.sxkt.util.Utils.showToast(getResources().getString(R.string.newlogin_orgname_hint));
            return;
        }
        if(TextUtils.isEmpty(viewLoginCode.getEditContent().toString())){
            com.lemon.sxkt.util.Utils.showToast(getResources().getString(R.string.newlogin_username_hint));
            return;
        }
        httpResetPw();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus can change many times; the null check builds the school dialog only once.
        if(null==dialogLoginSchool){
            LogUtil.LOGE("省份弹出框 初始化");
            popOrgInit();
        }

    }


    /**
     * 学校的弹出框
     */
    private void popOrgInit() {
        dialogLoginSchool = new DialogLoginSchool(mActivity);
        dialogLoginSchool.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int clickPosition) {
                // clickPosition can index resultList directly because dataList was filled in the
                // same order.
                orgInfo = resultList.get(clickPosition);
                viewLoginSchoolName.setEditText(orgInfo.getOrgName().toString().trim());
            }
        });

    }

    /**
     * 获取学校list
     */
    private void httpGetOrgList() {
        // If a list was already fetched, it is shown again without another request.
        if (!CommonUtil.listIsEmpty(resultList)) {
            dialogLoginSchool.showOrg(dataList);
            return;
        }
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        // The base URL is the stored province exam address, and the province id is the only
        // parameter sent.
        String url = MySPUtilsName.getSP("province_exam_URL", "")
                + "/newApp_school_info.action?req=getOrgList";
        mOkHttpBase.setParam(params, "province_id", String.valueOf(MySPUtilsName.getSP("province_id", "")));

        LogUtil.LOGE("url:" + url);
        LogUtil.LOGE("params:" + mGson.toJson(params));
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String success_msg, OkBaseMode ApiManager_mode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(ApiManager_mode)) {
                    resultList = new ArrayList<>();
                    resultList = mGson.fromJson(json, new TypeToken<List<OrgBean>>() {
                    }.getType());
                    // Only a non-empty parsed list triggers refreshView; otherwise no picker
                    // appears, and the next tap fetches again because resultList is still empty.
                    if (!CommonUtil.listIsEmpty(resultList)) {
                        refreshView();
                    }

                }
            }

            @Override
            public void callBackNone(String message, OkBaseMode ApiManager_mode) {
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

    /**
     * 二次确定弹出框
     */
    private void showRemark(String hint) {
        // The confirm dialog is built once and reused; later calls only change its title and text.
        if (dialogLoginRePWRemark == null) {
            dialogLoginRePWRemark = new DialogLoginRePWRemark(mActivity);
            dialogLoginRePWRemark.setBackView(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    callFinish();
                }
            });
        }
        dialogLoginRePWRemark.setTvTitle(getString(R.string.str_exam_Hint7));
        dialogLoginRePWRemark.setTvContent(hint);
        dialogLoginRePWRemark.show();
    }

    /**
     * 密码重置
     */
    private void httpResetPw() {
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=resetPassword";
        // orgInfo is non-null here because onViewClicked checks it before calling this method.
        mOkHttpBase.setParam(params, "school_id", String.valueOf(orgInfo.getOrgId()));
        mOkHttpBase.setParam(params, "student_no", viewLoginCode.getEditContent());

        LogUtil.LOGE("url:" + url);
        LogUtil.LOGE("params:" + mGson.toJson(params));
        mOkHttpBase.doPost(params, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String json, String success_msg, OkBaseMode ApiManager_mode) {
                dismissLoading();
                try {
                    // Only the saved password in the stored login record is blanked; any failure
                    // here, including a missing record, is swallowed so the message dialog still
                    // appears.
                    LoginMode loginMode = (LoginMode) MySPUtilsName.getObj(strProvinceName + "province_name_login_info", null);
                    loginMode.setPassWord("");
                    MySPUtilsName.saveObj(strProvinceName + "province_name_login_info", loginMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showRemark(ApiManager_mode.getMsg());
            }

            @Override
            public void callBackNone(String message, OkBaseMode ApiManager_mode) {
                // In this branch the message is only toasted, and the screen stays open for
                // another try.
                dismissLoading();
                if (!CommonUtil.objIsEmpty(ApiManager_mode)) {
                    ToastUtils.toastMsg(ApiManager_mode.getMsg());
                }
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
