/*
 * A small replacement of XXPermissions (com.hjq.permissions) for this project, written from its
 * callers: checks with ContextCompat, asks through PermissionRequestActivity (Android's runtime
 * permission dialog), and opens the app's system settings page.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    /**
     * Reports at once when everything is already granted; otherwise asks for the missing ones and
     * reports when the user has answered.
     */
    public void request(OnPermission callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.hasPermission(new ArrayList<>(mPermissions), true);
            return;
        }
        PermissionRequestActivity.start(mActivity, mPermissions.toArray(new String[0]), callback);
    }

    /**
     * Opens this app's page in the system settings, where refused permissions can be granted.
     */
    public static void startPermissionActivity(Activity activity, List<String> denied) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Splits the answer into granted and refused and tells the callback: hasPermission when any is
     * granted, noPermission when any is refused.
     */
    static void dispatch(Activity activity, String[] permissions, int[] grantResults, OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean quick = false;
        for (int i = 0; i < permissions.length; i++) {
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (ok) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                // After a refusal the system only stops offering a rationale once the user chose
                // "don't ask again".
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    quick = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.noPermission(denied, quick);
        }
    }
}
