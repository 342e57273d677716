/*
 * Requests Android runtime permissions through XXPermissions and reports the outcome to a
 * callback. Each checkPermission overload first builds a readable label for the requested
 * permissions. It then requests them for the activity held by weak reference, and does nothing if
 * that activity is gone. A full grant triggers the callback, while a denial shows a toast and,
 * when permanent, opens the app's permission settings. The boolean overload also reports false on
 * denial; the plain one calls back only on success.
 */
package com.lemon.sxkt.util;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;

import java.lang.ref.WeakReference;
import java.util.List;

public class XCheckPermissionUtils {
    /**
     * Held weakly so this helper does not keep a finished activity alive; every request first
     * checks that the activity is still reachable.
     */
    private final WeakReference<Activity> mActivity;
    private final String TAG = getClass().getSimpleName();


    public XCheckPermissionUtils(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
    }

    /**
     * 多个权限校验
     *
     * @param permission 权限
     */
    public void checkPermission(final String[] permission, final BackInterface.CallBackInterface back) {
        String strPermissionName = getPermissionName(permission);
        LogUtil.LOGE(TAG, strPermissionName);
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }

        //XXPermissions申请权限
        XXPermissions.with(activity)
                .permission(permission)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll false means only some permissions were granted. This path only
                        // logs, and the callback is not called, so the caller gets no signal.
                        if (isAll) {
                            LogUtil.LOGE(TAG, "获取权限成功");
                            if (back != null) {
                                back.callBackFunction();
                            }
                        } else {
                            LogUtil.LOGE(TAG, "获取权限成功，部分权限未正常授予：" + granted.toString());
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        LogUtil.LOGE("失败权限:" + denied.toString());
                        // When quick is true, the user is told to grant the permission by hand,
                        // and the settings page is opened with the denied list. Otherwise only a
                        // toast asks them to allow it.
                        if (quick) {
                            ToastUtils.toastLongMsg("请找到" + activity.getString(R.string.app_name) + "," + "手动授予" + strPermissionName + "权限,否则无法正常使用后续功能");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, denied);
                        } else {
                            ToastUtils.toastLongMsg("获取权限失败,请允许" + strPermissionName + "权限,否则无法正常使用后续功能");
                        }
                    }
                });
    }

    /**
     * 多个权限校验
     *
     * @param permission 权限
     */
    public void checkPermission(String[] permission, final BackInterface.CallBackBoolean back) {
        String strPermissionName = getPermissionName(permission);
        LogUtil.LOGE("strPermissionName", strPermissionName);

        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }

        XXPermissions.with(activity)
                .permission(permission)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Same flow as the overload above, except the callback gets true on a full
                        // grant and false after any denial. A partial grant still reports nothing.
                        if (isAll) {
                            LogUtil.LOGE(TAG, "获取权限成功");
                            if (back != null) {
                                back.callBack(true);
                            }
                        } else {
                            LogUtil.LOGE(TAG, "获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtils.toastLongMsg("请找到" + activity.getString(R.string.app_name) + "," + "手动授予" + strPermissionName + "权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, denied);
                        } else {
                            ToastUtils.toastLongMsg("获取权限失败,请允许" + strPermissionName + "权限");
                        }
                        // false is sent right after the toast and after the settings page is
                        // launched, before the user could change anything there.
                        if (back != null) {
                            back.callBack(false);
                        }
                    }
                });
    }


    /**
     * 获取所有权限名称
     */
    private String getPermissionName(String[] permission) {
        // Labels are joined with 和, and a label already present is skipped. For example,
        // FINE_LOCATION, COARSE_LOCATION and CAMERA give <位置>和<相机>. An unmapped permission yields
        // an empty label, which adds nothing, and an empty array returns "".
        String strPermissionName = "";
        for (int i = 0; i < permission.length; i++) {
            String permissionName = strPermissionName(permission[i]);
            if (TextUtils.isEmpty(strPermissionName)) {
                strPermissionName = strPermissionName + permissionName;
            } else if (!strPermissionName.contains(permissionName)) {
                strPermissionName = strPermissionName + "和" + permissionName;
            }
        }
        return strPermissionName;
    }

    /**
     * 权限说明
     */
    private String strPermissionName(String permission) {
        String strPermissionName = "";
        // Several permissions share one label, such as both location permissions mapping to <位置>.
        // Any permission not listed returns an empty string.
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                strPermissionName = "<位置>";
                break;
            case Manifest.permission.CALL_PHONE:
                strPermissionName = "<拨打电话>";
                break;
            case Manifest.permission.RECORD_AUDIO:
                strPermissionName = "<录音>";
                break;
            case Manifest.permission.CAMERA:
                strPermissionName = "<相机>";
                break;
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.READ_LOGS:
                strPermissionName = "<获取手机信息>";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                strPermissionName = "<存储>";
                break;
            case Manifest.permission.GET_ACCOUNTS:
                strPermissionName = "<访问手机账户>";
                break;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                strPermissionName = "<后台弹出界面>";
                break;
            default:
                break;
        }
        return strPermissionName;
    }

}
