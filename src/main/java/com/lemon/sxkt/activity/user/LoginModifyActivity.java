/*
 * Signs a student into a school account on the exam server whose base URL is kept in shared
 * preferences, in one of three ways. Password login uses school, student number and password. QQ
 * authorization goes through Umeng. WX authorization goes through the WeChat SDK, and its code
 * comes back as a WXLoginEvent. Scanned content fills the form and posts a LoginEvent to log in.
 * Every path ends in loginResult, which saves the user, remembers credentials under a
 * province-prefixed key, posts refresh events and finishes, while an unbound QQ or WX account is
 * sent to BindQQWXActivity instead. The school list is fetched on demand into resultList and shown
 * in a DialogLoginSchool that is created on the first window focus.
 */
package com.lemon.sxkt.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.BindQQWXActivity;
import com.lemon.sxkt.activity.mine.NewScanActivity;
import com.lemon.sxkt.activity.mine.UserFxActivity;
import com.lemon.sxkt.activity.mine.userinfo.LoginResetPWActivity;
import com.lemon.sxkt.app.AppUtils;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.me.LoginModel;
import com.lemon.sxkt.bean.mine.OrgBean;
import com.lemon.sxkt.bean.mine.ScanBean;
import com.lemon.sxkt.bean.user.LoginMode;
import com.lemon.sxkt.bean.user.QQloginUserinfosBean;
import com.lemon.sxkt.event.AppUpdataEvent;
import com.lemon.sxkt.event.FragmentReSetEvent;
import com.lemon.sxkt.event.main.LoginEvent;
import com.lemon.sxkt.event.main.MainTabRefreshEvent;
import com.lemon.sxkt.event.main.MainZxingResultEvent;
import com.lemon.sxkt.event.user.BindEvent;
import com.lemon.sxkt.event.user.LoginRePWEvent;
import com.lemon.sxkt.event.user.WXLoginEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.Constants;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogLoginSchool;
import com.lemon.sxkt.view.dialog.LoadingDialog;
import com.lemon.sxkt.view.modify.ViewQuickLogin;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginModifyActivity extends BaseRecyclerActivity {
    /**
     * Static handle set to this activity in initView; nothing in this class resets it.
     */
    public static Activity instance;
    /**
     * Camera permission requested before the scanner opens from the top bar.
     */
    static final String[] PERMISSION = new String[]{Manifest.permission.CAMERA};
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.btn_school)
    Button btnSchool;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.rey_pw_eye)
    RelativeLayout reyPwEye;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.resetPw)
    TextView resetPw;
    @BindView(R.id.viewQuickLogin)
    ViewQuickLogin viewQuickLogin;

    @BindView(R.id.tv_user_fx)
    TextView tvUserFx;
    @BindView(R.id.tv_user_ys)
    TextView tvUserYS;
    @BindView(R.id.et_school)
    EditText etSchool;
    private DialogLoginSchool dialogLoginSchool;
    @BindView(R.id.rey_school_arrow)
    RelativeLayout reySchoolArrow;
    @BindView(R.id.check_agree)
    CheckBox checkAgree;
    /**
     * Loading dialog driven only by umAuthListener: shown when QQ authorization starts and closed
     * on every outcome; network calls use showLoading and dismissLoading instead.
     */
    private LoadingDialog proDialog;
    /**
     * True for password login (set in loginOn), false as soon as a QQ or WX quick login is
     * started.
     */
    private boolean login_type = true;
    /**
     * Read once in initView; it prefixes the preference key for remembered credentials, so each
     * province keeps its own saved login, and LoginRePWEvent reuses it.
     */
    private String strProvinceName = "";//省份
    /**
     * Open id from the last QQ or WX login response, passed to BindQQWXActivity when the account
     * is not bound yet.
     */
    private String strQQ_OR_WEIXIN_ID_CODE = "";
    /**
     * "QQ" or "WEIXIN", set next to the open id so the bind screen knows which service it came
     * from.
     */
    private String strBIND_TYPE = "";
    /**
     * Passed as CommonType to the scanner and compared in MainZxingResultEvent, so only scans
     * started from this screen are handled here.
     */
    private String MyTag = "LoginModifyActivity";
    /**
     * Schools from the last httpGetOrgList; dialog positions index straight into it, so dataList
     * must be built from it in the same order.
     */
    private List<OrgBean> resultList;
    private List<String> dataList;
    /**
     * Its orgId is what httpLogin sends as school_id. It is set from remembered credentials, a
     * dialog pick, onActivityResult or a scan, and must track the text shown in etSchool.
     */
    private OrgBean orgInfo;//学校对象
    /**
     * Toggled by the eye icon; false at start, so the first tap applies the masked input type.
     */
    private boolean passWordType = false;
    /**
     * Created anew on each WX button press and unregistered when the WXLoginEvent arrives.
     */
    private IWXAPI wxapi;
    /**
     * auth callback interface
     **/
    UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(proDialog);
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(proDialog);
            //返回的值提交给我们的接口
            QQloginUserinfosBean loginUserinfosBean = mGson.fromJson(mGson.toJson(data), QQloginUserinfosBean.class);
            if (loginUserinfosBean != null) {

                get_qq_token(loginUserinfosBean);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(proDialog);
            // The throwable's own message is shown to the user as the failure reason.
            Utils.showToast(t.getLocalizedMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(proDialog);
            Utils.showToast(getString(R.string.str_testN7));
        }
    };


    /*************************************** ACTIVITY生命周期 *************************************/
    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitleView() {
        // Status bar takes the login colour with dark icons so they stay readable on it.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.login1), 0);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });


        //右上角扫码
        viewTop.showSaomiao();
        // Scan button: hides the keyboard, then passes checkPermission a callback that opens
        // NewScanActivity tagged with MyTag; the result returns through MainZxingResultEvent.
        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                SystemUtil.HideKeyboard(mActivity);
                xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        bundle = new Bundle();
                        bundle.putString("CommonType", MyTag);
                        ActivityUtils.startActivity(bundle, mActivity, NewScanActivity.class);

                    }
                });

            }
        });


    }


    @Override
    protected void initView() {
        instance = this;
        // Not cancelable, so the user cannot dismiss it while a request is running.
        proDialog = new LoadingDialog.Builder(mActivity)
                .setShowMessage(false)
                .setCancelable(false)
                .setCancelable(false)
                .create();

        orgInfo = new OrgBean();
        strProvinceName = (String) MySPUtilsName.getSP("province_name", "");
        LogUtil.LOGE("省份:" + strProvinceName);
        // The school field cannot take keyboard focus; its text comes only from the list dialog, a
        // remembered login or a scan.
        etSchool.setFocusable(false);
        try {
            // Restores the remembered login for this province. The text fields are filled before
            // the school id is parsed, so a non-numeric id still shows school, code and password,
            // but orgInfo keeps the id a new OrgBean has; the exception is logged through
            // CrashUtils.
            if (MySPUtilsName.isContain(strProvinceName + "province_name_login_info")) {
                LoginMode loginMode = (LoginMode) MySPUtilsName.getObj(strProvinceName + "province_name_login_info", null);
                if (!CommonUtil.objIsEmpty(loginMode)) {
                    LogUtil.LOGE("loginMode" + loginMode.toString());
                    etSchool.setText(loginMode.getSchoolName());
                    etCode.setText(loginMode.getUserName());
                    etPw.setText(loginMode.getPassWord());
                    orgInfo.setOrgId(Integer.valueOf(loginMode.getSchoolId()));
                    orgInfo.setOrgName(loginMode.getSchoolName());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        // QQ button: asks Umeng whether QQ is installed and, if so, starts OAuth with
        // umAuthListener; otherwise a toast. Any exception is logged instead of crashing the
        // screen.
        viewQuickLogin.setCallQQ(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                SystemUtil.HideKeyboard(mActivity);
                login_type = false;
                try {
                    boolean inQQ = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QQ);   //判断是否安装了QQ
                    if (inQQ) {
                        //授权登录操作
                        UMShareAPI.get(mActivity).doOauthVerify(mActivity, SHARE_MEDIA.QQ, umAuthListener);
                    } else {
                        //没有安装QQ的提示
                        Utils.showToast(getString(R.string.str_FAQ3));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }
        });

        // WX button: sets the wx_pay preference, shows loading, then registers the WeChat API with
        // the app id.
        viewQuickLogin.setCallWX(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                SystemUtil.HideKeyboard(mActivity);
                login_type = false;
                MySPUtilsName.saveSP("wx_pay", true);
                showLoading("");
                wxapi = WXAPIFactory.createWXAPI(mActivity, Constants.WX_APP_ID, true);
                wxapi.registerApp(Constants.WX_APP_ID);
                // Only a client whose reported API level reaches this threshold gets a SendAuth
                // request, with user-info scope and the package name as state. The loading
                // indicator then stays up until WXLoginEvent dismisses it; otherwise the user gets
                // a toast and loading closes at once.
                if (wxapi.getWXAppSupportAPI() >= 570425345) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = getPackageName();
                    wxapi.sendReq(req);
                } else {
                    Utils.showToast(getResources().getString(R.string.wxpay_not_installed));
                    dismissLoading();
                }

            }
        });


    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The dialog is built lazily on the first focus change; later focus changes skip this
        // because the field is no longer null.
        if (dialogLoginSchool == null) {
            LogUtil.LOGE("省份弹出框 初始化");
            popOrgInit();//初始化弹出框
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initList() {

    }


    @Override
    protected void refreshView() {
        // Nothing to update before the dialog exists. In this class it is called only after
        // httpGetOrgList parsed a non-empty list; a null list would throw and land in the catch.
        if (dialogLoginSchool == null) {
            return;
        }
        try {
            dataList = new ArrayList<>();
            for (OrgBean orgBean : resultList) {
                dataList.add(orgBean.getOrgName());
            }
            //更新选择学校弹出框数据
            dialogLoginSchool.showOrg(dataList);

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void loadList() {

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
        // Shared exit used by the back button and by every successful login, so the keyboard and
        // loading indicator are cleared before the activity closes.
        SystemUtil.HideKeyboard(mActivity);
        dismissLoading();
        finish();
    }


    /*********************************** DIALOG&POPWINDOW *****************************************/
    /**
     * 选择学院 - 操作
     */
    private void popOrgInit() {
        dialogLoginSchool = new DialogLoginSchool(mActivity);
        // The picked position indexes resultList, which is valid only while that list is the one
        // the dialog was shown with.
        dialogLoginSchool.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                orgInfo = resultList.get(position);
                etSchool.setText(orgInfo.getOrgName().toString().trim());
            }
        });
    }

    /*********************************** 单击操作 *************************************************/

    private void loginOn() {
        // Checks run in order school, student number, password, agreement box, and only the first
        // failure's toast appears. The request then sends orgInfo's id, not the school text.
        SystemUtil.HideKeyboard(mActivity);
        login_type = true;

        if (TextUtils.isEmpty(etSchool.getText().toString())) {
            Utils.showToast(getResources().getString(R.string.newlogin_orgname_hint));
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            Utils.showToast(getResources().getString(R.string.newlogin_username_hint));
        } else if (TextUtils.isEmpty(etPw.getText().toString())) {
            Utils.showToast(getResources().getString(R.string.login_password_hint));
        } else if (!checkAgree.isChecked()) {
            Utils.showToast(getResources().getString(R.string.newlogin_check_box_hint));
        } else {
            httpLogin(String.valueOf(orgInfo.getOrgId()), etCode.getText().toString(), etPw.getText().toString());
        }
    }

    /*********************************** 网络操作 *************************************************/
    private void httpGetOrgList() {
        // Each tap fetches the list fresh from the province's exam server, filtered by the saved
        // province id; every callback dismisses the loading indicator.
        showLoading("");
        HashMap<String, String> params1 = new HashMap<>();
        String url1 = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_school_info.action?req=getOrgList";

        mOkHttpBase.setParam(params1, "province_id", String.valueOf(MySPUtilsName.getSP("province_id", "")));

        LogUtil.LOGE("url:" + url1);
        LogUtil.LOGE("params:" + mGson.toJson(params1));
        mOkHttpBase.doPost(params1, url1, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String jsonString, String httpUrl, OkBaseMode bean) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(bean)) {
                    // The whole response body is parsed as a JSON array of OrgBean; the dialog is
                    // refreshed only when that list has entries.
                    resultList = new ArrayList<>();
                    resultList = mGson.fromJson(jsonString, new TypeToken<List<OrgBean>>() {
                    }.getType());
                    if (!CommonUtil.listIsEmpty(resultList)) {
                        refreshView();
                    }
                }
            }

            @Override
            public void callBackNone(String httpUrl, OkBaseMode LoginBean) {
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

    /*********************************** 网络操作 *************************************************/
    private void httpLogin(String org_id, String code, String pw) {
        // Posts school id, student number and password to the province's login action; loading is
        // dismissed on every outcome.
        showLoading("");
        HashMap<String, String> params1 = new HashMap<>();
        String url1 = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_login.action?req=login";//登录

        mOkHttpBase.setParam(params1, "school_id", org_id);
        mOkHttpBase.setParam(params1, "student_no", code);
        mOkHttpBase.setParam(params1, "student_pwd", pw);
        // When the special_school_configuration preference equals 1, single_version=1 is added;
        // the cast assumes that preference is stored as an int.
        if ((int) MySPUtilsName.getSP("special_school_configuration", 0) == 1) {
            mOkHttpBase.setParam(params1, "single_version", "1");
        }
        mOkHttpBase.doPost(params1, url1, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String jsonString, String httpUrl, OkBaseMode bean) {
                dismissLoading();
                // The full response is parsed as a LoginModel and handled as a password login; if
                // parsing yields nothing, the server message from the base bean is shown.
                LoginModel loginBean = mGson.fromJson(jsonString, LoginModel.class);
                if (!CommonUtil.objIsEmpty(loginBean)) {
                    loginResult(loginBean, true);
                } else {
                    LogUtil.LOGE("数据错误");
                    ToastUtils.toastMsg(bean.getMsg());
                }
            }

            @Override
            public void callBackNone(String httpUrl, OkBaseMode LoginBean) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(LoginBean)) {
                    Utils.showToast(LoginBean.getMsg());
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


    /**
     * Finishes any login. NormalLogin true is the password path; false means QQ or WX and relies
     * on the open id and bind type fields being set just before.
     */
    private void loginResult(LoginModel loginBean, boolean NormalLogin) {
        LogUtil.LOGE("loginResult");
        if (CommonUtil.objIsEmpty(loginBean)) {
            return;
        }
        if (NormalLogin) {
            AppUtils.saveUserLoginModel(loginBean);
            // The province name is read again here rather than taken from the field, so
            // credentials go under the province currently in preferences.
            String strProvinceName = (String) MySPUtilsName.getSP("province_name", "");
            LoginMode loginMode = new LoginMode(loginBean.getLoginName(), loginBean.getPassword(), loginBean.getSchoolId(), loginBean.getSchoolName(), loginBean.getTagUserId());
            LogUtil.LOGE("loginMode=" + loginMode.getUserName());
            //记住登录密码
            MySPUtilsName.saveObj(strProvinceName + "province_name_login_info", loginMode);

            MySPUtilsName.saveSP("student_Type", loginBean.getStudentType());
            // The User_Fx flag key is built from user_id read after saveUserLoginModel has run.
            MySPUtilsName.saveSP("User_Fx" + MySPUtilsName.getSP("user_id", ""), true);
            // Other screens are told to refresh; only the password path also posts
            // AppUpdataEvent(false).
            EventBus.getDefault().post(new MainTabRefreshEvent());
            EventBus.getDefault().post(new FragmentReSetEvent());
            EventBus.getDefault().post(new AppUpdataEvent(false));
            callFinish();

        } else {
            // An unbound account opens the bind screen and this activity stays open; a BindEvent
            // reporting success later completes the login.
            if (!loginBean.isIsBind()) {
                Intent intent = new Intent(mActivity, BindQQWXActivity.class);
                intent.putExtra("isshow", true);
                intent.putExtra("qq_or_weixin_id_code", strQQ_OR_WEIXIN_ID_CODE);
                intent.putExtra("bind_type", strBIND_TYPE);
                startActivity(intent);
            } else {
                // Bound QQ or WX account: same saving as the password path, except no credentials
                // are remembered and no AppUpdataEvent is posted.
                AppUtils.saveUserLoginModel(loginBean);
                MySPUtilsName.saveSP("student_Type", loginBean.getStudentType());
                MySPUtilsName.saveSP("User_Fx" + MySPUtilsName.getSP("user_id", ""), true);
                EventBus.getDefault().post(new MainTabRefreshEvent());
                EventBus.getDefault().post(new FragmentReSetEvent());
                callFinish();
            }
        }
    }


    //微信登录
    private void get_access_token(String code) {
        // Exchanges the WX authorization code on the server, sending the app type, plus the saved
        // school_code when special_school_configuration is 1.
        showLoading("");
        HashMap<String, String> params1 = new HashMap<>();
        String url1 = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_login.action?req=weixinLogin";//微信登录

        mOkHttpBase.setParam(params1, "code", code.toString());
        mOkHttpBase.setParam(params1, "app_type", Constants.APP_TYPE);
        if ((int) MySPUtilsName.getSP("special_school_configuration", 0) == 1) {
            mOkHttpBase.setParam(params1, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        }
        mOkHttpBase.doPost(params1, url1, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String jsonString, String httpUrl, OkBaseMode bean) {
                dismissLoading();
                LoginModel loginBean = mGson.fromJson(jsonString, LoginModel.class);
                if (!CommonUtil.objIsEmpty(loginBean)) {
                    // The returned open id and WEIXIN type must be stored before loginResult,
                    // which may hand them to the bind screen.
                    strQQ_OR_WEIXIN_ID_CODE = loginBean.getOpenId();
                    strBIND_TYPE = "WEIXIN";
                    loginResult(loginBean, false);
                } else {
                    ToastUtils.toastMsg(getString(R.string.str_testN6));
                    LogUtil.LOGE("数据错误");
                }
            }

            @Override
            public void callBackNone(String httpUrl, OkBaseMode LoginBean) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(LoginBean)) {
                    ToastUtils.toastMsg(LoginBean.getMsg());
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


    //QQ登录
    private void get_qq_token(QQloginUserinfosBean loginUserinfosBean) {
        // Sends the QQ app id with the access token and open id from Umeng to the server's QQ
        // login action.
        showLoading("");
        HashMap<String, String> params1 = new HashMap<>();
        String url1 = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_login.action?req=qqLogin";//qq登录

        mOkHttpBase.setParam(params1, "appid", Constants.TENCENT_APP_ID);
        mOkHttpBase.setParam(params1, "access_token", loginUserinfosBean.getAccess_token());
        mOkHttpBase.setParam(params1, "openid", loginUserinfosBean.getOpenid());

        mOkHttpBase.doPost(params1, url1, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String jsonString, String httpUrl, OkBaseMode bean) {
                dismissLoading();
                LoginModel loginBean = mGson.fromJson(jsonString, LoginModel.class);
                if (!CommonUtil.objIsEmpty(loginBean)) {
                    strQQ_OR_WEIXIN_ID_CODE = loginBean.getOpenId();
                    // Same order as the WX path: open id and type first, then loginResult.
                    strBIND_TYPE = "QQ";
                    loginResult(loginBean, false);
                } else {
                    ToastUtils.toastMsg(getString(R.string.str_testN6));
                    LogUtil.LOGE("数据错误");
                }
            }

            @Override
            public void callBackNone(String httpUrl, OkBaseMode LoginBean) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(LoginBean)) {
                    ToastUtils.toastMsg(LoginBean.getMsg());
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

    //回调处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 returns a chosen school in the org_info extra; any other code goes to Umeng so
        // a pending QQ authorization can finish.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    orgInfo = (OrgBean) data.getExtras().getSerializable("org_info");
                    etSchool.setText(orgInfo.getOrgName().toString().trim());
                }
                break;
            default:
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases Umeng state held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets Umeng save its own state with the activity's bundle.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /******************************************* EVENTBUS *************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WXLoginEvent(WXLoginEvent event) {
        //微信登录
        if (wxapi != null) {
            // The WX API is unregistered and loading dismissed whatever the outcome, so a
            // cancelled authorization also clears the indicator.
            wxapi.unregisterApp();
        }
        dismissLoading();

        // The server is called only for a successful result with a non-empty code; anything else
        // just ends the attempt.
        if (event.isResult()) {
            if (!TextUtils.isEmpty(event.getCode())) {
                //获取微信返回的code码 交给我们的接口去
                get_access_token(event.getCode());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainZxingResultEvent(MainZxingResultEvent event) {
        // Scan results tagged for other screens are ignored.
        if (!event.getTag().equals(MyTag)) {
            return;
        }
        LogUtil.LOGE("MainZxingResultEvent");
        try {
            if (!CommonUtil.strIsEmpty(event.getStrResult())) {
                // The scan text must parse as a ScanBean with a school name. A null student number
                // or password throws NullPointerException, which ends in the same hint toast as
                // bad JSON.
                ScanBean bean = mGson.fromJson(event.getStrResult(), ScanBean.class);
                if (!CommonUtil.objIsEmpty(bean) && !CommonUtil.strIsEmpty(bean.getOrg_name())) {
                    //赋值
                    etSchool.setText(bean.getOrg_name().toString());
                    // Only the id is copied into orgInfo; loginOn reads nothing else from it.
                    orgInfo.setOrgId(bean.getOrg_id());
                    etCode.setText(bean.getStudent_no().toString());
                    etPw.setText(bean.getPassword().toString());
                    //自动登录

                    EventBus.getDefault().post(new LoginEvent());

                } else {
                    ToastUtils.toastMsg(getString(R.string.str_scanHint));
                }
            } else {
                ToastUtils.toastMsg(getString(R.string.str_scanHint));
            }
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            ToastUtils.toastMsg(getString(R.string.str_scanHint));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginRePWEvent(LoginRePWEvent event) {
        //重置密码
        try {
            // Refills the form from the remembered login, using the province name captured in
            // initView; same parsing and error handling as initView.
            if (MySPUtilsName.isContain(strProvinceName + "province_name_login_info")) {
                LoginMode loginMode = (LoginMode) MySPUtilsName.getObj(strProvinceName + "province_name_login_info", null);
                if (!CommonUtil.objIsEmpty(loginMode)) {
                    LogUtil.LOGE("loginMode" + loginMode.toString());
                    etCode.setText(loginMode.getUserName());
                    etPw.setText(loginMode.getPassWord());
                    etSchool.setText(loginMode.getSchoolName());
                    orgInfo.setOrgId(Integer.valueOf(loginMode.getSchoolId()));
                    orgInfo.setOrgName(loginMode.getSchoolName());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEvent(LoginEvent event) {
        // Runs the normal validation and login, so a scan-triggered login still needs the
        // agreement box ticked.
        loginOn();
    }

    /**
     * 是否绑定成功通知
     */
    @Subscribe
    public void BindEvent(BindEvent event) {
        // Has no thread mode, so it runs on whichever thread posted it. On success it saves the
        // user and remembered credentials like a password login, but without AppUpdataEvent, then
        // finishes; a failed bind does nothing here.
        if (event.isBind()) {
            //保存用户信息
            AppUtils.saveUserLoginModel(event.getLoginModel());
            String strProvinceName = (String) MySPUtilsName.getSP("province_name", "");
            LoginMode loginMode = new LoginMode(event.getLoginModel().getLoginName(), event.getLoginModel().getPassword(), event.getLoginModel().getSchoolId(), event.getLoginModel().getSchoolName(), event.getLoginModel().getTagUserId());
            LogUtil.LOGE("loginMode=" + loginMode.getUserName());
            //记住登录密码
            MySPUtilsName.saveObj(strProvinceName + "province_name_login_info", loginMode);
            MySPUtilsName.saveSP("student_Type", event.getLoginModel().getStudentType());
            MySPUtilsName.saveSP("User_Fx" + MySPUtilsName.getSP("user_id", ""), true);
            EventBus.getDefault().post(new MainTabRefreshEvent());
            EventBus.getDefault().post(new FragmentReSetEvent());
            callFinish();

        }

    }

    /*********************************** 单击操作 *************************************************/
    @OnClick({R.id.rey_school_arrow, R.id.btn_school, R.id.btn_login, R.id.tv_user_fx, R.id.resetPw, R.id.rey_pw_eye, R.id.tv_user_ys})
    public void onViewClicked(View view) {
        // When AntiShake.check reports this view id the click is dropped, so repeated taps do not
        // start duplicate requests.
        if (AntiShake.check(view.getId())) //防止重复点击
        {
            return;
        }

        switch (view.getId()) {
            // Both school controls fetch the list; only the arrow hides the keyboard first.
            case R.id.rey_school_arrow://选择学院
                SystemUtil.HideKeyboard(mActivity);
                httpGetOrgList();
                break;
            case R.id.btn_school://选择学院
                httpGetOrgList();
                break;
            case R.id.btn_login://登录
                SystemUtil.HideKeyboard(mActivity);
                loginOn();
                break;

            // Terms and privacy links open UserFxActivity with a page address and a title built
            // from the app name.
            case R.id.tv_user_fx://声明
                SystemUtil.HideKeyboard(mActivity);
                bundle = new Bundle();
                bundle.putSerializable("WebUrl", "http://learning.example/openlearning/mobile/userxy.html");
                bundle.putSerializable("WebTitle", mActivity.getResources().getString(R.string.appname) + getString(R.string.str_bind20));
                ActivityUtils.startActivity(bundle, mActivity, UserFxActivity.class);
                break;
            case R.id.resetPw://重置密码
                ActivityUtils.startActivity(mActivity, LoginResetPWActivity.class);
                break;
            case R.id.tv_user_ys://隐私政策
                SystemUtil.HideKeyboard(mActivity);
                bundle = new Bundle();
                bundle.putSerializable("WebUrl", "http://learning.example/openlearning/mobile/privacy_policy.html");
                bundle.putSerializable("WebTitle", mActivity.getResources().getString(R.string.appname) + getString(R.string.str_bind22));
                ActivityUtils.startActivity(bundle, mActivity, UserFxActivity.class);
                break;
            case R.id.rey_pw_eye:  //密码是否可以看得到的转换
                // passWordType true shows plain text, false masks. Traced: it starts false, so the
                // first tap masks and flips it to true, and the next tap shows plain text.
                if (passWordType) {
                    etPw.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    etPw.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                SystemUtil.setFocusable(btnLogin);
                passWordType = !passWordType;
                break;
            default:
                break;
        }
    }


}
