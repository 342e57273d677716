/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * a Handler that hands each message to a(Message).
 */
package com.baidu.platform.comapi.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class i extends Handler {

    public i(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        a(msg);
    }

    public abstract void a(Message msg);
}
