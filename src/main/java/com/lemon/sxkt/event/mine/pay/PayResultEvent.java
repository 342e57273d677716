package com.lemon.sxkt.event.mine.pay;

import java.io.Serializable;

/**
 * <b>description</b>： 支付结果接收
 */

public class PayResultEvent implements Serializable {
}
