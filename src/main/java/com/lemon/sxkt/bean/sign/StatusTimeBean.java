package com.lemon.sxkt.bean.sign;

import java.io.Serializable;

/**
 * 签到提醒时间状态（SignInActivity 中仅声明）。
 */
public class StatusTimeBean implements Serializable {
}
