/*
 * A small replacement of okhttputils (com.zhy.http.okhttp) for this project, written from its
 * callers: the base of the result callbacks.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns the reply into the result; runs on the network thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Main thread: the request failed, was cancelled, got a non-2xx status or could not be parsed. */
    public abstract void onError(Call call, Exception e, int id);

    /** Main thread: the parsed result. */
    public abstract void onResponse(T response, int id);

    /** Main thread: download progress as a 0..1 fraction of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }
}
