/*
 * A small replacement of okhttputils (com.zhy.http.okhttp) for this project, written from its
 * callers: the common part of the GET and form POST builders.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects url, tag and params; build() turns them into a RequestCall.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T params(Map<String, String> params) {
        this.params = new LinkedHashMap<>(params);
        return self();
    }

    public abstract RequestCall build();
}
