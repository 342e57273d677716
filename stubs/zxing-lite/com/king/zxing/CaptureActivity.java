/*
 * A small replacement of ZXingLite (com.king.zxing) for this project, written from its callers:
 * the base of a scan screen. It shows the subclass's layout and scans through its CaptureHelper
 * (no camera here: see CaptureHelper for where frames come from).
 */
package com.king.zxing;

import android.app.Activity;
import android.os.Bundle;

public abstract class CaptureActivity extends Activity {
    private CaptureHelper mCaptureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mCaptureHelper = new CaptureHelper(this);
    }

    /** The screen's layout. */
    public abstract int getLayoutId();

    /**
     * Called on the main thread with each code found. Return true to handle it yourself; false
     * lets the helper end the screen with the result (or go on scanning when continuous).
     */
    public boolean onResultCallback(String result) {
        return false;
    }

    public CaptureHelper getCaptureHelper() {
        return mCaptureHelper;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        mCaptureHelper.onPause();
        super.onPause();
    }
}
