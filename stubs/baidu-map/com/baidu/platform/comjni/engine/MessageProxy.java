/*
 * A plain stand-in for the Baidu Map SDK for this project, for the project's trace-overlay manager
 * com/baidu/mapsdkplatform/comapi/map/a/c.java only:
 * the handlers registered for each map-engine message id (there is no map engine here to send any).
 */
package com.baidu.platform.comjni.engine;

import android.os.Handler;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class MessageProxy {
    private static final SparseArray<List<Handler>> handlers = new SparseArray<>();

    public static synchronized void registerMessageHandler(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(what, list);
        }
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    public static synchronized void unRegisterMessageHandler(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list != null) {
            list.remove(handler);
        }
    }
}
