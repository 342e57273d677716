package com.lemon.sxkt.event.mine.account;

import java.io.Serializable;

/**
 * <b>description</b>： 充值结果接受结果
 */

public class RechargeResultEvent implements Serializable {
}
