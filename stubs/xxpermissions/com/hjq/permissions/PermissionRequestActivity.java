/*
 * A small replacement of XXPermissions (com.hjq.permissions) for this project, written from its
 * callers: an invisible screen that shows Android's permission dialog and hands the answer to the
 * waiting OnPermission. Declared in the manifest with a translucent theme.
 * Extras: "permissions" (String[]), "callback_id" (int).
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

public final class PermissionRequestActivity extends Activity {
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String EXTRA_CALLBACK_ID = "callback_id";
    private static final int REQUEST_CODE = 1025;

    /** Callbacks waiting for an answer, by the id passed in the intent. */
    private static final SparseArray<OnPermission> CALLBACKS = new SparseArray<>();
    private static int sNextId;

    static void start(Activity from, String[] permissions, OnPermission callback) {
        int id;
        synchronized (CALLBACKS) {
            id = ++sNextId;
            CALLBACKS.put(id, callback);
        }
        Intent intent = new Intent(from, PermissionRequestActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_CALLBACK_ID, id);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        // Recreated after a rotation the dialog is still up; asking again would show it twice.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        int id = getIntent().getIntExtra(EXTRA_CALLBACK_ID, 0);
        OnPermission callback;
        synchronized (CALLBACKS) {
            callback = CALLBACKS.get(id);
            CALLBACKS.remove(id);
        }
        finish();
        if (callback != null) {
            // The requested list, so an interrupted request (empty arrays) counts as refused.
            XXPermissions.dispatch(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), grantResults, callback);
        }
    }
}
