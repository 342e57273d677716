/*
 * Alipay order result: the nested pay object carrying the encrypted order string, plus the
 * merchant order number.
 */
package com.lemon.sxkt.bean.mine.account;

import com.lemon.sxkt.bean.mine.pay.PayBean;
import java.io.Serializable;

/**
 * 支付宝下单结果：pay.payInfo 为加密的订单串。
 */
public class RechargePayBean implements Serializable {
    /**
     * Null when the parsed data lacks a pay object, so callers check before reading payInfo.
     */
    private PayBean pay;
    private String out_trade_no;//商户订单号

    public PayBean getPay() {
        return pay;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
