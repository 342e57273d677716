/*
 * Wraps the WeChat SDK BaseResp from a payment callback so it can be posted as an event and read
 * back through getBaseResp.
 */
package com.lemon.sxkt.event.user;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.Serializable;

/**
 * 微信支付回调结果（WXPayEntryActivity 发出）。
 */
public class WXPayEvent implements Serializable {
    private BaseResp baseResp;

    public WXPayEvent(BaseResp baseResp) {
        this.baseResp = baseResp;
    }

    public BaseResp getBaseResp() {
        return baseResp;
    }
}
