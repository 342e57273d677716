/*
 * Links a QQ or WeChat identity, passed in as intent extras, to an existing student account. The
 * user picks an institution, enters a student number and password, and these are posted to the
 * bind endpoint. The institution comes from one of three places: a fixed school in preferences
 * when the single-school flag is set, a popup list fetched by province when the school row is
 * tapped, or a scanned QR code that also fills the number and password and submits at once.
 * bind_submit reads the two string fields that getBundleArgs fills. A successful bind posts a
 * BindEvent carrying the login model and closes the screen.
 */
package com.lemon.sxkt.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.me.LoginModel;
import com.lemon.sxkt.bean.mine.OrgBean;
import com.lemon.sxkt.bean.mine.ScanBean;
import com.lemon.sxkt.event.main.MainZxingResultEvent;
import com.lemon.sxkt.event.user.BindEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.pop.PopLogin;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.modify.ViewEditLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindQQWXActivity extends BaseRecyclerActivity {

    //相机权限
    static final String[] PERMISSION = new String[]{
            Manifest.permission.CAMERA};

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.viewLoginSchool)
    ViewEditLogin viewLoginSchool; //选择学校
    @BindView(R.id.viewLoginName)
    ViewEditLogin viewLoginName;  //账号
    @BindView(R.id.viewLoginPwd)
    ViewEditLogin viewLoginPwd;  //密码
    @BindView(R.id.layoutLogin)
    LinearLayout layoutLogin;  //登录排版
    @BindView(R.id.imvLoginLogo)
    ImageView imvLoginLogo; //登录logo，作为选择机构弹窗的锚点

    private PopLogin popLoginOrg; //选择机构的pop
    /**
     * Rebuilt from resultList in the same order, so a popup click position indexes the matching
     * OrgBean.
     */
    private List<String> dataList; //机构名称列表
    /**
     * Its id is sent as school_id; popup choices and request 0 replace the whole object, while a
     * scan only sets its id.
     */
    private OrgBean orgInfo;  //记录的机构


    /**
     * Filled by httpGetOrgList from the response JSON; read by refreshView and by the popup click
     * callback.
     */
    private List<OrgBean> resultList; //查询的机构列表
    /**
     * Sent as openid; stays empty if the intent has no such extra.
     */
    private String strQQ_OR_WEIXIN_ID_CODE = "";
    /**
     * Only "WEIXIN" and "QQ" add a third_type parameter ("WX" or "QQ"); any other value sends
     * none.
     */
    private String strBIND_TYPE = "";
    /**
     * Passed to the scanner as CommonType and compared against incoming scan events, so only scans
     * started from this screen are handled.
     */
    private String MyTag = "BindQQWXActivity";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_bindqqwx;
    }

    @Override
    protected void getBundleArgs() {
        // The hasExtra checks keep the empty-string defaults when an extra is absent.
        if (getIntent().hasExtra("qq_or_weixin_id_code")) {
            strQQ_OR_WEIXIN_ID_CODE = getIntent().getStringExtra("qq_or_weixin_id_code");
        }
        if (getIntent().hasExtra("bind_type")) {
            strBIND_TYPE = getIntent().getStringExtra("bind_type");
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initTitleView() {
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });

        viewLoginSchool.setTxtTitle(getString(R.string.str_bind1));
        viewLoginSchool.setHint(getString(R.string.str_bind2));
        // The school row is filled by choice, not typing; the callback set below makes a tap load
        // the institution list.
        viewLoginSchool.setIsEdit(false);
        viewLoginSchool.showEditClear(false);
        viewLoginSchool.showArrow(true);

        viewLoginName.setTxtTitle(getString(R.string.str_bind3));
        viewLoginName.setHint(getString(R.string.str_bind4));
        viewLoginName.setSingleLine(true);
        viewLoginName.showEditClear(false);

        viewLoginPwd.setTxtTitle(getString(R.string.str_bind5));
        viewLoginPwd.setHint(getString(R.string.str_bind6));
        viewLoginPwd.showEditClear(false);
        // Text class combined with the password variation so the entered value is masked.
        viewLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        viewLoginSchool.setCallBack(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                httpGetOrgList();
            }
        });

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        orgInfo = new OrgBean();
        // A stored flag of 1 means one fixed school: the chooser is hidden and the name and id
        // come from preferences, so the empty-school check in toBind passes with no choice, and
        // bind_submit adds single_version=1.
        if ((Integer) MySPUtilsName.getSP("special_school_configuration", 0) == 1) {
            viewLoginSchool.setVisibility(View.GONE); //隐藏切换的学校
            viewLoginSchool.setEditText((String) MySPUtilsName.getSP("school_name", ""));
            orgInfo.setOrgId((Integer) MySPUtilsName.getSP("school_id", 0));
        }

        // The popup reports only the clicked index, which is looked up in resultList; this relies
        // on refreshView having built the shown names from that same list.
        popLoginOrg = new PopLogin(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                orgInfo = resultList.get(position);
                viewLoginSchool.setEditText(orgInfo.getOrgName().toString().trim());
            }
        }, mActivity);
        popLoginOrg.init();
    }


    @Override
    protected void initHttp() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void transData() {

    }

    /**
     * Called only after httpGetOrgList has a non-empty resultList; the popup is anchored at the
     * login logo.
     */
    @Override
    protected void refreshView() {
        dataList = new ArrayList<>();
        for (OrgBean bean : resultList) {
            dataList.add(bean.getOrgName());
        }
        popLoginOrg.showPopOrg(imvLoginLogo, dataList);
    }

    @Override
    protected void destroyData() {

    }

    @OnClick({R.id.btnToLogin, R.id.layoutQrcodeLogin})
    public void toBind(View view) {
        // The keyboard is hidden even for clicks that the repeat check then drops.
        SystemUtil.HideKeyboard(mActivity);
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.btnToLogin: //登录
                // Checks run in the order name, password, school, and only the first empty field
                // is reported; an empty name and empty password show just the name hint.
                if (TextUtils.isEmpty(viewLoginName.getEditContent().toString())) {
                    Utils.showToast(getResources().getString(R.string.newlogin_username_hint));
                } else if (TextUtils.isEmpty(viewLoginPwd.getEditContent().toString())) {
                    Utils.showToast(getResources().getString(R.string.login_password_hint));
                } else if (TextUtils.isEmpty(viewLoginSchool.getEditContent().toString())) {
                    Utils.showToast(getResources().getString(R.string.newlogin_orgname_hint));
                } else {
                    bind_submit();
                }
                break;
            case R.id.layoutQrcodeLogin: //跳转扫码登录界面
                // The scanner opens only from the permission callback; its result comes back as a
                // MainZxingResultEvent tagged with MyTag.
                xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        bundle = new Bundle();
                        bundle.putString("CommonType", MyTag);
                        ActivityUtils.startActivity(bundle, mActivity, NewScanActivity.class);
                    }
                });
                break;

        }
    }

    /**
     * Any BindEvent with isBind true closes this screen, including the one bind_submit posts on
     * success.
     */
    @Subscribe
    public void BindEvent(BindEvent event) {
        if (event.isBind()) {
            callFinish();
        }
    }

    //扫码结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainZxingResultEvent(MainZxingResultEvent event) {
        // Scan events started from other screens carry another tag and are ignored.
        if (!event.getTag().equals(MyTag)) {
            return;
        }
        // 扫码内容含密码，不写入日志
        LogUtil.LOGE("MainZxingResultEvent:", event.getTag());
        try {
            if (CommonUtil.strIsEmpty(event.getStrResult())) {
                ToastUtils.toastMsg(getString(R.string.str_scanHint));
            } else {
                // Malformed JSON, or a code without the number or password, is caught below and
                // shows the same hint as an empty scan.
                ScanBean bean = mGson.fromJson(event.getStrResult(), ScanBean.class);

                // A scan needs a non-empty org_name; the id, student number and password are then
                // copied into the form and the bind is submitted directly, without the empty-field
                // checks in toBind.
                if (CommonUtil.objIsEmpty(bean) || CommonUtil.strIsEmpty(bean.getOrg_name())) {
                    ToastUtils.toastMsg(getString(R.string.str_scanHint));
                } else {
                    viewLoginSchool.setEditText(bean.getOrg_name().toString());
                    orgInfo.setOrgId(bean.getOrg_id());
                    viewLoginName.setEditText(bean.getStudent_no().toString());
                    viewLoginPwd.setEditText(bean.getPassword().toString());
                    bind_submit();
                }
            }
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
            ToastUtils.toastMsg(getString(R.string.str_scanHint));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful results are handled; super still receives every result afterward.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 0 returns the chosen OrgBean under "org_info", which replaces orgInfo so
                // both name and id change.
                case 0: //切换机构
                    OrgBean bean = (OrgBean) intent.getExtras().getSerializable("org_info");
                    orgInfo = bean;
                    viewLoginSchool.setEditText(bean.getOrgName().toString().trim());
                    break;
                // Request 73 reopens the scanner with the same permission check and tag as the QR
                // row tap.
                case 73: { //扫描二维码
                    xCheckPermissionUtil.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            bundle = new Bundle();
                            bundle.putString("CommonType", MyTag);
                            ActivityUtils.startActivity(bundle, mActivity, NewScanActivity.class);
                        }
                    });
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * 提交QQ/微信账号绑定
     */
    private void bind_submit() {
        try {
            HashMap<String, String> paramsBind = new HashMap<String, String>();
            // The base URL comes from preferences; with none stored, the URL starts at the path.
            String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_login.action?req=qqOrWeixinBind";
            if (strBIND_TYPE.equals("WEIXIN")) {
                mOkHttpBase.setParam(paramsBind, "third_type", "WX");
            } else if (strBIND_TYPE.equals("QQ")) {
                mOkHttpBase.setParam(paramsBind, "third_type", "QQ");
            }
            mOkHttpBase.setParam(paramsBind, "openid", strQQ_OR_WEIXIN_ID_CODE);
            // The institution id is sent as decimal text, so an id of 12 goes as "12".
            mOkHttpBase.setParam(paramsBind, "school_id", String.valueOf(orgInfo.getOrgId()));
            if ((Integer) MySPUtilsName.getSP("special_school_configuration", 0) == 1) {
                mOkHttpBase.setParam(paramsBind, "single_version", "1");
            }
            mOkHttpBase.setParam(paramsBind, "student_no", viewLoginName.getEditContent().toString());
            mOkHttpBase.setParam(paramsBind, "student_pwd", viewLoginPwd.getEditContent().toString());


            // This loader is dismissed in each of the four callbacks and in the catch block.
            showLoading(getString(R.string.str_bind7));
            mOkHttpBase.doPost(paramsBind, url, mActivity, new OkHttpBase.HttpInterface() {
                @Override
                public void callBack(String result, String tag, OkBaseMode mode) {
                    dismissLoading();
                    // The raw result is parsed as a LoginModel; a non-empty model shows the server
                    // message, posts BindEvent(true, model) for other subscribers and closes this
                    // screen.
                    final LoginModel model = mGson.fromJson(result, LoginModel.class);
                    if (!CommonUtil.objIsEmpty(model)) {
                        ToastUtils.toastMsg(mode.getMsg());
                        BindEvent event = new BindEvent(true, model);
                        EventBus.getDefault().post(event);
                        callFinish();
                    }
                }

                @Override
                public void callBackNone(String result, OkBaseMode mode) {
                    dismissLoading();
                    // BindEvent(false) does not close this screen, because the BindEvent handler
                    // finishes only on true.
                    if (!CommonUtil.objIsEmpty(mode)) {
                        ToastUtils.toastMsg(mode.getMsg());
                        BindEvent event = new BindEvent(false);
                        EventBus.getDefault().post(event);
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
        } catch (Exception e) {
            // Any exception while building or posting the request hides the loader and is passed
            // to CrashUtils, with no message shown to the user.
            dismissLoading();
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * 根据省份查询机构列表
     */
    private void httpGetOrgList() {
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_school_info.action?req=getOrgList";

        // String.valueOf turns the stored province value into text; if none is stored, the empty
        // default is sent.
        mOkHttpBase.setParam(map, "province_id", String.valueOf(MySPUtilsName.getSP("province_id", "")));

        LogUtil.LOGE("url:" + url);
        LogUtil.LOGE("params:" + mGson.toJson(map));
        showLoading("");
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String tag, OkBaseMode mode) {
                dismissLoading();
                // The list is parsed only when a mode object is present, and the popup opens only
                // for a non-empty list, so an empty result just hides the loader.
                if (!CommonUtil.objIsEmpty(mode)) {
                    resultList = new ArrayList<>();
                    resultList = mGson.fromJson(result, new TypeToken<List<OrgBean>>() {
                    }.getType());
                    if (!CommonUtil.listIsEmpty(resultList)) {
                        refreshView();
                    }
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode mode) {
                dismissLoading();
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

    @Override
    protected void callFinish() {
        finish();
    }
}
