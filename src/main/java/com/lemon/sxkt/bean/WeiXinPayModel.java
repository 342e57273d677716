/*
 * Read-only WeChat Pay order result: prepay id, signature and merchant order number, filled by
 * parsing since there are no setters.
 */
package com.lemon.sxkt.bean;

import java.io.Serializable;

/**
 * 微信支付下单结果（getWeixinPay）。
 */
public class WeiXinPayModel implements Serializable {
    private String prepay_id;//预支付交易会话标识
    private String sign;//签名
    private String out_trade_no;//商户订单号

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
