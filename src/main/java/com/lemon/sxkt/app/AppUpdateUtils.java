/*
 * Checks the server for a newer app version while the app_update_onetime preference is true, and
 * shows an update prompt. The hosting page calls updateApp when it returns to the foreground and
 * cancelUpdateApp when it leaves. updateApp either resumes an existing upgrade dialog or starts
 * httpCheckVersion. That request's callback runs isNewVersion and, for a forced release,
 * showUpdate. The isChecking and dialogUpdateApp fields carry state between these calls.
 */
package com.lemon.sxkt.app;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lemon.sxkt.activity.webview.WebNewActivity;
import com.lemon.sxkt.bean.user.VersionInfos;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.URLParameters;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.XCheckPermissionUtils;
import com.lemon.sxkt.view.dialog.DialogNewVersion;
import com.lemon.sxkt.view.dialog.DialogUpdateApp;

import java.util.HashMap;

/**
 * App更新：每次启动（app_update_onetime为true时）检查一次最新版本。
 * 已发布且版本号高于当前、需要提示时：type 2 提示后进入H5页面引导更新（不带升级框），
 * 否则显示升级框下载安装（type 1 为强制更新，不可取消）。
 * 页面离开前台时暂停下载，回到页面后继续。
 */
public class AppUpdateUtils {
    private final Activity mActivity;
    private final OkHttpBase mOkHttpBase;
    private final Gson mGson;
    /**
     * Null until showUpdate builds the download dialog; once set, it routes every later updateApp
     * and cancelUpdateApp call.
     */
    private DialogUpdateApp dialogUpdateApp;
    /**
     * True only while a version request is in flight; each of the four callbacks resets it.
     */
    private boolean isChecking = false;

    public AppUpdateUtils(Activity activity, OkHttpBase okHttpBase, Gson gson) {
        this.mActivity = activity;
        this.mOkHttpBase = okHttpBase;
        this.mGson = gson;
    }

    /**
     * 页面回到前台：继续未完成的下载，或检查新版本
     */
    public void updateApp() {
        // Once a download dialog exists, updateApp only resumes through it and never asks the
        // server again.
        if (dialogUpdateApp != null) {
            if (dialogUpdateApp.isDownOk()) {
                dialogUpdateApp.down(false);
            }
            return;
        }
        // Skips the check when a request is already running or the preference flag is off, so
        // repeated resumes do not stack requests.
        if (isChecking || !(Boolean) MySPUtilsName.getSP("app_update_onetime", false)) {
            return;
        }
        httpCheckVersion();
    }

    /**
     * 页面离开前台或销毁：暂停下载
     */
    public void cancelUpdateApp() {
        if (dialogUpdateApp != null) {
            dialogUpdateApp.pause();
        }
    }

    private void httpCheckVersion() {
        isChecking = true;
        // The endpoint is the stored base URL followed by the version path constant; with an empty
        // stored base only the path remains.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + URLParameters.ME_GET_NEW_VERSION;
        mOkHttpBase.doPost(new HashMap<String, String>(), url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String desc, OkBaseMode okBaseMode) {
                isChecking = false;
                try {
                    // A parse failure lands in the catch block and leaves app_update_onetime true,
                    // so the next updateApp retries the check.
                    VersionInfos info = mGson.fromJson(result, VersionInfos.class);
                    // A dialog appears only for a newer version whose isForce is 1. Every other
                    // parsed result turns the flag off, so later updateApp calls in this launch
                    // return early.
                    if (isNewVersion(info) && info.getIsForce() == 1) {
                        showUpdate(info);
                    } else {
                        // 本次启动无需再检查
                        MySPUtilsName.saveSP("app_update_onetime", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashUtils.putCrash(e);
                }
            }

            @Override
            public void callBackNone(String result, OkBaseMode okBaseMode) {
                isChecking = false;
                MySPUtilsName.saveSP("app_update_onetime", false);
            }

            @Override
            public void callEmpty() {
                // Empty and error results leave app_update_onetime untouched, so the check runs
                // again on the next resume.
                isChecking = false;
            }

            @Override
            public void callError() {
                isChecking = false;
            }
        });
    }

    /**
     * 已发布、有下载地址且版本号大于当前版本
     */
    private boolean isNewVersion(VersionInfos info) {
        // Null info, an isPublish other than 1, or an empty download URL all count as no update.
        if (CommonUtil.objIsEmpty(info) || info.getIsPublish() != 1 || CommonUtil.strIsEmpty(info.getUrl())) {
            return false;
        }
        try {
            // The version string is trimmed and parsed as an int. For example, server " 105"
            // against local 104 returns true, while equal codes return false. A null or
            // non-numeric value throws and yields false.
            int serverCode = Integer.parseInt(info.getVersionCode().trim());
            int localCode = SystemUtil.getAppVersionCode(mActivity);
            LogUtil.LOGE("版本检查", "服务器:" + serverCode + " 本地:" + localCode);
            return serverCode > localCode;
        } catch (Exception e) {
            return false;
        }
    }

    private void showUpdate(final VersionInfos info) {
        String content = "发现新版本 " + info.getVersionName();
        // The type 2 path leaves dialogUpdateApp null and does not clear app_update_onetime, so
        // updateApp checks the server again on a later resume.
        if (info.getType() == 2) {
            // 强制更新、不带升级框：提示后进入H5页面引导更新
            DialogNewVersion dialogNew = new DialogNewVersion(mActivity, false);
            dialogNew.setCancelEnable(false);
            dialogNew.setTitle(content);
            if (!CommonUtil.strIsEmpty(info.getRemark())) {
                dialogNew.setRemark(info.getRemark());
            }
            dialogNew.setBtnOK("立即更新", new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    Bundle bundle = new Bundle();
                    bundle.putString("WebUrl", info.getUrl());
                    bundle.putString("WebTitle", "版本更新");
                    ActivityUtils.startActivity(bundle, mActivity, WebNewActivity.class);
                }
            }).hideBtnCancel().show();
            return;
        }
        // 升级框：type 1 强制更新（不可取消），其它可取消
        dialogUpdateApp = new DialogUpdateApp(mActivity, info.getType() == 1, info.getUrl());
        dialogUpdateApp.setxCheckPermissionUtils(new XCheckPermissionUtils(mActivity));
        if (!CommonUtil.strIsEmpty(info.getRemark())) {
            // The remark goes on its own line under the version title; with no remark, only the
            // title is shown.
            content += "\n" + info.getRemark();
        }
        dialogUpdateApp.setContent(content);
        dialogUpdateApp.show();
    }
}
