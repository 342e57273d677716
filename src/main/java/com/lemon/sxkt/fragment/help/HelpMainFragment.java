/*
 * Shows either an invite-code verification form or a course list, chosen by whether a verification
 * record is stored in preferences under "Help_Verify" plus the saved province name. initView makes
 * that choice, and in form mode ViewVerify hands the entered text to httpVerify. On success
 * httpVerify saves a new record and calls initView again, so the list mode is built. In list mode
 * initList calls httpData, which parses the response and goes through refreshView into the
 * adapter's dataList. isVerify, helpVerifySaveModel and strProvinceName carry state between these
 * steps, and EventBus events re-run initView or initList from outside.
 */
package com.lemon.sxkt.fragment.help;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.help.HelpCourseMainActivity;
import com.lemon.sxkt.activity.help.HelpTypeReadActivity;
import com.lemon.sxkt.activity.help.HelpUserInfoActivity;
import com.lemon.sxkt.adapter.help.HelpCourseInfoAdapter;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.bean.help.HelpCourseListModel;
import com.lemon.sxkt.bean.help.HelpVerifySaveModel;
import com.lemon.sxkt.event.help.HelpRefreshTopEvent;
import com.lemon.sxkt.event.help.HelpVerifyEvent;
import com.lemon.sxkt.event.help.RefreshOldPlayEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.result.ResultHelpNewVerify;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.BitmapUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.util.XCheckPermissionUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.ViewVerify;
import com.lemon.sxkt.view.dialog.DialogHelpQRCode;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpMainFragment extends LazyFragment {
    //region butterKnife绑定

    @BindView(R.id.viewVerify)
    ViewVerify viewVerify;
    @BindView(R.id.swipeRecyclerView)
    SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    //endregion

    //region 参数

    private HelpCourseInfoAdapter helpCourseInfoAdapter;
    /**
     * resultList holds the last parsed response, while dataList is the list given to the adapter's
     * constructor; refreshView refills dataList in place instead of assigning a new list.
     */
    private List<HelpCourseListModel> resultList, dataList;
    /**
     * strProvinceName is set in initView and reused by httpData to remove the saved record;
     * appName feeds the QR dialog title.
     */
    private String strStudentName, strProvinceName, appName;
    private DialogHelpQRCode dialogHelpQRCode;
    private ResultHelpNewVerify resultHelpNewVerify;
    /**
     * Stays null or holds a record without a level name while the form is shown; httpData reads
     * its fields as request parameters, so it must only run after initView found a full record.
     */
    private HelpVerifySaveModel helpVerifySaveModel = null;
    private RecyclerViewDivider dividerVerticalLine;
    public XCheckPermissionUtils xCheckPermissionUtils;
    /**
     * True only in list mode; initList checks it so no course request is sent without a record,
     * and destroyData resets it.
     */
    private boolean isVerify = false;
    //endregion

    //region 重写

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_help_main;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void transData() {
    }

    private void initTitle() {
        // Reads the record itself, because initView calls initTitle before it loads
        // helpVerifySaveModel; with no province saved the key is "Help_Verify" alone.
        Object object = MySPUtilsName.getObj("Help_Verify" + (String) MySPUtilsName.getSP("province_name", ""), HelpVerifySaveModel.class);
        // No saved record means the top bar is hidden.
        if (CommonUtil.objIsEmpty(object)) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setTitle(getString(R.string.str_helpMain2));
            viewTop.setStatebarHegiht();
            viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
            viewTop.setSubTitleColor(ContextCompat.getColor(mActivity, R.color.black));
            viewTop.setVisibility(View.VISIBLE);
            // Titles and visibility are set more than once; the net result is title str_helpMain1,
            // subtitle str_helpMain2, left button hidden, right button and subtitle shown.
            viewTop.setTitle(getString(R.string.str_helpMain1));
            viewTop.showLeft(false);
            viewTop.showRight(false);
            viewTop.showSubTitle(false);
            viewTop.showRight(true);
            viewTop.showSubTitle(true);
            viewTop.setSubTitle(getString(R.string.str_helpMain2));
            // Tapping the subtitle opens HelpUserInfoActivity.
            viewTop.setCallSub(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    ActivityUtils.startActivity(mActivity, HelpUserInfoActivity.class);
                }
            });
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initView() {
        // A new permission helper is created on every initView, since initView can run several
        // times.
        xCheckPermissionUtils = new XCheckPermissionUtils(mActivity);
        initTitle();
        LogUtil.LOGE("初始化界面");
        // Read before the record, because the province name is part of the record's preference
        // key.
        strProvinceName = (String) MySPUtilsName.getSP("province_name", "");
        helpVerifySaveModel = (HelpVerifySaveModel) MySPUtilsName.getObj("Help_Verify" + strProvinceName, HelpVerifySaveModel.class);
        LogUtil.LOGE("Help_Verify " + !CommonUtil.objIsEmpty(helpVerifySaveModel));
        String strKey = getResources().getString(R.string.strKey);
        appName = "示例网校";
        // appName keeps its default unless the strKey resource equals "sxkt".
        switch (strKey) {
            case "sxkt":
                appName = "演示书院";
                break;
        }
        // The form is shown when there is no record or its level name is empty; a saved record
        // whose server response had no level name therefore still leads back to the form.
        if (CommonUtil.objIsEmpty(helpVerifySaveModel) || CommonUtil.strIsEmpty(helpVerifySaveModel.getLevelName())) {
            isVerify = false;
            swipeRecyclerView.setVisibility(View.GONE);
            // Clears earlier input, since initView is re-run after verification changes.
            viewVerify.clearEdit();
            // The entered text goes to httpVerify, which expects it as name, "###", code.
            viewVerify.setCallVer(new BackInterface.CallBackInterfaceStr() {
                @Override
                public void backStr(String Str) {
                    httpVerify(Str);
                }
            });
            // The QR dialog is kept in a field because saveMyQrCode renders its view; its save
            // button asks for PERMISSION first and saves only once the helper calls back.
            viewVerify.setSaveQRCode(new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    dialogHelpQRCode = new DialogHelpQRCode(mActivity);
                    dialogHelpQRCode.setTitle(appName + getString(R.string.str_helpMain3)).
                            setHints(getString(R.string.str_helpMain4)).
                            setQrCode().
                            setSave(new BackInterface.CallBackInterface() {
                                @Override
                                public void callBackFunction() {
                                    xCheckPermissionUtils.checkPermission(PERMISSION, new BackInterface.CallBackInterface() {
                                        @Override
                                        public void callBackFunction() {
                                            saveMyQrCode();
                                        }
                                    });
                                }
                            }).show();
                }
            });
            viewVerify.setVisibility(View.VISIBLE);
        } else {
            isVerify = true;
            isInitList = true;
            swipeRecyclerView.setVisibility(View.VISIBLE);
            initRecycler(swipeRecyclerView);
            // initView can run repeatedly, through HelpVerifyEvent, after verification, or after
            // code "2000", so the old divider is removed first; otherwise dividers would stack on
            // the same RecyclerView.
            if (dividerVerticalLine != null) {
                swipeRecyclerView.getRecyclerView().removeItemDecoration(dividerVerticalLine);
            }
            dividerVerticalLine = new RecyclerViewDivider(
                    mActivity, 1, 0,
                    ContextCompat.getColor(mActivity, R.color.colorWhiteText));
            swipeRecyclerView.getRecyclerView().addItemDecoration(dividerVerticalLine);
            // Each entry into list mode builds a fresh list and adapter, so items from an earlier
            // pass are not reused.
            dataList = new ArrayList<>();
            helpCourseInfoAdapter = new HelpCourseInfoAdapter(dataList, mActivity);
            helpCourseInfoAdapter.setCallBackInterface(new BackInterface.CallBackInterfaceInt() {
                @Override
                public void backInt(int Int) {
                    // When is_status is true the item only shows its remark as a toast; otherwise
                    // its id, item count and name open HelpCourseMainActivity.
                    if (dataList.get(Int).is_status()) {
                        ToastUtils.toastMsg(dataList.get(Int).getRemark());
                    } else {
                        bundle = new Bundle();
                        bundle.putString("CourseID", dataList.get(Int).getCourse_id());
                        bundle.putString("total_items_count", dataList.get(Int).getTotal_items_count());
                        bundle.putString("CourseName", dataList.get(Int).getCourse_name());
                        ActivityUtils.startActivity(bundle, mActivity, HelpCourseMainActivity.class);
                    }
                }
            });
            helpCourseInfoAdapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
                @Override
                public void backInt(int Int) {
                    bundle = new Bundle();
                    // The cast needs HelpCourseListModel to implement Serializable, or a
                    // ClassCastException is thrown here.
                    bundle.putSerializable("Course", (Serializable) dataList.get(Int));
                    ActivityUtils.startActivity(bundle, mActivity, HelpTypeReadActivity.class);
                }
            });
            swipeRecyclerView.setAdapter(helpCourseInfoAdapter);
            // Pull-to-refresh stays on and load-more is off, because httpData fetches the whole
            // course list in one request.
            initRefreshNoSet(swipeRecyclerView);
            swipeRecyclerView.complete();
            swipeRecyclerView.setRefreshEnable(true);
            swipeRecyclerView.setLoadingMore(false);
            swipeRecyclerView.setLoadMoreEnable(false);
            viewVerify.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initList() {
        // Only list mode fetches; in form mode helpVerifySaveModel is incomplete and httpData
        // would have no parameters.
        if (isVerify) {
            httpData();
        }
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void errorView() {

    }

    /**
     * Delivered on the main thread because initView changes views; it rebuilds whichever mode the
     * stored record now calls for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HelpVerifyEvent(HelpVerifyEvent event) {
        LogUtil.LOGE("HelpVerifyEvent");
        initView();
    }

    @Override
    protected void refreshView() {
        // httpData calls this only after resultList parsed as non-empty.
        dataList.clear();
        dataList.addAll(resultList);
        helpCourseInfoAdapter.notifyDataSetChanged();
        swipeRecyclerView.complete();
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {
        // Resets both flags so initList does nothing until initView finds a record again.
        isVerify = false;
        isInitList = false;
    }

    @Override
    protected void errorNetWord() {
        showErrorNet(swipeRecyclerView);
    }
    //endregion

    //region 自定义事件

    /**
     * 刷新课程列表
     */
    @Subscribe
    public void RefreshOldPlayEvent(RefreshOldPlayEvent event) {
        // This subscription sets no threadMode, so EventBus runs it on the posting thread; any
        // exception from the refresh is logged through CrashUtils rather than thrown back to the
        // poster.
        try {
            initList();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
    //endregion

    //region 自定义方法

    private void saveMyQrCode() {
        // Renders the QR dialog's current view to a bitmap and stores it in the gallery;
        // dialogHelpQRCode has been set whenever this is reached through the dialog's save button.
        Bitmap bitmap = BitmapUtils.loadBitmapFromView(dialogHelpQRCode.getView());
        MyPath.saveImageToGallery(mActivity, bitmap, MyPath.ScannerType.RECEIVER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 73, result code 1 shows the str_permission_save message and result code
        // 0 retries the save.
        if (requestCode == 73 && resultCode == 1) {
            ToastUtils.toastMsg(getString(R.string.str_permission_save));
        } else if (requestCode == 73 && resultCode == 0) {
            saveMyQrCode();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取课程列表
     */
    private void httpData() {
        // The loading indicator is shown before the request, and each of the four callbacks
        // dismisses it.
        showLoading("");
        swipeRecyclerView.complete();
        HashMap<String, String> map = new HashMap<>();
        // Base URL comes from preferences, with a fixed path and request name appended.
        String strUrl = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_before_learn.action?req=getCourseListNew";
        LogUtil.LOGE("url:" + strUrl);
        // Every parameter comes from the saved verification record.
        mOkHttpBase.setParam(map, "school_code", helpVerifySaveModel.getSchool_code());
        mOkHttpBase.setParam(map, "cid", helpVerifySaveModel.getId_card());
        mOkHttpBase.setParam(map, "level_id", helpVerifySaveModel.getLevel_id());
        mOkHttpBase.setParam(map, "batch_code", helpVerifySaveModel.getBatchCode());
        mOkHttpBase.setParam(map, "business_code", helpVerifySaveModel.getBusinessCode());
        mOkHttpBase.doPost(map, strUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String body, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                // Parsing happens only when msg is non-empty; the body is read as a JSON array of
                // HelpCourseListModel.
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        resultList = new ArrayList<>();
                        resultList = mGson.fromJson(body, new TypeToken<List<HelpCourseListModel>>() {
                        }.getType());
                        if (!CommonUtil.listIsEmpty(resultList)) {
                            refreshView();
                        } else {
                            // An empty list shows the server's message both in the empty view and
                            // as a toast.
                            textViewEmpty.setText(okBaseMode.getMsg());
                            swipeRecyclerView.setEmptyView(textViewEmpty);
                            Utils.showToast(okBaseMode.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashUtils.putCrash(e);
                    }
                }
            }

            @Override
            public void callBackNone(String event, OkBaseMode okBaseMode) {
                dismissLoading();
                Utils.showToast(okBaseMode.getMsg());
                // On code "2000" the saved record is deleted, initView falls back to the form
                // because the record is gone, and HelpRefreshTopEvent is posted.
                if (okBaseMode.getCode().equals("2000")) {
                    MySPUtilsName.reMove("Help_Verify" + strProvinceName);
                    initView();
                    EventBus.getDefault().post(new HelpRefreshTopEvent());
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
     * 验证
     */
    private void httpVerify(String Code) {
        HashMap<String, String> map = new HashMap<>();
        String strUrl = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_exam_guide.action?req=login";
        // For example "abc###123" splits into ["abc","123"]; "###123" gives ["","123"] and
        // "abc###" gives ["abc"], because split drops trailing empty strings. The two checks below
        // return before strings[1] is read in the leading and trailing "###" cases.
        String[] strings = Code.split("###");
        if (Code.startsWith("###")) {
            ToastUtils.toastMsg(getString(R.string.str_helpMain6));
            return;
        }
        if (Code.endsWith("###")) {
            ToastUtils.toastMsg(getString(R.string.str_helpMain7));
            return;
        }
        String strStudentName = strings[0];
        String strCode = strings[1];
        // province_id is read from preferences and passed through String.valueOf before it is
        // sent.
        mOkHttpBase.setParam(map, "province_id", String.valueOf(MySPUtilsName.getSP("province_id", "")));
        mOkHttpBase.setParam(map, "invite_code", strCode);
        mOkHttpBase.setParam(map, "student_name", strStudentName);
        showLoading("");
        mOkHttpBase.doPost(map, strUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String body, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                // Nothing happens on an empty body apart from hiding the loading indicator.
                if (!TextUtils.isEmpty(body)) {
                    resultHelpNewVerify = mGson.fromJson(body, ResultHelpNewVerify.class);
                    if (!CommonUtil.objIsEmpty(resultHelpNewVerify)) {
                        // Admission status 1 shows str_helpMain5 and returns without saving a
                        // record.
                        if (resultHelpNewVerify.getAdmissionStatus() == 1) {
                            ToastUtils.toastMsg(getString(R.string.str_helpMain5));
                            return;
                        }
                        // Copies the response fields into a new record; the level name is stored
                        // both as level and as levelName.
                        helpVerifySaveModel = new HelpVerifySaveModel();
                        helpVerifySaveModel.setInviteCode(resultHelpNewVerify.getInviteCode());
                        helpVerifySaveModel.setId_card(resultHelpNewVerify.getIdCard());
                        helpVerifySaveModel.setMobile(resultHelpNewVerify.getPhoneNumber());
                        helpVerifySaveModel.setBusinessCode(resultHelpNewVerify.getBusinessCode());
                        helpVerifySaveModel.setSchool_code(resultHelpNewVerify.getSchoolCode());
                        helpVerifySaveModel.setSchool_name(resultHelpNewVerify.getSchoolName());
                        helpVerifySaveModel.setLevel(resultHelpNewVerify.getLevelName());

                        helpVerifySaveModel.setBatchCode(resultHelpNewVerify.getBatchCode());
                        helpVerifySaveModel.setUserId(String.valueOf(resultHelpNewVerify.getUserId()));
                        helpVerifySaveModel.setLevel_id(resultHelpNewVerify.getLevelId());
                        helpVerifySaveModel.setStudentName(resultHelpNewVerify.getStudentName());
                        helpVerifySaveModel.setLevelName(resultHelpNewVerify.getLevelName());
                        helpVerifySaveModel.setMajorName(resultHelpNewVerify.getMajorName());
                        helpVerifySaveModel.setStudyType(resultHelpNewVerify.getStudyType());
                        // Saved under the same key that initView and initTitle read, so the
                        // following initView switches to list mode when the level name is
                        // non-empty.
                        MySPUtilsName.saveObj("Help_Verify" + (String) MySPUtilsName.getSP("province_name", ""), helpVerifySaveModel);
                        LogUtil.LOGE("保存验证信息");
                        initView();
                        EventBus.getDefault().post(new HelpRefreshTopEvent());
                    } else {
                        Utils.showToast(okBaseMode.getMsg());
                    }
                }
            }

            @Override
            public void callBackNone(String event, OkBaseMode okBaseMode) {
                dismissLoading();
                // The toast is shown only when okBaseMode is present.
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    Utils.showToast(okBaseMode.getMsg());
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
    //endregion

    //region 权限管理

    static final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    //endregion
}
