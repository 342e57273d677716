/*
 * Asks the server for its current time: reads a base URL saved in shared preferences, posts an
 * empty parameter map to the time endpoint through OkHttpBase, and reports the response after
 * StringUtils.replaceHint2. Error, empty and callBackNone outcomes all report an empty string, so
 * callers must treat "" as failure.
 */
package com.lemon.sxkt.service.http;

import android.app.Activity;

import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.StringUtils;

import java.util.HashMap;

public class ServiceTimeApi {
    /**
     * 获取当前服务器时间
     */
    public static void getServiceTime(final OkHttpBase base, Activity act, final BackInterface.CallBackInterfaceStr callBackInterface) {
        // When the key is unset, the default "" leaves only the endpoint path as the URL.
        String province_URL = (String) MySPUtilsName.getSP("province_exam_URL", "");
        base.doPost(new HashMap<>(), province_URL + "/newApp_server_current_time.action", act, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String s, String lookmessage, OkBaseMode mode) {
                // replaceHint2 is applied twice, once for the log and once for the value handed to
                // the caller.
                LogUtil.LOGE("服务器返回时间", StringUtils.replaceHint2(s));
                callBackInterface.backStr(StringUtils.replaceHint2(s));
            }

            @Override
            public void callError() {
                callBackInterface.backStr("");
            }

            @Override
            public void callEmpty() {
                callBackInterface.backStr("");
            }

            @Override
            public void callBackNone(String s, OkBaseMode mode) {
                callBackInterface.backStr("");
            }
        });
    }
}
