/*
 * Sends form requests through the OkHttpUtils library and turns each reply into one of the
 * HttpInterface callbacks. Each request method follows the same steps. It checks the network,
 * merges the shared fields from setPublicParam into the caller's map, logs the map and sends it
 * tagged with the calling activity, with a five-minute timeout. doPost and doGet accept a reply
 * only when its success flag is set and its code equals Success, and they decrypt its data field
 * with Encryption. The NoAes methods accept on the success flag alone and pass data as it arrives.
 * The NoDispose methods skip parsing and hand over the raw body. Callers add their own fields
 * through setParam, and the shared isAesParam flag decides whether those values are encrypted.
 */
package com.lemon.sxkt.httputils;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.httputils.aes.Encryption;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.GsonUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.StringUtils;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OkHttpBase {
    /**
     * Result codes sent by the server. This class only checks the success code, in doPost and
     * doGet.
     */
    public static final String Success = "1000";
    public static final String NoData  = "1001";
    public static final String NoMore  = "1002";//没有更多了
    /**
     * Lazily created shared instance; isAesParam lives on it, so setAesParam changes setParam's
     * behaviour for every caller.
     */
    private static      OkHttpBase INSTANCE;

    /**
     * The lock is taken only while the instance is still null, so later calls return the shared
     * object without synchronizing.
     */
    public static OkHttpBase getInstance() {
        if (INSTANCE == null) {
            synchronized (OkHttpBase.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OkHttpBase();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Read only by setParam. When true, caller values are encrypted as they are put into the map.
     * setPublicParam ignores this flag and takes its own from the request method.
     */
    public boolean isAesParam = true;
    public void setAesParam(boolean flag) {
        isAesParam = flag;
    }


    /**
     * 设置开放型的参数/可变参数
     *
     * @param params    集合
     * @param jsonKey   开放型的参数key
     * @param jsonValue 开放型的参数值
     */
    public void setParam(Map<String, String> params, String jsonKey, String jsonValue) {
        // Empty values are logged and dropped, so the key is left out of the request rather than
        // sent blank.
        if (CommonUtil.strIsEmpty(jsonValue)) {
            LogUtil.LOGE("参数为空:" + jsonKey);
            return;
        }
        try {
            LogUtil.LOGE("参数:" + jsonKey, jsonValue);

            // Encryption happens at insertion time, so the flag must be set before setParam is
            // called; changing it later leaves values already in the map as they are.
            if (isAesParam) {
                if (CommonUtil.strIsEmpty(jsonValue)) {
                    LogUtil.LOGE("参数:" + jsonKey, "是null不塞");
                } else {
                    params.put(jsonKey, Encryption.encrypt(jsonValue));
                }
            } else {
                params.put(jsonKey, jsonValue);
            }
        } catch (Exception e) {
            // A failing encrypt is printed and that key is skipped; the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * Adds the fields shared by every request: app_release chosen from the R.string.strKey
     * resource, student_type from the saved preference, phone_type, and the installed versionCode
     * as current_version. It runs after the caller has filled the map, so these keys overwrite
     * caller entries with the same name.
     */
    private void setPublicParam(Map<String, String> params, boolean isAes) {
        try {


            // With isAes every value except type goes through Encryption.encrypt. doPost is the
            // only caller here that passes true.
            if (isAes) {
                // Each branch reads the resource again. For example, strKey "course" sends
                // app_release "wolaixue", and the other listed keys send their own name. "talent"
                // and any unmatched key send the same value and, in this encrypted branch only,
                // also type "1".
                if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("talent")) {
                    params.put("app_release", Encryption.encrypt("wencaixuetang"));
                    params.put("type", "1");
                } else  if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("jiangkai")) {
                    params.put("app_release", Encryption.encrypt( "jiangkai"));
                }else  if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("jxjyyun")) {
                    params.put("app_release", Encryption.encrypt( "jxjyyun"));
                }else  if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("course")) {
                    params.put("app_release", Encryption.encrypt( "wolaixue"));
                }else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("sewx")) {
                    params.put("app_release", Encryption.encrypt( "sewx"));
                }else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("zhijin")) {
                    params.put("app_release", Encryption.encrypt( "zhijin"));
                }else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("sxkt")) {
                    params.put("app_release", Encryption.encrypt( "sxkt"));
                }else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("ckzx")) {
                    params.put("app_release", Encryption.encrypt( "ckzx"));
                } else {
                    params.put("app_release", Encryption.encrypt("wencaixuetang"));
                    params.put("type", "1");
                }
                // A missing student_Type preference yields an empty string, which is still added
                // to the map.
                params.put("student_type", Encryption.encrypt((String) MySPUtilsName.getSP("student_Type", "")));
                params.put("phone_type", Encryption.encrypt("android"));
                // Uses the versionCode of this app's own package. If the lookup fails, control
                // lands in the NameNotFoundException catch with the earlier keys already in the
                // map.
                params.put("current_version", Encryption.encrypt(String.valueOf(MyApplication.myApplication.getPackageManager().getPackageInfo(MyApplication.myApplication.getPackageName(), 0).versionCode)));
            } else {

                // Unencrypted branch with the same mapping, except that type "1" is never added.
                if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("talent")) {
                    params.put("app_release", "wencaixuetang");
                }else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("jiangkai")) {
                    params.put("app_release",  "jiangkai");
                } else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("jxjyyun")) {
                    params.put("app_release",  "jxjyyun");
                }else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("course")) {
                    params.put("app_release",  "wolaixue");
                }else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("sewx")) {
                    params.put("app_release",  "sewx");
                }else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("zhijin")) {
                    params.put("app_release",  "zhijin");
                }else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("sxkt")) {
                    params.put("app_release",  "sxkt");
                } else if (MyApplication.myApplication.getResources().getString(R.string.strKey).equals("ckzx")) {
                    params.put("app_release",  "ckzx");
                } else {
                    params.put("app_release", "wencaixuetang");
                }
                params.put("student_type", (String) MySPUtilsName.getSP("student_Type", ""));
                params.put("phone_type", "android");
                params.put("current_version", String.valueOf(MyApplication.myApplication.getPackageManager().getPackageInfo(MyApplication.myApplication.getPackageName(), 0).versionCode));
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Has an empty body. doPost calls it with the complete map after the shared fields are added,
     * so code placed here would see the final request parameters.
     */
    public void showNotAesParam(Map<String, String> params) {

    }

    /**
     * Encrypted POST: shared fields are encrypted, and a successful reply's data is decrypted
     * before callBack.
     */
    public void doPost(Map<String, String> params, String url, final Activity mActivity, final HttpInterface httpInterface) {
        // Null is accepted and replaced with an empty map so the shared fields still have
        // somewhere to go.
        if (params == null) {
            params = new HashMap<>();
        }
        // Without a connection nothing is sent, and callEmpty reports it, the same signal as an
        // empty reply body.
        if (!SystemUtil.hasNetConnect()) {
            LogUtil.LOGE("callEmpty 网络连接错误");
            httpInterface.callEmpty();
            return;
        }
        // Runs before logging, so the logged JSON shows exactly the parameters sent.
        setPublicParam(params, true);
        final String mUrl = url;
        LogUtil.LOGE("url", mUrl);
        if (params != null) {
            LogUtil.LOGE("params", GsonUtils.gson.toJson(params));
            showNotAesParam(params);
        }

        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);
        if (params != null) {
            builder.params(params);
        }

        // The request is tagged with the activity so the library can cancel it by that tag. 300000
        // ms gives five minutes each for connect, write and read on this call.
        builder.tag(mActivity)
                .build()
                .connTimeOut(300000).writeTimeOut(300000).readTimeOut(300000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Once ActivityUtils.isDestroy reports the activity gone, the reply is
                        // dropped and no callback runs.
                        if (ActivityUtils.isDestroy(mActivity)) {
                            return;
                        }
                        // The user sees the failure notice before the interface's callError runs.
                        Utils.show_net_failed();
                        LogUtil.LOGE("网络错误接口" + url);
                        call.cancel();
                        e.printStackTrace();
                        if (httpInterface != null) {
                            LogUtil.LOGE("callError");
                            httpInterface.callError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (ActivityUtils.isDestroy(mActivity)) {
                            return;
                        }

                        // When the reply carries a debugData field, only the text from that key
                        // onward is logged, with a leading brace added. For example,
                        // {"code":"1000","debugData":{...}} logs as {"debugData":{...}}. The
                        // presence check uses the raw reply, but the index is taken in the
                        // converted content.
                        if (response.contains("\"debugData\"")) {

                            String content = StringUtils.strTransHttpContent(response);
                            String substring = content.substring(content.indexOf("\"debugData\""), content.length());

                            String debugContent = "{" + substring;

                            LogUtil.LOGE("          请求返回url", mUrl + "\n " + debugContent);
                        } else {
                            LogUtil.LOGE("          请求返回url", mUrl + "\n 请求返回的内容为" + StringUtils.strTransHttpContent(response));
                        }
                        LogUtil.LOGE("     ", "     \n\n   ");
                        // An empty body maps to callEmpty, like the no-network case.
                        if (CommonUtil.strIsEmpty(response)) {
                            if (httpInterface != null) {
                                LogUtil.LOGE("callEmpty");
                                httpInterface.callEmpty();
                            }
                        } else {
                            // Any exception from parsing or decryption is printed and reported
                            // through callBackNone; one thrown by a callback is only printed.
                            boolean delivered = false;
                            try {
                                // The reply is read as an OkBaseMode envelope. A body that is not
                                // valid JSON makes Gson throw, which falls to the catch below.
                                OkBaseMode obm = GsonUtils.gson.fromJson(response, OkBaseMode.class);
                                if (!CommonUtil.objIsEmpty(obm)) {
                                    // Both conditions must hold. For example, success true with
                                    // code "1001" goes to callBackNone instead.
                                    if (obm.isSuccess() && obm.getCode().equals(Success)) {
                                        // Receivers get the decrypted data, the raw reply and the
                                        // envelope. If decryption throws, the catch reports
                                        // callBackNone instead.
                                        String data = Encryption.desEncrypt(obm.getData());
                                        if (httpInterface != null) {
                                            LogUtil.LOGE("callBack");
                                            delivered = true;
                                            httpInterface.callBack(data, response, obm);
                                        }
                                    } else {
                                        if (httpInterface != null) {
                                            delivered = true;
                                            LogUtil.LOGE("callBackNone   Success=false或者code不能是1000      code:" + obm.getCode());
                                            httpInterface.callBackNone(response, obm);
                                        }
                                    }
                                } else {
                                    // An envelope that objIsEmpty reports as empty is still passed
                                    // to callBackNone unchanged.
                                    if (httpInterface != null) {
                                        LogUtil.LOGE("callBackNone       OkBaseMode基础类转换错误");
                                        delivered = true;
                                        httpInterface.callBackNone(response, obm);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (httpInterface != null && !delivered) {
                                    LogUtil.LOGE("callBackNone       OkBaseMode基础类转换错误");
                                    // A new, empty OkBaseMode is passed because no parsed envelope
                                    // exists on this path.
                                    httpInterface.callBackNone(response, new OkBaseMode());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as doPost for a GET, with these differences. Shared fields are sent unencrypted. A
     * null params map is not replaced. No debugData trimming is done in the log. A rejected
     * reply's message is also shown as a toast.
     */
    public void doGet(Map<String, String> params, String url, final Activity mActivity, final HttpInterface httpInterface) {
        if (!SystemUtil.hasNetConnect()) {
            LogUtil.LOGE("callEmpty 网络连接错误");
            httpInterface.callEmpty();
            return;
        }
        // The shared fields are plain here even if setParam encrypted the caller's values, because
        // isAesParam is a separate switch.
        setPublicParam(params, false);
        final String mUrl = url;
        LogUtil.LOGE("url", mUrl);
        if (params != null) {
            LogUtil.LOGE("params", GsonUtils.gson.toJson(params));
        }
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (params != null) {
            builder.params(params);
        }
        builder.tag(mActivity)
                .build()
                .connTimeOut(300000).writeTimeOut(300000).readTimeOut(300000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (ActivityUtils.isDestroy(mActivity)) {
                            return;
                        }
                        Utils.show_net_failed();
                        LogUtil.LOGE("网络错误接口" + url);
                        call.cancel();
                        e.printStackTrace();
                        if (httpInterface != null) {
                            LogUtil.LOGE("callError");
                            httpInterface.callError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (ActivityUtils.isDestroy(mActivity)) {
                            return;
                        }
                        LogUtil.LOGE("请求返回url", mUrl + "\n 请求返回的内容为" + StringUtils.strTransHttpContent(response));
                        LogUtil.LOGE("     ", "     \n\n   ");
                        if (CommonUtil.strIsEmpty(response)) {
                            if (httpInterface != null) {
                                LogUtil.LOGE("callEmpty");
                                httpInterface.callEmpty();
                            }
                        } else {

                            // As in doPost, delivered keeps a throwing callback from triggering a
                            // second callBackNone.
                            boolean delivered = false;
                            try {
                                OkBaseMode obm = GsonUtils.gson.fromJson(response, OkBaseMode.class);
                                if (!CommonUtil.objIsEmpty(obm)) {
                                    if (obm.isSuccess() && obm.getCode().equals(Success)) {
                                        String data = Encryption.desEncrypt(obm.getData());


                                        if (httpInterface != null) {
                                            LogUtil.LOGE("callBack");
                                            delivered = true;
                                            httpInterface.callBack(data, response, obm);
                                        }
                                    } else {
                                        // Unlike doPost, the server message is shown before
                                        // callBackNone runs.
                                        Utils.showToast(obm.getMsg());
                                        if (httpInterface != null) {
                                            delivered = true;
                                            LogUtil.LOGE("callBackNone   Success=false或者code不能是1000      code:" + obm.getCode());
                                            httpInterface.callBackNone(response, obm);
                                        }
                                    }
                                } else {
                                    if (httpInterface != null) {
                                        LogUtil.LOGE("callBackNone       OkBaseMode基础类转换错误");
                                        delivered = true;
                                        httpInterface.callBackNone(response, obm);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (httpInterface != null && !delivered) {
                                    LogUtil.LOGE("callBackNone       OkBaseMode基础类转换错误");
                                    httpInterface.callBackNone(response, new OkBaseMode());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * POST whose reply is treated as plain: only isSuccess decides, the code is not compared, and
     * data reaches callBack undecrypted. There is no destroyed-activity check, so callbacks run
     * whatever the activity's state.
     */
    public void doPostNoAes(Map<String, String> params, String url, final Activity mActivity, final HttpInterface httpInterface) {
        if (!SystemUtil.hasNetConnect()) {
            LogUtil.LOGE("callEmpty 网络连接错误");
            httpInterface.callEmpty();
            return;
        }
        setPublicParam(params, false);
        final String mUrl = url;
        LogUtil.LOGE("url", mUrl);
        if (params != null) {
            LogUtil.LOGE("params", GsonUtils.gson.toJson(params));
        }
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);
        if (params != null) {
            builder.params(params);
        }
        builder.tag(mActivity)
                .build()
                .connTimeOut(300000).writeTimeOut(300000).readTimeOut(300000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.show_net_failed();
                        LogUtil.LOGE("网络错误接口" + url);
                        call.cancel();
                        e.printStackTrace();
                        if (httpInterface != null) {
                            LogUtil.LOGE("callError");
                            httpInterface.callError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.LOGE("          请求返回url", mUrl + "\n 请求返回的内容为" + StringUtils.strTransHttpContent(response));
                        LogUtil.LOGE("     ", "     \n\n   ");
                        if (CommonUtil.strIsEmpty(response)) {
                            if (httpInterface != null) {
                                LogUtil.LOGE("callEmpty");
                                httpInterface.callEmpty();
                            }
                        } else {

                            try {
                                OkBaseMode obm = GsonUtils.gson.fromJson(response, OkBaseMode.class);
                                if (!CommonUtil.objIsEmpty(obm)) {
                                    // The success flag alone decides. For example, success true
                                    // with code "1001" still reaches callBack.
                                    if (obm.isSuccess()) {
                                        String data = obm.getData();
                                        if (httpInterface != null) {
                                            LogUtil.LOGE("callBack");
                                            httpInterface.callBack(data, response, obm);
                                        }
                                    } else {
                                        Utils.showToast(obm.getMsg());
                                        if (httpInterface != null) {
                                            LogUtil.LOGE("callBackNone   Success=false");
                                            httpInterface.callBackNone(response, obm);
                                        }
                                    }
                                } else {
                                    if (httpInterface != null) {
                                        LogUtil.LOGE("callBackNone       OkBaseMode基础类转换错误");
                                        httpInterface.callBackNone(response, obm);
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors, and exceptions thrown by either callback, are only
                                // printed. No callback follows, unlike doPost.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * GET counterpart of doPostNoAes, with the same plain reply handling and no destroyed-activity
     * check.
     */
    public void doGetNoAes(Map<String, String> params, String url, final Activity mActivity, final HttpInterface httpInterface) {
        if (!SystemUtil.hasNetConnect()) {
            LogUtil.LOGE("callEmpty 网络连接错误");
            httpInterface.callEmpty();
            return;
        }
        setPublicParam(params, false);
        final String mUrl = url;
        LogUtil.LOGE("url", mUrl);
        if (params != null) {
            LogUtil.LOGE("params", GsonUtils.gson.toJson(params));
        }
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (params != null) {
            builder.params(params);
        }
        builder.tag(mActivity)
                .build()
                .connTimeOut(300000).writeTimeOut(300000).readTimeOut(300000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.show_net_failed();
                        LogUtil.LOGE("网络错误接口" + url);
                        call.cancel();
                        e.printStackTrace();
                        if (httpInterface != null) {
                            LogUtil.LOGE("callError");
                            httpInterface.callError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.LOGE("          请求返回url", mUrl + "\n 请求返回的内容为" + StringUtils.strTransHttpContent(response));
                        LogUtil.LOGE("     ", "     \n\n   ");
                        if (CommonUtil.strIsEmpty(response)) {
                            if (httpInterface != null) {
                                LogUtil.LOGE("callEmpty");
                                httpInterface.callEmpty();
                            }
                        } else {
                            try {
                                OkBaseMode obm = GsonUtils.gson.fromJson(response, OkBaseMode.class);
                                if (!CommonUtil.objIsEmpty(obm)) {
                                    if (obm.isSuccess()) {
                                        String data = obm.getData();
                                        if (httpInterface != null) {
                                            LogUtil.LOGE("callBack");
                                            httpInterface.callBack(data, response, obm);
                                        }
                                    } else {
                                        Utils.showToast(obm.getMsg());
                                        if (httpInterface != null) {
                                            LogUtil.LOGE("callBackNone   Success=false");
                                            httpInterface.callBackNone(response, obm);
                                        }
                                    }
                                } else {
                                    if (httpInterface != null) {
                                        LogUtil.LOGE("callBackNone       OkBaseMode基础类转换错误");
                                        httpInterface.callBackNone(response, obm);
                                    }
                                }
                            } catch (Exception e) {
                                // As in doPostNoAes, a failure here is printed and no callback
                                // follows.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Outcomes reported by the request methods: callEmpty for no network or an empty body,
     * callError for a transport failure, callBackNone for a rejected or unreadable reply, and
     * callBack for an accepted one.
     */
    public interface HttpInterface {
        void callEmpty();

        void callError();

        void callBackNone(String response, OkBaseMode obm);

        /**
         * data is the decrypted field in doPost and doGet, the raw field in the NoAes methods, and
         * "" in the NoDispose methods. oldData is the full reply text. obm is null from the
         * NoDispose methods.
         */
        void callBack(String data, String oldData, OkBaseMode obm);
    }

    /**
     * 不解密
     */
    public void doPostNoDispose(Map<String, String> params, String url, final Activity mActivity, final HttpInterface httpInterface) {
        // Skips Gson and the envelope entirely. Any non-empty body goes to callBack with empty
        // data and a null model, leaving all parsing to the receiver.
        if (!SystemUtil.hasNetConnect()) {
            LogUtil.LOGE("callEmpty 网络连接错误");
            httpInterface.callEmpty();
            return;
        }
        setPublicParam(params, false);
        final String mUrl = url;
        LogUtil.LOGE("url", mUrl);
        if (params != null) {
            LogUtil.LOGE("params", GsonUtils.gson.toJson(params));
        }

        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);
        if (params != null) {
            builder.params(params);
        }
        builder.tag(mActivity)
                .build()
                .connTimeOut(300000).writeTimeOut(300000).readTimeOut(300000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.show_net_failed();
                        LogUtil.LOGE("网络错误接口" + url);
                        call.cancel();
                        e.printStackTrace();
                        if (httpInterface != null) {
                            LogUtil.LOGE("callError");
                            httpInterface.callError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.LOGE("          请求返回url", mUrl + "\n 请求返回的内容为" + StringUtils.strTransHttpContent(response));
                        LogUtil.LOGE("     ", "     \n\n");
                        if (CommonUtil.strIsEmpty(response)) {
                            if (httpInterface != null) {
                                LogUtil.LOGE("callEmpty");
                                httpInterface.callEmpty();
                            }
                        } else {
                            httpInterface.callBack("", response, null);
                        }
                    }
                });
    }

    /**
     * 不解密
     */
    public void doGetNoDispose(Map<String, String> params, String url, final Activity mActivity, final HttpInterface httpInterface) {
        // GET counterpart of doPostNoDispose; the body is passed through without parsing.
        if (!SystemUtil.hasNetConnect()) {
            LogUtil.LOGE("callEmpty 网络连接错误");
            httpInterface.callEmpty();
            return;
        }
        setPublicParam(params, false);
        final String mUrl = url;
        LogUtil.LOGE("url", mUrl);
        if (params != null) {
            LogUtil.LOGE("params", GsonUtils.gson.toJson(params));
        }
        GetBuilder builder = OkHttpUtils.get().url(url);
        if (params != null) {
            builder.params(params);
        }
        builder.tag(mActivity)
                .build()
                .connTimeOut(300000).writeTimeOut(300000).readTimeOut(300000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.show_net_failed();
                        LogUtil.LOGE("网络错误接口" + url);
                        call.cancel();
                        e.printStackTrace();
                        if (httpInterface != null) {
                            LogUtil.LOGE("callError");
                            httpInterface.callError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.LOGE("          请求返回url", mUrl + "\n 请求返回的内容为" + StringUtils.strTransHttpContent(response));
                        LogUtil.LOGE("     ", "     \n\n   ");
                        if (CommonUtil.strIsEmpty(response)) {
                            if (httpInterface != null) {
                                LogUtil.LOGE("callEmpty");
                                httpInterface.callEmpty();
                            }
                        } else {
                            httpInterface.callBack("", response, null);
                        }
                    }
                });
    }

}
